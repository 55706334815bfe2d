/*
 * Supplies the English text for route screens: the Routes folder and its column headings, the
 * add-route menu entry and wizard pages, the route properties panel, route state messages, and the
 * suspend, resume and delete dialogs. The rows live in one static two-column table that
 * getContents returns, keyed by the constants inherited from RouteResConst. The constructor
 * attaches the bundle that BundleManager resolves for ComponentRes as the parent, so a lookup for
 * a key absent from this table continues there.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Implementing RouteResConst, which extends ComponentResConst, brings every key constant into
 * scope, so the table below can name the keys without qualification.
 */
public class RouteRes extends ExtensibleListResource implements RouteResConst {

	public RouteRes() {
		// Runs for each new instance and only sets the parent; the rows themselves come from
		// getContents. The name is a plain literal rather than a constant, so it has to match the
		// name by which BundleManager knows the ComponentRes bundle.
		setParent(BundleManager.getResource("ComponentRes")); //$NON-NLS-1$
	}

    /**
     * Returns the same static array to every caller and every instance without copying it, so all
     * of them share one set of rows.
     */
    public Object[][] getContents() {
    	return contents;
    }

    static final Object[][] contents = {
    	{ COL_FOLDER_NAME, "Routes" }, //$NON-NLS-1$
        { COL_HEADER_ROUTE, "Route" }, //$NON-NLS-1$
        { COL_HEADER_NEXT_SITE, "Next Site" }, //$NON-NLS-1$
        { COL_HEADER_VERSION, "Version" }, //$NON-NLS-1$
        { ADD_ROUTE_ITEM, "Add Route" } , //$NON-NLS-1$
        { MENU_ADD_ROUTE, "Route" }, //$NON-NLS-1$
        { MENU_HINT_ADD_ROUTE, "Create a new route between two Replication Servers." }, //$NON-NLS-1$
        { MENU_MNEM_ADD_ROUTE, "R" }, //$NON-NLS-1$
        { PROPERTIES_TITLE, "{0} - Route Properties" }, //$NON-NLS-1$
        { ROUTE_PROP_TITLE, "Route:" }, //$NON-NLS-1$
        { ROUTE_PROP_DIRECT, "Direct Route" }, //$NON-NLS-1$
        { ROUTE_PROP_DIRECT_MNEM, "D" }, //$NON-NLS-1$
        { ROUTE_PROP_INDIRECT, "Indirect Route" }, //$NON-NLS-1$
        { ROUTE_PROP_INDIRECT_MNEM, "I" }, //$NON-NLS-1$
        { INTERMEDIATE_RS, "Intermediate Site:" }, //$NON-NLS-1$
        { INTERMEDIATE_RS_MNEM, "S" }, //$NON-NLS-1$
        { ADD_ROUTE_WIZARD_TITLE, "Add Route" }, //$NON-NLS-1$
        { WIZ_TYPE_TITLE, "Select Route Type" }, //$NON-NLS-1$
        { WIZ_TYPE_DESC, "Select the type of route to create. " + //$NON-NLS-1$
        		"A route where transactions pass through an " + //$NON-NLS-1$
        		"intermediate replication server is called an indirect route." },  //$NON-NLS-1$
        { WIZ_DIRECT_TITLE, "Select Destination Site" }, //$NON-NLS-1$
        { WIZ_DIRECT_DESC, "Select the destination replication server " + //$NON-NLS-1$
        		"for the direct route. Transactions will pass from " + //$NON-NLS-1$
        		"the origin to the destination replication server." },  //$NON-NLS-1$
        { ORIGIN_RS, "Origin: " }, //$NON-NLS-1$
        { ORIGIN_RS_MNEM, "O" }, //$NON-NLS-1$
        { DESTINATION_RS, "Destination:" }, //$NON-NLS-1$
        { DESTINATION_RS_MNEM, "D" }, //$NON-NLS-1$
        { WIZ_INDIRECT_TITLE, "Select Intermediate and Destination Site" }, //$NON-NLS-1$
        { WIZ_INDIRECT_DESC, "Select intermediate and destination " + //$NON-NLS-1$
        		"replication servers for the indirect route. " + //$NON-NLS-1$
        		"Transactions will pass from the origin, through " + //$NON-NLS-1$
        		"the intermediate, to the destination replication server." },  //$NON-NLS-1$
        { WIZ_USER_DESC, "Enter the user name and password of the route''s " + //$NON-NLS-1$
        		"maintenance user. The origin replication server " + //$NON-NLS-1$
        		"will use the maintenance user to connect to " + //$NON-NLS-1$
        		"the destination site. The default password " + //$NON-NLS-1$
        		"is ''{0}''." },  //$NON-NLS-1$
        { ROUTE_WIZ_SUM_DIRECT, "Direct Route ''{0}''" }, //$NON-NLS-1$
        { ROUTE_WIZ_SUM_INDIRECT, "Indirect Route ''{0}''" }, //$NON-NLS-1$
        { ROUTE_WIZ_SUM_MAINT, "Maintenance User ''{0}''" }, //$NON-NLS-1$
        { ROUTE_WIZ_SUM_INTER, "Intermediate Site ''{0}''" }, //$NON-NLS-1$
        { CMD_SUM_CREATE_USER, "Create the maintenance user {0} at " + //$NON-NLS-1$
        		"the destination site." }, //$NON-NLS-1$
        { CMD_SUM_USER_EXISTS, "The maintenance user {0} already exists at " + //$NON-NLS-1$
        		"the destination site." }, //$NON-NLS-1$
        { CMD_SUM_CREATE_DIRECT, "Create the direct route {0}." }, //$NON-NLS-1$
        { ROUTE_UNKNOWN, "Unable to determine the state of the " + //$NON-NLS-1$
        		"replication server {0}." }, //$NON-NLS-1$
        { ROUTE_DOWN, "The route thread (RSI) to {0} is suspended." }, //$NON-NLS-1$
        { INVALID_ROUTE, "Route {0} in invalid state, " + //$NON-NLS-1$
        		"contact Sybase Technical Support." }, //$NON-NLS-1$
        { CREATE_IN_PROGRESS, "Create route {0} in progress." }, //$NON-NLS-1$
        { SUSPENDED_AT_ORIGIN, "Route {0} is suspended at the origin site." }, //$NON-NLS-1$
        { DROP_IN_PROGRESS, "Drop route {0} in progress." }, //$NON-NLS-1$
        { DROP_NOWAIT_IN_PROGRESS, "Drop route {0} using the nowait parameter in progress." }, //$NON-NLS-1$
        { ALTERING_ROUTE, "Altering indirect route {0} to become a " + //$NON-NLS-1$
        		"direct route." }, //$NON-NLS-1$
        { SUSPENDED_AT_DEST, "Route {0} is suspended at the destination site." }, //$NON-NLS-1$
        { NOT_ACTIVE_AT_DEST, "Route {0} is not active at the destination site." }, //$NON-NLS-1$
        { NOT_SENT_CREATE, "Route {0} origin has not yet sent create " + //$NON-NLS-1$
        		"message to the destination." }, //$NON-NLS-1$
        { WAIT_FOR_CREATE, "Route {0} waiting for create message " + //$NON-NLS-1$
        		"from the RSSD replication agent or the " + //$NON-NLS-1$
        		"inbound queue is not being processed." }, //$NON-NLS-1$
        { DELIVER_CREATE, "Route {0} create message is waiting to " + //$NON-NLS-1$
        		"be delivered to the destination." }, //$NON-NLS-1$
        { DROP_SYS_TABLES, "Route {0} system table subscriptions " + //$NON-NLS-1$
        		"are being dropped." }, //$NON-NLS-1$
        { WAIT_DROP_SYS_TABLES, "Route {0} waiting for system table " + //$NON-NLS-1$
        		"subscriptions to be dropped." }, //$NON-NLS-1$
        { NOT_SENT_DROP, "Route {0} origin has not attempted to send " + //$NON-NLS-1$
        		"the drop message to the destination." }, //$NON-NLS-1$
        { DROP_IN_QUEUE, "Route {0} drop message is either in the " + //$NON-NLS-1$
        		"RSSD replication agent queue or in " + //$NON-NLS-1$
        		"the inbound queue." }, //$NON-NLS-1$
        { WAIT_FOR_DROP, "Route {0} drop message is waiting to be " + //$NON-NLS-1$
        		"delivered to the destination." }, //$NON-NLS-1$
        { CONFIRM_SUSPEND, "Suspend the selected routes?" }, //$NON-NLS-1$
        { SUSPEND_DLG_TITLE, "{0} - Suspend Route" }, //$NON-NLS-1$
        { RESUME_DLG_TITLE, "{0} - Resume Route" }, //$NON-NLS-1$
        { CONFIRM_RESUME, "Resume the selected route?" }, //$NON-NLS-1$
        { CONFIRM_SKIP_TRAN, "skip transaction with large message" }, //$NON-NLS-1$
        { CONFIRM_SKIP_TRAN_MNEM, "S" }, //$NON-NLS-1$
        { DELETE_BKGND_TITLE, "Delete Route" }, //$NON-NLS-1$
        { DELETE_ROUTE, "Deleting the route {0}" }, //$NON-NLS-1$
        { DELETE_MONITORING, "Monitoring the status of the deleted route {0}." }, //$NON-NLS-1$
        { DELETE_LOG_MSG, "Deleted Route: {0}" }, //$NON-NLS-1$
        { DELETE_NOWAIT, "With No Wait Option" }, //$NON-NLS-1$
        { DELETE_NOWAIT_MNEM, "W" } //$NON-NLS-1$
    };
}
