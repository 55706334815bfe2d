/*
 * Holds the default English menu labels, tooltips, mnemonics and dialog strings for the
 * Replication Monitoring Services commands. Each row pairs a key constant from RMSResConst with
 * its text. The constructor links, as parent, the bundle registered as ComponentRes, whose keys
 * come from the ComponentResConst interface that RMSResConst extends.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class RMSRes extends ExtensibleListResource implements RMSResConst {

	public RMSRes() {
		// Fetches ComponentRes through BundleManager each time an instance is built, so that
		// bundle must be available before an RMSRes is created; the Japanese variant links the
		// same parent.
		this.setParent(BundleManager.getResource("ComponentRes"));
	}

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each mnemonic row holds one letter taken from its label, for example "O" from "Upgrade
	 * Routes", while CHANGE_PWD_MNEM is a lowercase "h" from "Change". PROPERTIES_TITLE and
	 * RMS_EBF_REQUIRED contain a {0} argument in java.text.MessageFormat syntax that a caller
	 * fills in.
	 */
	static final Object[][] contents = { 
			{ RMSResConst.MENU_RCL_EDITOR, "RCL Script Editor" }, 
			{ RMSResConst.MENU_HINT_RCL_EDITOR, "Open the RCL script editor window." },
			{ RMSResConst.MENU_MNEM_RCL_EDITOR, "E" }, 
			{ RMSResConst.MENU_QUIESCE, "Quiesce" },
			{ RMSResConst.MENU_HINT_QUIESCE, "Quiesce all of the selected Replication Servers." },
			{ RMSResConst.MENU_MNEM_QUIESCE, "Q" }, 
			{ RMSResConst.MENU_RESUME_ALL, "Resume All" },
			{ RMSResConst.MENU_HINT_RESUME_ALL, "Resume log transfer for all selected Replication Servers." },
			{ RMSResConst.MENU_MNEM_RESUME_ALL, "A" }, 
			{ RMSResConst.MENU_UPGRADE_ROUTES, "Upgrade Routes" },
			{ RMSResConst.MENU_HINT_UPGRADE_ROUTES, "Upgrade the routes in the selected Replication Server." },
			{ RMSResConst.MENU_MNEM_UPGRADE_ROUTES, "O" }, 
			{ RMSResConst.MENU_UPGRADE_RM, "Upgrade RM Procedures" },
			{ RMSResConst.MENU_HINT_UPGRADE_RM, "Upgrade the Replication Manager's stored procedures in the RSSD." },
			{ RMSResConst.MENU_MNEM_UPGRADE_RM, "U" }, 
			{ RMSResConst.MENU_BACKUP_RSSD, "Backup Embedded RSSD" },
			{ RMSResConst.MENU_HINT_BACKUP_RSSD, "Backup the embedded RSSD for the selected Replication Server." },
			{ RMSResConst.MENU_MNEM_BACKUP_RSSD, "B" }, 
			{ RMSResConst.PROPERTIES_TITLE, "{0} - Replication Monitoring Services (RMS) Properties" },
			{ RMSResConst.RMS_SERVER, "RMS:" }, 
			{ RMSResConst.CHANGE_PWD, "Change Password" },
			{ RMSResConst.CHANGE_PWD_MNEM, "h" },
			{ RMSResConst.RMS_EBF_REQUIRED,"Connected to RMS version {0}. This version of the RMS should be upgraded with a later EBF." } };
	
}
