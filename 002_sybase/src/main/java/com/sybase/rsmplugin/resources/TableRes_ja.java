/*
 * Supplies the _ja-locale text for the table folder and the table property sheet as a fixed table
 * of {key, text} rows keyed by TableResConst. getContents hands that table out. The constructor
 * links the "ComponentRes" resource from BundleManager as this bundle's parent.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class TableRes_ja extends ExtensibleListResource implements TableResConst
{
    public TableRes_ja()
    {
        super();
        // Runs after super(), so the parent is linked before the instance is used; every instance
        // fetches it again by the same name.
        setParent(BundleManager.getResource("ComponentRes"));
    }

    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so every instance and caller sees
        // one table and nothing may write into it.
        return contents;
    }

    /**
     * Each row is {key, text}, with the text written as Unicode escapes so the source stays ASCII.
     * PROP_ENABLE_REP and PROP_COLUMN_LIST end in "(M)" and "(C)", which match the letters in the
     * *_MNEM rows after them, so change each label and its letter together.
     */
    static final Object[][] contents =
    {
        {
            COL_FOLDER_NAME,
            "\u30c6\u30fc\u30d6\u30eb"
        },
        {
            COL_HEADER_NAME,
            "\u540d\u524d"
        },
        {
            COL_HEADER_OWNER,
            "\u6240\u6709\u8005"
        },
        {
            COL_HEADER_STATUS,
            "\u8907\u5199\u5bfe\u8c61\u306e\u30de\u30fc\u30af\u4ed8\u3051"
        },
        {
            COL_STATUS_REPLICATED,
            "\u306f\u3044"
        },
        {
            COL_STATUS_NOT_REPLICATED,
            "\u3044\u3044\u3048"
        },
        {
            TABLE,
            "\u30c6\u30fc\u30d6\u30eb\uff1a"
        },
        {
            COLUMN_PAGE_TAG,
            "\u30ab\u30e9\u30e0"
        },
        {
            PROPERTIES_TITLE,
            "{0} \u2212 \u30c6\u30fc\u30d6\u30eb\u306e\u30d7\u30ed\u30d1\u30c6\u30a3"
        },
        {
            PROP_OWNER,
            "\u6240\u6709\u8005"
        },
        {
            PROP_DSDB,
            "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9"
        },
        {
            PROP_ENABLE_REP,
            "\u8907\u5199\u5bfe\u8c61\u306e\u30de\u30fc\u30af\u4ed8\u3051(M)"
        },
        {
            PROP_ENABLE_REP_MNEM,
            "M"
        },
        {
            PROP_COLUMN_LIST,
            "\u30ab\u30e9\u30e0(C)\uff1a"
        },
        {
            PROP_COLUMN_LIST_MNEM,
            "C"
        },
        {
            HDR_NAME,
            "\u540d\u524d"
        },
        {
            HDR_TYPE,
            "\u30bf\u30a4\u30d7"
        },
        {
            HDR_EXTENDED_TYPE,
            "\u62e1\u5f35\u30bf\u30a4\u30d7"
        }
    };
}
