/*
 * Defines the lookup keys shared by RMSRes and its Japanese variant. Each constant's value is its
 * own name, so a key reads the same in code and in the tables. Extending ComponentResConst lets
 * the implementing bundles refer to the parent component keys too.
 */
package com.sybase.rsmplugin.resources;

public interface RMSResConst extends ComponentResConst {
	/**
	 * Base name for this family of bundles; localized variants add a locale suffix such as _ja to
	 * it.
	 */
	String BUNDLE_NAME = "RMSRes";
	
	String MENU_RCL_EDITOR = "MENU_RCL_EDITOR";
	String MENU_HINT_RCL_EDITOR = "MENU_HINT_RCL_EDITOR";
	String MENU_MNEM_RCL_EDITOR = "MENU_MNEM_RCL_EDITOR";
	String MENU_QUIESCE = "MENU_QUIESCE";
	String MENU_HINT_QUIESCE = "MENU_HINT_QUIESCE";
	String MENU_MNEM_QUIESCE = "MENU_MNEM_QUIESCE";
	String MENU_UNQUIESCE="MENU_UNQUIESCE";
	
	String MENU_RESUME_ALL = "MENU_RESUME_ALL";
	String MENU_HINT_RESUME_ALL = "MENU_HINT_RESUME_ALL";
	String MENU_MNEM_RESUME_ALL = "MENU_MNEM_RESUME_ALL";
	String MENU_UPGRADE_ROUTES = "MENU_UPGRADE_ROUTES";
	String MENU_HINT_UPGRADE_ROUTES = "MENU_HINT_UPGRADE_ROUTES";
	String MENU_MNEM_UPGRADE_ROUTES = "MENU_MNEM_UPGRADE_ROUTES";
	String MENU_UPGRADE_RM = "MENU_UPGRADE_RM";
	String MENU_HINT_UPGRADE_RM = "MENU_HINT_UPGRADE_RM";
	String MENU_MNEM_UPGRADE_RM = "MENU_MNEM_UPGRADE_RM";
	String MENU_BACKUP_RSSD = "MENU_BACKUP_RSSD";
	String MENU_HINT_BACKUP_RSSD = "MENU_HINT_BACKUP_RSSD";
	String MENU_MNEM_BACKUP_RSSD = "MENU_MNEM_BACKUP_RSSD";
	String PROPERTIES_TITLE = "PROPERTIES_TITLE";
	String RMS_SERVER = "RMS_SERVER";
	String CHANGE_PWD = "CHANGE_PWD";
	String CHANGE_PWD_MNEM = "CHANGE_PWD_MNEM";
	String RMS_EBF_REQUIRED="RMS_EBF_REQUIRED";
}
