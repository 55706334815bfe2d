package com.sybase.rsmplugin.components.subscription;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
import com.sybase.rsmplugin.components.BaseStatusSO;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.functionrepdef.FunctionRepDef;
import com.sybase.rsmplugin.components.tablerepdef.TableRepDef;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.status.StatusManager;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Pattern;

/**
 * DomainSub represents a connection based subscription. This superclass provides
 * functions to manage both replicate and primary subscriptions.
 */

public class DomainSub extends BaseStatusSO implements Subscription, Cloneable {

	// The following definitions group useful status bits together

	// Valid at Active status mask.
	private final static int SUB_STAT_VALID_AT_ACTIVE_M = -1;

	// Subscription status bits.
	private final static int SUB_STAT_NEW_M               = (1 << 0);
	private final static int SUB_STAT_NEW_PRIMARY_UNDEFINED_M = (1 << 5);
	private final static int SUB_STAT_ACTIVATING_M        = (1 << 1);
	/**
	 * Shares bit 1 with SUB_STAT_ACTIVATING_M, so both names test the same bit of the status word.
	 */
	private final static int SUB_STAT_Q_COMPLETE_M        = (1 << 1);
	private final static int SUB_STAT_ACTIVE_M            = (1 << 2);
	private final static int SUB_STAT_VALIDATING_M        = (1 << 3);
	/**
	 * Shares bit 3 with SUB_STAT_VALIDATING_M, so both names test the same bit of the status word.
	 */
	private final static int SUB_STAT_MATERIALIZED_M      = (1 << 3);
	private final static int SUB_STAT_VALID_M             = (1 << 4);
	private final static int SUB_STAT_VALID_AT_STANDBY_M  = (1 << 6);
	private final static int SUB_STAT_REMOVED_AT_STANDBY_M= (1 << 7);
	private final static int SUB_STAT_SWITCH_SUSPECT_M    = (1 << 25);
	private final static int SUB_STAT_DROP_SUSPECT_M      = (1 << 26);

	// Primary status bits.
	private final static int SUB_STAT_PRIMARY_NEW_M           = (1 << 8);
	private final static int SUB_STAT_PRIMARY_ACTIVATING_M    = (1 << 9);
	private final static int SUB_STAT_PRIMARY_ACTIVE_M        = (1 << 10);
	private final static int SUB_STAT_PRIMARY_VALID_M         = (1 << 11);
	private final static int SUB_STAT_DEMATERIALIZING_M       = (1 << 16);
	private final static int SUB_STAT_REMOVING_M              = (1 << 17);
	private final static int SUB_STAT_PRIMARY_DEMATERIALIZING_M = (1 << 20);
	private final static int SUB_STAT_INVALID_M               = (1 << 24);
	private final static int SUB_STAT_REMAT_PUB_M             = (1 << 28);
	private final static int SUB_STAT_ALLOW_TRUNC_M           = (1 << 30);

	// Pending states.
	private final static int SUB_OK_C         = 0;
	private final static int SUB_RECOVERING_C = 1;
	private final static int SUB_PENDING_C    = 2;

	// The various subscription types
	private final static int SUB_TYPE_SUB_M      = (0<<0);
	private final static int SUB_TYPE_RANGE_M    = (1<<0);
	private final static int SUB_TYPE_EQUALITY_M = (2<<0);
	private final static int SUB_TYPE_ALL_M      = (4<<0);
	private final static int SUB_TYPE_TRIG_M     = (1<<4);
	private final static int SUB_TYPE_FRAG_M     = (1<<5);
	private final static int SUB_TYPE_PUBSUB_M   = (1<<3);
	private final static int SUB_TYPE_ARTSUB_M   = (1<<7);

	// subscription methods
	private final static int SUB_METH_DEFAULT_M       = 0;       // Default method
	private final static int SUB_METH_ATOMIC_M        = (1<<0);  // Atomic snapshot
	private final static int SUB_METH_BULK_M          = (1<<1);  // Definition only
	private final static int SUB_METH_SUSPEND_M       = (1<<2);
	private final static int SUB_METH_INCREMENTAL_M   = (1<<3);
	private final static int SUB_METH_NONATOMIC_M     = (1<<4);
	private final static int SUB_METH_PRIMARY_M       = (1<<5);
	private final static int SUB_METH_NOMETHOD_M      = (1<<6);
	private final static int SUB_METH_STANDBY_SUSP_M  = (1<<7);
	private final static int SUB_METH_BULKCREATE_M    = (1<<8);


	// subscription status values.
	private final static int SUB_INVALID      = 0;
	private final static int SUB_UNRECOVERABLE= 1;
	private final static int SUB_UNDEFINED    = 2;
	private final static int SUB_DEMATERIALIZING  = 3;
	private final static int SUB_MATERIALIZED = 4;
	private final static int SUB_REMOVING     = 5;
	private final static int SUB_Q_COMPLETE   = 6;
	private final static int SUB_ACTIVATING   = 7;
	private final static int SUB_VALID_AT_ACTIVE = 8;
	private final static int SUB_DEFINED      = 9;
	private final static int SUB_ACTIVE       = 10;
	private final static int SUB_VALID        = 11;

	// Table repdef type definition. The column stores the type as a String;
	private final static String TABLE_TYPE_PARM       = "R";

	// The table/functions states.
	private final static int TABLE_SUB        = 1;
	private final static int FUNCTION_SUB     = 2;


	// The domain
	private EnvDomain _domain = null;

	// Controlling Replication Server name.(Also the Target Replication Server if this is a replicate sub.)
	private String _repServer = null;

	// Replicate Data Server Name
	private String _ds = null;

	// Replicate Database Name
	private String _db = null;

	// Primary Data Server Name
	private String _primaryDS = null;

	// Primary Database Name
	private String _primaryDB = null;

	// Owner of the primary object.
	private String _primaryOwner = null;

	// Name of the primary object (table or function).
	private String _primaryObject = null;
	
	// Replication Server controlling the primary object.
	private String _primaryRS = null;

	// Rep Definition Name of the subscription.
	private String _repdef = null;

	// Subscription Name.
	private String _subName = null;

	// Replicate user id under which the subscription is created
	private String _username = null;

	// Truncate table at replicate for snapshot materialization
	private boolean _truncateTable = false;

	// Autocorrection is enabled for the subscription.
	private boolean _autoCorrection = false;

	// Owner of the replicate object.
	private String _repOwner = null;

	// Replicate Table or function repObjectName.
	private String _repObjName = null;

	// Table or function subscription.
	private int _type = SUB_TYPE_SUB_M;

	// Subscription where clause.
	private String _whereClause = null;

	// This subscription does exist in the repserver.
	private boolean _subExists = false;


	// Stored statement keys
	private static final String GET_REPLICATE_SUBS     = "GET_REPLICATE_SUBS";
	private static final String GET_PRIMARY_SUBS       = "GET_PRIMARY_SUBS";
	private static final String GET_SUB                = "GET_SUB";
	private static final String GET_HELP_SUB           = "GET_HELP_SUB";
	private static final String CREATE_SUB             = "CREATE_SUB";
	private static final String DEFINE_SUB             = "DEFINE_SUB";
	private static final String DROP_SUB               = "DROP_SUB";
	private static final String ACTIVATE_SUB           = "ACTIVATE_SUB";
	private static final String VALIDATE_SUB           = "VALIDATE_SUB";
	private static final String SET_TRUNC_TABLE        = "SET_TRUNC_TABLE";
	private static final String SET_AUTO_CORRECT       = "SET_AUTO_CORRECT";

	// The values for the parameters for the statements will be passed in a String array.
	private static final Object[][] contents = {
		{
			GET_REPLICATE_SUBS, new Integer(1200), "rmp_target_subscriptions ''{0}'', ''{1}'', ''{2}'', ''{3}'', ''{4}''"
		}
		,
		{
			GET_PRIMARY_SUBS, new Integer(1200), "rmp_source_subscriptions ''{0}'', ''{1}'', ''{2}'', ''{3}'', ''{4}''"
		}
		,
		{
			GET_SUB, new Integer(1200), "rmp_subscription ''{0}'', ''{1}'', ''{2}'', ''{3}'', ''{4}''"
		}
		,
		{
			GET_HELP_SUB, new Integer(1200), "rs_helpsub ''{0}'', ''{1}'', ''{2}'', ''{3}''"
		}
		,

		//    SQL Parameters - 0:subName, 1:repDef, 2:ds, 3:db, 4:drop option
		{
			DROP_SUB, new Integer(1200), "drop subscription \"{0}\" for \"{1}\" with replicate at {2}.{3} {4}"
		}
		,

		//    SQL Parameters - 0:subName, 1:repDef, 2:ds, 3:db, 4:activation option
		{
			ACTIVATE_SUB, new Integer(1200), "activate subscription \"{0}\" for \"{1}\" with replicate at \"{2}\".\"{3}\" {4}"
		}
		,

		//    SQL Parameters - 0:subName, 1:repDef, 2:ds, 3:db
		{
			VALIDATE_SUB, new Integer(1200), "validate subscription \"{0}\" for \"{1}\" with replicate at \"{2}\".\"{3}\" "
		}
		,

		//    SQL Parameter - 0:DS, 1:DB, 2:owner, 3:table, 4:setting(on/off)
		{
			SET_TRUNC_TABLE, new Integer(1200), "sysadmin apply_truncate_table, \"{0}\", \"{1}\", \"{2}\", \"{3}\", ''{4}''"
		}
		,

		//    SQL Parameters - 0:setting(on/off), 1:repDef, 2:ds, 3:db
		{
			SET_AUTO_CORRECT, new Integer(1200), "set autocorrection {0} for \"{1}\" with replicate at \"{2}\".\"{3}\" "
		}
		,

		//    SQL parameters - 0:subName, 1:repDef, 2:ds, 3:db, 4:where clause,
		//                     5:materialization, 6:truncateTable
		{
			CREATE_SUB, new Integer(1200), "create subscription \"{0}\" for \"{1}\" with replicate at \"{2}\".\"{3}\" {4} {5} {6} "
		}
		,

		//    SQL parameters - 0:subName, 1:repDef, 2:ds, 3:db, 4:where clause,
		//                     5:truncateTable
		{
			DEFINE_SUB, new Integer(1200), "define subscription \"{0}\" for \"{1}\" with replicate at \"{2}\".\"{3}\" {4} {5} "
		}
	};

	/**
	 * Commands are picked by key and server version from the table above.
	 */
	private static CommandBundle _cmdBundle = new CommandBundle(contents);

	/**
	 * Double any single quote so the value stays inside a quoted string literal.
	 * @param value The value to be placed between single quotes.
	 * @return The value with single quotes doubled, or null if value is null.
	 */
	private static String escapeLiteral(String value) {
		// For example O'Brien becomes O''Brien, which the quoted statement reads back as O'Brien.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * {@inheritDoc}
	 */
	public Object clone() throws CloneNotSupportedException {
		// Shallow copy; only the class hierarchy up from this class is cloned.
		return super.clone();
	}

	/**
	 * Construct a ServerObject to represent a subscription.
	 * @param name The subscription name
	 * @param rs The repserver the subscription is managed at.
	 * @param ds The data server
	 * @param db The database
	 * @param repdef The repdef
	 * @param domain The domain the subscription resides in.
	 */
	public DomainSub(String name, String rs, String ds, String db, String repdef, EnvDomain domain) {

		// preconditions.
		Dbg.wassert(name != null && name.length() > 0, "Null or empty name parameter.");
		Dbg.wassert(rs != null && rs.length() > 0, "Null or empty rs parameter.");
		Dbg.wassert(ds != null && ds.length() > 0, "Null or empty data server parameter.");
		Dbg.wassert(db != null && db.length() > 0, "Null or empty database parameter.");
		Dbg.wassert(repdef != null && repdef.length() > 0, "Null or empty rep def parameter.");
		Dbg.wassert(domain != null, "Null domain parameter.");

		// Start assigning members values.
		_subName = name;
		_repServer = rs;
		_ds = ds;
		_db = db;
		_repdef = repdef;
		_domain = domain;
	}

	/**
	 * Return the Domain the server resides in.
	 */
	public EnvDomain getDomain() {
		Dbg.wassert(_domain != null, "Null domain attribute.");
		return _domain;
	}

	/**
	 * Return the name of the Domain of the server.
	 */
	public String getDomainName() {
		Dbg.wassert(_domain != null, "Null domain attribute.");
		return _domain.getName();
	}

	/**
	 * This type of subscription is currently not managed by RS Manager.
	 * @return true if this subscription can be controlled by RS Manager, false otherwise.
	 */
	public boolean isControlledByRSMS() {
		// Always false for this class.
		return false;
	}

	/**
	 * Return the name of the class for use in creating nodes in the tree.
	 */
	public String getType() {
		return getClass().getName();
	}

	/**
	 * @return The subscription name
	 */
	public String getSubName() {
		Dbg.wassert(_subName != null && _subName.length() > 0, "Null or empty name attribute.");
		return _subName;
	}

	/**
	 * @return The subscription name followed by the repdef name
	 */
	public String getName() {
		return getSubName() + " (" + getRepDefName() + ")";
	}

	/**
	 * @return The controlling rep server
	 */
	public String getControllingRS() {
		Dbg.wassert(_repServer != null && _repServer.length() > 0, "Null or empty RS name attribute.");
		return _repServer;
	}

	/**
	 * @return The replicate data server
	 */
	public String getDS() {
		Dbg.wassert(_ds != null && _ds.length() > 0, "Null or empty data server name attribute.");
		return _ds;
	}

	/**
	 * @return The replicate database
	 */
	public String getDB() {
		Dbg.wassert(_db != null && _db.length() > 0, "Null or empty database name attribute.");
		return _db;
	}

	/**
	 * @return The repdef
	 */
	public String getRepDefName() {
		Dbg.wassert(_repdef != null && _repdef.length() > 0, "Null or empty rep def name attribute.");
		return _repdef;
	}

	/**
	 * This is the Data Server of the source object for the subscription.
	 * @return The primary data server
	 */
	public String getPrimaryDS() {
		return _primaryDS;
	}

	/**
	 * This is the Database of the source object for the subscription.
	 * @return The primary database
	 */
	public String getPrimaryDB() {
		return _primaryDB;
	}

	/**
	 * @return The primary owner
	 */
	public String getPrimaryOwner() {
		return _primaryOwner;
	}
	
	/**
	 * @return The primary object name
	 */
	public String getPrimaryObject() {
		return _primaryObject;
	}

	/**
	 * @return The primary rep server
	 */
	public String getPrimaryRS() {
		return _primaryRS;
	}
	
	/**
	 * @return The user name of the subscription as defined by the repserver.
	 */
	public String getUsername() {
		return _username;
	}

	/**
	 * return true if this is a Table subscription, else it's a Function subscription.
	 */
	public boolean isTable() {
		// Any type other than the table value, including the initial default, reads as a function
		// subscription.
		return _type == TABLE_SUB;
	}

	/**
	 * @return The replicate repObjectName.
	 */
	public String getRepObjectName() {
		return _repObjName;
	}

	/**
	 * @return The owner of the repobject.
	 */
	public String getRepOwner() {
		return _repOwner;
	}

	/**
	 * @return The truncate table flag.
	 */
	public boolean getTruncateTable() {
		return _truncateTable;
	}

	/**
	 * @return The Autocorrection flag.
	 */
	public boolean getAutoCorrection() {
		return _autoCorrection;
	}

	public String getWhereClause() {
		// Never returns null; an unparsed or missing clause reads as the empty string.
		return _whereClause == null ? "" : _whereClause;
	}

	/**
	 * @return true if this subscription does exists.
	 */
	public boolean exists() {
		return _subExists;
	}

	/**
	 * @return the state of the sub at the replicate
	 */
	protected int getReplicateState() {
		return get1stState();
	}

	/**
	 * Set the state at the replicate for a sub.
	 * @param state Replicate state value
	 */
	protected void setReplicateState(int state) {
		// The state is held as a pair; changing one side rewrites both, keeping the primary value.
		setDualState(state, getPrimaryState());
	}


    /**
     * @return the replicate description
     */
    public String getReplicateDesc() {

        String s = "";
		List reasons = getReasons();
        if (reasons != null && reasons.size() > 0)
			s = (String)reasons.get(0);
        return s;
    }

	/**
	 * Set the Replicate status description for a sub.
	 * @param desc Replicate description string.
	 */
	protected void setReplicateDesc(String desc) {

		//Maintain the primary description.
		String primDesc = getPrimaryDesc();
		// The reasons list always holds the replicate text at index 0 and the primary text at
		// index 1; clearing and re-adding both keeps that order.
		clearReasons();
		addReason(desc != null ? desc : "");
		addReason(primDesc != null ? primDesc : "");
	}

	/**
	 * @return the state of the sub at the primary
	 */
	protected int getPrimaryState() {
		return get2ndState();
	}

	/**
	 * Set the state at the primary for a sub.
	 * @param state Primary state value
	 */
	protected void setPrimaryState(int state) {
		// Keeps the current replicate value while replacing the primary one.
		setDualState(getReplicateState(), state);
	}

	/**
	 * @return the primary description
	 */
	public String getPrimaryDesc() {

		String s = "";
		List reasons = getReasons();
		if (reasons != null && reasons.size() > 1)
			s = (String)reasons.get(1);
		return s;
	}

	/**
	 * Set the Primary status description for a sub.
	 * @param desc Primary description string.
	 */
	protected void setPrimaryDesc(String desc) {

		//Maintain the replicate description.
		String repDesc = getReplicateDesc();
		// Same two-entry layout as setReplicateDesc: replicate at index 0, primary at index 1.
		clearReasons();
		addReason(repDesc != null ? repDesc : "");
		addReason(desc != null ? desc : "");
	}

	/**
	 * @return the description of the lower of the primary and replicate states
	 */
	public String getStatus() {
		// The lower state is the one reported.
		if (getPrimaryState() < getReplicateState())
			return getPrimaryDesc();
		else
			return getReplicateDesc();
	}

	/**
	 * @return true if the subscription is active at primary and active at replicate, else false.
	 */
	public boolean isActive() {
		return (getReplicateState() == SUB_ACTIVE && getPrimaryState() == SUB_ACTIVE);
	}

	/**
	 * @return true if the subscription is defined at primary and defined at replicate, else false.
	 */
	public boolean isDefined() {
		return (getReplicateState() == SUB_DEFINED && getPrimaryState() == SUB_DEFINED);
	}

	/**
	 * @return true if the subscription is valid at primary and valid at replicate, else false.
	 */
	public boolean isValid() {
		return (getReplicateState() == SUB_VALID && getPrimaryState() == SUB_VALID);
	}

	/**
	 * @return true if the subscription is up(or at some stage of validating).
	 */
	public boolean isUp() {
		// Both ends must be defined, active or valid, in any mix, e.g. defined at the replicate
		// and valid at the primary.
		return (getReplicateState() == SUB_DEFINED ||
				getReplicateState() == SUB_ACTIVE ||
				getReplicateState() == SUB_VALID)
			&& (getPrimaryState() == SUB_DEFINED ||
					getPrimaryState() == SUB_ACTIVE ||
					getPrimaryState() == SUB_VALID);
	}

	/**
	 * @return true if the subscription has errored.
	 */
	public boolean isError() {
		// Both ends must be invalid or unrecoverable; an error at only one end is not an error
		// here.
		return (getReplicateState() == SUB_INVALID || getReplicateState() == SUB_UNRECOVERABLE) &&
		(getPrimaryState() == SUB_INVALID || getPrimaryState() == SUB_UNRECOVERABLE);
	}

	/**
	 * @return true if the subscription is in between values.
	 */
	public boolean isWarning() {
		// Anything neither up nor error at both ends, including a mix such as active at one end
		// and invalid at the other, is a warning.
		return !isUp() && !isError();
	}

	/**
	 * Load all subscriptions that exist at the passed description.
	 * NOTE: This method is not implemented, use getSubsAtReplicate(String,String,String,String,String,EnvDomain)
	 * @param rs Replicate Repserver name
	 * @param ds Replicate data server
	 * @param db Replicate database
	 * @return List of matching Subscription objects.
	 * @throws SQLException Exception running the request.
	 */
	public static List getSubsAtReplicate(String rs, String ds, String db, EnvDomain domain) throws SQLException {
		// Preconditions
		Dbg.wassert(false, "Method Not Implemented");

		// Returns an empty list so callers can still iterate.
		return new ArrayList();
	}

	/**
	 * Load all subscriptions that exist at the passed description. Pass in the replicate DS/DB,
	 * and any subscriptions that match the replicate DS/DB will be returned.
	 * @param rs Replicate Repserver name
	 * @param ds Replicate data server
	 * @param db Replicate database
	 * @param owner Replicate object owner
	 * @param obj Replicate object name
	 * @return List of matching Subscription objects.
	 * @throws SQLException Exception running the request
	 */
	public static List getSubsAtReplicate(String rs, String ds, String db, String owner, String obj, EnvDomain domain)
		throws SQLException {

		// Preconditions
		Dbg.wassert(rs != null && rs.length() > 0, "Null or empty rep server name parameter.");
		Dbg.wassert(ds != null && ds.length() > 0, "Null or empty data server parameter.");
		Dbg.wassert(db != null && db.length() > 0, "Null or empty database parameter.");
		Dbg.wassert(owner != null && owner.length() > 0, "Null or empty owner parameter.");
		Dbg.wassert(obj != null && obj.length() > 0, "Null or empty object parameter.");
		Dbg.wassert(domain != null, "Null domain connnection parameter.");

		// The returned list of matching subscriptions.
		List subList;

		// Go get all the subscriptions that matches the passed value.
		subList = loadSubsAtReplicate(rs, ds, db, owner, obj, domain);

		// Load the rep def and the primary status for each subscription.
		ListIterator si = subList.listIterator();
		while (si.hasNext()) {
			DomainSub sub = (DomainSub)si.next();
			sub.loadRepDef();
			sub.findPrimaryStatus();
		}
		return subList;
	}

	/**
	 * Load all subscriptions that exist at the passed description.
	 * NOTE: This method is not implemented, use getSubsAtPrimary(String,String,String,String,String,EnvDomain)
	 * @param rs Repserver name
	 * @param ds Data server
	 * @param db Database
	 * @return List of matching Subscription objects.
	 * @throws SQLException Exception running the request.
	 */
	public static List getSubsAtPrimary(String rs, String ds, String db, EnvDomain domain) throws SQLException {
		// Preconditions
		Dbg.wassert(false, "Method Not Implemented");

		return new ArrayList();
	}

	/**
	 * Load all subscriptions that originate at the passed description.
	 * NOTE: This method is not implemented.
	 * @param rs Repserver name
	 * @param ds Data server
	 * @param db Database
	 * @param owner Primary object owner
	 * @param obj Primary object name
	 * @return List of matching Subscription objects.
	 * @throws SQLException Exception running the request.
	 */
	public static List getSubsAtPrimary(String rs, String ds, String db, String owner, String obj, EnvDomain domain)
		throws SQLException {
		// Preconditions
		Dbg.wassert(false, "Method Not Implemented");

		return new ArrayList();
	}

	/**
	 * {@inheritDoc}
	 */
	public void load() throws SQLException {
		// Select the correct query for the server version expected.
		int version = getDomain().getVersionNumber(getControllingRS());

		// Parameter array and query with the correct parameter values.
        String [] args = {
			escapeLiteral(getControllingRS()),
			escapeLiteral(getRepDefName()),
			escapeLiteral(getDS()),
			escapeLiteral(getDB()),
			escapeLiteral(getSubName())
		};
        // Arguments are quote-doubled because the stored query places them inside single-quoted
        // literals.
        String sql = _cmdBundle.getCommand(GET_SUB, version, args);
		Dbg.wassert(sql != null, "Unable to get the query subscription command, repserver version: " + version);

		// Got the command, so now go get the data.
		RSMConnection rssd = getDomain().getRSSD(getControllingRS());
		// With no RSSD connection the existence flag and details keep their previous values, but
		// the repdef and primary status are still reloaded.
		if (rssd != null) {
			RSMResultSet rs = new RSMResultSet(rssd);
			try {
				rs.open(sql);

				// Start loading.
				if (rs.getNextRow()) {
					loadDetails(rs);
					// Set only after the details load, so an exception while reading leaves the
					// old flag in place.
					_subExists = true;
				} else {
					_subExists = false;
				}

			} finally {
				// The result set is closed and the connection unlocked even when the query fails,
				// so the shared connection is never left locked.
				rs.close();
				rssd.unlock();
			}
		}

		// Load up extra attributes.
		loadRepDef();

		// Now go get the primary status.
		findPrimaryStatus();
	}

	/**
	 * Loads up subscriptions for a given replicate server
	 * @param rs Replicate Repserver name
	 * @param ds Replicate data server
	 * @param db Replicate database
	 * @param owner Replicate object owner
	 * @param obj Replicate object name
	 * @return List of subscriptions that matches the given parameters.
	 * @throws SQLException for Database problems
	 */
	protected static List loadSubsAtReplicate(String rs, String ds, String db, String owner, String obj, EnvDomain domain)
		throws SQLException {
		// Select the correct query for the server version expected.
		int version = domain.getVersionNumber(rs);

		// Parameter array and query with the correct parameter values.
        String [] args = {
			escapeLiteral(rs),
			escapeLiteral(ds),
			escapeLiteral(db),
			escapeLiteral(owner),
			escapeLiteral(obj)
		};
        String sql = _cmdBundle.getCommand(GET_REPLICATE_SUBS, version, args);
		Dbg.wassert(sql != null, "Unable to get the query subscription command, repserver version: " + version);
		return loadSubs(rs, sql, domain);
	}

	/**
	 * Loads up subscriptions for a given primary server
	 * @param rs Primary Repserver name
	 * @param ds Primary data server
	 * @param db Primary database
	 * @param owner Primary object owner
	 * @param obj Primary object name
	 * @return List of subscriptions that matches the given parameters.
	 * @throws SQLException for Database problems
	 */
	protected static List loadSubsAtPrimary(String rs, String ds, String db, String owner, String obj, EnvDomain domain)
		throws SQLException {
		// Select the correct query for the server version expected.
		int version = domain.getVersionNumber(rs);

		// Parameter array and query with the correct parameter values.
        String [] args = {
			escapeLiteral(rs),
			escapeLiteral(ds),
			escapeLiteral(db),
			escapeLiteral(owner),
			escapeLiteral(obj)
		};
        String sql = _cmdBundle.getCommand(GET_PRIMARY_SUBS, version, args);
		Dbg.wassert(sql != null, "Unable to get the query subscription command, repserver version: " + version);
		return loadSubs(rs, sql, domain);
	}

	/**
	 *  Get a list of subscriptions from the given Replication Server.
	 *  @param repserver Replication Server name
	 *  @param query Query for getting subscription data.
	 *  @param domain Domain to get the connection from.
	 *  @return List of valid subscriptions.
	 */
	protected static List loadSubs(String repserver, String query, EnvDomain domain) throws SQLException {

		// preconditions
		Dbg.wassert(repserver != null && repserver.length() > 0, "Null or empty rep server name parameter.");
		Dbg.wassert(query != null && query.length() > 0, "Null or empty subscription command parameter.");
		Dbg.wassert(domain != null, "Null domain connnection parameter.");

		ArrayList subList = new ArrayList();

		// Go get the objects that exist at the rep server.
		RSMConnection rssd = domain.getRSSD(repserver);
		if (rssd != null) {
			RSMResultSet rs = new RSMResultSet(rssd);
			try {
				rs.open(query);

				// Start loading.
				while (rs.getNextRow()) {
					String repDef = rs.getColumnString(2);
					String subName = rs.getColumnString(3);
					String ds = rs.getColumnString(4);
					String db = rs.getColumnString(5);
					// The controlling Replication Server comes from column 14 of the row, not from
					// the server that was queried.
					String rs1 = rs.getColumnString(14);

					// Rows without a controlling Replication Server, subscription name or repdef
					// are skipped, since the constructor requires all three to be non-empty.
					if (rs1 != null && rs1.length() > 0 && subName != null && subName.length() > 0 && repDef != null
						&& repDef.length() > 0)
					{
						DomainSub sub = new DomainSub(subName, rs1, ds, db, repDef, domain);
						sub.loadDetails(rs);
						// Every row returned by the query is an existing subscription, so no
						// separate load is needed.
						sub._subExists = true;
						subList.add(sub);
					}
				}

			} finally {
				rs.close();
				rssd.unlock();
			}
		}
		return subList;
	}

	/**
	 * Load the members of the subscription for the current row in the passed result set along with rs status
	 * @param rs Current RSMResultSet row.
	 */
	protected void loadDetails(RSMResultSet rs) throws SQLException {
		if (rs != null) {
			// Load username
			_username = rs.getColumnString(12);

			// Save off the type of the subscriptions
			String type = rs.getColumnString(16);
			// Only the exact value "R" marks a table subscription; null or any other value is
			// treated as a function subscription.
			if (type != null && type.equals(TABLE_TYPE_PARM))
				_type = TABLE_SUB;
			else
				_type = FUNCTION_SUB;

			// Load repobject name
			_repObjName = rs.getColumnString(17);

			// Load repobject owner
			_repOwner = rs.getColumnString(18);

			int replicateStatus = rs.getColumnInt(6);
			int pendingState = rs.getColumnInt(7);
			int replicateCanned = rs.getColumnInt(8);
			boolean isError = rs.getColumnInt(11) != 0;
			boolean isStandbyRep = rs.getColumnInt(13) != 0;

			// Both loaders read the same replicate status word; primary first, then replicate,
			// because each setter keeps the other side's state and description.
			loadPrimaryStatus(isError, replicateStatus, pendingState);
			loadReplicateStatus(isError, replicateStatus, pendingState, replicateCanned, isStandbyRep);

			// Bit 30 of the replicate status word carries the truncate-table setting, so the flag
			// is refreshed on every load along with the state.
			_truncateTable = (replicateStatus & SUB_STAT_ALLOW_TRUNC_M) == SUB_STAT_ALLOW_TRUNC_M;
		}
	}

	protected void loadRepDef() throws SQLException {
		// In order to find the matching primary status, we need to get the
		// repdef values.
		SemanticFactory semFact = PluginSupport.getSemanticFactory(getDomain().getName());

		// Get the table/function repdef, and load the primary members from it.
		if (isTable()) {
			TableRepDef trd = semFact.getTableRepDef(getControllingRS(), getRepDefName());
			if (trd != null) {

				// The primary data, if available
				String primDS = trd.getLDS();
				String primDB = trd.getLDB();
				// An empty or null logical data server falls back to the physical one; the same
				// rule applies to the database.
				_primaryDS = (primDS != null && primDS.length() > 0) ? primDS : trd.getDS();
				_primaryDB = (primDB != null && primDB.length() > 0) ? primDB : trd.getDB();
				_primaryOwner = trd.getPrimaryTableOwner();
				_primaryObject = trd.getPrimaryTableName();
				_primaryRS = trd.getControllingRS();

			}
		} else {
			FunctionRepDef frd = semFact.getFunctionRepDef(getControllingRS(), getRepDefName());
			if (frd != null) {

				// The primary data, if available
				String primDS = frd.getLDS();
				String primDB = frd.getLDB();
				// An empty or null logical data server falls back to the physical one; the same
				// rule applies to the database.
				_primaryDS = (primDS != null && primDS.length() > 0) ? primDS : frd.getDS();
				_primaryDB = (primDB != null && primDB.length() > 0) ? primDB : frd.getDB();
				_primaryOwner = frd.getPhysProcOwner();
				_primaryObject = frd.getPhysProcName();
				_primaryRS = frd.getControllingRS();
			}
		}
	}

	/**
	 * Get the primary status of the subscription
	 */
	protected void findPrimaryStatus() throws SQLException {
		// Only done when the primary is controlled by another Replication Server.
		if (getPrimaryRS() != null && !getPrimaryRS().equals(getControllingRS())) {
			List pSubList =
				loadSubsAtPrimary(
					getPrimaryRS(),
					getPrimaryDS(),
					getPrimaryDB(),
					getPrimaryOwner(),
					getPrimaryObject(),
					getDomain());

			// Look for the match
			setPrimaryState(SUB_INVALID);
			setPrimaryDesc(BundleManager.getString("SubRes", "STATUS_INVALID"));
			ListIterator pi = pSubList.listIterator();
			boolean stop = false;
			while (pi.hasNext() && !stop) {
				DomainSub sub = (DomainSub)pi.next();
				// Matching uses getName, which combines subscription and repdef names, e.g. "sub1
				// (rd1)".
				if (this.getName().equals(sub.getName())) {
					setPrimaryState(sub.getPrimaryState());
					setPrimaryDesc(sub.getPrimaryDesc());
					stop = true;
				}
			}
		}
	}

	/**
	 * Load up the primary status string.
	 * @param isError Error subscription
	 * @param replicateStatus Status bits (satisfies SUB_STAT_* definitions)
	 * @param pendingState Pending state
	 */
	protected void loadPrimaryStatus(boolean isError, int replicateStatus, int pendingState) {
		if (isError) {
			setPrimaryState(SUB_UNRECOVERABLE);
			setPrimaryDesc(BundleManager.getString("SubRes", "STATUS_ERROR"));
		} else {
			setPrimaryState(SUB_INVALID);
			setPrimaryDesc(BundleManager.getString("SubRes", "STATUS_INVALID"));

			// The primary checks run from dematerializing down to new, so the first matching bit
			// decides the state.
			if ((replicateStatus & SUB_STAT_PRIMARY_DEMATERIALIZING_M) == SUB_STAT_PRIMARY_DEMATERIALIZING_M) {
				setPrimaryState(SUB_DEMATERIALIZING);
				setPrimaryDesc(BundleManager.getString("SubRes", "STATUS_DEMATER"));
			} else if ((replicateStatus & SUB_STAT_PRIMARY_VALID_M) == SUB_STAT_PRIMARY_VALID_M) {
				setPrimaryState(SUB_VALID);
				setPrimaryDesc(BundleManager.getString("SubRes", "STATUS_VALID"));
			} else if ((replicateStatus & SUB_STAT_PRIMARY_ACTIVE_M) == SUB_STAT_PRIMARY_ACTIVE_M) {
				setPrimaryState(SUB_ACTIVE);
				setPrimaryDesc(BundleManager.getString("SubRes", "STATUS_ACTIVE"));
			} else if ((replicateStatus & SUB_STAT_PRIMARY_ACTIVATING_M) == SUB_STAT_PRIMARY_ACTIVATING_M) {
				setPrimaryState(SUB_ACTIVATING);
				setPrimaryDesc(BundleManager.getString("SubRes", "STATUS_ACTIVATING"));
			} else if ((replicateStatus & SUB_STAT_PRIMARY_NEW_M) == SUB_STAT_PRIMARY_NEW_M) {
				setPrimaryState(SUB_DEFINED);
				setPrimaryDesc(BundleManager.getString("SubRes", "STATUS_DEFINED"));
			} else if ((replicateStatus & SUB_STAT_NEW_PRIMARY_UNDEFINED_M) == SUB_STAT_NEW_PRIMARY_UNDEFINED_M) {
				setPrimaryState(SUB_UNDEFINED);
				setPrimaryDesc(BundleManager.getString("SubRes", "STATUS_UNDEFINED"));
			}
			// The pending text wraps the description chosen above, so it must run after the state
			// branches.
			if (pendingState == SUB_RECOVERING_C) {
				setPrimaryDesc(BundleManager.getString("SubRes", "STATUS_RECOVERING", getPrimaryDesc()));
			} else if (pendingState == SUB_PENDING_C) {
				setPrimaryDesc(BundleManager.getString("SubRes", "STATUS_PENDING", getPrimaryDesc()));
			}
		}
	}

	/**
	 * Load up the replicate status string.
	 * @param isError Error subscription
	 * @param replicateStatus Status bits (satisfies SUB_STAT_* definitions)
	 * @param pendingState Pending state
	 * @param replicateCanned Method bits (satisfies SUB_METH_* definitions)
	 * @param isStandbyRep True if its a standby server, false otherwise.
	 */
	protected void loadReplicateStatus(
		boolean isError,
		int replicateStatus,
		int pendingState,
		int replicateCanned,
		boolean isStandbyRep)
	{
		if (isError) {
			setReplicateState(SUB_UNRECOVERABLE);
			setReplicateDesc(BundleManager.getString("SubRes", "STATUS_ERROR"));
		} else {
			setReplicateState(SUB_INVALID);
			setReplicateDesc(BundleManager.getString("SubRes", "STATUS_INVALID"));

			// Check all valid combinations from most significant
			if ((replicateStatus & SUB_STAT_REMOVING_M) == SUB_STAT_REMOVING_M) {
				setReplicateState(SUB_REMOVING);
				setReplicateDesc(BundleManager.getString("SubRes", "STATUS_REMOVING"));
			} else if ((replicateStatus & SUB_STAT_DEMATERIALIZING_M) == SUB_STAT_DEMATERIALIZING_M) {
				setReplicateState(SUB_DEMATERIALIZING);
				setReplicateDesc(BundleManager.getString("SubRes", "STATUS_DEMATER"));
			} else if ((replicateStatus & SUB_STAT_VALID_M) == SUB_STAT_VALID_M) {
				// At a standby replicate the valid bit alone is not enough; bit 6 must also be
				// set, otherwise the state stays just below valid.
				if (isStandbyRep) {
					if ((replicateStatus & SUB_STAT_VALID_AT_STANDBY_M) == SUB_STAT_VALID_AT_STANDBY_M) {
						setReplicateState(SUB_VALID);
						setReplicateDesc(BundleManager.getString("SubRes", "STATUS_VALID"));
					} else {
						setReplicateState(SUB_VALID_AT_ACTIVE);
						setReplicateDesc(BundleManager.getString("SubRes", "STATUS_ACTIVATING_STBY"));
					}
				} else {
					setReplicateState(SUB_VALID);
					setReplicateDesc(BundleManager.getString("SubRes", "STATUS_VALID"));
				}
			} else if ((replicateStatus & SUB_STAT_MATERIALIZED_M) == SUB_STAT_MATERIALIZED_M) {
				setReplicateState(SUB_MATERIALIZED);
				// A materialized subscription created by bulk or bulk-create method is reported as
				// validating rather than materialized; the numeric state is the same.
				if (((replicateCanned & SUB_METH_BULK_M) == SUB_METH_BULK_M ) ||
					((replicateCanned & SUB_METH_BULKCREATE_M) == SUB_METH_BULKCREATE_M))
				{
					setReplicateDesc(BundleManager.getString("SubRes", "STATUS_VALIDATING"));
				} else {
					setReplicateDesc(BundleManager.getString("SubRes", "STATUS_MATER"));
				}
			} else if (
				(replicateStatus & SUB_STAT_ACTIVE_M) == SUB_STAT_ACTIVE_M ||
				(replicateStatus & SUB_STAT_ACTIVATING_M) == SUB_STAT_ACTIVATING_M)
				{
				// Only a subscription that is neither bulk nor bulk-create is told apart by atomic
				// and queue-complete bits; bulk subscriptions fall to the shorter branches below.
				if ((replicateCanned & SUB_METH_BULK_M) != SUB_METH_BULK_M &&
					(replicateCanned & SUB_METH_BULKCREATE_M) != SUB_METH_BULKCREATE_M)
					{
					if ((replicateCanned & SUB_METH_ATOMIC_M) == SUB_METH_ATOMIC_M ) {
						if ((replicateStatus & SUB_STAT_ACTIVE_M) == SUB_STAT_ACTIVE_M) {
							setReplicateState(SUB_ACTIVE);
							setReplicateDesc(BundleManager.getString("SubRes", "STATUS_ACTIVE_COMPLETE"));
						} else {
							setReplicateState(SUB_Q_COMPLETE);
							setReplicateDesc(BundleManager.getString("SubRes", "STATUS_COMPLETE"));
						}

					} else if ((replicateStatus & SUB_STAT_ACTIVE_M) == SUB_STAT_ACTIVE_M &&
							   (replicateStatus & SUB_STAT_Q_COMPLETE_M) == SUB_STAT_Q_COMPLETE_M )
					{
						setReplicateState(SUB_ACTIVE);
						setReplicateDesc(BundleManager.getString("SubRes", "STATUS_ACTIVE_COMPLETE"));

					} else if ((replicateStatus & SUB_STAT_ACTIVE_M) == SUB_STAT_ACTIVE_M ) {
						setReplicateState(SUB_ACTIVE);
						setReplicateDesc(BundleManager.getString("SubRes", "STATUS_ACTIVE_NOT_COMPLETE"));

					} else if ((replicateStatus & SUB_STAT_Q_COMPLETE_M) == SUB_STAT_Q_COMPLETE_M) {
						setReplicateState(SUB_Q_COMPLETE);
						setReplicateDesc(BundleManager.getString("SubRes", "STATUS_COMPLETE"));
					}
				} else if ((replicateStatus & SUB_STAT_ACTIVE_M) == SUB_STAT_ACTIVE_M ) {
					setReplicateState(SUB_ACTIVE);
					setReplicateDesc(BundleManager.getString("SubRes", "STATUS_ACTIVE"));
				} else {
					setReplicateState(SUB_Q_COMPLETE);
					setReplicateDesc(BundleManager.getString("SubRes", "STATUS_ACTIVATING"));
				}
			} else if ((replicateStatus & SUB_STAT_NEW_M) == SUB_STAT_NEW_M) {
				setReplicateState(SUB_DEFINED);
				setReplicateDesc(BundleManager.getString("SubRes", "STATUS_DEFINED"));
			}

			// Now add in the pending text.
			if (pendingState == SUB_RECOVERING_C) {
				setReplicateDesc(BundleManager.getString("SubRes", "STATUS_RECOVERING", getReplicateDesc()));
			} else if (pendingState == SUB_PENDING_C) {
				setReplicateDesc(BundleManager.getString("SubRes", "STATUS_PENDING", getReplicateDesc()));
			}
		}
	}

	public void loadProperties() throws SQLException {
		// Parses the text returned by rs_helpsub; null is stored when no where keyword is found,
		// and getWhereClause then returns the empty string.
		_whereClause = parseWhereClause(getHelpDetails());
	}

	protected String getHelpDetails() throws SQLException {

		// Select the correct query for the server version expected.
		int version = getDomain().getVersionNumber(getControllingRS());

		// Parameter array and query with the correct parameter values.
		String [] args = {
			escapeLiteral(getSubName()),
			escapeLiteral(getRepDefName()),
			escapeLiteral(getDS()),
			escapeLiteral(getDB())
		};
		String sql = _cmdBundle.getCommand(GET_HELP_SUB, version, args);
		Dbg.wassert(sql != null, "Unable to get the rs_helpsub command, repserver version: " + version);

		// Returned as is when no connection is available, so callers get an empty script body
		// rather than an exception.
		String text = "";

		// Got the command, so now go get the data.
		RSMConnection rssd = getDomain().getRSSD(getControllingRS());
		if (rssd != null) {
			RSMResultSet rs = new RSMResultSet(rssd);
			try {
				rs.open(sql);

				// Start loading.
				if (rs.getNextRow()) {
					// Autocorrection status.
					_autoCorrection = rs.getColumnInt(4) == 1;
				}

				// Go on to the 2nd result set
				if (!rs.getNextResultSet())
					return text;

				// Now load up the data.
				if (rs.getNextResultSet()) {
					while (rs.getNextRow()) {
						String line = rs.getColumnString(1);
						text += line + "\n";
					}
				}
			} finally {
				rs.close();
				rssd.unlock();
			}
		}
		return text;
	}

	protected String parseWhereClause(String text) {
		String parsedText = null;
		String [] strs = null;
		Pattern splitpattern = Pattern.compile("\\bwhere\\b", Pattern.CASE_INSENSITIVE);

		// Splitting on the whole word "where", ignoring case, leaves the clause in the second
		// piece; with no match there is only one piece and null is returned.
		strs = splitpattern.split(text);
		if (strs.length > 1) {
			parsedText = strs[1].trim();
			// Trailing subscription options are cut off so only the condition itself remains.
			splitpattern = Pattern.compile(
			"\\bwithout holdlock\\b|\\bincrementally\\b|\\bwithout materialization\\b|\\bsubscribe to truncate table\\b|\\b\\for new articles\\b",
			Pattern.CASE_INSENSITIVE);
			strs = splitpattern.split(parsedText);
			if (strs.length > 0) {
				parsedText = strs[0].trim();
			}

		}
		return parsedText;
	}

	/**
	 * Create a subscription.
	 * @param material The materialization value
	 * @param truncate Truncate option
	 * @param autocorrect Enable/disable autocorrect
	 * @param whereClause Where clause for subscription.
	 */
	public void create(String material, boolean truncate, boolean autocorrect, String whereClause) throws SQLException {
		if (material != null && material.length() > 0) {

			// Set the autocorrection flag before we create the subscription.
			if (autocorrect)
				alterAutoCorrection(true);

			// Create the sub in the foreground, then monitor it in the background.
			int finalState = SUB_INVALID;
			// The material choice is compared to the localized resource strings, so callers must
			// pass the same bundle text.
			if (material.equals(BundleManager.getString("SubRes", "MATERIAL_NONE"))) {
				doCreate("without materialization", truncate, whereClause);
				finalState = SUB_VALID;
			} else if (material.equals(BundleManager.getString("SubRes", "MATERIAL_ATOMIC"))) {
				doCreate("", truncate, whereClause);
				finalState = SUB_VALID;
			} else if (material.equals(BundleManager.getString("SubRes", "MATERIAL_NON_ATOMIC"))) {
				doCreate("without holdlock", truncate, whereClause);
				finalState = SUB_VALID;
			} else if (material.equals(BundleManager.getString("SubRes", "MATERIAL_INCREMENT"))) {
				doCreate("incrementally", truncate, whereClause);
				finalState = SUB_VALID;
			} else if (material.equals(BundleManager.getString("SubRes", "MATERIAL_BULK"))) {
				// Bulk materialization only defines the subscription, so the monitor waits for the
				// defined state instead of valid.
				doDefine(truncate, whereClause);
				finalState = SUB_DEFINED;
			}

			// Wait briefly before starting to monitor.
			try {
				// Gives the server time to register the new subscription before the first status
				// load.
				Thread.sleep(2000L);
			} catch (InterruptedException e) {Thread.currentThread().interrupt();}

			// Monitoring definition/creation.
			final int fFinalState = finalState;
			final String fSubName = getName();
			new BkgndThread(BundleManager.getString("SubRes", "CREATE_BKGND_TITLE", getSubName()), getDomainName(), true) {
				public void run() {
					try {
						boolean stop = false;
						// Ends on interruption, on reaching the target state, or on the first SQL
						// error.
						while (!isInterrupted() && !stop) {
							DomainSub.this.load();
							// The status has been updated, so display it as the status for the splash screen.
							setStatus(BundleManager.getString("SubRes", "CREATE_MONITORING",
								new String[] { DomainSub.this.getPrimaryDesc(), DomainSub.this.getReplicateDesc()}));

							// Redisplay.
							StatusManager.redisplay(getDomainName(), DomainSub.this.getType(), fSubName,
								DomainSub.this.getRSState(), DomainSub.this.getReasons());

							// States are compared by number, so any state at or above the target
							// ends the polling; for a bulk define the target is SUB_DEFINED (9),
							// which ACTIVE (10) and VALID (11) also satisfy.
							stop = DomainSub.this.getPrimaryState() >= fFinalState
								&& DomainSub.this.getReplicateState() >= fFinalState;

							// Poll until both states have reached the final state.
							if (!stop)
								Thread.sleep(2000L);
						}
					} catch (SQLException ex) {
						PluginSupport.LogErrorMessage(
							MessageText.formatExceptionMessage(ex),
							MessageText.formatSQLExceptionDetails(ex));
						setError(true);
						setStatus(MessageText.formatExceptionMessage(ex));
					} catch (InterruptedException e) {
					    Thread.currentThread().interrupt();
					}
					// The completion message replaces the status only when no SQL error was
					// reported.
					if (!errorOccurred())
						setStatus(BundleManager.getString("SubRes", "CREATE_LOG_MSG", DomainSub.this.getSubName()));
					close();
				}
			}.start();
		}
	}

	/**
	 * Actually perform the create.
	 * @param material The materialization option text
	 * @param truncate Truncate flag
	 * @param whereClause Optional where clause.
	 */
	protected void doCreate(String material, boolean truncate, String whereClause) throws SQLException {
		// Use a dedicated connection to the controlling Replication Server.
		RSMConnection rssd = getDomain().getConnection(getControllingRS());
		if (rssd != null) {
			// Select the correct query for the server version expected.
			int version = rssd.getVersionNumber();

			// Parameter array and query with the correct parameter values.
			String [] args = {
				getSubName(),
				getRepDefName(),
				getDS(),
				getDB(),
				whereClause != null && whereClause.length() > 0? "where " + whereClause: "",
				material,
				truncate ? "subscribe to truncate table" : ""
			};

			String sql = _cmdBundle.getCommand(CREATE_SUB, version, args);
			try {
				// The connection is unlocked in every case, whether or not the command fails.
				rssd.execute(sql);
			} finally {
				rssd.unlock();
			}
		} else {
			throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3);
		}
	}

	/**
	 * Defines a subscription.
	 * @param truncate Truncate flag
	 * @param whereClause Optional where clause.
	 */
	protected void doDefine(boolean truncate, String whereClause) throws SQLException {
		// Use a dedicated connection to the controlling Replication Server.
		RSMConnection rssd = getDomain().getConnection(getControllingRS());
		if (rssd != null) {
			// Select the correct query for the server version expected.
			int version = rssd.getVersionNumber();

			// Parameter array and query with the correct parameter values.
			String [] args = {
				getSubName(),
				getRepDefName(),
				getDS(),
				getDB(),
				whereClause != null && whereClause.length() > 0? "where " + whereClause: "",
				truncate ? "subscribe to truncate table" : ""
			};

			String sql = _cmdBundle.getCommand(DEFINE_SUB, version, args);
			try {
				rssd.execute(sql);
			} finally {
				rssd.unlock();
			}
		} else {
			throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3);
		}
	}

	/**
	 * Alter the truncate table/autocorrection options for a subscription.
	 * @param truncate Truncate flag
	 * @param autocorrect Enable/disable autocorrection
	 */
	public void alter(boolean truncate, boolean autocorrect) throws SQLException {
		// Change the table options. The change is immediate, so don't use a background thread.
		if (truncate != getTruncateTable())
			alterTruncateTable(truncate);

		if (autocorrect != getAutoCorrection())
			alterAutoCorrection(autocorrect);
	}

	/**
	 * Enable/disable the truncate table flag.
	 * @param truncate enable/disable the truncate table flag.
	 */
	protected void alterTruncateTable(boolean truncate) throws SQLException {
		RSMConnection rssd = getDomain().getConnection(getControllingRS());
		if (rssd != null) {
			// Select the correct query for the server version expected.
			int version = rssd.getVersionNumber();

			// Parameter array and query with the correct parameter values.
			String [] args = {
				getDS(),
				getDB(),
				getRepOwner() == null? "" : getRepOwner(),
				getRepObjectName(),
				truncate? "on" : "off"
			};
			String sql = _cmdBundle.getCommand(SET_TRUNC_TABLE, version, args);
			try {
				rssd.execute(sql);
				// The cached flag changes only after the command succeeds, so a failure leaves the
				// old value.
				_truncateTable = truncate;
			} finally {
				rssd.unlock();
			}
		} else {throw new SQLException(BundleManager.getString(
				"ConnectionRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3);
		}
	}

	/**
	 * Enable/disable the autocorrection flag.
	 * @param autocorrect Enable/disable autocorrection flag.
	 */
	protected void alterAutoCorrection(boolean autocorrect) throws SQLException {
		RSMConnection rssd = getDomain().getConnection(getControllingRS());
		if (rssd != null) {
			// Select the correct query for the server version expected.
			int version = rssd.getVersionNumber();

			// Parameter array and query with the correct parameter values.
			String [] args = {
				autocorrect? "on" : "off",
				getRepDefName(),
				getDS(),
				getDB()
			};

			String sql = _cmdBundle.getCommand(SET_AUTO_CORRECT, version, args);
			try {
				rssd.execute(sql);
				// The cached flag changes only after the command succeeds, so a failure leaves the
				// old value.
				_autoCorrection = autocorrect;
			} finally {
				rssd.unlock();
			}
		} else {
			throw new SQLException(BundleManager.getString(
				"ConnectionRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3);
		}
	}

	/**
	 * Delete subscriptions, and monitors the drop. Logs the removal of the subscriptions, but
	 * does NOT log the alteration of any other node (eg rep def).
	 * @param subList The list of subscriptions to drop.
	 * @param force Option text appended to the drop command.
	 */
	public void delete(List subList, String force) {
		// Nothing happens for an empty list or empty drop option text.
		if (subList != null && subList.size() > 0 && force != null && force.length() > 0) {
			// Start the background task.
			String subName = ((DomainSub)subList.get(0)).getSubName();
			if (subList.size() > 1)
				subName += ", ...";

			new BkgndThread(BundleManager.getString("SubRes", "DELETE_BKGND_TITLE", subName), getDomainName(), false) {
				public void run() {
					ArrayList deletedList = new ArrayList(subList.size());
					try {
						// Each subscription is cloned, the clone is dropped and then monitored
						// until it no longer exists.
						ArrayList monitorList = new ArrayList(subList.size());
						ListIterator li = subList.listIterator();
						while(li.hasNext()) {
							DomainSub sub = (DomainSub)li.next();

							// Set the status bar text
							setStatus(BundleManager.getString("SubRes", "DELETE_BKGND_TITLE", sub.getSubName()));

							// Clone the subscription and hand the clone to the list of subscriptions to monitor.
							// The names collected here are used for the end of background task message.
							DomainSub monSub = (DomainSub)sub.clone();
							deletedList.add(monSub.getSubName());
							monitorList.add(monSub);

							// Subscriptions are dropped one after another; an SQL error stops the
							// loop and skips monitoring of the rest.
							monSub.drop(force);
						}

						// Monitor the deletion.
						setStatus(BundleManager.getString("SubRes", "DELETE_MONITORING"));
						// Polls every two seconds until every dropped subscription no longer
						// exists or the thread is interrupted.
						while (!isInterrupted() && monitorList.size() > 0) {
							// Poll every couple of seconds.
                            Thread.sleep(2000L);
                            ListIterator mi = monitorList.listIterator();
							while(!isInterrupted() && mi.hasNext()) {
								DomainSub sub = (DomainSub)mi.next();
								sub.load();

								// A subscription that no longer exists is removed from the display
								// and from the list being polled.
								if (!sub.exists()) {
									// Remove the node from the display, and take it off the list of nodes to monitor.
									StatusManager.delete(sub.getDomainName(), sub.getType(), sub.getName());
									mi.remove();
								} else {
									// Redisplay.
									StatusManager.redisplay(
										sub.getDomainName(), sub.getType(), sub.getName(), sub.getRSState(), sub.getReasons());
								}
							}
						}

					} catch (SQLException ex) {
						PluginSupport.LogErrorMessage(
							MessageText.formatExceptionMessage(ex),
							MessageText.formatSQLExceptionDetails(ex));
						setError(true);
						setStatus(MessageText.formatExceptionMessage(ex));
					} catch (InterruptedException|CloneNotSupportedException e) {
					    Thread.currentThread().interrupt();
					}
					if (!errorOccurred())
						setStatus(BundleManager.getString("SubRes", "DELETE_LOG_MSG", CollectionUtility.toString(deletedList, ", ")));
					close();
				}
			}.start();
		}
	}

	/**
	 * Delete this subscription
	 * @param force Option text appended to the drop command.
	 * @exception SQLException Error trying to drop a subscription
	 */
	protected void drop(String force) throws SQLException {
		// A drop is immediate, so no background task is needed.
		RSMConnection rssd = getDomain().getConnection(getControllingRS());
		if (rssd != null) {
			// Select the correct query for the server version expected.
			int version = rssd.getVersionNumber();

			// Parameter array and query with the correct parameter values.
			String [] args = {
				getSubName(),
				getRepDefName(),
				getDS(),
				getDB(),
				force
			};

			String sql = _cmdBundle.getCommand(DROP_SUB, version, args);
			try {
				rssd.execute(sql);
			} finally {
				rssd.unlock();
			}

		} else {
			throw new SQLException(BundleManager.getString(
					"ConnectionRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3);
		}
	}

	/**
	 * Activates a list of subscriptions, and monitors the activation. Logs the activation of the subscriptions, but
	 * does NOT log the alteration of any other node (eg rep def).
	 * @param subList The list of subscriptions to activate.
	 * @param option Option text appended to the activate command.
	 */
	public void activate(List subList, String option) {
		// Nothing happens for an empty list; unlike delete, an empty option is allowed.
		if (subList != null && subList.size() > 0) {
			// Start the background task.
			String subName = ((DomainSub)subList.get(0)).getName();
			if (subList.size() > 1)
				subName += ", ...";

			new BkgndThread(BundleManager.getString("SubRes", "ACTIVATE_BKGND_TITLE", subName), getDomainName(), false) {
				public void run() {
					ArrayList activateList = new ArrayList(subList.size());
					try {
						// Each subscription is cloned, the clone is activated and then monitored
						// until it is active, valid or gone.
						ArrayList monitorList = new ArrayList(subList.size());
						ListIterator li = subList.listIterator();
						while (li.hasNext()) {
							DomainSub sub = (DomainSub)li.next();

							// Set the status bar text
							setStatus(BundleManager.getString("SubRes", "ACTIVATE_BKGND_TITLE", sub.getSubName()));

							// Clone the subscription and hand the clone to the list of subscriptions to monitor.
							// The names collected here are used for the end of background task message.
							DomainSub monSub = (DomainSub)sub.clone();
							activateList.add(monSub.getSubName());
							monitorList.add(monSub);

							// Activate the subscription.
							monSub.activate(option);
						}

						// Monitor the activation.
						setStatus(BundleManager.getString("DBSubRes", "ACTIVATE_MONITORING"));
						while (!isInterrupted() && monitorList.size() > 0) {
							// Poll every couple of seconds.
                                                    Thread.sleep(2000L);
                                                    ListIterator mi = monitorList.listIterator();
							while (!isInterrupted() && mi.hasNext()) {
								DomainSub sub = (DomainSub)mi.next();
								sub.load();

								// Stop monitoring once the subscription is gone, active or valid, then redisplay.
								if (!sub.exists() || sub.isActive() || sub.isValid()) {
									mi.remove();
								}
								StatusManager.redisplay(sub.getDomainName(), sub.getType(), sub.getName(), sub.getRSState(), sub.getReasons());
							}
						}
					} catch (SQLException ex) {
						PluginSupport.LogErrorMessage(
							MessageText.formatExceptionMessage(ex),
							MessageText.formatSQLExceptionDetails(ex));
						setError(true);
						setStatus(MessageText.formatExceptionMessage(ex));
					} catch (InterruptedException|CloneNotSupportedException e) {
					    Thread.currentThread().interrupt();
					}
					if (!errorOccurred())
						setStatus(BundleManager.getString("SubRes", "ACTIVATE_LOG_MSG", CollectionUtility.toString(activateList, ", ")));
					close();
				}
			}.start();
		}
	}

	/**
	 * Activate this subscription
	 * @param option Option text appended to the activate command.
	 * @exception SQLException General errors activating a subscription
	 */
	protected void activate(String option) throws SQLException {
		// An activate is immediate, so no background task is needed.
		RSMConnection rssd = getDomain().getConnection(getControllingRS());
		if (rssd != null) {
			String sql = null;

			// Select the correct query for the server version expected.
			int version = getDomain().getVersionNumber(getControllingRS());


			// Parameter array and query with the correct parameter values.
			String [] args = {
				getSubName(),
				getRepDefName(),
				getDS(),
				getDB(),
				option
			};

			sql = _cmdBundle.getCommand(ACTIVATE_SUB, version, args);
			Dbg.wassert(sql != null,
				"Unable to get ACTIVATE Sub command.");

			try {
				rssd.execute(sql);
			} finally {
				rssd.unlock();
			}

		} else {
			throw new SQLException(BundleManager.getString("DBSubRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3);
		}
	}

	/**
	 * Validate a subscription and monitor the validation. Logs the validate of the subscriptions, but
	 * does NOT log the alteration of any other node (eg rep def).
	 * @param subList The list of subscriptions to validate.
	 */
	public void validate(List subList) {
		if (subList != null && subList.size() > 0) {
			// Start the background task.
			String subName = ((DomainSub)subList.get(0)).getName();
			if (subList.size() > 1)
				subName += ", ...";

			new BkgndThread(BundleManager.getString("SubRes", "VALIDATE_BKGND_TITLE", subName), getDomainName(), false) {
				public void run() {
					ArrayList validateList = new ArrayList(subList.size());
					try {
						// Each subscription is cloned, the clone is validated and then monitored
						// until it is valid or gone.
						ArrayList monitorList = new ArrayList(subList.size());
						ListIterator li = subList.listIterator();
						while (li.hasNext()) {
							DomainSub sub = (DomainSub)li.next();

							// Set the status bar text
							setStatus(BundleManager.getString("SubRes", "VALIDATE_BKGND_TITLE", sub.getSubName()));

							// Clone the subscription and hand the clone to the list of subscriptions to monitor.
							// The names collected here are used for the end of background task message.
							DomainSub monSub = (DomainSub)sub.clone();
							validateList.add(monSub.getSubName());
							monitorList.add(monSub);

							// Validate the subscription.
							monSub.validate();
						}

						// Monitor the validation.
						setStatus(BundleManager.getString("DBSubRes", "VALIDATE_MONITORING"));
						while (!isInterrupted() && monitorList.size() > 0) {
							// Poll every couple of seconds.
                                                    Thread.sleep(2000L);
                                                    ListIterator mi = monitorList.listIterator();
							while (!isInterrupted() && mi.hasNext()) {
								DomainSub sub = (DomainSub)mi.next();
								sub.load();

								// Stop monitoring once the subscription is gone or valid, then redisplay.
								if (!sub.exists() || sub.isValid()) {
									mi.remove();
								}
								StatusManager.redisplay(sub.getDomainName(), sub.getType(), sub.getName(), sub.getRSState(), sub.getReasons());
							}
						}
					} catch (SQLException ex) {
						PluginSupport.LogErrorMessage(
							MessageText.formatExceptionMessage(ex),
							MessageText.formatSQLExceptionDetails(ex));
						setError(true);
						setStatus(MessageText.formatExceptionMessage(ex));
					} catch (InterruptedException|CloneNotSupportedException e) {
					    Thread.currentThread().interrupt();
					}
					if (!errorOccurred())
						setStatus(BundleManager.getString("SubRes", "VALIDATE_LOG_MSG", CollectionUtility.toString(validateList, ", ")));
					close();
				}
			}.start();
		}
	}

	/**
	 * Validate this subscription
	 * @exception SQLException SQLException caused by validation.
	 */
	protected void validate() throws SQLException {
		// A validate is immediate, so no background task is needed.
		RSMConnection rssd = getDomain().getConnection(getControllingRS());
		if (rssd != null) {
			String sql = null;

			// Select the correct query for the server version expected.
			int version = getDomain().getVersionNumber(getControllingRS());

			// Parameter array and query with the correct parameter values.
			String [] args = {
				getSubName(),
				getRepDefName(),
				getDS(),
				getDB()
			};

			sql = _cmdBundle.getCommand(VALIDATE_SUB, version, args);
			Dbg.wassert(sql != null,
				"Unable to get VALIDATE Sub command.");

			try {
				rssd.execute(sql);
			} finally {
				rssd.unlock();
			}

		} else {
			throw new SQLException(BundleManager.getString("DBSubRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3);
		}
	}

	/**
	 * Get the script to recreate itself.
	 */
	public String getRCLScript() {
		// A failed lookup puts the error text into the script instead of throwing, so the caller
		// always gets text back.
		String text = "-- Create subscription " + getSubName() + "\n";
		try {
			String subdetails = getHelpDetails();
			text += subdetails;
		} catch (SQLException ex) {
			text += MessageText.formatExceptionMessage(ex) + "\n" + MessageText.formatSQLExceptionDetails(ex);
			PluginSupport.LogErrorMessage(
				MessageText.formatExceptionMessage(ex),
				MessageText.formatSQLExceptionDetails(ex));
		}
		return text;
	}
}
