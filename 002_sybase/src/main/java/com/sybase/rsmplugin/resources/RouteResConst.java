/*
 * Declares the string keys for the route resource table. As interface fields they are implicitly
 * public static final, and any class implementing the interface, as RouteRes does, can use them
 * unqualified alongside the constants of ComponentResConst.
 */
package com.sybase.rsmplugin.resources;

/**
 * RouteRes.java のコンテンツから
 * キーを定数値として内包しています。
 *
 */
public interface RouteResConst extends ComponentResConst {

    /**
     * Holds the bundle's base name in the same form as the "ComponentRes" name that RouteRes
     * passes to BundleManager.getResource.
     */
    String BUNDLE_NAME = "RouteRes";
    
    /**
     * Every key's value equals its constant's name, so the lookup key is this string and not the
     * Java identifier; two constants with the same value would address the same table row. The
     * COL_ keys label the Routes folder and its Route, Next Site and Version columns.
     */
    String COL_FOLDER_NAME = "COL_FOLDER_NAME";
    String COL_HEADER_ROUTE = "COL_HEADER_ROUTE";
    String COL_HEADER_NEXT_SITE = "COL_HEADER_NEXT_SITE";
    String COL_HEADER_VERSION = "COL_HEADER_VERSION";
    String ADD_ROUTE_ITEM = "ADD_ROUTE_ITEM";
    /**
     * Label, hint and mnemonic for the menu item that starts route creation.
     */
    String MENU_ADD_ROUTE = "MENU_ADD_ROUTE";
    String MENU_HINT_ADD_ROUTE = "MENU_HINT_ADD_ROUTE";
    String MENU_MNEM_ADD_ROUTE = "MENU_MNEM_ADD_ROUTE";
    /**
     * The PROPERTIES_TITLE text puts {0} in front of the properties window title, and the
     * ROUTE_PROP_ keys label the direct and indirect route choices.
     */
    String PROPERTIES_TITLE = "PROPERTIES_TITLE";
    String ROUTE_PROP_TITLE = "ROUTE_PROP_TITLE";
    String ROUTE_PROP_DIRECT = "ROUTE_PROP_DIRECT";
    String ROUTE_PROP_DIRECT_MNEM = "ROUTE_PROP_DIRECT_MNEM";
    String ROUTE_PROP_INDIRECT = "ROUTE_PROP_INDIRECT";
    String ROUTE_PROP_INDIRECT_MNEM = "ROUTE_PROP_INDIRECT_MNEM";
    String INTERMEDIATE_RS = "INTERMEDIATE_RS";
    String INTERMEDIATE_RS_MNEM = "INTERMEDIATE_RS_MNEM";
    /**
     * Add-route wizard page titles, descriptions and field labels; the _MNEM keys hold
     * single-letter mnemonics.
     */
    String ADD_ROUTE_WIZARD_TITLE = "ADD_ROUTE_WIZARD_TITLE";
    String WIZ_TYPE_TITLE = "WIZ_TYPE_TITLE";
    String WIZ_TYPE_DESC = "WIZ_TYPE_DESC";
    String WIZ_DIRECT_TITLE = "WIZ_DIRECT_TITLE";
    String WIZ_DIRECT_DESC = "WIZ_DIRECT_DESC";
    String ORIGIN_RS = "ORIGIN_RS";
    String ORIGIN_RS_MNEM = "ORIGIN_RS_MNEM";
    String DESTINATION_RS = "DESTINATION_RS";
    String DESTINATION_RS_MNEM = "DESTINATION_RS_MNEM";
    String WIZ_INDIRECT_TITLE = "WIZ_INDIRECT_TITLE";
    String WIZ_INDIRECT_DESC = "WIZ_INDIRECT_DESC";
    String WIZ_USER_DESC = "WIZ_USER_DESC";
    /**
     * The ROUTE_WIZ_SUM_ and CMD_SUM_ keys are summary lines whose texts take a route, user or
     * site name as {0}.
     */
    String ROUTE_WIZ_SUM_DIRECT = "ROUTE_WIZ_SUM_DIRECT";
    String ROUTE_WIZ_SUM_INDIRECT = "ROUTE_WIZ_SUM_INDIRECT";
    String ROUTE_WIZ_SUM_MAINT = "ROUTE_WIZ_SUM_MAINT";
    String ROUTE_WIZ_SUM_INTER = "ROUTE_WIZ_SUM_INTER";
    String CMD_SUM_CREATE_USER = "CMD_SUM_CREATE_USER";
    String CMD_SUM_USER_EXISTS = "CMD_SUM_USER_EXISTS";
    String CMD_SUM_CREATE_DIRECT = "CMD_SUM_CREATE_DIRECT";
    /**
     * ROUTE_UNKNOWN through WAIT_FOR_DROP are route status messages, each taking one {0} argument.
     */
    String ROUTE_UNKNOWN = "ROUTE_UNKNOWN";
    String ROUTE_DOWN = "ROUTE_DOWN";
    String INVALID_ROUTE = "INVALID_ROUTE";
    String CREATE_IN_PROGRESS = "CREATE_IN_PROGRESS";
    String SUSPENDED_AT_ORIGIN = "SUSPENDED_AT_ORIGIN";
    String DROP_IN_PROGRESS = "DROP_IN_PROGRESS";
    String DROP_NOWAIT_IN_PROGRESS = "DROP_NOWAIT_IN_PROGRESS";
    String ALTERING_ROUTE = "ALTERING_ROUTE";
    String SUSPENDED_AT_DEST = "SUSPENDED_AT_DEST";
    String NOT_ACTIVE_AT_DEST = "NOT_ACTIVE_AT_DEST";
    String NOT_SENT_CREATE = "NOT_SENT_CREATE";
    String WAIT_FOR_CREATE = "WAIT_FOR_CREATE";
    String DELIVER_CREATE = "DELIVER_CREATE";
    String DROP_SYS_TABLES = "DROP_SYS_TABLES";
    String WAIT_DROP_SYS_TABLES = "WAIT_DROP_SYS_TABLES";
    String NOT_SENT_DROP = "NOT_SENT_DROP";
    String DROP_IN_QUEUE = "DROP_IN_QUEUE";
    String WAIT_FOR_DROP = "WAIT_FOR_DROP";
    /**
     * Suspend, resume, skip-transaction and delete dialog texts; DELETE_NOWAIT labels the no-wait
     * option.
     */
    String CONFIRM_SUSPEND = "CONFIRM_SUSPEND";
    String SUSPEND_DLG_TITLE = "SUSPEND_DLG_TITLE";
    String RESUME_DLG_TITLE = "RESUME_DLG_TITLE";
    String CONFIRM_RESUME = "CONFIRM_RESUME";
    String CONFIRM_SKIP_TRAN = "CONFIRM_SKIP_TRAN";
    String CONFIRM_SKIP_TRAN_MNEM = "CONFIRM_SKIP_TRAN_MNEM";
    String DELETE_BKGND_TITLE = "DELETE_BKGND_TITLE";
    String DELETE_ROUTE = "DELETE_ROUTE";
    String DELETE_MONITORING = "DELETE_MONITORING";
    String DELETE_LOG_MSG = "DELETE_LOG_MSG";
    String DELETE_NOWAIT = "DELETE_NOWAIT";
    String DELETE_NOWAIT_MNEM = "DELETE_NOWAIT_MNEM";
}
