package com.sybase.rsmplugin.components.queue;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
import com.sybase.rsmplugin.components.EnvStatusSO;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.logical.LogConnection;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.status.StatusSO;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Class wrapper for a Replication Server Domain Queue. This class contains all of the SQL
 * code necessary to extract the information from the domain to define the queues for a
 * Replication Server. Queue information is also used to define routes and subscription
 * materialization (bti)
 */
public class DomainQueue extends EnvStatusSO implements RSQueue {

    // Controlling rep server
    private String _controllingRS = null;

    // Owning object (same as name, but broken out as part of the queueID)
    private String _owningObject = null;

    // Type string (RSI, Inbound or Outbound)
    private String _typeString = null;

    // Queue number and queue type
    private int _q_number;
    private int _q_type;

    // Fetch statistics
    private int _size;
    private int _saved;
    private int _detect_loss;
    private int _ignore_loss;
    private int _first_segment;

    // State from rssd
    private String _rssdState = null;

    // Large message
    private boolean _xnl_large_msg = false;

    // SQL command handlers
    private static final String GET_QUEUES = "GET_QUEUES";

    private static final String RESUME_QUEUE = "RESUME_QUEUE";

    private static final String PURGE_FIRST_TRAN = "PURGE_FIRST_TRAN";

    private static final String ALTER_QUEUE = "ALTER_QUEUE";

    private static final Object[][] contents = {{
            GET_QUEUES, new Integer(1200), "rmp_queue \"{0}\""
        }, {
            RESUME_QUEUE, new Integer(1200), "resume queue, {0}, {1} {2}"
        }, {
            PURGE_FIRST_TRAN, new Integer(1200), "sysadmin purge_first_open, {0}, {1}"
        }, {
            ALTER_QUEUE, new Integer(1250), "alter queue, {0}, {1}, set sqm_xact_with_large_msg to {2}"
        }
    };

    private static CommandBundle _cmdBundle = new CommandBundle(contents);

    /**
     *  Builds a queue from its owning object, number and type.
     *
     * @param  owningObject     The object to which the queue belongs
     * @param  q_number         The queue number
     * @param  q_type           The queue type
     * @param  controllingRS    The controlling rep server
     * @param  domain           Domain connection
     */
    public DomainQueue(String owningObject, int q_number, int q_type,
        String controllingRS, EnvDomain domain) {
        super(owningObject, domain);
        Dbg.wassert(owningObject != null && owningObject.length() > 0,
            "Null or empty queue name parameter.");
        Dbg.wassert(controllingRS != null && controllingRS.length() > 0,
            "Null or empty controlling rep server parameter.");
        Dbg.wassert(domain != null, "Null domain environment connection parameter.");

        _owningObject = owningObject;
        _q_number = q_number;
        _q_type = q_type;

        // Determine the type string

        // Assume we have a path if we have a "." in our name
        if (_owningObject.indexOf(".") == -1) {
            // An owner without "." is a route, so its type string is "RSI" whatever the queue
            // type.
            _typeString = "RSI";
        }
        else {
            // Only path-style owners (containing ".") are split into Inbound and Outbound; type 1
            // is inbound, and every other type, including negative ones, reads as Outbound.
            _typeString = (_q_type == 1 ? "Inbound" : "Outbound");
        }
        // The name built here, owner(type), is the key for the status cache lookup below, so it
        // must match the name parseName produces.
        setName(_owningObject + "(" + _typeString + ")");
        _controllingRS = controllingRS;

        // Get the status
        StatusSO status = getDomain().getStatus(getType(), getName());
        if (status != null) {
            setState(status.getRSState());
            setReasons(status.getReasons());
        }
        else {
            // State 3 is the unknown state; it is used whenever the cache has no entry for this
            // queue.
            setState(3);
            addReason(BundleManager.getString("QueueRes", "QUEUE_STATE_UNKNOWN", getName()));
        }
    }

    /**
     *  DomainQueue
     * Builds a queue from its full name and loads its status.
     * @param  nameStr          the queue _name (qname(type))
     * @param  controllingRS    The controlling rep server
     * @param  domain           Domain connection

     */
    public DomainQueue(String nameStr, String controllingRS, EnvDomain domain) {
        super(nameStr, domain);
        Dbg.wassert(nameStr != null && nameStr.length() > 0,
            "Null or empty queue name parameter.");
        Dbg.wassert(controllingRS != null && controllingRS.length() > 0,
            "Null or empty controlling rep server parameter.");
        Dbg.wassert(domain != null, "Null domain environment connection parameter.");

        //  Parse the _name
        parseName(nameStr);
        _controllingRS = controllingRS;

        // Get the status
        StatusSO status = getDomain().getStatus(getType(), getName());
        if (status != null) {
            setState(status.getRSState());
            setReasons(status.getReasons());
        }
        else {
            setState(3);
            addReason(BundleManager.getString("QueueRes", "QUEUE_STATE_UNKNOWN", getName()));
        }
    }

    /**
     *  parseName
     * get owning object and type string from name (qname(type))
     * @param  nameStr    the queue name
     */
    protected void parseName(String nameStr) {
        Dbg.wassert(nameStr != null && nameStr.length() > 0,
            "Null or empty queue name parameter.");

        setName(nameStr);
        // Splitting on both parentheses turns "site.db(Inbound)" into "site.db" and "Inbound";
        // text after ")" is dropped.
        String[] parts = nameStr.split("[()]");
        // With no "(" only the owner is set and the type string is empty, so isRoute returns
        // false.
        if (parts.length < 2) { // Shouldn't happen
            Dbg.wassert(false, "Unexpected queue name format.");
            _owningObject = parts[0];
            _typeString = "";
        }
        else {
            _owningObject = parts[0];
            _typeString = parts[1];
        
            // Assume we have a path if we have a "." in our name
            if (_owningObject.indexOf(".") == -1) {
                // Any type text given for a route owner is replaced by "RSI" and the name is
                // rebuilt, so route queues always key as owner(RSI).
                _typeString = "RSI";
                setName(_owningObject + "(" + _typeString + ")");
            }
        }
    }

    /**
     * Method for getting component type string.
     * @return The class name of this queue.
     */
    public String getType() {
        return getClass().getName();
    }

    /**
     *  Gets the controlling rep server
     *
     * @return    The rep server name.
     */
    public String getControllingRS() {
        return _controllingRS;
    }

    /**
     *  Gets the _owningObject
     *
     * @return    The _owningObject name.
     */
    public String getOwningObject() {
        return _owningObject;
    }

    /**
     *  Gets the _typeString
     *
     * @return    The _typeString.
     */
    public String getTypeString() {
        return _typeString;
    }

    /**
     *  isRoute -this is the only distinction, queue is part of a route definition
     *           when its owning object has no "." in the name
     * @return    true if this queue belongs to a route.
     */
    public boolean isRoute() {
        return _typeString.equals("RSI");
    }

    /**
     *  Gets queue number
     *
     * @return    The queue qnum
     */
    public int getQNumber() {
        return _q_number;
    }

    /**
     *  Gets queue type
     *
     * @return    The queue type
     */
    public int getQType() {
        return _q_type;
    }

    /**
     *  Gets queueID in the form qNumber:qType
     * @return    The queueID string
     */
    public String getQueueID() {
        // For example queue number 101 and type 1 give "101:1", the form matched against the first
        // token of thread rows below.
        return String.valueOf(getQNumber()) + ":" + String.valueOf(getQType());
    }

    /**
     *  isInbound
     *
     * @return    true if this is an inbound queue.
     */
    public boolean isInbound() {
        return (_q_type == 1);
    }

    /**
     *  isOutbound
     *
     * @return    true if this is an outbound queue.
     */
    public boolean isOutbound() {
        return _q_type == 0;
    }

    /**
     *  isSubscriptionMaterialization
     *
     * @return    true if this is a subscription materialization (bti) queue.
     */
    public boolean isSubscriptionMaterialization() {
        // Any negative queue type marks a subscription materialization queue, so both isInbound
        // and isOutbound are false for it.
        return _q_type < 0;
    }

    /**
     *  getSize
     *
     * @return    = size (K) of queue
     */
    public int getSize() {
        return _size;
    }

    /**
     *  getSaved
     *
     * @return    = size (K) of saved portion of queue
     */
    public int getSaved() {
        return _saved;
    }

    /**
     *  getDetectLoss
     *
     * @return    = queue state loss detection config
     */
    public int getDetectLoss() {
        return _detect_loss;
    }

    /**
     *  getIgnoreLoss
     *
     * @return    = queue state ignore state loss
     */
    public int getIgnoreLoss() {
        return _ignore_loss;
    }

    /**
     *  getLargeMsg
     * Get large message support setting
     * @return    = extended large messages
     */
    public boolean getLargeMsg() {
        return (_xnl_large_msg);
    }

    /**
     *  getStateString
     *
     * @return    = the queue state as a string
     */
    public String getStateString() {
        String result;
        // Numeric states in use: 2 suspended, 3 unknown, 5 active, 6 loss detected; any other
        // value gives an empty string.
        switch (getRSState()) {
            case 2:
                result = BundleManager.getString("QueueRes", "SUSPENDED_STATE");
                break;
            case 3:
                result = BundleManager.getString("QueueRes", "UNKNOWN_STATE");
                break;
            case 5:
                result = BundleManager.getString("QueueRes", "ACTIVE_STATE");
                break;
            case 6:
                result = BundleManager.getString("QueueRes", "STATE_LOSS_DETECTED");
                break;
            default:
                result = "";
        }
        return result;
    }

    /**
     *  isError
     *
     * @return    = true if this status is in error
     */
    public boolean isError() {
        return (getRSState() == 2);
    }

    /**
     *  isWarning
     *
     * @return    = true if this status is in warning
     */
    public boolean isWarning() {
        // Unknown state and detected loss count as warnings, while suspended counts as an error.
        return (getRSState() == 3
            || getRSState() == 6);
    }

    /**
     *  Get list of queues defined for a repserver
     *
     * @param  rep           Rep server name to fetch queues for
     * @param  env           Domain connection
     * @return               List of queues for repserver
     * @exception SQLException Connection or query error
     */
    public static List getQueues(String rep, EnvDomain env) throws SQLException {
        Dbg.wassert(rep != null && rep.length() > 0, "Null or empty rep server name parameter.");
        Dbg.wassert(env != null, "Null domain connnection parameter.");

        ArrayList result = new ArrayList();

        // Always query the rssd server
        RSMConnection rsmd = env.getRSSD(rep);
        if (rsmd != null) {

            // Fetch the version number
            int version = env.getVersionNumber(rep);
            String cmd = _cmdBundle.getCommand(GET_QUEUES, version, rep);
            Dbg.wassert(cmd != null, "Unable to get queue query, repserver version: " + version);
            RSMResultSet results = new RSMResultSet(rsmd);
            try {
                results.open(cmd);
                while (results.getNextRow()) {
                    String queueName = results.getColumnString(2);
                    if (queueName != null && queueName.length() > 0) {
                        // This constructor loads the cached status before the fields below are
                        // filled, so that status does not depend on the row data.
                        DomainQueue newQueue = new DomainQueue(queueName, rep, env);
                        // Columns 7 and 13 and up are not read; the column numbers follow the
                        // rmp_queue result order.
                        newQueue._q_number = results.getColumnInt(3);
                        newQueue._q_type = results.getColumnInt(4);
                        newQueue._size = results.getColumnInt(5);
                        newQueue._saved = results.getColumnInt(6);
                        newQueue._detect_loss = results.getColumnInt(8);
                        newQueue._ignore_loss = results.getColumnInt(9);
                        newQueue._first_segment = results.getColumnInt(10);
                        newQueue._rssdState = results.getColumnString(11);
                        String lm = results.getColumnString(12);
                        // Large message support is on for any non-null value other than
                        // "shutdown", case-insensitively.
                        newQueue._xnl_large_msg = (lm != null && !lm.equalsIgnoreCase("shutdown"));
                        result.add(newQueue);
                    }
                }
            }
            finally {
                results.close();
                rsmd.unlock();
            }
        }
        else {
            // A missing RSSD connection raises an error here rather than returning an empty list.
            throw new SQLException(BundleManager.getString("QueueRes", "NULL_SERVER", rep),
                "_RSM_", 3);
        }

        return result;
    }

    /**
     *  monitor
     * Fetch database state and set state according
     * 
     */
    public void monitor() {
        clearReasons();

        // Initial state based on database state
        if (_rssdState.equalsIgnoreCase("UP")) {
            setState(5);
        }
        else {
            setState(2);
            addReason(BundleManager.getString("QueueRes",
                "QUEUE_STATE_SUSPENDED", getName()));
        }

        // Loss detection only raises an active queue to state 6; a suspended queue stays at state
        // 2.
        if (_detect_loss > 0
            && getRSState() == 5) {
            setState(6);
            addReason(BundleManager.getString("QueueRes", "QUEUE_STATE_LOSS",
                getName()));
        }
    }

    /**
     * loadStatus
     * Load current status from cache
     */
    public void loadStatus() throws SQLException {
        // Get the status
        StatusSO status = getDomain().getStatus(getType(), getName());
        if (status != null) {
            setState(status.getRSState());
            setReasons(status.getReasons());
        }
        else {
            setState(3);
            addReason(BundleManager.getString("QueueRes", "QUEUE_STATE_UNKNOWN", getName()));
        }
    }

    /**
     *  resume
     * Issue the resume queue command
     *
     * @param queueList List of DomainQueues to resume
     * @param    skipTran skip first transaction flag
     */
    public void resume(final List queueList, final boolean skipTran) {
        if (queueList != null && queueList.size() > 0) {
            // Setup the title
            String title = getName();
            // The title names the calling queue and appends ", ..." when more queues follow.
            if (queueList.size() > 1) {
                title += ", ...";
            }
            title = BundleManager.getString("QueueRes",
                "RESUME_DLG_TITLE", title);
            BkgndThread task = new BkgndThread(title, getDomainName(), false) {
                            public void run() {
                                try {
                                    ListIterator iter = queueList.listIterator();
                                    // Queues resume in list order; the first SQLException ends the
                                    // loop, so later queues are not resumed.
                                    while (!isInterrupted() && iter.hasNext()) {
                                        DomainQueue queue = (DomainQueue) iter.next();
                                        setStatus(BundleManager.getString("RouteRes",
                                                "RESUME_DLG_TITLE", queue.getName()));
                                        queue.resume(skipTran);
                                    }
                                }
                                catch (SQLException sqle) {
                                    PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(sqle),
                                        MessageText.formatSQLExceptionDetails(sqle));
                                    setError(true);
                                    setStatus(MessageText.formatExceptionMessage(sqle));
                                }
                                // The status refresh and the close run on both success and
                                // failure.
                                DomainQueue.this.getDomain().refreshStatus();
                                close();
                            }

                        };
                        task.start();
        }
    }

    /**
     *  resume
     *
     * @param    skipTran skip first transaction flag
     * @exception SQLException Connection or query error
     */
    public void resume(boolean skipTran) throws SQLException {
        // Get a connection
        RSMConnection rsmc = getDomain().getConnection(getControllingRS());
        if (rsmc != null) {
            int version = rsmc.getVersionNumber();
            String[] params = {String.valueOf(getQNumber()),
                String.valueOf(getQType()),  skipTran ? ", skip transaction with large message" : ""
            };
            String cmd = _cmdBundle.getCommand(RESUME_QUEUE, version, params);
            Dbg.wassert(cmd != null, "Unable to get resume route command, repserver version: " + version);
            try {
                rsmc.execute(cmd);
            }
            finally {
                rsmc.unlock();
            }
        }
        else {
            throw new SQLException(BundleManager.getString("QueueRes",
                    "NULL_SERVER", getControllingRS()), "_RSM_",
                    3);
        }
    }

    /**
     *  purgeFirstTransaction
     * Issue the sysadmin purge first open transaction command.
     * This command is used to purge a transaction that is holding up
     * the queue.
     * @exception SQLException Connection or query error
     */
    public void purgeFirstTransaction() throws SQLException {
        // Purging the first open transaction is meant for inbound queues only.
        Dbg.wassert(isInbound(), "Invalid queue type. This must be an inbound queue");
        // Get a connection
        RSMConnection rsmc = getDomain().getConnection(getControllingRS());
        if (rsmc != null) {
            int version = rsmc.getVersionNumber();
            String[] params = {
                String.valueOf(getQNumber()),
                String.valueOf(getQType())
            };
            String cmd = _cmdBundle.getCommand(PURGE_FIRST_TRAN, version, params);
            Dbg.wassert(cmd != null, "Unable to get purge transaction command, repserver version: " + version);
            try {
                rsmc.execute(cmd);
            }
            finally {
                rsmc.unlock();
            }
        }
        else {
            throw new SQLException(BundleManager.getString("QueueRes",
                    "NULL_SERVER", getControllingRS()), "_RSM_",
                    3);
        }
    }
    /**
     *  alter
     * Set the xnl large message action
     * @param skip   true if skipping transactions with large messages
     * @exception SQLException Connection or query error
     */
    public void alter(boolean skip) throws SQLException {
        // Get a connection
        RSMConnection rsmc = getDomain().getConnection(getControllingRS());
        if (rsmc != null) {
            int version = rsmc.getVersionNumber();
            // The ALTER_QUEUE command exists only for rep server version 1250 and up.
            if (version >= 1250) {
                String[] params = {
                    String.valueOf(getQNumber()),
                    String.valueOf(getQType()),
                    skip ? "skip" : "shutdown"
                };
                String cmd = _cmdBundle.getCommand(ALTER_QUEUE, version, params);
                Dbg.wassert(cmd != null, "Unable to get alter command, repserver version: " + version);
                try {
                    rsmc.execute(cmd);
                }
                finally {
                    rsmc.unlock();
                }
            }
            else {
                // The connection is unlocked on this path too before throwing, because the finally
                // above does not cover it.
                rsmc.unlock();
                throw new SQLException(BundleManager.getString("QueueRes",
                    "VERSION_MISMATCH", getControllingRS()), "_RSM_",
                    9);
            }
        }
        else {
            throw new SQLException(BundleManager.getString("QueueRes",
                "NULL_SERVER", getControllingRS()), "_RSM_",
                3);
        }
    }


    /**
     * Method GET the SQM data.
     *
     * @return The SQM thread row for this queue, or null if none matches.
     * @throws SQLException
     */
    public String[] getSQMData() throws SQLException {
        SemanticFactory semanticFactory = PluginSupport.getSemanticFactory(getDomainName());
        String[] qvalues = null;
        List sqm = semanticFactory.getSQMThreads(getControllingRS());
        if (sqm != null) {
            ListIterator iter = sqm.listIterator();
            // Stops at the first matching row; null is returned when none matches or the thread
            // list is null.
            while (iter.hasNext() && qvalues == null) {
                String[] values = (String[]) iter.next();
                // Thread rows have a whitespace-separated queue label in column 2; an SQM label is
                // queueID then owner, for example "101:1 site.db".
                String[] queue = values[2].split("\\s+");
                if (queue.length == 2
                    && queue[0].equalsIgnoreCase(getQueueID())
                    && queue[1].equalsIgnoreCase(getOwningObject())) {
                    qvalues = values;
                }
            }
        }
        return qvalues;
    }
    
    /**
     * Method getDistSQTData
     *
     * @return The DIST SQT thread row for this queue, or null if none matches.
     * @throws SQLException
     */
    public String[] getDistSQTData() throws SQLException {
        SemanticFactory semanticFactory = PluginSupport.getSemanticFactory(getDomainName());
        String[] qvalues = null;
        List sqt = semanticFactory.getSQTThreads(getControllingRS());
        if (sqt != null) {
            ListIterator iter = sqt.listIterator();
            while (iter.hasNext() && qvalues == null) {
                String[] values = (String[]) iter.next();
                String[] queue = values[2].split("\\s+");
                // A DIST SQT label has three tokens: queueID, "DIST", owner.
                if (queue.length == 3
                        && queue[0].equalsIgnoreCase(getQueueID())
                        && queue[1].equalsIgnoreCase("DIST")
                        && queue[2].equalsIgnoreCase(getOwningObject())) {
                    qvalues = values;
                }
            }
        }
        return qvalues;
    }


    /**
     * Gets the DSI SQT thread row for this queue, following the standby
     * connection of a logical connection for inbound queues.
     *
     * @return The matching SQT thread row, or null if none matches.
     * @throws SQLException
     */
    public String[] getDSISQTData() throws SQLException {
        SemanticFactory semanticFactory = PluginSupport.getSemanticFactory(getDomainName());
        String owner = getOwningObject();
        String qname = String.valueOf(getQNumber());
        boolean isActive = false;
        // Check if we have an active standby.
        if (isInbound()) {
            int pos = owner.indexOf('.');
            // An owner without "." or starting with "." has no site and connection, so no standby
            // lookup is made.
            if (pos > 0) {
                String site = owner.substring(0, pos);
                String connection = owner.substring(pos+1);    
                LogConnection lc = semanticFactory.getLogConnection(getControllingRS(), site, connection);
                try {
                    // A failed load leaves isActive false, so the inbound queue then returns null
                    // instead of raising an error.
                    lc.load();
                    if (lc.exists()) {
                        isActive = true;
                        owner = lc.getStandbyConnectionName();
                        // With an active standby any queue number is accepted and the match is
                        // made on the standby connection name.
                        qname = "*";
                    }
                }
                catch (SQLException sqle) {
                    // Don't need to report this error
                }
            }
        }
        
        String[] qvalues = null;
        // We only care about outbound queues unless there is an active standby
        if (isOutbound() || (isInbound() && isActive) ) {
            List sqt = semanticFactory.getSQTThreads(getControllingRS());
            if (sqt != null) {
                ListIterator iter = sqt.listIterator();
                while (iter.hasNext() && qvalues == null) {
                    String[] values = (String[]) iter.next();
                    String[] queue = values[2].split("\\s+");
                    if (queue.length == 2
                            && (queue[0].equalsIgnoreCase(qname) || qname.equals("*"))
                            && queue[1].equalsIgnoreCase(owner)) {
                        qvalues = values;
                    }
                }
            }
        }
        return qvalues;
    }    
}
