/*
 * Chinese version of StoredProcedureRes with the same seventeen keys. Its constructor attaches the
 * "ComponentRes" resource as parent, and getContents returns the static table below.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * The translation file of stored procedure component.
 */
public class StoredProcedureRes_zh extends ExtensibleListResource implements
		StoredProcedureResConst {

	public StoredProcedureRes_zh() {
		setParent(BundleManager.getResource("ComponentRes"));
	}
	
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * The letters M and P are appended in parentheses to the labels they mark, while
	 * PROP_ENABLE_REP_MNEM and PROP_COLUMN_LIST_MNEM still hold those Latin letters.
	 * PROPERTIES_TITLE keeps its single {0} placeholder, now followed by a double dash.
	 */
	static final Object[][] contents = { 
		{COL_FOLDER_NAME,             "存储过程"},
        {COL_HEADER_NAME,             "名称"},
        {COL_HEADER_OWNER,            "所有者"},
        {COL_HEADER_STATUS,           "标记为要复制"},
        {COL_STATUS_REPLICATED,       "是"},
        {COL_STATUS_NOT_REPLICATED,   "否"},    
        {STOREDPROCEDURE,             "存储过程:"},
        {COLUMN_PAGE_TAG,             "参数"},
		{PROPERTIES_TITLE,            "{0} -- 存储过程属性"},
		{PROP_OWNER,                  "所有者"},
		{PROP_DSDB,                   "数据库"},
		{PROP_ENABLE_REP,             "标记为复制(M)"},
		{PROP_ENABLE_REP_MNEM,        "M"},
		{PROP_PARAMETERS_LIST,        "参数(P):"},
		{PROP_COLUMN_LIST_MNEM,       "P"},
		{HDR_NAME,                     "名称"},
		{HDR_TYPE,                     "类型"},
	};

}
