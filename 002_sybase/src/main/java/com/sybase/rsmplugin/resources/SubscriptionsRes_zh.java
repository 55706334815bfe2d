/*
 * Chinese counterpart of SubscriptionsRes, holding the same fourteen keys under the same
 * ComponentRes parent.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class SubscriptionsRes_zh extends ExtensibleListResource implements SubscriptionsResConst
{
	public SubscriptionsRes_zh()
	{
		setParent( BundleManager.getResource("ComponentRes") );
	}

	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * As in the Japanese table, mnemonic letters are unchanged and each menu label repeats its
	 * letter in parentheses, e.g. 预订(C) for MENU_ADD_CONN with mnemonic C.
	 */
	static final Object[][] contents =
		{
			{COL_FOLDER_NAME, "预订"},
			{COL_HEADER_NAME, "名称"},
			{COL_HEADER_DATABASE, "数据库"},
			{COL_HEADER_REPLICATE_OBJ, "复制对象"},
			{ADD_CONN_ITEM, "添加预订"},
			{MENU_ADD_CONN, "预订(C)"},
			{MENU_HINT_ADD_CONN, "新建预订。"},
			{MENU_MNEM_ADD_CONN, "C"},
			{MENU_EXCEPTIONS, "查看例外(V)"},
			{MENU_HINT_EXCEPTIONS, "查看选定连接的例外日志。"},
			{MENU_MNEM_EXCEPTIONS, "V"},
			{MENU_RA_PROPS, "Replication Agent 属性(A)"},
			{MENU_HINT_RA_PROPS, "编辑选定连接的 Replication Agent 属性。"},
			{MENU_MNEM_RA_PROPS, "A"},
		};
}
