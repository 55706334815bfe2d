package com.sybase.rsmplugin.components;

import com.sybase.rsmplugin.components.ase.ASE;
import com.sybase.rsmplugin.components.ase.RMSASE;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.components.connection.RMSConnParameter;
import com.sybase.rsmplugin.components.connection.RMSPhyConnection;
import com.sybase.rsmplugin.components.database.Database;
import com.sybase.rsmplugin.components.dbrepdef.DBRepDef;
import com.sybase.rsmplugin.components.dbsubscription.DBSub;
import com.sybase.rsmplugin.components.directconnect.DirectConnect;
import com.sybase.rsmplugin.components.directconnect.RMSDirectConnect;
import com.sybase.rsmplugin.components.errorclass.ErrorClass;
import com.sybase.rsmplugin.components.events.RMSEventSO;
import com.sybase.rsmplugin.components.functionrepdef.FunctionRepDef;
import com.sybase.rsmplugin.components.functionstringclass.FunctionStringClass;
import com.sybase.rsmplugin.components.hds.HDS;
import com.sybase.rsmplugin.components.lanrepagent.LANRepAgent;
import com.sybase.rsmplugin.components.lanrepagent.LANRepAgentParameter;
import com.sybase.rsmplugin.components.lanrepagent.RMSLANRepAgent;
import com.sybase.rsmplugin.components.lanrepagent.RMSLANRepAgentParameter;
import com.sybase.rsmplugin.components.logical.LogConnection;
import com.sybase.rsmplugin.components.logical.LogServer;
import com.sybase.rsmplugin.components.logical.RMSLogConnection;
import com.sybase.rsmplugin.components.logical.RMSLogConnectionParameter;
import com.sybase.rsmplugin.components.mirrorrepagent.MirrorRepAgent;
import com.sybase.rsmplugin.components.mirrorrepagent.MirrorRepAgentParameter;
import com.sybase.rsmplugin.components.mirrorrepagent.RMSMirrorRepAgent;
import com.sybase.rsmplugin.components.mirrorrepagent.RMSMirrorRepAgentParameter;
import com.sybase.rsmplugin.components.partition.Partition;
import com.sybase.rsmplugin.components.queue.RMSQueue;
import com.sybase.rsmplugin.components.queue.RSQueue;
import com.sybase.rsmplugin.components.remoterms.RMSRemoteRMS;
import com.sybase.rsmplugin.components.repagent.RMSRepAgent;
import com.sybase.rsmplugin.components.repagent.RMSRepAgentParameter;
import com.sybase.rsmplugin.components.repagent.RepAgent;
import com.sybase.rsmplugin.components.repserver.RMSRepServer;
import com.sybase.rsmplugin.components.repserver.RMSRepServerParameter;
import com.sybase.rsmplugin.components.repserver.RepServer;
import com.sybase.rsmplugin.components.route.RMSRoute;
import com.sybase.rsmplugin.components.route.RMSRouteParameter;
import com.sybase.rsmplugin.components.route.Route;
import com.sybase.rsmplugin.components.rsthread.RMSRSThread;
import com.sybase.rsmplugin.components.rsthread.RSThread;
import com.sybase.rsmplugin.components.rsuser.RSUser;
import com.sybase.rsmplugin.components.storedprocedure.StoredProcedure;
import com.sybase.rsmplugin.components.subscription.Subscription;
import com.sybase.rsmplugin.components.table.Table;
import com.sybase.rsmplugin.components.tablerepdef.TableRepDef;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * @stereotype Factory<br/>
 * Creates components of the Replication Server Semantic Model. It
 * contains creation methods for each replication server component.<br/>
 * Uses the RMS variant of the model.<br/>
 * This class hides the construction of the components of the data model. All
 * method strategies have short creation methods that build the required
 * components of the data model and return them to the callers. This class works
 * in tandem with the {@link com.sybase.rsmplugin.components.consumer.Consumer}
 * class and is used to create all support standard components of the model. All
 * methods in this class have an identical signature to corresponding methods
 * available in the consumer class.<br/>
 * Supports standard creation methods (by key definition) and Factory for query
 * (multiple lists).
 */
public class RMSSemanticFactory implements SemanticFactory {
    
    
    /**
     * Reference to the RMSDomain this factory is working with.
     */
    RMSDomain _domain = null;
    
    public RMSSemanticFactory(RMSDomain domain) {
        
        // Every getter passes the domain to the RMS component classes, so a null domain is
        // rejected when the factory is built.
        Dbg.wassert(domain != null, "Null RMSDomain parameter.");
        // The domain is set only here and never reassigned in this class, so it is shared by every
        // proxy this factory creates.
        _domain = domain;
    }
    
    /** ----------------------------------------------------------------------------------------------
     *
     *   Domain Method
     *
     * ----------------------------------------------------------------------------------------------
     */
    public RMSDomain getDomain() {
        
        // The domain is checked again on every access because each factory method depends on it.
        Dbg.wassert(_domain != null, "Null RMSDomain attribute.");
        return _domain;
    }
    
    public String getDomainName() {
        
        // The name is read from the domain on every call; it is not cached in this class.
        Dbg.wassert(_domain != null, "Null EnvConnection attribute.");
        return _domain.getName();
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * RepServer Methods
     *
     * ---------------------------------------------------------------------------------------------- *
     */
    
    /**
     * ctor and re-initialization<br/>
     * Creates a RepServer component proxy with its name set. Other attributes
     * are populated on the fly by calls to the rs_helpserver stored procedure.
     * The CallProxies objects will catch and propagate exceptions during
     * initialization.<br/>
     *
     * @param repServerName
     *        name of the repserver to refresh
     */
    public RepServer getRepServer(final String repServerName) {
        Dbg.wassert(repServerName != null && repServerName.length() > 0,
                "Null or empty Replication Server name parameter.");
        // Building or reusing the proxy is left to RMSRepServer; this class keeps no state of its
        // own apart from the domain.
        return RMSRepServer.getRepServer(repServerName, this.getDomain());
    }
    
    /**
     * Proxy getter<br/>
     * Static creation of RepServer objects based on the connection to the Env
     * Server contained in the parameters.<br/>
     * The fetch of the available Replication Servers is only made once if it
     * has not been called in the past. The proxy objects will then use the
     * standard initialization to trigger the dynamic query of their actual
     * attributes from the objects server.<br/>
     *
     * @return A List of RepServer object proxies.
     */
    public List getRepServers() {
        
        // The list comes from RMSRepServer for this domain; whether it is cached is decided there.
        return RMSRepServer.getRepServers(this.getDomain());
    }
    
    /**
     * Proxy factory<br/>
     * Creates dynamically RepServerParameter objects proxies based on the
     * results of the rs_helps RS procedure. It is not required to fetch the
     * RepServer list first for the creation of the parameters. The fetching
     * takes place dynamically based on the knowledge of the parent RepServer
     * object. If the Parameter list was already loaded, this method returns the
     * previous list.<br/>
     * 
     * @return A List of Parameter objects maintained in the object.
     * @throws SQLException
     */
    public List getRepServerParameters(String repServerName) throws SQLException {
        
        // The server name is passed on unchecked, unlike getRepServer.
        return RMSRepServerParameter.getRepServerParameters(repServerName, this.getDomain());
    }
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * LANRepAgent Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Proxy Factory by key definition<br/>
     * Creates and assigns a initializing LANRepAgent component with its
     * attributes. The attributes are all initialized to null or a minimal
     * value, some may be set to not null if they are part of the uniquness of
     * the object. The bootstrapping of the actual initialization of object
     * attributes may further be triggered by explicit access to narrower
     * scoped attributes if further required by clients.<br/>
     *
     * @param repAgentName
     *        the nms_repagentname of the RepAgent
     *
     * @return a lightweight proxy of the RepAgent requiring initialization.
     */
    public LANRepAgent getLANRepAgent(String repAgentName) {
        Dbg.wassert(repAgentName != null && repAgentName.length() > 0,
                "Null or empty Rep Agent name parameter.");
        // The proxy is keyed by name alone within the domain.
        return RMSLANRepAgent.getLANRepAgent(repAgentName, this.getDomain());
    }
    
    /**
     * Method not supported under RMS.
     * 
     * @see com.sybase.rsmplugin.components.SemanticFactory#getLANRepAgent(java.lang.String,
     *      java.lang.String)
     */
    public LANRepAgent getLANRepAgent(String sourceServerName, String sourceDatabaseName)
            throws SQLException {
        Dbg.wassert(sourceServerName != null && sourceServerName.length() > 0,
                "Null or empty source server name parameter.");
        Dbg.wassert(sourceDatabaseName != null && sourceDatabaseName.length() > 0,
                "Null or empty source database name parameter.");
        // The arguments are checked but never used; under RMS this lookup by source server and
        // database always yields null. Only the lookup by name is served.
        return null;
    }
    
    /**
     * Proxy Factory<br/>
     * Query of all available LANRepAgent objects in the Replication Server.
     * Uses the RS admin stored procedure under the sheets and retrieves
     * exclusively the names of the RepAgents and loads them into proxies. The
     * other attributes get initialized dynamically only when required by the
     * clients. The getter will make use of the internal holding slot and only
     * load fresh data if and only if the holding slot is not yet initialized.
     * The LANRepAgent objects will be used in the constructor<br/>
     *
     * @return a List of the proxies of all LANRepAgent.
     */
    public List getLANRepAgents() {
        // Any reuse of an earlier result is handled in RMSLANRepAgent, not here.
        return RMSLANRepAgent.getLANRepAgents(this.getDomain());
    }
    
    
    
    /**
     * Proxy Factory<br/>
     * Retrieval of all parameter objects. Static creation of parameter objects
     * from the rs_helprep result set. It requires the given name of the
     * RepAgent for which the parameters are loaded. If the holding slot of the
     * Parameter vector was already initialized, a read from the vector will be
     * performed.
     */
    public List getLANRepAgentParameters(String repAgentName) throws SQLException {
        
        // repAgentName is not checked here before it is passed on.
        return RMSLANRepAgentParameter.getLANRepAgentParameters(repAgentName, this.getDomain());
    }
    
    /**
     * Specific Parameter Access
     */
    public LANRepAgentParameter getLANRepAgentParameter(String repAgentName, String parameterName)
            throws SQLException {
        
        // Both names are passed on unchecked.
        return RMSLANRepAgentParameter.getLANRepAgentParameter(repAgentName, parameterName, this
                .getDomain());
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * MirrorRepAgent Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Proxy Factory by key definition<br/>
     * Creates and assigns a initializing MirrorRepAgent component with its
     * attributes. The attributes are all initialized to null or a minimal
     * value, some may be set to not null if they are part of the uniquness of
     * the object. The bootstrapping of the actual initialization of object
     * attributes may further be triggered by explicit access to narrower
     * scoped attributes if further required by clients.<br/>
     *
     * @param repAgentName
     *        the nms_repagentname of the RepAgent
     *
     * @return a lightweight proxy of the RepAgent requiring initialization.
     */
    public MirrorRepAgent getMirrorRepAgent(String repAgentName) {
        Dbg.wassert(repAgentName != null && repAgentName.length() > 0,
                "Null or empty Rep Agent name parameter.");
        // The proxy is keyed by name alone within the domain.
        return RMSMirrorRepAgent.getMirrorRepAgent(repAgentName, this.getDomain());
    }
    
    /**
     * Method not supported under RMS.
     * 
     * @see com.sybase.rsmplugin.components.SemanticFactory#getMirrorRepAgent(java.lang.String,
     *      java.lang.String)
     */
    public MirrorRepAgent getMirrorRepAgent(String sourceServerName, String sourceDatabaseName)
            throws SQLException {
        Dbg.wassert(sourceServerName != null && sourceServerName.length() > 0,
                "Null or empty source server name parameter.");
        Dbg.wassert(sourceDatabaseName != null && sourceDatabaseName.length() > 0,
                "Null or empty source database name parameter.");
        // The arguments are checked but never used; this lookup always yields null. Use the lookup
        // by name instead.
        return null;
    }
    
    /**
     * Proxy Factory<br/>
     * Query of all available MirrorRepAgent objects in the Replication Server.
     * Uses the RS admin stored procedure under the sheets and retrieves
     * exclusively the names of the RepAgents and loads them into proxies. The
     * other attributes get initialized dynamically only when required by the
     * clients. The getter will make use of the internal holding slot and only
     * load fresh data if and only if the holding slot is not yet initialized.
     * The MirrorRepAgent objects will be used in the constructor<br/>
     *
     * @return a List of the proxies of all MirrorRepAgent.
     */
    public List getMirrorRepAgents() {
        // Any reuse of an earlier result is handled in RMSMirrorRepAgent.
        return RMSMirrorRepAgent.getMirrorRepAgents(this.getDomain());
    }
    
    
    /**
     * Proxy Factory<br/>
     * Retrieval of all parameter objects. Static creation of parameter objects
     * from the rs_helprep result set. It requires the given name of the
     * RepAgent for which the parameters are loaded. If the holding slot of the
     * Parameter vector was already initialized, a read from the vector will be
     * performed.
     */
    public List getMirrorRepAgentParameters(String repAgentName) throws SQLException {
        
        // repAgentName is not checked here before it is passed on.
        return RMSMirrorRepAgentParameter.getMirrorRepAgentParameters(repAgentName, this.getDomain());
    }
    
    /**
     * Specific Parameter Access
     */
    public MirrorRepAgentParameter getMirrorRepAgentParameter(String repAgentName, String parameterName)
            throws SQLException {
        
        // Both names are passed on unchecked.
        return RMSMirrorRepAgentParameter.getMirrorRepAgentParameter(repAgentName, parameterName, this
                .getDomain());
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * DirectConnect Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Proxy Factory<br/>
     * Returns an unitialized DirectConnect proxy. The DirectConnect are given
     * at construction time.
     *
     * @return a proxy of the DirectConnect with the given name.
     */
    public DirectConnect getDirectConnect(String name) {
        // The name is not checked here, unlike most single-object getters in this class.
        return RMSDirectConnect.getDirectConnect(name, this.getDomain());
    }
    
    /**
     * Proxy Factory<br/>
     * Returns the list of proxies for all the direct connects maintained in the
     * RepServer parent.
     */
    public List getDirectConnects()
            {
        // All direct connects of the domain are returned; there is no server filter.
        return RMSDirectConnect.getDirectConnects(this.getDomain());
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * Remote RMS Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Proxy Factory<br/>
     * Returns the list of proxies for all the remote RMS servers.
     *
     * @return a List of proxies of the RemoteRMS active in the replication
     *         server.
     */
    public List getRemoteRMSs() {
        // The list covers the whole domain.
        return RMSRemoteRMS.getRemoteRMSs(this.getDomain());
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * ASE Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Proxy Factory<br/>
     * Creates an ASE component and assigns a reference to it. Contrary to other
     * creation methods, the getter is callable through the consumer with
     * undefined dataserver name. Other initializing attributes also accept the
     * undefined state and will return the default value based on the class
     * ASE.default fields and value definitions.
     *
     * @return a proxy of an ASE object loaded with the definitive/default
     *         attributes or with undefined information if it does not fall into
     *         the definitive/default category.
     */
    public ASE getASE(String aseServerName) {
        // A non-empty ASE server name is required before the lookup.
        Dbg.wassert(aseServerName != null && aseServerName.length() > 0,
                "Null or empty ASE Server name parameter.");
        
        // The lookup is delegated to RMSASE with this factory's domain.
        return RMSASE.getASE(aseServerName, this.getDomain());
        
    }
    
    /**
     * Factory for query of the list of ASE. The list is created from the
     * information contained in the parent RepServer object.
     *
     * @return a List of proxies of ASE objects.
     */
    public List getASEs() {
        // This is the same call that getDataServers makes.
        return RMSASE.getASEs(this.getDomain());
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * HDS Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Method not supported under RMS.
     *
     * @return always null.
     */
    public HDS getHDS(String hdsName) {
        
        // The name is checked even though the result is always null.
        Dbg.wassert(hdsName != null && hdsName.length() > 0,
                "Null or empty HDS name parameter.");
        
        return null;
    }
    
    /**
     * Method not supported under RMS.
     *
     * @return an empty List.
     */
    public List getHDSs() {
        
        // Unlike most unsupported list getters here, this one returns an empty list instead of
        // null, so callers can iterate it without a null check.
        return new ArrayList();
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * DataServer Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    public DataServer getDataServer(String dataServerName) {
        
        // The single-server lookup always returns null, even though getDataServers returns the
        // domain's ASE servers. A name taken from that list cannot be resolved here; use getASE
        // instead.
        return null;
    }
    
    /**
     * Factory for query of the list of DataServer. Under RMS, the data servers
     * are the ASE servers of the domain.
     *
     * @return a List of proxies of ASE objects.
     */
    public List getDataServers() {
        
        // Under RMS the data-server list is the ASE list, so callers get the same result as
        // getASEs.
        return RMSASE.getASEs(this.getDomain());
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * PhysicalConnection Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Proxy Factory<br/>
     * Creates a connection component and assigns a reference to it. Contrary to
     * other creation methods, the getter is callable through the consumer with
     * undefined user and password. Other initializing attributes also accept
     * the undefined state and will return the default value based on the class
     * connection.default fields and value definitions.
     *
     * @return a proxy of a connection object loaded with the
     *         definitive/default attributes or with undefined information if it
     *         does not fall into the definitive/default category.
     */
    public PhyConnection getPhyConnection(String repServerName, String dataServerName,
            String databaseName)
    {
        
        // This builds a new proxy on every call and does no checks on its arguments; two calls
        // with the same names give two separate objects.
        return new RMSPhyConnection(repServerName, dataServerName, databaseName, this.getDomain());
        
    }
    
    /**
     * Proxy and lists factory<br/>
     * Modeled after the rs_helpconnection administrative command, this method
     * returns the list of connections that are available in a specific
     * replication server.
     *
     * @return a List of Connection objects.
     */
    public List getPhyConnections(String rsName) throws SQLException {
        
        // A non-empty server name is required; use getPhyConnectionsAll to get connections across
        // all servers.
        Dbg.wassert(rsName != null && rsName.length() > 0,
                "Null or empty replication server name parameter.");
        
        return RMSPhyConnection.getConnections(rsName, this.getDomain());
    }
    
    /**
     * Lists factory<br/>
     * Modeled after the rs_helpconnection administrative command, this method
     * returns a list of all connections across all replication servers.
     *
     * @return a List of all Connection objects for all rep servers.
     */
    public List getPhyConnectionsAll() throws SQLException {
        
        // There is no server filter; the connections of every replication server in the domain are
        // returned.
        return RMSPhyConnection.getConnectionsAll(this.getDomain());
    }
    
    /**
     * Proxy Factory<br/>
     * Creates a list of Connection objects that contains all the connections
     * that the Replication Server server knows about. A Connection is said to
     * be "known" by a Replication Server server when the corresponding
     * connection is not selected for material operations. For example, a
     * replication definitions which has no corresponding subscription would
     * make its Primary Connection known.
     *
     * @param rsName
     *        The Replication Server server to get connections from.
     * @return A vector of known connections known at the Replication Server
     *         server.
     * @throws SQLException
     */
    public List getKnownPhyConnections(String rsName) throws SQLException {
        
        Dbg.wassert(rsName != null && rsName.length() > 0,
                "Null or empty replication server name parameter.");
        
        // A non-empty server name is required.
        return RMSPhyConnection.getKnownConnections(rsName, this.getDomain());
    }
    
    /**
     * Proxy Factory<br/>
     * Modeled after the rs_helpconnection administrative command, this method
     * returns a list of connections to a Data Server server. A list of
     * connections is rendered, that represents all the dataservers names.
     *
     * @return a Vector of Connection objects.
     * @param dataserverName
     *        The Data Server to lookup connections against.
     */
    public List getPhyConnectionsForDataServer(String dataserverName) throws SQLException {
        
        Dbg.wassert(dataserverName != null && dataserverName.length() > 0,
                "Null or empty data server name parameter.");
        
        // A non-empty data server name is required.
        return RMSPhyConnection.getConnectionsForDataServer(dataserverName, this.getDomain());
    }
    
    /**
     * Proxy Factory<br/>
     * Modeled after the rs_helpconnection administrative command, this method
     * returns a list of connections acting on behalf of the given LAN RepAgent.
     * It will return the most probable values for the connection since RMS
     * knows about them only through the physical connections section of the LAN
     * RepAgent.
     *
     * @return a Vector of Connection objects, truely Physical ones in this case
     *         under RMS.
     * @param lanRepAgentName
     *        The name of the RepAgent to match against the connections type and
     *        dataserver name.
     * @see #getPhyConnectionsForMirrorRepAgent
     * @see #getPhyConnectionsForDataServer
     * @see #getPhyConnectionsForDirectConnect
     */
    public List getPhyConnectionsForLANRepAgent(String lanRepAgentName) throws SQLException {
        
        Dbg.wassert(lanRepAgentName != null && lanRepAgentName.length() > 0,
                "Null or empty data server name parameter.");
        
        // The agent name must be non-empty.
        return RMSPhyConnection.getConnectionsForLANRepAgent(lanRepAgentName, this.getDomain());
    }
    
    /**
     * Proxy Factory<br/>
     * Modeled after the rs_helpconnection administrative command, this method
     * returns a list of connections acting on behalf of the given Mirror
     * RepAgent. It will return the most probable values for the connection
     * since RMS knows about them only through the physical connections section
     * of the Mirror RepAgent.
     *
     * @return a Vector of Connection objects, truely Physical ones in this case
     *         under RMS.
     * @param mirrorRepAgentName
     *        The name of the RepAgent to match against the connections type and
     *        dataserver name.
     * @see #getPhyConnectionsForLANRepAgent
     * @see #getPhyConnectionsForDataServer
     * @see #getPhyConnectionsForDirectConnect
     */
    public List getPhyConnectionsForMirrorRepAgent(String mirrorRepAgentName)
            throws SQLException {
        
        Dbg.wassert(mirrorRepAgentName != null && mirrorRepAgentName.length() > 0,
                "Null or empty data server name parameter.");
        
        // The agent name must be non-empty.
        return RMSPhyConnection.getConnectionsForMirrorRepAgent(mirrorRepAgentName, this.getDomain());
    }
    
    /**
     * Proxy Factory<br/>
     * Modeled after the rs_helpconnection administrative command, this method
     * returns a list of connections to a Direct Connection DataServer server. A
     * list of connections is rendered, that represents all the dataservers
     * names.
     *
     * @return a Vector of Connection objects.
     * @param directConnectName
     *        The Data Server to lookup connections against.
     * @see #getPhyConnectionsForDataServer
     * @see #getPhyConnectionsForLANRepAgent
     * @see #getPhyConnectionsForMirrorRepAgent
     */
    public List getPhyConnectionsForDirectConnect(String directConnectName)
            throws SQLException {
        
        Dbg.wassert(directConnectName != null && directConnectName.length() > 0,
                "Null or empty data server name parameter.");
        
        // The direct connect name must be non-empty.
        return RMSPhyConnection.getConnectionsForDirectConnect(directConnectName, this.getDomain());
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * Connection Parameters Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Proxy Factory for Connection Parameters.
     */
    public List getConnParameters(String repServerName, String dataServerName, String databaseName)
            throws SQLException {
        
        // All three key parts must be non-empty; the parameters are looked up for this exact
        // connection.
        Dbg.wassert(repServerName != null && repServerName.length() > 0,
                "Null or empty rep server name parameter.");
        Dbg.wassert(dataServerName != null && dataServerName.length() > 0,
                "Null or empty data server name parameter.");
        Dbg.wassert(databaseName != null && databaseName.length() > 0,
                "Null or empty database name parameter.");
        
        // The lookup is delegated with this factory's domain.
        return RMSConnParameter.getConnParameters(repServerName, dataServerName, databaseName, this
                .getDomain());
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * ExceptionLog Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Method not supported under RMS.
     *
     * @param logName
     *        log number The log number of exception to return
     * @param dataServerName
     *        The data server name
     * @param databaseName
     *        The database name
     * @param ownerName
     *        The owner name
     * @param limit
     *        The number of most recent records stored in log to return.
     * @param repServerName
     *        The rep server of the records.
     *
     * @return always null.
     */
    public List getExceptionLog(String logName, String dataServerName, String databaseName,
            String ownerName, int limit, String repServerName) throws SQLException {
        
        // Only the server name is checked; the other arguments, including limit, are ignored, and
        // the result is always null.
        Dbg.wassert(repServerName != null && repServerName.length() > 0,
                "Null or empty rep server name parameter.");
        
        return null;
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * LogServer Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Method not supported under RMS.
     *
     * @return always null.
     */
    public LogServer getLogServer(String logServerName) {
        
        // The argument is ignored and the result is always null.
        return null;
    }
    
    /**
     * Method not supported under RMS.
     *
     * @return always null.
     */
    public List getLogServers() throws SQLException {
        
        // Callers get null here, not an empty list.
        return null;
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * LogConnection Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Proxy Factory<br/>
     * Creates a connection component and assigns a reference to it. Contrary to
     * other creation methods, the getter is callable through the consumer with
     * undefined user and password. Other initializing attributes also accept
     * the undefined state and will return the default value based on the class
     * connection.default fields and value definitions.
     *
     * @return a proxy of a connection object loaded with the
     *         definitive/default attributes or with undefined information if it
     *         does not fall into the definitive/default category.
     */
    public LogConnection getLogConnection(String repServerName, String dataServerName,
            String databaseName)
    {
        
        // This builds a new proxy on every call without checking its arguments, unlike the list
        // getters, which go through static RMSLogConnection methods.
        return new RMSLogConnection(repServerName, dataServerName, databaseName, this.getDomain());
        
    }
    
    /**
     * Proxy and lists factory<br/>
     * Modeled after the rs_helpconnection administrative command, this method
     * returns the list of connections that are available in a specific
     * replication server.
     *
     * @return a List of Connection objects.
     */
    public List getLogConnections(String rsName) throws SQLException {
        
        // rsName is not checked here, unlike getPhyConnections.
        return RMSLogConnection.getLogConnections(rsName, this.getDomain());
    }
    
    /**
     * Lists factory<br/>
     * Modeled after the rs_helpconnection administrative command, this method
     * returns a list of all connections across all replication servers.
     *
     * @return a List of all Connection objects for all rep servers.
     */
    public List getLogConnections() throws SQLException {
        
        // With no argument, connections of all servers in the domain are returned.
        return RMSLogConnection.getLogConnections(this.getDomain());
    }
    
    /**
     * Extra query factory<br/>
     * Wrapper to get the list of all connections to a given LDS server.
     *
     * @return a List of LogConnection objects rendered by the call.
     */
    public List getLogConnectionsforLDS(String ldsName) throws SQLException {
        
        // ldsName is passed on unchecked.
        return RMSLogConnection.getLogConnectionsforLDS(ldsName, this.getDomain());
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * ConnectionParameter Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Proxy Factory for Log Connection Parameters.
     */
    public List getLogConnectionParameters(String repServerName, String dataServerName,
            String databaseName) throws SQLException {
        
        // The three names are passed on unchecked, unlike getConnParameters.
        return RMSLogConnectionParameter.getLogConnectionParameters(repServerName, dataServerName,
                databaseName, this.getDomain());
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * Database Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Method not supported under RMS.
     *
     * @return always null.
     */
    public Database getDatabase(String dataServerName, String databaseName) {
        
        // The names are checked even though the result is always null.
        Dbg.wassert(dataServerName != null && dataServerName.length() > 0,
                "Null or empty data server name parameter.");
        Dbg.wassert(databaseName != null && databaseName.length() > 0,
                "Null or empty database name parameter.");
        
        return null;
    }
    
    /**
     * Method not supported under RMS.
     *
     * @return always null.
     */
    public List getDatabases(String rsName) throws SQLException {
        
        // The result is null, not an empty list.
        Dbg.wassert(rsName != null && rsName.length() > 0,
                "Null or empty data server name parameter.");
        
        return null;
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * RepAgent Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Proxy Factory<br/>
     * Retrieval of all RepAgent objects. This method is usually used to query
     * the existing connections in a given RepServer, but it should not be the
     * only way to access them. It requires a first lookup of all available
     * ASEs, so that the query will get all parameters for every RepAgent object
     * in the server.
     *
     * @param aseServerName
     *        only fetch the repagents that are attached to the given ASE server.
     *
     * @return A List of RepAgent proxies.
     */
    public List getRepAgents(String aseServerName) throws SQLException {
        Dbg.wassert(aseServerName != null && aseServerName.length() > 0,
                "Null or empty ASE server name parameter.");
        // Only repagents of the given ASE server are returned; the name must be non-empty.
        return RMSRepAgent.getRepAgents(aseServerName, this.getDomain());
    }
    
    /**
     * RepAgent Proxy Factory<br/>
     * Creates a RepAgent proxy with the given input parameters as a key
     * attributes. The attributes are all initialized to null if they do not
     * pertain to the key definition, some may be set to not null if they are
     * part of the uniquness of the object. The bootstrapping of the actual
     * initialization of object attributes may further be triggered by explicit
     * access to narrower scoped attributes if further required by clients.<br/>
     *
     * @param aseServerName
     *        Server Name
     * @param repAgentName
     *        Rep Agent Name
     *
     * @return a proxy for a RepAgent object.
     */
    public RepAgent getRepAgent(String aseServerName, String repAgentName) {
        
        // A new proxy is built on every call; neither name is checked here.
        return new RMSRepAgent(aseServerName, repAgentName, this.getDomain());
    }
    
    /**
     * RepAgent Parameter Proxy Factory<br/>
     * Creates the parameter proxies of a RepAgent identified by the given key
     * attributes.<br/>
     *
     * @return A List of RepAgent parameter proxies.
     */
    public List getRepAgentParameters(String sqlDrivenParam1, String sqlDrivenParam2)
            throws SQLException {
        
        // Both arguments are passed through to RMSRepAgentParameter unchecked and unchanged.
        return RMSRepAgentParameter.getRepAgentParameters(sqlDrivenParam1, sqlDrivenParam2, this
                .getDomain());
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * Table Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Method not supported under RMS.
     *
     * @param dataServerName
     *        data server of the table.
     * @param databaseName
     *        database of the table.
     * @param ownerName
     *        owner of the table.
     * @param tableName
     *        the name of the table.
     *
     * @return always null.
     */
    public Table getTable(String dataServerName, String databaseName,
            String ownerName, String tableName) {
        
        // All four name parts are checked, but the result is always null.
        Dbg.wassert(dataServerName != null && dataServerName.length() > 0,
                "Null or empty data server name parameter.");
        Dbg.wassert(databaseName != null && databaseName.length() > 0,
                "Null or empty database name parameter.");
        Dbg.wassert(ownerName != null && ownerName.length() > 0,
                "Null or empty owner name parameter.");
        Dbg.wassert(tableName != null && tableName.length() > 0,
                "Null or empty table name parameter.");
        
        return null;
    }
    
    /**
     * Method not supported under RMS.
     *
     * @param dataServerName
     *        data server of the tables.
     * @param databaseName
     *        database of the tables.
     *
     * @return always null.
     */
    public List getTables(String dataServerName, String databaseName)
            throws SQLException {
        
        // Both names are checked, but the result is always null.
        Dbg.wassert(dataServerName != null && dataServerName.length() > 0,
                "Null or empty data server name parameter.");
        Dbg.wassert(databaseName != null && databaseName.length() > 0,
                "Null or empty database name parameter.");
        
        return null;
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * RSUser Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Method not supported under RMS.
     *
     * @param userName
     *        The login of the user.
     * @param repServerName
     *        The name of the RepServer assigned to the givent User.
     *
     * @return always null.
     */
    public RSUser getRSUser(String userName, String repServerName) {
        // The arguments are checked, but the result is always null.
        Dbg.wassert(userName != null && userName.length() > 0,
                "Null or empty user parameter.");
        Dbg.wassert(repServerName != null && repServerName.length() > 0,
                "Null or empty replication server name parameter.");
        return null;
    }
    
    
    /**
     * Method not supported under RMS.
     *
     * @param repServerName
     *        The name of the RepServer server to query.
     *
     * @return always null.
     */
    public List getRSUsers(String repServerName) throws SQLException {
        // The result is null, not an empty list.
        Dbg.wassert(repServerName != null && repServerName.length() > 0,
                "Null or empty replication server name parameter.");
        return null;
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * DBRepDef Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Method not supported under RMS.
     *
     * @return always null.
     */
    public List getDBRepDefs(String repServerName, String dataServerName, String databaseName)
            throws SQLException
    {
        // Only the server name is checked; the result is always null.
        Dbg.wassert(repServerName != null && repServerName.length() > 0,
                "Null or empty replication server name parameter.");
        
        return null;
    }
    
    /**
     * Method not supported under RMS.
     *
     * @return always null.
     */
    public DBRepDef getDBRepDef(String repServerName, String dataServerName, String databaseName,
            String dbRepDefName)
    {
        
        // The arguments are ignored and the result is always null.
        return null;
        
    }
    
    /**
     * Domain only method, not supported under RMS.
     *
     * @return always null.
     */
    public List getTableRepDefs(String repServerName) throws SQLException {
        
        // Every call reaches this assertion with false, so any use under RMS is reported through
        // Dbg.wassert; the method still returns null.
        Dbg.wassert(false, "Domain Only method executed in RMS Semantic Factory class.");
        
        return null;
    }
    
    /**
     * Domain only method, not supported under RMS.
     *
     * @return always null.
     */
    public List getTableRepDefs(String repServerName, String dataServerName,
            String databaseName) throws SQLException
    {
        // The condition is the constant false, so every call is reported as a Domain-only method
        // used under RMS.
        Dbg.wassert(false, "Domain Only method executed in RMS Semantic Factory class.");
        
        return null;
    }
    
    /**
     * Domain only method, not supported under RMS. All parameters are ignored.
     *
     * @return always null.
     */
    public List getTableRepDefs(String garbage1, String garbage2, String garbage3,
            String garbage4, String garbage5, String garbage6, String garbage7)
            throws SQLException
    {
        // The seven parameters are never read; only the false assertion runs before null is
        // returned.
        Dbg.wassert(false, "Domain Only method executed in RMS Semantic Factory class.");
        
        return null;
    }
    
    /**
     * Domain only method, not supported under RMS. All parameters are ignored.
     *
     * @return always null.
     */
    public TableRepDef getTableRepDef(String garbage1, String garbage2) throws SQLException {
        
        // Both parameters are ignored; every call trips the false assertion and gets null.
        Dbg.wassert(false, "Domain Only method executed in RMS Semantic Factory class.");
        
        return null;
    }
    
    /**
     * Method not supported under RMS.
     *
     * @param repDefName
     *        name of the repdef.
     * @param repServerName
     *        name of the repserver of the replicate where rep defs reside.
     * @param tableOwner
     *        owner of the table of the repdef
     * @param tableName
     *        table name of the repdef.
     * @param replicateDataServerName
     *        replicate data server.
     * @param replicateDatabaseName
     *        replicate database name.
     *
     * @return always null.
     */
    public TableRepDef getTableRepDef(String repDefName, String repServerName,
            String tableOwner, String tableName, String replicateDataServerName,
            String replicateDatabaseName)
    {
        // Some key parts are checked, but the result is always null.
        Dbg.wassert(repServerName != null && repServerName.length() > 0,
                "Null or empty replication server name parameter.");
        Dbg.wassert(replicateDataServerName != null && replicateDataServerName.length() > 0,
                "Null or empty replication server parameter.");
        Dbg.wassert(replicateDatabaseName != null && replicateDatabaseName.length() > 0,
                "Null or empty replication database parameter.");
        
        return null;
    }
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * FunctionRepDef Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    /**
     * Method not supported under RMS.
     *
     * @param repServerName
     *        replication server name.
     * @param dataServer
     *        data server part of the data identifying the primary or replicate
     *        database.
     * @param databaseName
     *        database name part of the data identifying the primary or replicate
     *        database.
     * @param procedureName
     *        name of the primary table.
     * @param ownerName
     *        table owner name of the primary table.
     *
     * @return always null.
     */
    public List getFunctionRepDefs(String repServerName, String functionRepDefName,
            String replicateDb, String dataServer, String databaseName, String procedureName,
            String ownerName)
            throws SQLException
    {
        // The result is always null after the checks.
        Dbg.wassert(repServerName != null && repServerName.length() > 0,
                "Null or empty replication server name parameter.");
        Dbg.wassert(dataServer != null && dataServer.length() > 0,
                "Null or empty replication server parameter.");
        Dbg.wassert(databaseName != null && databaseName.length() > 0,
                "Null or empty replication database parameter.");
        Dbg.wassert(procedureName != null && procedureName.length() > 0,
                "Null or empty table name parameter.");
        Dbg.wassert(ownerName != null && ownerName.length() > 0,
                "Null or empty table owner parameter.");
        
        return null;
    }
    
    /**
     * Method not supported under RMS.
     *
     * @param funcRepDefName
     *        name of the function rep def.
     * @param repServerName
     *        origin RepServer of the function rep def.
     * @param ownerName
     *        owner name.
     * @param procedureName
     *        table name
     * @param dataServerName
     *        data server part of the data identifying the primary or replicate
     *        database.
     * @param databaseName
     *        database name part of the data identifying the primary or replicate
     *        database.
     *
     * @return always null.
     */
    public FunctionRepDef getFunctionRepDef(String funcRepDefName,
            String repServerName, String ownerName, String procedureName,
            String dataServerName, String databaseName)
    {
        // The result is always null after the checks.
        Dbg.wassert(repServerName != null && repServerName.length() > 0,
                "Null or empty replication server name parameter.");
        Dbg.wassert(dataServerName != null && dataServerName.length() > 0,
                "Null or empty replication server parameter.");
        Dbg.wassert(databaseName != null && databaseName.length() > 0,
                "Null or empty replication database parameter.");
        
        return null;
    }
    
    /**
     * Method not supported under RMS.
     *
     * @param repServerName
     *        origin rep server name.
     * @param repDefName
     *        name of the requested repdef.
     *
     * @return always null.
     */
    public FunctionRepDef getFunctionRepDef(String repServerName, String repDefName)
            throws SQLException
    {
        // The result is always null after the checks.
        Dbg.wassert(repServerName != null && repServerName.length() > 0,
                "Null or empty replication server name parameter.");
        Dbg.wassert(repDefName != null && repDefName.length() > 0,
                "Null or empty rep def name parameter.");
        
        return null;
    }
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * DBSubscription Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Method not supported under RMS.
     *
     * @return always null.
     */
    public List getDBSubs(String repServerName, String dataServerName, String databaseName)
            throws SQLException {
        
        // The arguments are ignored and the result is always null.
        return null;
    }
    
    /**
     * Method not supported under RMS.
     *
     * @return always null.
     */
    public DBSub getDBSub(String repServerName, String dataServerName, String databaseName,
            String subName, String dbSubName)
    {
        
        // The arguments are ignored and the result is always null.
        return null;
    }
    
    /**
     * This overload returns a List, unlike getDatabase with two arguments; it always returns null.
     */
    public List getDatabase(String dataServerName) throws SQLException {
        
        Dbg.wassert(dataServerName != null && dataServerName.length() > 0,
                "Null or empty data server name parameter.");
        
        return null;
    }
    
    /**
     * This overload returns a List, unlike getTable with four arguments; it always returns null.
     */
    public List getTable(String dataServerName, String databaseName) throws SQLException {
        
        Dbg.wassert(dataServerName != null && dataServerName.length() > 0,
                "Null or empty data server name parameter.");
        Dbg.wassert(databaseName != null && databaseName.length() > 0,
                "Null or empty database name parameter.");
        
        return null;
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * Route
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Proxy Factory that creates an empty route with a reference to the name of
     * the parent RepServer and the name of the destination RepServer of the path.
     * The initialization of the route will be executed on the fly for most of
     * the other attributes as required.
     *
     * @param controllingRepServerName
     *        name of the replication server to focus on for the object.
     * @param originRepServerName
     *        name of the origin replication server.
     * @param destinationRepServerName
     *        name of the destination replication server.
     *
     * @return a proxy route to the destination system.
     */
    public Route getRoute(String controllingRepServerName, String originRepServerName,
            String destinationRepServerName)
    {
        Dbg.wassert(controllingRepServerName != null && controllingRepServerName.length() > 0,
                "Null or empty controlling rep server parameter.");
        Dbg.wassert(originRepServerName != null && originRepServerName.length() > 0,
                "Null or empty origin rep server parameter.");
        Dbg.wassert(destinationRepServerName != null && destinationRepServerName.length() > 0,
                "Null or empty destination rep server parameter.");
        
        // A new route proxy is built on each call, after all three server names are checked for
        // null or empty.
        return new RMSRoute(controllingRepServerName, originRepServerName, destinationRepServerName,
                this.getDomain());
    }
    
    /**
     * Proxy List Factory<br/>
     * Creates and assigns a initializing Route component with its attributes.
     * The attributes are all initialized to null or a minimal value, some may
     * be set to not null if they are part of the uniquness of the object. The
     * bootstrapping of the actual initialization of object attributes may
     * further be triggered by explicit access to narrower scoped attributes if
     * further required by clients.<br/>
     * The getter determines the Routes relative to a given replication server.
     *
     * @param onServer
     *        the replication server from which we search for a route.
     * @return A List of proxy routes reachable from the given server.
     */
    public List getRoutes(String onServer) throws SQLException {
        Dbg.wassert(onServer != null && onServer.length() > 0,
                "Null or empty replication server name parameter.");
        // Only routes relative to the given server are returned.
        return RMSRoute.getRoutes(onServer, this.getDomain());
    }
    
    /**
     * Proxy List Factory<br/>
     * Creates and assigns a initializing Route component with its attributes.
     * The attributes are all initialized to null or a minimal value, some may
     * be set to not null if they are part of the uniquness of the object. The
     * bootstrapping of the actual initialization of object attributes may
     * further be triggered by explicit access to narrower scoped attributes if
     * further required by clients.<br/>
     * The getter initializes the holding slots and builds a complete route list
     * starting from the given replication server.
     *
     * @param onServerName
     *        to fetch from, onServerName is the replication server from which
     *        sub paths should be found to add to the route path.
     * @return A List of proxy routes including origin routes from the given
     *         onServerName.
     */
    public List getOriginRoutes(String onServerName) throws SQLException {
        Dbg.wassert(onServerName != null && onServerName.length() > 0,
                "Null or empty replication server name parameter.");
        // This returns the route list built starting from the given server, as opposed to
        // getRoutes.
        return RMSRoute.getOriginRoutes(onServerName, this.getDomain());
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * Route Parameters
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Proxy Factory<br/>
     * Returns the list of proxies for all the Route parameters created apriori
     * on the replication server specified at construction time.<br/>
     * Creation and assignment of all Parameter objects related to the Route
     * object. The RepServer object must have bootstrapped defined and its list
     * of connections assigned before this method can be called.
     *
     * @param from_server
     * @param to_server
     *
     * @return A List of parameter proxies.
     */
    public List getRouteParameters(String from_server, String to_server)
            throws SQLException {
        
        // Both ends of the route must be non-empty.
        Dbg.wassert(from_server != null && from_server.length() > 0,
                "Null or empty origin rep server name parameter.");
        Dbg.wassert(to_server != null && to_server.length() > 0,
                "Null or empty destination rep server name parameter.");
        
        // The parameters are looked up for the route from from_server to to_server.
        return RMSRouteParameter.getRouteParameters(from_server, to_server, this.getDomain());
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * RSQueue Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Proxy Factory<br/>
     * Creating an instance of a remote queue (USER RSIQueues only) for the
     * initialized process.
     *
     * @param onServer
     *        the RS where the queue should be located. This implementation
     *        requires to be at the destination to use the queue, so this
     *        parameter must have the value of the destination name, assuming
     *        that this is what the client wishes to see.
     * @param destinationName
     *        the rep server of the queue.
     *
     * @return the proxy of the RS side queue object.
     */
    public RSQueue getQueue(String onServer, String destinationName) {
        
        Dbg.wassert(onServer != null && onServer.length() > 0,
                "Null or empty queue name parameter.");
        Dbg.wassert(destinationName != null && destinationName.length() > 0,
                "Null or empty rep server parameter.");
        
        // A new queue proxy is built per call; onServer and destinationName must be non-null and
        // non-empty.
        return new RMSQueue(onServer, destinationName, this.getDomain());
    }
    
    /**
     * Proxy Factory<br/>
     * Creating an instance of a remote queue (USER RSIQueues only) for the
     * initialized process.
     *
     * @param onServer
     *        the RS where the queue should be located. This implementation
     *        requires to be at the destination to use the queue, so this
     *        parameter must have the value of the destination name, assuming
     *        that this is what the client wishes to see.
     * @param queueType
     *        nn type of the queue, can be one of the RS types or user SQ, SI and
     *        IB.
     * @param queueNumber
     *        nn queue number for the queue, only used for SQT and SDT queues.
     * @param destinationName
     *        the rep server of the queue.
     *
     * @return the proxy of the RS side queue object.
     */
    public RSQueue getQueue(String onServer, int queueType, int queueNumber,
            String destinationName)
    {
        
        Dbg.wassert(onServer != null && onServer.length() > 0,
                "Null or empty queue name parameter.");
        Dbg.wassert(destinationName != null && destinationName.length() > 0,
                "Null or empty rep server parameter.");
        
        // queueType and queueNumber are passed through unchecked; only the two server names are
        // checked.
        return new RMSQueue(onServer, queueType, queueNumber, destinationName, this.getDomain());
    }
    
    /**
     * Lists factory<br/>
     * This method creates a list of queues and their properties including sync
     * and non sync queues. This is the equivalent of rs_queue. The queue
     * returned are all those contained in the RS.<br/>
     * Queue creation simply uses the queue name to create a read only proxy,
     * where as list creations use the various attributes of the queue to build
     * up a proxy that holds as much attributes as possible.<br/>
     * Queue objects need to know about their reference server that is
     * communicating with the subproxy.
     *
     * @param fromServer
     *        repserver holder of the queue objects..
     *
     * @return a List of queue proxies for all queues known by the RS
     *         including SYNC queue type.
     */
    public List getQueues(String fromServer) throws SQLException {
        Dbg.wassert(fromServer != null && fromServer.length() > 0,
                "Null or empty replication server name parameter.");
        // The server name must be non-empty; the list includes every queue on that server.
        return RMSQueue.getQueues(fromServer, this.getDomain());
    }
    
    
    /**
     * Method not supported under RMS.
     *
     * @return always null.
     */
    public List getQueueData(String onServer, int queueNumber, int queueType, int segment,
            int block, int blockCount, int maxRows) throws SQLException
            {
        
        // Only the server name is checked; the numeric arguments are ignored and the result is
        // always null.
        Dbg.wassert(onServer != null && onServer.length() > 0,
                "Null or empty replication server name parameter.");
        
        return null;
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * Partition Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Method not supported under RMS.
     *
     * @param partitionName
     *        name of the partition.
     * @param repServerName
     *        name of the replication server hosting the partition.
     *
     * @return always null.
     */
    public Partition getPartition(String partitionName, String repServerName) {
        // The arguments are checked, but the result is always null.
        Dbg.wassert(partitionName != null && partitionName.length() > 0,
                "Null or empty user parameter.");
        Dbg.wassert(repServerName != null && repServerName.length() > 0,
                "Null or empty replication server name parameter.");
        return null;
    }
    
    /**
     * Method not supported under RMS.
     *
     * @param onServer
     *        is the replication server to query for partitions.
     * @return always null.
     *
     * @throws SQLException
     */
    public List getPartitions(String onServer) throws SQLException {
        
        // The result is null, not an empty list.
        Dbg.wassert(onServer != null && onServer.length() > 0,
                "Null or empty replication server name parameter.");
        
        return null;
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * EventSO Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    public List getEvents() throws SQLException {
        
        // There is no server filter; events for the whole domain are returned.
        return RMSEventSO.getEvents(this.getDomain());
    }
    
    public List getServerEvents(String repServerName) throws SQLException {
        
        // repServerName is passed on unchecked.
        return RMSEventSO.getServerEvents(repServerName, this.getDomain());
    }
    
    public List getRMSComponents(String componentType, String componentName)
            throws SQLException
    {
        // Both arguments are passed on unchecked.
        return RMSEventSO.getRMSComponents(componentType, componentName, this.getDomain());
    }
    
    public RMSEventSO getRMSEventSO(String eventName, String provider, String targetClass,
            String targetInstance, String targetType, String provClass,
            int provInstance, String provName, int severity, boolean alarm,
            String componentName)
            throws SQLException
            {
        
        // A new event object is built per call from the given values; none of them is checked
        // here.
        return new RMSEventSO(eventName, provider, targetClass, targetInstance, targetType,
                provClass, provInstance, provName, severity, alarm, componentName, this.getDomain());
    }
    
    
    /**
     * ----------------------------------------------------------------------------------------------
     *
     * RSTHread Methods
     *
     * ----------------------------------------------------------------------------------------------
     */
    
    /**
     * Proxy Factory of a single RS thread.
     *
     * @param spid
     *        the spid of the thread.
     * @param repServerName
     *        name of the replication server running the thread.
     *
     * @return the proxy of the thread object.
     *
     */
    public RSThread getRSThread(String spid, String repServerName) {
        
        // An empty spid is rejected along with null.
        Dbg.wassert(spid != null && spid.length() > 0,
                "Null or empty spid parameter.");
        Dbg.wassert(repServerName != null && repServerName.length() > 0,
                "Null or empty replication server name parameter.");
        
        // spid is kept as a string; both it and the server name must be non-empty.
        return new RMSRSThread(spid, repServerName, this.getDomain());
    }
    
    /**
     * Wrapper List <br/>
     * Modeled after the rs_helpthread command.
     *
     * @return a List of all the threads in a replication server.
     *
     * @throws SQLException
     */
    public List getRSThreads(String repServerName) throws SQLException {
        
        Dbg.wassert(repServerName != null && repServerName.length() > 0,
                "Null or empty replication server name parameter.");
        // A non-empty server name is required.
        return RMSRSThread.getRSThreads(repServerName, this.getDomain());
    }
    
    /**
     * @see com.sybase.rsmplugin.components.SemanticFactory#getDISTThreads(java.lang.String)
     */
    public List getDISTThreads(String controllingRepServerName) throws SQLException {
        
        Dbg.wassert(controllingRepServerName != null && controllingRepServerName.length() > 0,
                "Null or empty controlling rep server name parameter.");
        // The threads are read on the controlling server named here.
        return RMSRSThread.getDISTThreads(controllingRepServerName, this.getDomain());
    }
    
    /**
     * @see com.sybase.rsmplugin.components.SemanticFactory#getDSIThreads(java.lang.String)
     */
    public List getDSIThreads(String controllingRepServerName) throws SQLException {
        
        Dbg.wassert(controllingRepServerName != null && controllingRepServerName.length() > 0,
                "Null or empty controlling rep server name parameter.");
        // The threads are read on the controlling server named here.
        return RMSRSThread.getDSIThreads(controllingRepServerName, this.getDomain());
    }
    
    /**
     * @see com.sybase.rsmplugin.components.SemanticFactory#getRSIThreads(java.lang.String)
     */
    public List getRSIThreads(String controllingRepServerName) throws SQLException {
        
        Dbg.wassert(controllingRepServerName != null && controllingRepServerName.length() > 0,
                "Null or empty controlling rep server name parameter.");
        // The threads are read on the controlling server named here.
        return RMSRSThread.getRSIThreads(controllingRepServerName, this.getDomain());
    }
    
    /**
     * @see com.sybase.rsmplugin.components.SemanticFactory#getSQMThreads(java.lang.String)
     */
    public List getSQMThreads(String controllingRepServerName) throws SQLException {
        
        Dbg.wassert(controllingRepServerName != null && controllingRepServerName.length() > 0,
                "Null or empty controlling rep server name parameter.");
        // The threads are read on the controlling server named here.
        return RMSRSThread.getSQMThreads(controllingRepServerName, this.getDomain());
    }
    
    /**
     * @see com.sybase.rsmplugin.components.SemanticFactory#getSQTThreads(java.lang.String)
     */
    public List getSQTThreads(String controllingRepServerName) throws SQLException {
        
        Dbg.wassert(controllingRepServerName != null && controllingRepServerName.length() > 0,
                "Null or empty controlling rep server name parameter.");
        // The threads are read on the controlling server named here.
        return RMSRSThread.getSQTThreads(controllingRepServerName, this.getDomain());
    }
    
    /**
     * The arguments are checked, but the result is always null.
     */
    public FunctionStringClass getFunctionStringClass(String fscName, String repServerName) {
        
        Dbg.wassert(fscName != null && fscName.length() > 0,
                "Null or empty user parameter.");
        Dbg.wassert(repServerName != null && repServerName.length() > 0,
                "Null or empty replication server name parameter.");
        
        return null;
    }
    
    /**
     * The result is null, not an empty list.
     */
    public List getFunctionStringClasses(String repServerName) throws SQLException {
        
        Dbg.wassert(repServerName != null && repServerName.length() > 0,
                "Null or empty replication server name parameter.");
        
        return null;
    }
    
    /**
     * The arguments are checked, but the result is always null.
     */
    public ErrorClass getErrorClass(String ecName, String repServerName) {
        
        Dbg.wassert(ecName != null && ecName.length() > 0,
                "Null or empty user parameter.");
        Dbg.wassert(repServerName != null && repServerName.length() > 0,
                "Null or empty replication server name parameter.");
        
        return null;
    }
    
    /**
     * The result is null, not an empty list.
     */
    public List getErrorClasses(String repServerName) throws SQLException {
        
        Dbg.wassert(repServerName != null && repServerName.length() > 0,
                "Null or empty replication server name parameter.");
        
        return null;
    }
    
    /**
     * The result is null, not an empty list.
     */
    public List getStoredProcedures(String dataServerName, String databaseName) throws SQLException {
        
        Dbg.wassert(dataServerName != null && dataServerName.length() > 0,
                "Null or empty data server name parameter.");
        Dbg.wassert(databaseName != null && databaseName.length() > 0,
                "Null or empty database name parameter.");
        
        return null;
    }
    
    /**
     * All four name parts are checked, but the result is always null.
     */
    public StoredProcedure getStoredProcedure(String dataServerName, String databaseName,
            String ownerName, String procedureName)
    {
        Dbg.wassert(dataServerName != null && dataServerName.length() > 0,
                "Null or empty data server name parameter.");
        Dbg.wassert(databaseName != null && databaseName.length() > 0,
                "Null or empty database name parameter.");
        Dbg.wassert(ownerName != null && ownerName.length() > 0,
                "Null or empty owner name parameter.");
        Dbg.wassert(procedureName != null && procedureName.length() > 0,
                "Null or empty table name parameter.");
        
        return null;
    }
    
    /**
     * Method not supported under RMS.
     *
     * @param controllingRepServerName the controlling rep server.
     * @param replicateDatabase the replicate data server.
     * @param replicateDatabaseName the replicate database.
     * @param ownerName the owner of the object.
     * @param tableName the name of the object.
     *
     * @return always null.
     * @throws SQLException
     */
    public List getSubsAtReplicate(String controllingRepServerName, String replicateDatabase,
            String replicateDatabaseName, String ownerName, String tableName) throws SQLException
            {
        
        // Every key part is checked, but the result is always null.
        Dbg.wassert(controllingRepServerName != null && controllingRepServerName.length() > 0,
                "Null or empty rep server name parameter.");
        Dbg.wassert(replicateDatabase != null && replicateDatabase.length() > 0,
                "Null or empty data server parameter.");
        Dbg.wassert(replicateDatabaseName != null && replicateDatabaseName.length() > 0,
                "Null or empty database parameter.");
        Dbg.wassert(ownerName != null && ownerName.length() > 0,
                "Null or empty owner parameter.");
        Dbg.wassert(tableName != null && tableName.length() > 0,
                "Null or empty object parameter.");
        
        return null;
    }
    
    /**
     * Every argument is checked, but the result is always null.
     */
    public Subscription getSubscription(String subscriptionName, String controllingReplicateServer,
            String replicateServer, String replicateDatabase, String repDefName)
            {
        
        Dbg.wassert(subscriptionName != null && subscriptionName.length() > 0,
                "Null or empty name parameter.");
        Dbg.wassert(controllingReplicateServer != null && controllingReplicateServer.length() > 0,
                "Null or empty rs parameter.");
        Dbg.wassert(replicateServer != null && replicateServer.length() > 0,
                "Null or empty data server parameter.");
        Dbg.wassert(replicateDatabase != null && replicateDatabase.length() > 0,
                "Null or empty database parameter.");
        Dbg.wassert(repDefName != null && repDefName.length() > 0,
                "Null or empty rep def parameter.");
        
        return null;
    }
}
