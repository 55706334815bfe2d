/*
 * Japanese counterpart of SubscriptionsRes, holding the same fourteen keys under the same
 * ComponentRes parent.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class SubscriptionsRes_ja extends ExtensibleListResource implements SubscriptionsResConst
{
	public SubscriptionsRes_ja()
	{
		setParent( BundleManager.getResource("ComponentRes") );
	}

	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Mnemonic values stay the Latin letters used in the English table, and each menu label
	 * appends its letter in parentheses, e.g. MENU_EXCEPTIONS ends in (V) to match
	 * MENU_MNEM_EXCEPTIONS.
	 */
	static final Object[][] contents =
		{
			{COL_FOLDER_NAME, "サブスクリプション"},
			{COL_HEADER_NAME, "名前"},
			{COL_HEADER_DATABASE, "データベース"},
			{COL_HEADER_REPLICATE_OBJ, "複写オブジェクト"},
			{ADD_CONN_ITEM, "サブスクリプションの追加"},
			{MENU_ADD_CONN, "サブスクリプション(C)"},
			{MENU_HINT_ADD_CONN, "サブスクリプションを新規作成します。"},
			{MENU_MNEM_ADD_CONN, "C"},
			{MENU_EXCEPTIONS, "例外の表示(V)"},
			{MENU_HINT_EXCEPTIONS, "選択した接続の例外ログを表示します。"},
			{MENU_MNEM_EXCEPTIONS, "V"},
			{MENU_RA_PROPS, "Replication Agent のプロパティ(A)"},
			{MENU_HINT_RA_PROPS, "選択した接続の Replication Agent のプロパティを編集します。"},
			{MENU_MNEM_RA_PROPS, "A"},
		};
}
