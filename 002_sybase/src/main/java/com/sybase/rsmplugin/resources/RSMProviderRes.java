/*
 * English base text for the provider-level help menu, search menus, background-process prompt and
 * help-file error. The constructor links the "ProviderRes" bundle as parent, and getContents
 * returns the static table. The _ja and _zh classes carry the same keys for their locales.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class RSMProviderRes extends ExtensibleListResource implements
		RSMProviderResConst
{
    // Constructors

    public RSMProviderRes()
    {
        setParent(BundleManager.getResource("ProviderRes"));
    }
    
    public Object[][] getContents()
    {
        return contents;
    }

	/**
	 * Single quotes are doubled because MessageFormat treats one quote as an escape. For example,
	 * ERR_HELP_FILE with "rm.hs" and "main" renders as Unable to open ... file 'rm.hs', help set
	 * 'main'.
	 */
	static final Object[][] contents = {
			{PROVIDER_NAME, "Replication Manager"},
			{HELP_MENU, "Replication Manager Online Help"},
			{HELP_MENU_DESC, "Display the Replication Manager online help"},
			{ERR_HELP_FILE, "Unable to open the Replication Manager online help file ''{0}'', help set ''{1}''."},
			{SHUTDOWN_PROCESS_MSG, "There are background processes still running. Do you want to continue?"},
			{MENU_TEXT_SEARCH, "Search"},
			{MENU_MNEM_SEARCH, "S"},
			{MENU_TEXT_FIND, "Find"},
			{MENU_MNEM_FIND, "F"},
			{MENU_HINT_FIND, "Find an item in the detail list."},
			{MENU_TEXT_FIND_NEXT, "Find Next"},
			{MENU_MNEM_FIND_NEXT, "N"},
			{MENU_HINT_FIND_NEXT, "Find the next occurrence in the detail list."},
			{MENU_TEXT_FILTER, "Filter"},
			{MENU_MNEM_FILTER, "I"},
			{MENU_HINT_FILTER, "Filter the items in the detail list."},
			{MENU_TEXT_PROCESSES, "Background Processes"},
			{MENU_MNEM_PROCESSES, "B"},
			{MENU_HINT_PROCESSES, "Display a list of the currently executing background processes."}
		};
}
