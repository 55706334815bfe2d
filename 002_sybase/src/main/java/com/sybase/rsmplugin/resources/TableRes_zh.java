/*
 * Supplies the _zh-locale text for the table folder and the table property sheet as a static table
 * of {key, text} rows keyed by TableResConst. getContents returns the table, and the constructor
 * sets the "ComponentRes" resource from BundleManager as parent.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class TableRes_zh extends ExtensibleListResource implements TableResConst
{
    public TableRes_zh()
    {
        super();
        // Runs after super() returns, so the parent link exists before any lookup on this
        // instance.
        setParent(BundleManager.getResource("ComponentRes"));
    }

    @Override
    public Object[][] getContents()
    {
        // Hands out the static array directly, so all instances share it.
        return contents;
    }

    /**
     * The texts are literal non-ASCII characters, so javac must read this file in the encoding it
     * was saved in or the strings compile garbled. The mnemonic letters appear as "(M)" and "(C)"
     * in the labels and again in the matching *_MNEM rows.
     */
    static final Object[][] contents =
    {
        {
            COL_FOLDER_NAME,
            "表"
        },
        {
            COL_HEADER_NAME,
            "名称"
        },
        {
            COL_HEADER_OWNER,
            "所有者"
        },
        {
            COL_HEADER_STATUS,
            "标记为要复制"
        },
        {
            COL_STATUS_REPLICATED,
            "是"
        },
        {
            COL_STATUS_NOT_REPLICATED,
            "否"
        },
        {
            TABLE,
            "表:"
        },
        {
            COLUMN_PAGE_TAG,
            "列"
        },
        {
            PROPERTIES_TITLE,
            "{0} -- 表属性"
        },
        {
            PROP_OWNER,
            "所有者"
        },
        {
            PROP_DSDB,
            "数据库"
        },
        {
            PROP_ENABLE_REP,
            "标记为复制(M)"
        },
        {
            PROP_ENABLE_REP_MNEM,
            "M"
        },
        {
            PROP_COLUMN_LIST,
            "列(C):"
        },
        {
            PROP_COLUMN_LIST_MNEM,
            "C"
        },
        {
            HDR_NAME,
            "名称"
        },
        {
            HDR_TYPE,
            "类型"
        },
        {
            HDR_EXTENDED_TYPE,
            "扩展类型"
        }
    };
}
