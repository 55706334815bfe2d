/*
 * Supplies the English text for the Mirror Replication Agent component. This covers menu labels,
 * hints and mnemonics for testing connections, initializing the primary database or the agent, and
 * fetching statistics, along with column headers, dialog titles and confirmation prompts. Rows are
 * keyed by the constants inherited from MirrorRepAgentResConst, and the constructor links the
 * ComponentRes bundle as parent for shared entries.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * The default (English) resource class for the MIRXT component.
 */
public class MirrorRepAgentRes extends ExtensibleListResource implements MirrorRepAgentResConst
{
    public MirrorRepAgentRes()
    {
        // Set the parent resource so that we can inherit the generic
        // entries
        setParent(BundleManager.getResource("ComponentRes"));
    }

    /**
     * Hands back the static table directly, so the same array serves every instance.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys are interface constants, so a mistyped key name fails at compile time instead of
     * silently missing a lookup. These English labels carry no mnemonic in parentheses; the letter
     * lives only in the MENU_MNEM_ rows. INIT_STATUS and RA_INIT_STATUS double their apostrophes
     * so that MessageFormat prints 'pdb_init' or 'ra_init' in single quotes while still replacing
     * {0} with the agent name.
     */
    static final Object[][] contents = {
        { MENU_TEST_CONNECTION,         "Test Connection" },
        { MENU_HINT_TEST_CONNECTION,    "Test the network connection from the database to the Rep Agent and to the Replication Server."},
        { MENU_MNEM_TEST_CONNECTION,    "T"},
        { MENU_PDB_INITIALIZE,          "Initialize Primary Database"},
        { MENU_HINT_PDB_INITIALIZE,     "Initialize the primary database for the Mirror Replication Agent using the pdb_init command."},
        { MENU_MNEM_PDB_INITIALIZE,     "I"},
        { MENU_RA_INITIALIZE,           "Initialize Replication Agent"},
        { MENU_HINT_RA_INITIALIZE,      "Initialize the the Mirror Replication Agent using the ra_init command."},
        { MENU_MNEM_RA_INITIALIZE,      "R"},
        { MENU_STATISTICS,              "Get Statistics..." },
        { MENU_HINT_STATISTICS,         "Retrieve the Mirror Replication Agent performance statistics." },
        { MENU_MNEM_STATISTICS,         "G" },
        { COL_HEADER_STATUS,            "State" },
        { COL_HEADER_REASON,          "Reason" },
        { PROPERTIES_TITLE,             "{0} - Mirror Replication Agent Properties"},
        { MRX_SERVER,                   "Replication Agent:"},
        { CONFIRM_RESUME,               "Resume the Mirror Replication Agent {0}?"},
        { RESUME_DLG_TITLE,             "{0} - Resume Mirror Replication Agent"},
        { CONFIRM_SUSPEND,              "Suspend the Mirror Replication Agent {0}?"},
        { SUSPEND_DLG_TITLE,            "{0} - Suspend Mirror Replication Agent"},
        { CONFIRM_INIT,                 "Initialize the primary database for the Mirror Replication Agent {0}?"},
        { INIT_DLG_TITLE,               "{0} - Initialize Mirror Replication Agent"},
        { INIT_STATUS,                  "Executing the ''pdb_init'' command to initialize the Replication Agent {0}"},
        { CONFIRM_RA_INIT,              "Initialize the Mirror Replication Agent {0}?"},
        { MOVE_TRUNC,                   "Move the trunction point to the end of the log"},
        { RA_INIT_STATUS,               "Executing the ''ra_init'' command to initialize the Replication Agent {0}"},
        { TEST_CONNECTION_TITLE,        "{0} - Test Connection"},
        { TEST_CONNECTION_DESC,         "Test the network connection from the Replication Agent to the primary dataserver, the primary Replication Server, and optionally the RSSD server."},
        { ADMIN_STATE,                  "Administrative"}
    };
}
