package com.sybase.rsmplugin.components.dbsubscription;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.ase.DomainASE;
import com.sybase.rsmplugin.components.logical.LogConnection;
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

/*
 ****************************************************************************
 **
 **  CLASS        : DomainDBSub
 **
 ****************************************************************************
 */
public class DomainDBSub implements DBSub
{
    // state types
    private static final int DB_SUB_DEFINED = 1; // subscription is defined on
    // the PDB
    private static final int DB_SUB_ACTIVE = 2; // subscription is activated on
    // the RSs
    private static final int DB_SUB_VALID = 3; // subscription is validated by
    // the RSs

    // state strings
    private static final String DB_SUB_DEFINED_STR = "Defined"; // subscription
    // is
    // defined on
    // the PDB
    private static final String DB_SUB_ACTIVE_STR = "Active"; // subscription is
    // activated on
    // the RSs
    private static final String DB_SUB_VALID_STR = "Valid"; // subscription is
    // validated by
    // the RSs
    private static final String DB_SUB_UNKNOWN_STR = "Unknown"; // an unknown
    // state

    // class attributes
    private EnvDomain _domain = null;
    
    /**
     * This field is never assigned. The controlling RS name is kept in _rRS.
     */
    @SuppressWarnings("unused")
    private String _repServer = null;
    private String _dbsubName = null;
    private String _rdsdb = null;
    private String _rRS = null;
    private String _rrsStatus = null;
    private String _dbrepdefName = null;
    private String _pdsdb = null;
    private String _prsStatus = null;
    /**
     * These three fields start as empty strings rather than null. Their getters, however, assert
     * that the value is not empty.
     */
    private String _createMethod = "";
    private String _truncateTable = "";
    private String _dumpMarker = "";
    
    // command messages
    private static final String GET_SUBS = "GET_SUBS";
    private static final String CREATE_SUB = "CREATE_SUB";
    private static final String DEFINE_SUB = "DEFINE_SUB";
    private static final String DROP_SUB = "DROP_SUB";
    private static final String ACTIVATE_SUB = "ACTIVATE_SUB";
    private static final String VALIDATE_SUB = "VALIDATE_SUB";
    private static final String CHECK_SUB = "CHECK_SUB";

    /**
     * Each entry holds a command key, the value 1200 and a MessageFormat-style template whose {n}
     * slots are filled from the args array. The 1200 is passed to CommandBundle together with the
     * server version.
     */
    private static final Object[][] contents =
    {
        {
                GET_SUBS,
                new Integer(1200),
                "rs_helpdbsub \"{0}\", {1}, {2}" },

        {
                CREATE_SUB,
                new Integer(1200),
                "create subscription \"{0}\" for database replication definition \"{1}\" with primary at {2} with replicate at {3} without materialization {4}" },

        {
                DEFINE_SUB,
                new Integer(1200),
                "define subscription \"{0}\" for database replication definition \"{1}\" with primary at {2} with replicate at {3} {4} {5}" },

        {
                DROP_SUB,
                new Integer(1200),
                "drop subscription \"{0}\" for database replication definition \"{1}\" with primary at {2} with replicate at {3} {4}" },

        {
                ACTIVATE_SUB,
                new Integer(1200),
                "activate subscription \"{0}\" for database replication definition \"{1}\" with primary at {2} with replicate at {3} " },

        {
                VALIDATE_SUB,
                new Integer(1200),
                "validate subscription \"{0}\" for database replication definition \"{1}\" with primary at {2} with replicate at {3} " },

        {
                CHECK_SUB,
                new Integer(1200),
                "check subscription \"{0}\" for database replication definition \"{1}\" with primary at {2} with replicate at {3} " } };

    /**
     * The bundle is shared by all instances and built once when the class is loaded.
     */
    private static CommandBundle _cmdBundle = new CommandBundle(contents);

    /**
     * Class constructor.
     * 
     * @param rs
     *            a string that represents the controlling replication server.
     * @param rdsdb
     *            a string that represents the replication data server database.
     * @param pdsdb
     *            a string that represents the Primary data server database.
     * @param dbsub
     *            a string that represents the name of the database subscription.
     * @param dbrepdef
     *            a string that represents the name of the database replication
     *            definition. name.
     * @param domain
     *            the domain environment to use.
     * 
     * @see EnvDomain
     */
    public DomainDBSub(String rs, String rdsdb, String pdsdb, String dbsub,
            String dbrepdef, EnvDomain domain)
    {

        super();

        // Dbg.wassert checks each argument. Code later on assumes _rdsdb has the form
        // "server.database".
        Dbg.wassert(rs != null && rs.length() > 0,
                "Null or empty rs parameter."); //$NON-NLS-1$
        Dbg.wassert(rdsdb != null && rdsdb.length() > 0,
                "Null or empty DSDB parameter."); //$NON-NLS-1$
        Dbg.wassert(pdsdb != null && pdsdb.length() > 0,
                "Null or empty DSDB parameter."); //$NON-NLS-1$
        Dbg.wassert(dbsub != null && dbsub.length() > 0,
                "Null or empty name parameter."); //$NON-NLS-1$
        Dbg.wassert(dbrepdef != null && dbrepdef.length() > 0,
                "Null or empty name parameter."); //$NON-NLS-1$
        Dbg.wassert(domain != null, "Null domain parameter."); //$NON-NLS-1$

        _rdsdb = rdsdb;
        _pdsdb = pdsdb;
        _domain = domain;
        _rRS = rs;
        _dbsubName = dbsub;
        _dbrepdefName = dbrepdef;

    }

    /**
     * Returns the value of the attribute "Domain".
     * 
     * @return the value of the attribute "Domain".
     * @exception NullPointerException
     *                thrown if the attribute is null or empty.
     */
    public EnvDomain getDomain()
    {

        Dbg.wassert(_domain != null, "Null domain attribute."); //$NON-NLS-1$

        return _domain;

    } // getDomain( )

    /**
     * Returns the value of the attribute "DomainName".
     * 
     * @return the value of the attribute "DomainName".
     * @exception NullPointerException
     *                thrown if the attribute is null or empty.
     */
    public String getDomainName()
    {

        Dbg.wassert(_domain != null, "Null domain attribute."); //$NON-NLS-1$

        return _domain.getName();
    } // getDomainName( )

    /**
     * Returns whether the object is currently controlled by RSMS.
     * 
     * @return true if it is controlled, false otherwise.
     */
    public boolean isControlledByRSMS()
    {
        // This type always reports itself as not controlled by RSMS.
        return false;
    } // isControlledByRSMS( )

    /**
     * Returns the type of the current object.
     * 
     * @return the value of the type of the object.
     */
    public String getType()
    {

        // The type string is the fully qualified class name. StatusManager entries are keyed by
        // this value together with the domain and subscription name.
        return (this.getClass().getName());

    } // getType( )

    /**
     * Returns the replication data server database as a string.
     * 
     * @return the value of the attribute "RDSDB".
     * @exception NullPointerException
     *                thrown if the attribute is null or empty.
     */
    public String getRDSDB()
    {

        Dbg.wassert(_rdsdb != null && _rdsdb.length() > 0,
                "Null or empty data server name attribute."); //$NON-NLS-1$

        return _rdsdb;

    } // getRDSDB( )

    /**
     * Returns the primary data server database as a string.
     * 
     * @return the value of the attribute "PDSDB".
     * @exception NullPointerException
     *                thrown if the attribute is null or empty.
     */
    public String getPDSDB()
    {

        Dbg.wassert(_pdsdb != null && _pdsdb.length() > 0,
                "Null or empty data server name attribute."); //$NON-NLS-1$

        return _pdsdb;

    } // getPDSDB( )

    /**
     * Returns the database subscription name as a string.
     * 
     * @return the value of the attribute "Name".
     * @exception NullPointerException
     *                thrown if the attribute is null or empty.
     */
    public String getName()
    {

        Dbg.wassert(_dbsubName != null && _dbsubName.length() > 0,
                "Null or empty name attribute."); //$NON-NLS-1$
        return _dbsubName;

    } // getName( )

    
    /**
     * Returns the database repdef name as a string.
     * 
     * @return the value of the attribute "RepdefName".
     * @exception NullPointerException
     *                thrown if the attribute is null or empty.
     */
    public String getRepDefName()
    {

        Dbg.wassert(_dbrepdefName != null && _dbrepdefName.length() > 0,
                "Null or empty name attribute."); //$NON-NLS-1$
        return _dbrepdefName;
    } // getRepdefName( )
    
    
    /**
     * Return the database subscription replicate status.
     * 
     * @return the replicate status
     */
    public String getReplicateStatus()
    {
        Dbg.wassert(_rrsStatus != null && _rrsStatus.length() > 0,
                "Null or empty attribute."); //$NON-NLS-1$
        return _rrsStatus;
    }

    /**
     * Set the database subscription replicate status
     * 
     * @param status
     *            the replicate status
     */
    public void setReplicateStatus(String status)
    {
        Dbg.wassert(status != null && status.length() > 0,
                "Null or empty attribute."); //$NON-NLS-1$

        _rrsStatus = status;
    }

    /**
     * Set the database subscription truncate table option
     * 
     * @param truncateTable
     *            truncate table option; "yes" or "no".
     */
    public void setTruncateTable(String truncateTable)
    {
        Dbg.wassert(truncateTable !=null && truncateTable.length() > 0,
                "Null or empty attribute."); //$NON-NLS-1$

        _truncateTable = truncateTable;
    }

    /**
     * Return the database subscription truncate table option
     * 
     * @return truncate table option; "yes" or "no".
     */
    public String getTruncateTable()
    {
        Dbg.wassert(_truncateTable != null && _truncateTable.length() > 0,
                "Null or empty attribute."); //$NON-NLS-1$
        return _truncateTable;
    }
    
    /*
     * Return the database subscription truncate table command
     * 
     * @return truncate table command string
     */
    public String getTruncateTableCommand()
    {
        Dbg.wassert(_truncateTable != null && _truncateTable.length() > 0,
                "Null or empty attribute."); //$NON-NLS-1$

        // Only "yes" in any case adds the truncate clause. Any other non-empty value yields an
        // empty string and therefore no clause.
        if ( _truncateTable.equalsIgnoreCase("yes") )
        {
          return "subscribe to truncate table";
        }
        else
        {
          // for "No", return empty string.
          return "";
        }
    }

    /*
     * Return the database subscription dump maker command
     * 
     * @return the dump marker command string
     */
    public String getUseDumpMarkerCommand()
    {
    	       // This value is inserted verbatim as the last argument of the define command. It
    	       // starts as an empty string, so by default no dump-marker clause is added.
    	       return _dumpMarker;
    }

    /*
     * Set the dbsubs usedumpmarker command string
     * 
     * @param dumpMarker the dump marker command string
     */
    public void setUseDumpMarkerCommand(String dumpMarker)
    {
    	       	// No check is made here, so a null value would be placed into the command text
    	       	// as-is.
    	       	_dumpMarker = dumpMarker;
    }
    
    
    /**
     * Returns the controlling replication server name corresponding to this
     * subscription object.
     * 
     * @return the value of the attribute if it exists.
     * @exception NullPointerException
     *                thrown if a RS name was not specified.
     */
    public String getControllingRS()
    {

        Dbg.wassert(_rRS != null && _rRS.length() > 0,
                "Null or empty RS name attribute."); //$NON-NLS-1$

        return _rRS;

    } // getControllingRS( )

    /**
     * Return the database subscription Primary status.
     * 
     * @return the primary status
     */
    public String getPrimaryStatus()
    {
        Dbg.wassert(_prsStatus != null && _prsStatus.length() > 0,
                "Null or empty attribute."); //$NON-NLS-1$
        return _prsStatus;
    }

    /**
     * Set the database subscription Primary status
     * 
     * @param status
     *            the Primary status
     */
    public void setPrimaryStatus(String status)
    {
        Dbg.wassert(status != null && status.length() > 0,
                "Null or empty attribute."); //$NON-NLS-1$

        _prsStatus = status;
    }
    
    /**
     * Return the database subscription bulk create method
     */
    public String getbulkMethod()
    {
        Dbg.wassert(_createMethod != null && _createMethod.length() > 0,
                "Null or empty attribute."); //$NON-NLS-1$

        return _createMethod;
    }
    
    public void setbulkMethod(String bulkMethod)
    {
        Dbg.wassert(bulkMethod != null && bulkMethod.length() > 0,
                "Null or empty attribute."); //$NON-NLS-1$

        _createMethod = bulkMethod;
    }

    /**
     * Set the database subscription state
     * 
     * @param state
     *            the subscription state
     */
    public void setState(int state)
    {

        // An unknown code records "Unknown", and isActive, isDefined and isValid all return false
        // for it.
        switch (state)
        {
            case DB_SUB_DEFINED:
                setReplicateStatus(DB_SUB_DEFINED_STR);
                break;

            case DB_SUB_ACTIVE:
                setReplicateStatus(DB_SUB_ACTIVE_STR);
                break;

            case DB_SUB_VALID:
                setReplicateStatus(DB_SUB_VALID_STR);
                break;

            default: // shouldn't occur
                setReplicateStatus(DB_SUB_UNKNOWN_STR);

        }

    } // setState (int)

    /**
     * Determines whether the subscription is active.
     * 
     * @return true if the subscription is active
     */
    public boolean isActive()
    {

        // getReplicateStatus asserts the status is set, so calling this before a status was
        // assigned trips that assert.
        return (getReplicateStatus().equalsIgnoreCase(DB_SUB_ACTIVE_STR));

    } // isActive( )

    /**
     * Determines whether the subscription is defined.
     * 
     * @return true if the subscription is defined
     */
    public boolean isDefined()
    {

        return (getReplicateStatus().equalsIgnoreCase(DB_SUB_DEFINED_STR));

    } // isDefined( )

    /**
     * Determines whether the subscription is valid.
     * 
     * @return true if the subscription is valid
     */
    public boolean isValid()
    {

        return (getReplicateStatus().equalsIgnoreCase(DB_SUB_VALID_STR));

    } // isValid( )

    /**
     * Drops the database subscriptions in the background.
     * 
     * @param subList
     *            a list of database subscriptions to drop.
     * @param purge
     *            false to drop the subscriptions without purge.
     */
    public void delete(final List subList, final boolean purge)
    {

        // A null or empty list starts no thread and does nothing.
        if (subList != null && subList.size() > 0)
        {
            // The title names only the first subscription, with ", ..." appended when the list
            // holds more.
            String desc = ((DomainDBSub) subList.get(0)).getName();
            if (subList.size() > 1)
            {
                desc += ", ...";
            }

            // The list is read and modified from the background thread, so the caller should not
            // change it while the thread runs.
            BkgndThread bt = new BkgndThread(BundleManager
                    .getString("DBSubRes", "DELETE_BKGND_TITLE", desc),
                    this.getDomainName(), false) //$NON-NLS-1$
            {

                public void run()
                {

                    ArrayList tmpList = new ArrayList(subList.size());
                    try
                    {
                        for (ListIterator it = subList.listIterator(); !isInterrupted()
                                && it.hasNext();)
                        {
                            final DomainDBSub subs = (DomainDBSub) it.next();
                            setStatus(BundleManager.getString("DBSubRes",
                                    "DELETE_BKGND_TITLE", subs.getName()));
                            // Names are recorded before each drop, so the closing message also
                            // lists a subscription whose drop threw. Because that SQLException
                            // sets the error flag, the closing message is shown only when no error
                            // occurred.
                            tmpList.add(subs.getName());
                            subs.drop(purge);
                        }

                        setStatus(BundleManager.getString("DBSubRes",
                                "DELETE_MONITORING")); //$NON-NLS-1$

                        // The monitor loop ends only when every dropped subscription has vanished
                        // from the RSSD query or the thread is interrupted. A subscription that
                        // never disappears keeps this thread polling every two seconds.
                        while (!isInterrupted() && subList.size() > 0)
                        {

                            // The two-second pause comes before each poll, so even a drop that has
                            // already finished is not confirmed for at least two seconds.
                            Thread.sleep(2000);

                            for (ListIterator it = subList.listIterator(); !isInterrupted()
                                    && it.hasNext();)
                            {
                                DomainDBSub subs = (DomainDBSub) it.next();

                                String rdsdb = subs.getRDSDB();
                                int index = rdsdb.indexOf(".");
                                // If the RDSDB value has no dot, indexOf gives -1 and substring(0,
                                // -1) throws StringIndexOutOfBoundsException, which the
                                // SQLException handler does not catch. For example, "DS1.pubs2"
                                // splits into data server "DS1" and database "pubs2".
                                String ds = rdsdb.substring(0, index);
                                String db = rdsdb.substring(index + 1);

                                DomainDBSub temp = DomainDBSub.getDBSub(subs
                                        .getControllingRS(), subs.getDomain(),
                                        subs.getName(), ds, db);

                                if (temp == null)
                                {
                                    StatusManager.delete(subs.getDomainName(),
                                            subs.getType(), subs.getName());
                                    // The entry is removed through the iterator, which also
                                    // removes it from the caller's list. After a complete run
                                    // subList is empty, and the caller's own list is emptied with
                                    // it.
                                    it.remove();
                                }
                            }
                        }
                    }
                    catch (SQLException e)
                    {
                        PluginSupport.LogErrorMessage(MessageText
                                .formatExceptionMessage(e),
                                MessageText.formatSQLExceptionDetails(e));

                        // This will ensure that the status text is not
                        // cleared..
                        setError(true);
                        setStatus(MessageText.formatExceptionMessage(e));
                    }
                    catch (InterruptedException e)
                    {
                        // The interrupt flag is restored so close() and any later code see the
                        // thread as interrupted. Error state is not set, so the closing message is
                        // still shown.
                        Thread.currentThread().interrupt();
                    }

                    if (!errorOccurred())
                    {
                        setStatus(BundleManager.getString("DBSubRes",
                                "DELETE_LOG_MSG", CollectionUtility.toString(
                                        tmpList, ", ")));
                    }
                    close();
                }
            };

            bt.start();
        }
    } // delete( )

    /**
     * Drops the database subscription.
     * 
     * @param purge
     *            false to drop the subscription without purge.
     * @return always false.
     */
    protected boolean drop(boolean purge) throws SQLException
    {

        boolean success = false;

        RSMConnection conn = getDomain().getConnection(getControllingRS());
        if (conn != null)
        {
            String purgeCmd = "";

            if (purge == false)
            {
                purgeCmd = " without purge ";
            }

            // Here the version comes from the open connection. activate() reads it from the domain
            // instead, though both select from the same command bundle.
            int version = conn.getVersionNumber();
            String[] args =
            { getName(), getRepDefName(), getPDSDB(), getRDSDB(), purgeCmd };
            // The drop arguments fill {0} to {4}, where {4} is either empty or " without purge ".
            String cmd = _cmdBundle.getCommand(DROP_SUB, version, args);

            try
            {
                conn.execute(cmd);
            }
            finally
            {
                // The connection is unlocked even when execute throws, so a failed drop does not
                // hold the controlling RS connection.
                conn.unlock();
            }
        }
        else
        {
            // A missing connection to the controlling RS is reported as an SQLException, so the
            // background caller logs it like any other server error.
            throw new SQLException(BundleManager.getString("ConnectionRes",
                    "NULL_SERVER", getControllingRS()), "_RSM_", 3);
        }

        // success is never changed, so drop() always returns false. Callers learn of a failure
        // only through the SQLException.
        return success;

    } // drop( )

    /**
     * Returns a list of database subscriptions objects associated with a
     * replication server.
     * 
     * @param rs
     *            a string that represents the name of the replication server.
     * @param domain
     *            the domain environment to use.
     * @param ds
     *            a string that represents the data server name.
     * @param db
     *            a string that represents the name of the data server
     *            database.
     * @return a list of database subscriptions associated with the data
     *         server database.
     * @exception SQLException
     *                thrown if an error occurs execute the rs_helpdbsub()
     *                command or while executing the query.
     * @exception NullPointerException
     *                thrown if the _cmdBundle class is null or if the command
     *                retrieved from the _cmdBundle object is null or empty.
     * 
     * @see DomainDBSub
     */
    public static List getDBSubs(String rs, EnvDomain domain, String ds,
            String db) throws SQLException
    {

        Dbg.wassert(rs != null && rs.length() > 0,
                "Null or empty rep server name parameter."); //$NON-NLS-1$
        Dbg.wassert(domain != null, "Null domain parameter."); //$NON-NLS-1$
        Dbg.wassert(ds != null && ds.length() > 0,
                "Null or empty data server parameter."); //$NON-NLS-1$
        Dbg.wassert(db != null && db.length() > 0,
                "Null or empty database parameter."); //$NON-NLS-1$

        int version = domain.getVersionNumber(rs);

        // "%" is passed as the subscription-name argument so rs_helpdbsub can return all
        // subscriptions for this database, not just one named subscription.
        String[] args =
        { "%", ds, db };

        String cmd = _cmdBundle.getCommand(GET_SUBS, version, args);

        Dbg.wassert(cmd != null && cmd.length() > 0,
                "Null or empty command string."); //$NON-NLS-1$

        ArrayList resList = new ArrayList();

        // With no RSSD connection the method returns an empty list and runs no query, so an empty
        // result may also mean the server could not be reached.
        RSMConnection rssdConn = domain.getRSSD(rs);
        if (rssdConn != null)
        {

            RSMResultSet rs_result = new RSMResultSet(rssdConn);

            try
            {
                rs_result.open(cmd);

                /*
                 * in case more than 1 subscription exists with the same
                 * database repdef name
                 */
                while (rs_result.getNextRow())
                {
                    String name = null;
                    String rdsdb = null;
                    String repServer = null;
                    String rrsStatus = null;
                    String dbrepdefName = null;
                    String pdsdb = null;
                    String prsStatus = null;
                    String createMethod = null;
                    String truncateTable = null;

                    name = rs_result.getColumnString(1);
                    // Rows with a null or empty first column are skipped, because the constructor
                    // asserts a non-empty subscription name.
                    if (name != null && name.length() > 0)
                    {

                        // NOTE: the order of the columns of the rs_helpdbsub
                        // result need to exactly match the readings here.
                        //
                        rdsdb = rs_result.getColumnString(2);
                        repServer = rs_result.getColumnString(3);
                        rrsStatus = rs_result.getColumnString(4);
                        dbrepdefName = rs_result.getColumnString(5);
                        pdsdb = rs_result.getColumnString(6);
                        // Columns 7 and 11 are read but their values are discarded. Reading them
                        // keeps the column positions in line with the rs_helpdbsub layout.
                        rs_result.getColumnString(7);
                        prsStatus = rs_result.getColumnString(8); // Primary
                        // replicate
                        // status...
                        createMethod = rs_result.getColumnString(9);
                        truncateTable = rs_result.getColumnString(10);
                        rs_result.getColumnString(11);

                        DomainDBSub dbsub = new DomainDBSub(repServer, rdsdb,
                                pdsdb, name, dbrepdefName, domain);

                        // The setters assert non-empty values, so a null status, truncate flag or
                        // create method in a result row trips those asserts.
                        dbsub.setReplicateStatus(rrsStatus);
                        dbsub.setPrimaryStatus(prsStatus);
                        dbsub.setTruncateTable(truncateTable);
                        dbsub.setbulkMethod(createMethod);


                        resList.add(dbsub);

                    } // if ...

                } // while

            }
            finally
            {
                // make sure connection is unlocked for reuse.
                rs_result.close();
                // The result set is closed before the connection is unlocked, even when open or a
                // row read throws.
                rssdConn.unlock();
            }

        }
        return resList;

    } // getDBSubs( )

    /**
     * Returns a database subscription based on the name given.
     * 
     * @param rs
     *            a string that represents the name of the replication server.
     * @param domain
     *            the domain environment to use.
     * @param name
     *            a string that represents the name of the database
     *            subscription.
     * @param ds
     *            a string that represents the data server name.
     * @param db
     *            a string that represents the name of the data server
     *            database.
     * @return a subscription object if exists, otherwise returns null.
     * @exception SQLException
     *                thrown if an error occurs execute the rs_helpdbsub()
     *                command or while executing the query.
     * @exception NullPointerException
     *                thrown if the subscription name is null.
     * 
     * @see DomainDBSub
     */
    public static DomainDBSub getDBSub(String rs, EnvDomain domain,
            String name, String ds, String db) throws SQLException
    {

        Dbg.wassert(rs != null && rs.length() > 0,
                "Null or empty rep server name parameter."); //$NON-NLS-1$
        Dbg.wassert(domain != null, "Null domain connnection parameter."); //$NON-NLS-1$
        Dbg.wassert(name != null && name.length() > 0,
                "Null or empty subscription parameter."); //$NON-NLS-1$
        Dbg.wassert(ds != null && ds.length() > 0,
                "Null or empty data server parameter."); //$NON-NLS-1$
        Dbg.wassert(db != null && db.length() > 0,
                "Null or empty database parameter."); //$NON-NLS-1$

        int version = domain.getVersionNumber(rs);

        String[] args =
        { name, ds, db };
        
        String cmd = _cmdBundle.getCommand(GET_SUBS, version, args);

        Dbg.wassert(cmd != null && cmd.length() > 0,
                "Null or empty query command string."); //$NON-NLS-1$

        DomainDBSub dbsub = null;

        RSMConnection rsmServerConn = domain.getRSSD(rs);
        if (rsmServerConn != null)
        {

            RSMResultSet rs_result = new RSMResultSet(rsmServerConn);

            try
            {
                rs_result.open(cmd);
                // Only the first returned row is used. Any further rows for the same name are
                // ignored.
                if (rs_result.getNextRow())
                {
                    String rdsdb = null;
                    String repServer = null;
                    String rrsStatus = null;
                    String dbrepdefName = null;
                    String pdsdb = null;
                    String prsStatus = null;
                    String createMethod = null;
                    String truncateTable = null;  

                    // The name parameter is overwritten with the name the server returned. If that
                    // name is empty, null is returned as if no subscription existed.
                    name = rs_result.getColumnString(1);
                    if (name != null && name.length() > 0)
                    {
                        // NOTE: the order of the columns of the rs_helpdbsub
                        // result need to exactly match the readings here.
                        rdsdb = rs_result.getColumnString(2);
                        repServer = rs_result.getColumnString(3);
                        rrsStatus = rs_result.getColumnString(4);
                        dbrepdefName = rs_result.getColumnString(5);
                        pdsdb = rs_result.getColumnString(6);
                        rs_result.getColumnString(7);
                        prsStatus = rs_result.getColumnString(8); // Primary
                        // replicate
                        // status...
                        createMethod = rs_result.getColumnString(9);
                        truncateTable = rs_result.getColumnString(10);
                        rs_result.getColumnString(11);
                        
                        dbsub = new DomainDBSub(repServer, rdsdb, pdsdb, name,
                                dbrepdefName, domain);

                        dbsub.setReplicateStatus(rrsStatus);
                        dbsub.setPrimaryStatus(prsStatus);
                        dbsub.setTruncateTable(truncateTable);
                        dbsub.setbulkMethod(createMethod);

                    } // if ...

                }

            }
            finally
            {
                // make sure connection is unlocked for reuse.
                rs_result.close();
                rsmServerConn.unlock();
            }
        }

        // A null return means no row, an empty first column, or no RSSD connection. The monitor
        // loops treat all three cases as "subscription gone".
        return dbsub;
    } // getDBSub( )


    /**
     * Creates a database subscription for the given parameters.
     */
    public void create() throws SQLException
    {
        RSMConnection rsConn = getDomain().getConnection(getControllingRS());

        if (rsConn != null)
        {
            String cmd = null;
            int version = rsConn.getVersionNumber();

            // The match ignores case, so "bulk create" in any case takes the create path. Any
            // other value, including the initial empty string, takes the define path, which also
            // appends the dump marker text.
            if ( _createMethod.equalsIgnoreCase("Bulk Create") )
            {
                String[] args =
                {
                    getName(), getRepDefName(), getPDSDB(), getRDSDB(), getTruncateTableCommand() 
                };

                cmd = _cmdBundle.getCommand(CREATE_SUB, version, args);
                Dbg.wassert(cmd != null, "Unable to get Create DBSub command."); //$NON-NLS-1$
            }
            else
            {
                String[] args =
                {
                    getName(), getRepDefName(), getPDSDB(), getRDSDB(), getTruncateTableCommand(), getUseDumpMarkerCommand()    
                };
                
                cmd = _cmdBundle.getCommand(DEFINE_SUB, version, args);
                Dbg.wassert(cmd != null, "Unable to get Define DBSub command."); //$NON-NLS-1$
            }

            try
            {
                rsConn.execute(cmd);
            }
            finally
            {
                rsConn.unlock();
            }

            /* Set the database option on the replicate ASE unless a log connection exists */
            String rdsdb, datasrv, db;
            rdsdb  = getRDSDB();
            // The replicate name is split at its first dot, so for "DS1.pubs2" datasrv is "DS1"
            // and db is "pubs2". A name without a dot makes substring throw before the database
            // option is set, even though the subscription command has already run.
            int indx = rdsdb.indexOf(".");
            datasrv = rdsdb.substring(0, indx);
            db      = rdsdb.substring(indx+1);

            SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());
            DomainASE dase = (DomainASE) factory.getASE(datasrv);
            Dbg.wassert( dase != null, "Cannot retrieve ASESO for ASE: "+ datasrv );
            LogConnection logcon = factory.getLogConnection(_rRS, datasrv, db );
            logcon.load();
            // A new log connection, or the master database, leaves the database option on the
            // replicate ASE unchanged. The check runs only after the subscription command
            // succeeded, so an exception raised here does not undo that command.
            if( !logcon.exists() && !db.equalsIgnoreCase("master") )
                dase.setDBOption(db);
            
            // Only a bulk create is polled until it becomes valid. A defined subscription is left
            // for a later activate and validate.
            if ( _createMethod.equalsIgnoreCase("Bulk Create") )
            {
                monitorValidate();
            }
        }
        else
        {
            throw new SQLException(BundleManager.getString("DBSubRes",
                    "NULL_SERVER", getControllingRS()), "_RSM_", 3);
        }
    } // create( )


    /**
     * Check the subscription status in the background 
     */
    protected void monitorValidate()
    {
        // The name is captured once, so the monitor keeps querying by this value even if the
        // object's name later changes.
        final String subsname = this.getName();
        BkgndThread bt = new BkgndThread(BundleManager
                .getString("DBSubRes", "VALIDATE_BKGND_TITLE", subsname),
                this.getDomainName(), false) //$NON-NLS-1$
        {

            public void run()
            {
                try
                {
                    setStatus(BundleManager.getString("DBSubRes",
                            "VALIDATE_MONITORING"));

                    boolean done = false;
                    while (!isInterrupted() && !done)
                    {
                        Thread.sleep(2000);

                        String rdsdb = DomainDBSub.this.getRDSDB();
                        int index = rdsdb.indexOf(".");
                        String ds = rdsdb.substring(0, index);
                        String db = rdsdb.substring(index + 1);
                        DomainDBSub temp = DomainDBSub.getDBSub(
                                        DomainDBSub.this.getControllingRS(),
                                        DomainDBSub.this.getDomain(),
                                        subsname, ds, db);
                        // A subscription that has disappeared ends monitoring with no redisplay
                        // and no error.
                        if ( temp == null )
                        {
                            done = true;
                            continue;
                        }

                        // A subscription that is not yet valid, for example Defined or Active, is
                        // queried again after another two-second pause.
                        if(temp.isValid())
                        {
                           StatusManager.redisplay(getDomainName(), DomainDBSub.this.getType(), subsname, 3, new ArrayList());
                           done = true;
                        }
                    }
                }
                catch (SQLException e) 
                {
                    PluginSupport.LogErrorMessage(
                            MessageText.formatExceptionMessage(e),
                            MessageText.formatSQLExceptionDetails(e));

                    // This will ensure that the status text is not cleared..
                    setError(true);
                    setStatus(MessageText.formatExceptionMessage(e));
                }
                catch (InterruptedException e)
                {
                    Thread.currentThread().interrupt();
                }
                close();
            }
        };
        bt.start();
    }


    /**
     * Initiate the activate for this database subscription. If we need to
     * monitor we set that.
     * 
     * @param subList
     *            a list of Subscriptions associated with the database
     *            subscription.
     * 
     */
    public void activate(final List subList)
    {

        if (subList != null && subList.size() > 0)
        {
            String desc = ((DomainDBSub) subList.get(0)).getName();
            if (subList.size() > 1)
            {
                desc += ", ...";
            }

            BkgndThread bt = new BkgndThread(BundleManager
                    .getString("DBSubRes", "ACTIVATE_BKGND_TITLE", desc),
                    this.getDomainName(), false) //$NON-NLS-1$
            {

                public void run()
                {
                    try
                    {
                        for (ListIterator it = subList.listIterator(); !isInterrupted()
                                && it.hasNext();)
                        {
                            final DomainDBSub subs = (DomainDBSub) it.next();

                            setStatus(BundleManager.getString("DBSubRes",
                                    "ACTIVATE_BKGND_TITLE", subs.getName()));

                            // Commands are issued one at a time. An SQLException stops the
                            // remaining activations and skips monitoring altogether.
                            subs.activate();

                        }

                        setStatus(BundleManager.getString("DBSubRes",
                                "ACTIVATE_MONITORING")); //$NON-NLS-1$

                        while (!isInterrupted() && subList.size() > 0)
                        {
                            Thread.sleep(2000);

                            for (ListIterator it = subList.listIterator(); !isInterrupted()
                                    && it.hasNext();)
                            {
                                DomainDBSub subs = (DomainDBSub) it.next();

                                String rdsdb = subs.getRDSDB();
                                int index = rdsdb.indexOf(".");
                                String ds = rdsdb.substring(0, index);
                                String db = rdsdb.substring(index + 1);

                                DomainDBSub temp = DomainDBSub.getDBSub(subs
                                        .getControllingRS(), subs.getDomain(),
                                        subs.getName(), ds, db);
                                //
                                // We will assume that if we cannot find a
                                // subscription then
                                // it is
                                // not there...
                                //
                                if (temp == null)
                                {
                                    // A subscription that can no longer be found is removed from
                                    // the watch list with no status refresh. Without this, the
                                    // loop would poll for it forever.
                                    it.remove();
                                    continue;
                                }
                                else if (temp.isActive())
                                {
                                    // The value 2 is passed as the state for an active
                                    // subscription, which matches DB_SUB_ACTIVE. The validate
                                    // paths pass 3, which matches DB_SUB_VALID.
                                    StatusManager.redisplay(temp
                                            .getDomainName(),
                                            temp.getType(), temp.getName(),
                                            2,
                                            new ArrayList());
                                    // Only subscriptions that reached the active state, or
                                    // disappeared, leave the list. Any others stay in the list and
                                    // are queried again on the next pass.
                                    it.remove();
                                }
                            }
                        }
                    }
                    catch (SQLException e)
                    {
                        PluginSupport.LogErrorMessage(MessageText
                                .formatExceptionMessage(e),
                                MessageText.formatSQLExceptionDetails(e));

                        // This will ensure that the status text is not
                        // cleared..
                        setError(true);
                        setStatus(MessageText.formatExceptionMessage(e));
                    }
                    catch (InterruptedException e)
                    {
                        Thread.currentThread().interrupt();
                    }
                    close();
                }
            };
            bt.start();
        }
    }

    /**
     * Activates the database subscription for the given parameters.
     */
    protected void activate() throws SQLException
    {
        RSMConnection rsConn = getDomain().getConnection(getControllingRS());

        if (rsConn != null)
        {
            String cmd = null;
            // The version comes from the domain rather than from rsConn, unlike in drop, create
            // and validate.
            int version = getDomain().getVersionNumber(getControllingRS());

            String[] args =
            { getName(), getRepDefName(), getPDSDB(), getRDSDB() };

            cmd = _cmdBundle.getCommand(ACTIVATE_SUB, version, args);
            Dbg.wassert(cmd != null, "Unable to get ACTIVATE DBSub command."); //$NON-NLS-1$

            try
            {
                rsConn.execute(cmd);
            }
            finally
            {
                rsConn.unlock();
            }

        }
        else
        {
            throw new SQLException(BundleManager.getString("DBSubRes",
                    "NULL_SERVER", getControllingRS()), "_RSM_", 3);
        }

    } // activate( )

    /**
     * Initiate the validate for this database subscription. If we need to
     * monitor we set that.
     * 
     * @param subList
     *            a list of Subscriptions associated with the database
     *            subscription.
     * 
     */
    public void validate(final List subList)
    {

        if (subList != null && subList.size() > 0)
        {
            String desc = ((DomainDBSub) subList.get(0)).getName();
            if (subList.size() > 1)
            {
                desc += ", ...";
            }

            BkgndThread bt = new BkgndThread(BundleManager
                    .getString("DBSubRes", "VALIDATE_BKGND_TITLE", desc),
                    this.getDomainName(), false) //$NON-NLS-1$
            {

                public void run()
                {
                    try
                    {
                        for (ListIterator it = subList.listIterator(); !isInterrupted()
                                && it.hasNext();)
                        {
                            final DomainDBSub subs = (DomainDBSub) it.next();

                            setStatus(BundleManager.getString("DBSubRes",
                                    "VALIDATE_BKGND_TITLE", subs.getName()));

                            // A failure here skips validation of the remaining subscriptions and
                            // skips monitoring.
                            subs.validate();

                        }

                        setStatus(BundleManager.getString("DBSubRes",
                                "VALIDATE_MONITORING")); //$NON-NLS-1$

                        while (!isInterrupted() && subList.size() > 0)
                        {
                            Thread.sleep(2000);

                            for (ListIterator it = subList.listIterator(); !isInterrupted()
                                    && it.hasNext();)
                            {
                                DomainDBSub subs = (DomainDBSub) it.next();

                                String rdsdb = subs.getRDSDB();
                                int index = rdsdb.indexOf(".");
                                String ds = rdsdb.substring(0, index);
                                String db = rdsdb.substring(index + 1);

                                DomainDBSub temp = DomainDBSub.getDBSub(subs
                                        .getControllingRS(), subs.getDomain(),
                                        subs.getName(), ds, db);

                                // We will assume that if we cannot find a
                                // subscription then
                                // it is
                                // not there...
                                //
                                if (temp == null)
                                {
                                    it.remove();
                                    continue;
                                }
                                else if (temp.isValid())
                                {
                                    StatusManager.redisplay(temp
                                            .getDomainName(),
                                            temp.getType(), temp.getName(),
                                            3,
                                            new ArrayList());
                                    // A subscription leaves the watch list once it reports Valid
                                    // or is no longer found. One that stays Active keeps the loop
                                    // running.
                                    it.remove();
                                }
                            }
                        }


                    }
                    catch (SQLException e)
                    {
                        PluginSupport.LogErrorMessage(MessageText
                                .formatExceptionMessage(e),
                                MessageText.formatSQLExceptionDetails(e));

                        // This will ensure that the status text is not
                        // cleared..
                        setError(true);
                        setStatus(MessageText.formatExceptionMessage(e));
                    }
                    catch (InterruptedException e)
                    {
                        Thread.currentThread().interrupt();
                    }
                    close();
                }
            };
            bt.start();
        }
    }

    /**
     * VALIDATE the database subscription for the given parameters.
     */
    protected void validate() throws SQLException
    {
        RSMConnection rsConn = getDomain().getConnection(getControllingRS());

        if (rsConn != null)
        {
            String cmd = null;
            int version = rsConn.getVersionNumber();

            String[] args =
            { getName(), getRepDefName(), getPDSDB(), getRDSDB() };

            cmd = _cmdBundle.getCommand(VALIDATE_SUB, version, args);
            Dbg.wassert(cmd != null, "Unable to get VALIDATE DBSub command."); //$NON-NLS-1$
            
            try
            {
                rsConn.execute(cmd);
            }
            finally
            {
                rsConn.unlock();
            }

        }
        else
        {
            throw new SQLException(BundleManager.getString("DBSubRes",
                    "NULL_SERVER", getControllingRS()), "_RSM_", 3);
        }

    } // validate( )

} // DomainDBSub
