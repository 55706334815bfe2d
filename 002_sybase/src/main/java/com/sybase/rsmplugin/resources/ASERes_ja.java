/*
 * Japanese ASE strings, keyed and parented like the English table.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class ASERes_ja extends ExtensibleListResource implements ASEResConst
{
	public ASERes_ja()
	{
		setParent( BundleManager.getResource("ComponentRes") );
	}
	
	public Object[][] getContents()
	{
		return contents;
	}
	
	/**
	 * Menu labels carry the mnemonic as a suffix such as (E), and the title separates with a
	 * U+2212 minus sign instead of a hyphen.
	 */
	static final Object[][] contents = {	

		{MENU_SQL_EDITOR, "SQL スクリプト・エディタ(E)"},
		{MENU_HINT_SQL_EDITOR, "SQL スクリプト・エディタ・ウィンドウを開きます。"},
		{MENU_MNEM_SQL_EDITOR, "E"},

		/* Main window column headers. */
		{COL_HEADER_DB, "データベース"},
		{COL_HEADER_RAT_STATUS, "RA のステータス"},
		{COL_HEADER_DSI_STATUS, "DSI のステータス"},
		
		
		{PROPERTIES_TITLE, "{0} \u2212 ASE プロパティ"},
	};
}
