/*
 * Holds string keys for looking up localized text in the bundle named by BUNDLE_NAME, so callers
 * fetch messages by key instead of embedding literal text. Because the constants sit in an
 * interface, each is implicitly public, static and final, and any class implementing the interface
 * can use them unqualified. Every value is a compile-time constant string, and no two constants
 * share a value.
 */
package com.sybase.rsmplugin.resources;

/**
 * A collection of constants used to externalize strings in the REP server plug-in
 * 
 */
public interface ProviderResConst
{

	// The following externalized String will be used for strings 
	// rather than hard coded strings in the RSM REP plugin
	
	public static final String BUNDLE_NAME = "ProviderRes";

	/**
	 * Each value is the lookup key itself and must match a bundle entry exactly. Since these are
	 * compile-time constants, classes that use them hold copies of the strings, so a changed value
	 * takes effect there only after those classes are recompiled.
	 */
	public static final String VERSION_STRING_HDR		= "VERSION_STRING_HDR";
	/**
	 * The key this constant supplies is LOG_SCRIPT_CMD, not its own name, so the bundle entry must
	 * sit under LOG_SCRIPT_CMD. Renaming the constant alone leaves lookups unchanged.
	 */
	public static final String LOG_SQL_CMD				= "LOG_SCRIPT_CMD";
	public static final String LOG_SCRIPT_EXEC			= "LOG_SCRIPT_EXEC";
	public static final String LOG_SQL_RESULTS_SET		= "LOG_SQL_RESULTS_SET";
	public static final String MSG_CONNECT				= "MSG_CONNECT";

	/**
	 * The seven ATTR_SUMMARY_ keys share a prefix and differ only in suffix. A key added to this
	 * group needs its own matching bundle entry to resolve.
	 */
	public static final String ATTR_SUMMARY_USER				= "ATTR_SUMMARY_USER";
	public static final String ATTR_SUMMARY_CONN				= "ATTR_SUMMARY_CONN";
	public static final String ATTR_SUMMARY_CHARSET				= "ATTR_SUMMARY_CHARSET";
	public static final String ATTR_SUMMARY_LANGUAGE			= "ATTR_SUMMARY_LANGUAGE";
	public static final String ATTR_SUMMARY_RSSD				= "ATTR_SUMMARY_RSSD";
	public static final String ATTR_SUMMARY_DBMS				= "ATTR_SUMMARY_DBMS";
	public static final String ATTR_SUMMARY_INTERFACE_TYPE		= "ATTR_SUMMARY_INTERFACE_TYPE";
	
	/**
	 * Header and message keys come in pairs here and below, as _HDR with _MSG and ERR with
	 * ERR_DETAILS. Each half is a separate key and needs its own entry.
	 */
	public static final String VERSION_PARSE_ERR_HDR	= "VERSION_PARSE_ERR_HDR";
	public static final String VERSION_PARSE_ERR_MSG	= "VERSION_PARSE_ERR_MSG";
		
	public static final String LDAP_ERR					= "LDAP_ERR";
	public static final String LDAP_ERR_DETAILS			= "LDAP_ERR_DETAILS";
	public static final String INI_ERR					= "INI_ERR";
	public static final String INI_ERR_DETAILS			= "INI_ERR_DETAILS";	
	
	/**
	 * The seven INVALID_ keys are independent strings, so their order here carries no meaning.
	 */
	public static final String INVALID_REP_SERVER				= "INVALID_REP_SERVER";
	public static final String INVALID_REP_SERVER_VERSION		= "INVALID_REP_SERVER_VERSION";
	public static final String INVALID_RMA						= "INVALID_RMA";
	public static final String INVALID_RSSD						= "INVALID_RSSD";
	public static final String INVALID_ASE_SERVER				= "INVALID_ASE_SERVER";
	public static final String INVALID_ASE_VERSION				= "INVALID_ASE_VERSION";
	public static final String INVALID_ASA_SERVER				= "INVALID_ASA_SERVER";
	
	public static final String ERR_SCRIPT_NOT_FND		= "ERR_SCRIPT_NOT_FND";
	public static final String ERR_READ_PERMISSIONS		= "ERR_READ_PERMISSIONS";
	public static final String ERR_READ_SCRIPT			= "ERR_READ_SCRIPT";
	public static final String ERR_LOGIN_FAILED			= "ERR_LOGIN_FAILED";
	
	public static final String ERSSD_NAME				= "ERSSD_NAME";
	public static final String NO_ERSSD_NAME			= "NO_ERSSD_NAME";
	
	public static final String ERR_SYBASE_NOT_SET		= "ERR_SYBASE_NOT_SET";
	public static final String ERR_SYBROOT_NOT_SET		= "ERR_SYBROOT_NOT_SET";
	public static final String DOMAIN_NOT_FND			= "DOMAIN_NOT_FND";
	public static final String MAX_CONN_EXCEEDED		= "MAX_CONN_EXCEEDED";

	public static final String ERR_DC_QUERY_FAILED		= "ERR_DC_QUERY_FAILED";
	
	public static final String SRV_TIMEOUT				= "SRV_TIMEOUT";
	public static final String SRV_LOGIN_FAILED			= "SRV_LOGIN_FAILED";
	public static final String SRV_CONN_FAILED			= "SRV_CONN_FAILED";
	public static final String SRV_UNABLE_TO_CONNECT	= "SRV_UNABLE_TO_CONNECT";
	public static final String SRV_UNKNOWN				= "SRV_UNKNOWN";
	public static final String SRV_CHARSET_FAILED		= "SRV_CHARSET_FAILED";
	/**
	 * SRV_CHARSET_FAILED2 is a distinct key from SRV_CHARSET_FAILED, and the two resolve to
	 * separate bundle entries.
	 */
	public static final String SRV_CHARSET_FAILED2		= "SRV_CHARSET_FAILED2";

	/**
	 * The SRV_RSSD_ keys mirror the SRV_ keys above for TIMEOUT, LOGIN_FAILED, CONN_FAILED and
	 * UNKNOWN but are separate strings, so editing one bundle entry leaves its counterpart
	 * unchanged.
	 */
	public static final String SRV_RSSD_TIMEOUT					= "SRV_RSSD_TIMEOUT";
	public static final String SRV_RSSD_LOGIN_FAILED			= "SRV_RSSD_LOGIN_FAILED";
	public static final String SRV_RSSD_CONN_FAILED				= "SRV_RSSD_CONN_FAILED";
	public static final String SRV_RSSD_UNKNOWN					= "SRV_RSSD_UNKNOWN";
	public static final String SRV_RSSD_SCRIPT_NOT_INSTALLED	= "SRV_RSSD_SCRIPT_NOT_INSTALLED";
		
	public static final String DISP_DEFAULT_TEXT		= "DISP_DEFAULT_TEXT";
	
	public static final String SYBASE_CENTRAL_TITLE		= "SYBASE_CENTRAL_TITLE";
	public static final String RM_USAGE					= "RM_USAGE";
	public static final String RM_OPTIONS				= "RM_OPTIONS";
	public static final String ENV_ERR_INVALID_ARGS		= "ENV_ERR_INVALID_ARGS";
	
	/**
	 * The ENV_ and SRV_ groups share suffixes such as MISSING_USER, DISPLAY_USER_INFO,
	 * DISPLAY_PWD_INFO and ERR_INVALID_ARGS, yet the keys are distinct, so each prefix needs its
	 * own bundle entries.
	 */
	public static final String ENV_MISSING_NAME			= "ENV_MISSING_NAME";
	public static final String ENV_MISSING_USER			= "ENV_MISSING_USER";
	public static final String ENV_DISPLAY_NAME_INFO	= "ENV_DISPLAY_NAME_INFO";
	public static final String ENV_DISPLAY_USER_INFO	= "ENV_DISPLAY_USER_INFO";
	public static final String ENV_DISPLAY_PWD_INFO		= "ENV_DISPLAY_PWD_INFO";
	public static final String ENV_DISPLAY_PROFILE_INFO	= "ENV_DISPLAY_PROFILE_INFO";
	public static final String ENV_CREATED				= "ENV_CREATED";
	public static final String ENV_PROFILE_CREATED		= "ENV_PROFILE_CREATED";
	
	public static final String SRV_MISSING_ENV			= "SRV_MISSING_ENV";
	public static final String SRV_MISSING_SRV			= "SRV_MISSING_SRV";
	public static final String SRV_MISSING_USER			= "SRV_MISSING_USER";
	public static final String SRV_MISSING_RSSD_SRV		= "SRV_MISSING_RSSD_SRV";
	public static final String SRV_MISSING_RSSD_USER	= "SRV_MISSING_RSSD_USER";
	public static final String SRV_ERR_INVALID_ARGS		= "SRV_ERR_INVALID_ARGS";
	public static final String SRV_DISPLAY_ENV_INFO		= "SRV_DISPLAY_ENV_INFO";
	public static final String SRV_DISPLAY_SRV_INFO		= "SRV_DISPLAY_SRV_INFO";
	public static final String SRV_DISPLAY_USER_INFO	= "SRV_DISPLAY_USER_INFO";
	public static final String SRV_DISPLAY_PWD_INFO		= "SRV_DISPLAY_PWD_INFO";
	
	public static final String SRV_DISPLAY_RSSD_SRV_INFO	= "SRV_DISPLAY_RSSD_SRV_INFO";
	public static final String SRV_DISPLAY_RSSD_USER_INFO	= "SRV_DISPLAY_RSSD_USER_INFO";
	public static final String SRV_DISPLAY_RSSD_PWD_INFO	= "SRV_DISPLAY_RSSD_PWD_INFO";
	
	public static final String SRV_ASE_ADDED			= "SRV_ASE_ADDED";
	public static final String SRV_RS_ADDED				= "SRV_RS_ADDED";
	
	public static final String RCL_EDITOR_TITLE			= "RCL_EDITOR_TITLE";
	public static final String SQL_EDITOR_TITLE			= "SQL_EDITOR_TITLE";
	
	/**
	 * Each of the eight SUBMIT_ keys, including the mnemonic and tooltip, names its own string and
	 * resolves separately in the bundle.
	 */
	public static final String SUBMIT_MENU				= "SUBMIT_MENU";
	public static final String SUBMIT_MENU_MNEM			= "SUBMIT_MENU_MNEM";
	public static final String SUBMIT_MENU_TOOLTIP		= "SUBMIT_MENU_TOOLTIP";
	public static final String SUBMIT_MENU_DESC			= "SUBMIT_MENU_DESC";
	public static final String SUBMIT_DLG_DESC			= "SUBMIT_DLG_DESC";
	public static final String SUBMIT_DLG_TITLE			= "SUBMIT_DLG_TITLE";
	public static final String SUBMIT_BKGND_TITLE		= "SUBMIT_BKGND_TITLE";
	public static final String SUBMIT_CURRENT_CMD		= "SUBMIT_CURRENT_CMD";


}
