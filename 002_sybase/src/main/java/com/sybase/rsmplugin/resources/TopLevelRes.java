/*
 * Holds the default English text for the top-level folder, its add-environment menu entry, the
 * properties title and the general option labels, keyed by TopLevelResConst. getContents returns
 * the static table, and the constructor links the "ComponentRes" resource from BundleManager as
 * parent before the instance is used.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Implementation of the UI strings for the top-level folder.
 */
public class TopLevelRes extends ExtensibleListResource
    implements TopLevelResConst
{

    public TopLevelRes()
    {
        super();
        setParent(BundleManager.getResource("ComponentRes"));
    }

    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * In English the mnemonic letter sits inside the label, such as "S" in "Write SQL commands to
     * log", while the _ja and _zh tables append it in parentheses. PROPERTIES_TITLE keeps a {0}
     * slot for the caller's value, so the _ja and _zh versions must keep it too.
     */
    static final Object[][] contents =
    {
        {
            DOMAIN_HDR,
            "Environment"
        },
        {
            MENU_ADD_DOMAIN,
            "Replication Environment"
        },
        {
            MENU_HINT_ADD_DOMAIN,
            "Create a new Replication Environment."
        },
        {
            MENU_MNEM_ADD_DOMAIN,
            "D"
        },
        {
            ADD_DOMAIN_ITEM,
            "Add Replication Environment"
        },
        {
            PROPERTIES_TITLE,
            "{0} - Properties"
        },
        {
            FORMAT_PAGE_TITLE,
            "Name Format"
        },
        {
            LB_ITEM_NAME,
            "Replication Manager Plug-in for Sybase Central"
        },
        {
            LB_VERSION,
            "Version:"
        },
        {
            CB_EVENT,
            "Display client events"
        },
        {
            CB_EVENT_MNEM,
            "D"
        },
        {
            LOG_SQL,
            "Write SQL commands to log"
        },
        {
            LOG_SQL_MNEM,
            "S"
        }
    };
}
