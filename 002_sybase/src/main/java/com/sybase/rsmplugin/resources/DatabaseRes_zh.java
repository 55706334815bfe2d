/*
 * Supplies Chinese text for the database folder, column headers, menu entries and missing-server
 * messages as key/text rows returned by getContents, and links itself through setParent to the
 * bundle BundleManager returns for ComponentRes.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * DatabaseRes_zh
 *
 */
public class DatabaseRes_zh extends ExtensibleListResource implements
		DatabaseResConst {
	public DatabaseRes_zh() {
		super();
		setParent(BundleManager.getResource("ComponentRes"));
	}

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Keys here are string literals rather than constants, so each must match its constant's value
	 * exactly; the {0} in NULL_REPSERVER takes one argument.
	 */
	static final Object[][] contents = {

			{ "COL_FOLDER_NAME", "数据库" }, { "COL_HEADER_NAME", "名称" },
			{ "COL_HEADER_DATABASE", "数据库" },
			{ "COL_HEADER_REPLICATE_OBJ", "复制对象" },

			{ "ADD_DB_ITEM", "添加数据库" }, { "MENU_ADD_DB", "数据库" },
			{ "MENU_HINT_ADD_DB", "新建数据库。" }, { "MENU_MNEM_ADD_DB", "D" },

			{ "MENU_EXCEPTIONS", "查看例外(V)" },
			{ "MENU_HINT_EXCEPTIONS", "查看选定连接的例外日志。" },
			{ "MENU_MNEM_EXCEPTIONS", "V" },

			{ "MENU_RA_PROPS", "Replication Agent 属性(A)" },
			{ "MENU_HINT_RA_PROPS", "编辑选定连接的 Replication Agent 属性。" },
			{ "MENU_MNEM_RA_PROPS", "A" },
			{ "NULL_REPSERVER", "没有到数据库 {0} 的控制 Rep Server 的连接。"},
			{"NULL_REPSERVER_DETAILS", "到复制环境内部的服务器的连接为空。"},

	};
}
