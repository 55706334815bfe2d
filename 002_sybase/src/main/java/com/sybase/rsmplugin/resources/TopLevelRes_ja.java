/*
 * Provides the _ja-locale text for the top-level folder under the keys of TopLevelResConst. The
 * values are Unicode escapes. getContents returns the static table, and the constructor sets the
 * "ComponentRes" resource from BundleManager as parent.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class TopLevelRes_ja extends ExtensibleListResource
    implements TopLevelResConst
{

    public TopLevelRes_ja()
    {
        super();
        // The parent is fetched from BundleManager by name each time an instance is built.
        setParent(BundleManager.getResource("ComponentRes"));
    }

    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array, not a copy.
        return contents;
    }

    /**
     * MENU_ADD_DOMAIN, CB_EVENT and LOG_SQL end with "(D)", "(D)" and "(S)", which echo their
     * *_MNEM rows, so keep each label and its letter in step. PROPERTIES_TITLE keeps the {0} slot
     * of the English text.
     */
    static final Object[][] contents =
    {
        {
            DOMAIN_HDR,
            "\u74b0\u5883"
        },
        {
            MENU_ADD_DOMAIN,
            "\u8907\u5199\u74b0\u5883(D)"
        },
        {
            MENU_HINT_ADD_DOMAIN,
            "\u8907\u5199\u74b0\u5883\u3092\u65b0\u898f\u4f5c\u6210\u3057\u307e\u3059\u3002"
        },
        {
            MENU_MNEM_ADD_DOMAIN,
            "D"
        },
        {
            ADD_DOMAIN_ITEM,
            "\u8907\u5199\u74b0\u5883\u306e\u8ffd\u52a0"
        },
        {
            PROPERTIES_TITLE,
            "{0} \u2212 \u30d7\u30ed\u30d1\u30c6\u30a3"
        },
        {
            FORMAT_PAGE_TITLE,
            "\u540d\u524d\u306e\u30d5\u30a9\u30fc\u30de\u30c3\u30c8"
        },
        {
            LB_ITEM_NAME,
            "Sybase Central \u7528\u306e Replication Manager \u30d7\u30e9\u30b0\u30a4\u30f3"
        },
        {
            LB_VERSION,
            "\u30d0\u30fc\u30b8\u30e7\u30f3\uff1a"
        },
        {
            CB_EVENT,
            "\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u30fb\u30a4\u30d9\u30f3\u30c8\u306e\u8868\u793a(D)"
        },
        {
            CB_EVENT_MNEM,
            "D"
        },
        {
            LOG_SQL,
            "SQL \u30b3\u30de\u30f3\u30c9\u3092\u30ed\u30b0\u306b\u66f8\u304d\u8fbc\u3080(S)"
        },
        {
            LOG_SQL_MNEM,
            "S"
        }
    };
}
