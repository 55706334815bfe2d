/*
 * Simplified Chinese ASE strings, keyed and parented like the English table.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class ASERes_zh extends ExtensibleListResource implements ASEResConst
{
	public ASERes_zh()
	{
		setParent( BundleManager.getResource("ComponentRes") );
	}
	
	public Object[][] getContents()
	{
		return contents;
	}
	
	/**
	 * The menu label appends the mnemonic as (E) while MENU_MNEM_SQL_EDITOR stays E; the title
	 * keeps an ASCII hyphen.
	 */
	static final Object[][] contents = {	

		{MENU_SQL_EDITOR, "SQL 脚本编辑器(E)"},
		{MENU_HINT_SQL_EDITOR, "打开 SQL 脚本编辑器窗口。"},
		{MENU_MNEM_SQL_EDITOR, "E"},

		/* Main window column headers. */
		{COL_HEADER_DB, "数据库"},
		{COL_HEADER_RAT_STATUS, "RA 状态"},
		{COL_HEADER_DSI_STATUS, "DSI 状态"},
		
		
		{PROPERTIES_TITLE, "{0} - ASE 属性"},
	};
}
