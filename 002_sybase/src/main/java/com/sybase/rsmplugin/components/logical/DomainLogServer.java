/*
 * Represents one logical server of an environment domain, holding its name, the domain and a
 * rolled-up status inherited from BaseStatusSO. The constructor seeds state and reasons from the
 * status the domain already keeps under this class name and server name. The two static
 * getLogServers overloads find servers. One queries a single Replication Server's RSSD and returns
 * a list sorted by name. The other repeats that for each Replication Server the domain's
 * SemanticFactory reports and keeps the first object seen for each name. monitor recomputes the
 * state from the logical connections the factory lists for this server, and getStateString turns
 * that number into localized text.
 */
package com.sybase.rsmplugin.components.logical;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseStatusSO;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.repserver.RepServer;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.status.StatusSO;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

//--------------------------------------------------------------------------------------------------
/**
 *  Used to access attributes from a domain logical server.
 */
public class DomainLogServer extends BaseStatusSO implements LogServer, Comparable
{
    //----------------------------------------------------------------------------------------------
    /**
     *  Managed environment domain.
     */
    private EnvDomain _domain = null;
    //----------------------------------------------------------------------------------------------
    /**
     *  Logical server name.
     */
    private String _name = null;
    //----------------------------------------------------------------------------------------------
    /**
     *  Commands names.
     */
    private static final String GET_LOG_SERVER          = "GET_LOG_SERVER";
    //----------------------------------------------------------------------------------------------
    /**
     *  Commands set associated with locale.
     */
    private static final Object[][] contents =
    {
        // Version
        // |     Command string
        // |     |
        {
            GET_LOG_SERVER,
            new Integer(1200), "rmp_logical_servers ''{0}''"
        }
    };
    /**
     * Shared by all instances. The single GET_LOG_SERVER template takes the Replication Server
     * name as its only placeholder, inside a single-quoted literal.
     */
    private static CommandBundle _cmdBundle = new CommandBundle(contents);
    //----------------------------------------------------------------------------------------------
    /**
     *  Create a new Managed Object given its name and domain.
     *
     *  @param  name                    Logical data server name.
     *  @param  domain                  Environment domain.
     */
    public DomainLogServer(String name, EnvDomain domain)
    {
        Dbg.wassert(name != null && name.length() > 0,
            "Null or empty logical data server parameter.");
        Dbg.wassert(domain != null, "Null domain parameter.");

        _name   = name;
        _domain = domain;

        // getType returns the runtime class name, so the status is looked up under that class name
        // and this server's name. When the domain returns none, the inherited state and reasons
        // are left as they are.
        StatusSO status = getDomain().getStatus(getType(), getName());
        if(status != null)
        {
            setState(status.getRSState());
            setReasons(status.getReasons());
        }

        setReportEvent(false);
    }
    //----------------------------------------------------------------------------------------------
    /**
     *  {@inheritDoc}
     */
    public int compareTo(Object obj)
    {
        // Ordering is by logical server name alone, which Collections.sort in getLogServers relies
        // on; two servers with the same name compare equal.
        if(obj instanceof DomainLogServer)
        {
            return getName().compareTo(((DomainLogServer)obj).getName());
        }
        Dbg.wassert(false, "CompareTo is comparing a non-DomainLogServer object.");
        // For any other type the assertion is raised and -1 is returned, which places this object
        // before the other.
        return -1;
    }
    //----------------------------------------------------------------------------------------------
    /**
     *  Return the domain.
     */
    public EnvDomain getDomain()
    {
        Dbg.wassert(_domain != null, "Null domain attribute.");

        return _domain;
    }
    //----------------------------------------------------------------------------------------------
    /**
     *  Return the Managed Environment domain name.
     */
    public String getDomainName()
    {
        Dbg.wassert(_domain != null, "Null domain attribute.");

        return _domain.getName();
    }
    //----------------------------------------------------------------------------------------------
    /**
     *  Return true if controlled by RSMS.
     */
    public boolean isControlledByRSMS()
    {
        return false;
    }
    //----------------------------------------------------------------------------------------------
    /**
     *  {@inheritDoc}
     */
    public String getType()
    {
        return getClass().getName();
    }
    //----------------------------------------------------------------------------------------------
    /**
     *  {@inheritDoc}
     */
    public String getName()
    {
        return _name;
    }
    //----------------------------------------------------------------------------------------------
    /**
     *  {@inheritDoc}
     */
    public String getStateString()
    {
        String stateStr = "";
        int state = getRSState();

        // 5 is active, 3 or 4 suspect, 2 suspended and 0 down. monitor only sets 5, 4 and 0. Any
        // other value, such as 1, triggers the assertion and returns an empty string.
        switch(state)
        {
            case 5:
                stateStr = BundleManager.getString("LogicalConnectionRes", "ACTIVE_STATE");
                break;

            case 3:
            case 4:
                stateStr = BundleManager.getString("LogicalConnectionRes", "SUSPECT_STATE");
                break;

            case 2:
                stateStr = BundleManager.getString("LogicalConnectionRes", "SUSPENDED_STATE");
                break;

            case 0:
                stateStr = BundleManager.getString("LogicalConnectionRes", "DOWN_STATE");
                break;

            default:
                Dbg.wassert(false, "Unexpected Log Server State");
                break;
        }

        return stateStr;
    }
    //----------------------------------------------------------------------------------------------
    /**
     *  Return all logical servers managed by the given Replication Server.
     *
     *  @param  rsName                  Replication Server name.
     *  @param  domain                  Environment domain.
     */
    protected static List getLogServers(String rsName, EnvDomain domain) throws SQLException
    {
        Dbg.wassert(rsName != null && rsName.length() > 0,
            "Null or empty rep server name parameter.");
        Dbg.wassert(domain != null, "Null domain parameter.");

        List logServers = new ArrayList();

        // Connect to RSSD and create a cursor to the logical server query.
        RSMConnection rssd = domain.getRSSD(rsName);
        // When no RSSD connection is available, the method returns an empty list rather than
        // failing.
        if(rssd != null)
        {
            int repserverNr = domain.getVersionNumber(rsName);
            // Single quotes in the server name are doubled because the template puts it inside a
            // single-quoted literal.
            String cmd = _cmdBundle.getCommand(GET_LOG_SERVER, repserverNr,
                rsName.replace("'", "''"));
            Dbg.wassert(cmd != null, "Unable to get query command, repserver version: " +
            repserverNr);
            RSMResultSet rsRs = new RSMResultSet(rssd);
            try
            {
                rsRs.open(cmd);
                while(rsRs.getNextRow())
                {
                    String lsName       = rsRs.getColumnString(1);
                    // Rows with a null or empty name are skipped, since the constructor asserts a
                    // non-empty name.
                    if(lsName != null && lsName.length() > 0)
                    {
                        logServers.add(new DomainLogServer(lsName, domain));
                    }
                }
            }
            finally
            {
                // Closed and unlocked in finally, so the RSSD connection is released even if a row
                // read throws.
                rsRs.close();
                rssd.unlock();
            }
        }

        //sort the list according to name order
        Collections.sort(logServers);
        return logServers;
    }
    //----------------------------------------------------------------------------------------------
    /**
     *  Return a list of all logical servers in the domain.
     *
     *  @param  domain                  Environment domain.
     */
    public static List getLogServers(EnvDomain domain) throws SQLException
    {
        Dbg.wassert(domain != null, "Null domain parameter.");

        List logServers = new ArrayList();

        // Collect the logical servers of every Replication Server, skipping duplicate names.
    	SemanticFactory _semanticFactory = PluginSupport.getSemanticFactory(domain.getName());
    	// A SQLException from any one Replication Server's query propagates, and whatever was
    	// already collected is discarded.
    	ListIterator repServIt = _semanticFactory.getRepServers().listIterator();
    	while (repServIt.hasNext())
		{
			RepServer server = (RepServer)repServIt.next();
			ListIterator lsIt = DomainLogServer.getLogServers(server.getName(), domain).listIterator();
			while (lsIt.hasNext())
			{
				LogServer ls = (LogServer)lsIt.next();
				// Duplicates are found by a linear scan of the names kept so far. The first
				// occurrence wins, so the object from the earliest Replication Server in the
				// factory's order is the one kept.
				int found = 0;
				ListIterator anotherlsIt = logServers.listIterator();
				while (anotherlsIt.hasNext() && found == 0)
				{
					LogServer another = (LogServer)anotherlsIt.next();
					if (another.getName().equals(ls.getName()))
						found = 1;
				}
				if (found == 0)
					logServers.add(ls);
			}
		}
        // The merged list is not sorted again. Each per-server list is sorted, but the lists are
        // appended in turn, so server A giving b, d and server B giving a, d yield b, d, a.
        return logServers;
    }
    //----------------------------------------------------------------------------------------------
    /**
     *  Implement the BaseStatusSO.monitor() method so that the rollup logic is processed by this
     *  object.
     */
    public void monitor()
    {
        //  Start in active state; any logical connection that is not up lowers it to suspect.
        setState(5);
        // Reasons are cleared before each pass, so the result reflects only this run.
        clearReasons();

        SemanticFactory _semanticFactory = PluginSupport.getSemanticFactory(getDomainName());
        try
        {
            ListIterator lcIt =
                _semanticFactory.getLogConnectionsforLDS(getName()).listIterator();
            LogConnection lc = null;
            while (lcIt.hasNext())
            {
                lc = (LogConnection)lcIt.next();
                if (lc.isUp() == false)
                {
                    // Once any connection is found down the state stays 4 for the rest of the
                    // loop, and each down connection appends its reasons, so three down
                    // connections contribute three sets.
                    setState(4);
                    addReason(lc.getReasons());
                }
            }
        }
        catch(SQLException exc)
        {
            // A failure while listing the connections replaces any earlier 4 with 0, the down
            // state, keeps reasons already added, adds the exception text and logs the message
            // with its SQL details.
            setState(0);
            addReason(MessageText.formatExceptionMessage(exc));

            PluginSupport.LogErrorMessage(MessageText.formatExceptionMessage(exc),
                MessageText.formatSQLExceptionDetails(exc));
        }
    }
}
//--------------------------------------------------------------------------------------------------
