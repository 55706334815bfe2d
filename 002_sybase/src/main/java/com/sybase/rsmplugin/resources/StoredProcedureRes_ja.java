/*
 * Japanese version of StoredProcedureRes, carrying the same seventeen keys and attaching the same
 * "ComponentRes" parent in its constructor.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class StoredProcedureRes_ja extends ExtensibleListResource implements
		StoredProcedureResConst {

	public StoredProcedureRes_ja() {
		setParent(BundleManager.getResource("ComponentRes"));
	}
	
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Because the Japanese text contains no M or P, labels that have a mnemonic carry it in
	 * parentheses, as (M) and (P). The *_MNEM rows keep the same Latin letters as the English
	 * table, so the letter and its marked label still agree.
	 */
	static final Object[][] contents = { 
		{COL_FOLDER_NAME,             "ストアド・プロシージャ"},
        {COL_HEADER_NAME,             "名前"},
        {COL_HEADER_OWNER,            "所有者"},
        {COL_HEADER_STATUS,           "複写対象のマーク付け"},
        {COL_STATUS_REPLICATED,       "はい"},
        {COL_STATUS_NOT_REPLICATED,   "いいえ"},
        {STOREDPROCEDURE,             "ストアド・プロシージャ："},
        {COLUMN_PAGE_TAG,             "パラメータ"},
		{PROPERTIES_TITLE,            "{0} − ストアド・プロシージャのプロパティ"},
		{PROP_OWNER,                  "所有者"},
		{PROP_DSDB,                   "データベース"},
		{PROP_ENABLE_REP,             "複写対象のマーク付け(M)"},
		{PROP_ENABLE_REP_MNEM,        "M"},
		{PROP_PARAMETERS_LIST,        "パラメータ(P)："},
		{PROP_COLUMN_LIST_MNEM,       "P"},
		{HDR_NAME,                    "名前"},
		{HDR_TYPE,                    "タイプ"},
	};

}
