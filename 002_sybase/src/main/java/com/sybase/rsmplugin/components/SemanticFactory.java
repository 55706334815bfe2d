/*
 * Declares the lookups the plugin uses to read replication objects: Rep Servers, data servers,
 * agents, connections, databases, tables, replication definitions, subscriptions, routes, queues,
 * threads and events. Single objects are fetched by name keys, most often starting with the Rep
 * Server name. Collections come back as raw Lists, and the interface does not state their element
 * types. Every List method that takes arguments declares SQLException, and so do the argument-free
 * getEvents, getLogServers, getLogConnections and getPhyConnectionsAll. getRepServers, getASEs,
 * getHDSs, getDataServers and the argument-free lists of agents, DirectConnects and remote RMSs
 * declare none. Overloads often differ in scope and in whether they may throw.
 */
package com.sybase.rsmplugin.components;

import com.sybase.rsmplugin.components.ase.ASE;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.components.database.Database;
import com.sybase.rsmplugin.components.dbrepdef.DBRepDef;
import com.sybase.rsmplugin.components.dbsubscription.DBSub;
import com.sybase.rsmplugin.components.directconnect.DirectConnect;
import com.sybase.rsmplugin.components.errorclass.ErrorClass;
import com.sybase.rsmplugin.components.events.RMSEventSO;
import com.sybase.rsmplugin.components.functionrepdef.FunctionRepDef;
import com.sybase.rsmplugin.components.functionstringclass.FunctionStringClass;
import com.sybase.rsmplugin.components.hds.HDS;
import com.sybase.rsmplugin.components.lanrepagent.LANRepAgent;
import com.sybase.rsmplugin.components.lanrepagent.LANRepAgentParameter;
import com.sybase.rsmplugin.components.logical.LogConnection;
import com.sybase.rsmplugin.components.logical.LogServer;
import com.sybase.rsmplugin.components.mirrorrepagent.MirrorRepAgent;
import com.sybase.rsmplugin.components.mirrorrepagent.MirrorRepAgentParameter;
import com.sybase.rsmplugin.components.partition.Partition;
import com.sybase.rsmplugin.components.queue.RSQueue;
import com.sybase.rsmplugin.components.repagent.RepAgent;
import com.sybase.rsmplugin.components.repserver.RepServer;
import com.sybase.rsmplugin.components.route.Route;
import com.sybase.rsmplugin.components.rsthread.RSThread;
import com.sybase.rsmplugin.components.rsuser.RSUser;
import com.sybase.rsmplugin.components.storedprocedure.StoredProcedure;
import com.sybase.rsmplugin.components.subscription.Subscription;
import com.sybase.rsmplugin.components.table.Table;
import com.sybase.rsmplugin.components.tablerepdef.TableRepDef;

import java.sql.SQLException;
import java.util.List;

public interface SemanticFactory {
	public String getDomainName();
	// RepServer
	public RepServer getRepServer(String repServerName);
	/**
	 * Takes no argument and declares no SQLException, so callers need no database error handling
	 * here.
	 */
	public List getRepServers();
	public List getRepServerParameters(String repServerName)throws SQLException;
	// LAN RepAgent
	public LANRepAgent getLANRepAgent(String lanRepAgentName);
	/**
	 * This overload is scoped by Rep Server name and, unlike the one-name form above, declares
	 * SQLException.
	 */
	public LANRepAgent getLANRepAgent(String repServerName, String lanRepAgentName) throws SQLException;
	public List getLANRepAgentParameters(String lanRepAgentName)throws SQLException;
	/**
	 * Fetches one named parameter of a LAN RepAgent; the list form above takes only the agent
	 * name.
	 */
	public LANRepAgentParameter getLANRepAgentParameter(String lanRepAgentName, String parameterName) throws SQLException;
	// Mirror RepAgent
  public List getMirrorRepAgentParameters(String mirrorRepAgentName)throws SQLException; 
  public MirrorRepAgentParameter getMirrorRepAgentParameter(String mirrorRepAgentName, String parameterName) throws SQLException;
	// DataServers
	public ASE getASE(String aseName);
	public List	getASEs();
	public HDS getHDS(String hdsName);
	public List	getHDSs();
	/**
	 * Generic lookup by name beside the ASE and HDS getters above; its return type is DataServer
	 * rather than a specific server kind.
	 */
	public DataServer	getDataServer(String dataServerName);
	public List	getDataServers();
  // LAN RepAgent	
  public List getLANRepAgents();
  // Mirror RepAgent	
  public MirrorRepAgent getMirrorRepAgent(String mirrorRepAgentName);
  /**
   * As with the LAN RepAgent overload, adding the Rep Server name brings a declared SQLException.
   */
  public MirrorRepAgent getMirrorRepAgent(String repServerName, String mirrorRepAgentName) throws SQLException ;
  public List getMirrorRepAgents(); 	
  // DirectConnect	
  public DirectConnect getDirectConnect(String directConnectName);
  public List getDirectConnects();
  // RemoteRMS
  public List getRemoteRMSs();
  // PhyConnection
  public PhyConnection getPhyConnection(String repServerName, String entityName,
    String connectionName);
  /**
   * Lists connections for one Rep Server; the next two lines give an unscoped list and a separate
   * "known" list for the same key.
   */
  public List getPhyConnections(String repServerName)throws SQLException;
  public List getPhyConnectionsAll()throws SQLException;
  public List getKnownPhyConnections(String repServerName)throws SQLException;  
  /**
   * These four methods filter physical connections by a data server, LAN RepAgent, Mirror RepAgent
   * or DirectConnect name rather than by Rep Server.
   */
  public List getPhyConnectionsForDataServer(String dataserverName) throws SQLException;
	public List getPhyConnectionsForLANRepAgent(String lanRepAgentName) throws SQLException;
  public List getPhyConnectionsForMirrorRepAgent(String mirrorRepAgentName) throws SQLException;
  public List getPhyConnectionsForDirectConnect(String directConnectName) throws SQLException;   
  /**
   * Keyed by the same three names as getPhyConnection, in the same order: Rep Server, entity,
   * connection.
   */
  public List getConnParameters(String repServerName, String entityName,
  	String connectionName) throws SQLException;
  //Exceptions
  public List getExceptionLog(String repServerName, String errorClass,
    String connectionName, String showDesc, int number, String errorNumber) throws SQLException;    
  //LogServer
  public LogServer getLogServer(String databaseName);
  public List getLogServers()throws SQLException;
  /**
   * Takes the same Rep Server, entity and connection triple as getPhyConnection.
   */
  public LogConnection getLogConnection(String repServerName, String entityName,
    String connectionName);
  /**
   * The scoped overload and the argument-free one both declare SQLException;
   * getLogConnectionsforLDS is a third list for the same Rep Server key.
   */
  public List getLogConnections(String repServerName)throws SQLException;
  public List getLogConnections()throws SQLException; 
  public List getLogConnectionsforLDS(String repServerName)throws SQLException;
  public List getLogConnectionParameters(String repServerName, String entityName,
    String connectionName) throws SQLException;
	// Database
    public Database getDatabase(String dataServerName, String databaseName); 
  /**
   * This list is keyed by Rep Server name, unlike the List-returning getDatabase further down,
   * which takes a data server name.
   */
  public List getDatabases(String repServerName)throws SQLException;
  // RepAgent
	public List getRepAgents(String repServer)throws SQLException;
	/**
	 * Arguments go server first, then agent name, matching getRepAgentParameters below.
	 */
	public RepAgent getRepAgent(String repServer, String agentName);
	public List getRepAgentParameters(String repServer, String agentName) throws SQLException;
  // Table
  public Table getTable(String repServerName, String databaseName, 
  	String tableOwnerName, String tableName);
  /**
   * Takes the same key as the List-returning getTable(repServerName, databaseName) further down,
   * and both declare SQLException.
   */
  public List getTables(String repServerName, String databaseName)throws SQLException;
  // RSUser
  public RSUser getRSUser(String repServerName, String rsUserName);
  public List getRSUsers(String repServerName)throws SQLException;
  
  // Event Log
  /** Return a list of RundataServerEventSO of all servers currently being monitored.
    * @return  List List of RundataServerEventSO
    * @exception SQLException
    */
  public List getEvents() throws SQLException;
  /** Return a list of events for the given RepServer.
    * @param repServerName name of the RepServer
    * @return List List of events
    * @exception SQLException
    */  
    public List getServerEvents(String repServerName) throws SQLException;
  public List getRMSComponents(String repServerName, String type) 
            throws SQLException;    
  /**
   * Takes every event field as an argument, including sequence number, identifier, acknowledged
   * flag and domain name, and declares SQLException.
   */
  public RMSEventSO getRMSEventSO(String repServerName, 
        String entityName, String type, String entityType, String message,
        String useCase, int eventDetailId, String seqNum, int identifier, 
        boolean acknowleged, String domainName)
         throws SQLException;
  
  // RSThread 
  public RSThread getRSThread(String repServerName, String rsThreadName);
  /**
   * The general thread list and the five lists after it, one per thread kind in the method name,
   * all take only the Rep Server name.
   */
  public List getRSThreads(String repServerName)throws SQLException;
  public List getDISTThreads(String repServerName)throws SQLException;
  public List getDSIThreads(String repServerName)throws SQLException; 
  public List getRSIThreads(String repServerName)throws SQLException; 
  public List getSQMThreads(String repServerName)throws SQLException;  
  public List getSQTThreads(String repServerName)throws SQLException; 
  
  // DBRepDef
  public List getDBRepDefs(String repServer, String databaseName, String dbRepDefName) throws SQLException;
  /**
   * Argument order differs from getDBRepDefs: here the rep def name comes before the database
   * name, so callers must not copy that method's order.
   */
  public DBRepDef getDBRepDef(String repServer, String dbRepDefName,
    String databaseName, String ownerName);
  // TableRepDef
  public List getTableRepDefs(String repServer) throws SQLException;
  /**
   * Three overloads narrow the list: by Rep Server only, by database and table, or by a full set
   * of table, rep def and replicate keys.
   */
  public List getTableRepDefs(String repServer, String databaseName, String tableName) throws SQLException;
  public List getTableRepDefs(String repServer, String databaseName, String tableOwnerName, 
  	String tableName, String repDefName, String databaseRepServerName, String replicateDatabaseName) throws SQLException;
  /**
   * The short form keyed by table name declares SQLException; the six-name form below does not.
   */
  public TableRepDef getTableRepDef(String repServer, String tableName) throws SQLException;
  public TableRepDef getTableRepDef(String repServer, String dbRepDefName,
    String dbOwnerName, String tableName, String tableOwnerName, String tableRepDefName);
    
  //FunctionRepDef  
  public List getFunctionRepDefs(String repServer, String databaseName, String functionOwnerName, 
    String functionName, String funRepDefName, String databaseRepServerName, String replicateDatabaseName) throws SQLException;
  /**
   * Same pattern as TableRepDef: the full-key getter declares no SQLException, while the short one
   * keyed by function name does.
   */
  public FunctionRepDef getFunctionRepDef(String repServer, String dbRepDefName,
    String dbOwnerName, String functionName, String functionOwnerName, String funRepDefName);
  public FunctionRepDef getFunctionRepDef(String repServer, String functionName) throws SQLException;
    
  // Subscription
  public List getDBSubs(String repServer,String databaseName, String subscriptionName)throws SQLException;
  /**
   * Order again differs from the list form: the subscription name comes before the database name.
   */
  public DBSub getDBSub(String repServer, String subscriptionName,
    String databaseName, String replicateName, String userName);

  // Database
  public List getDatabase(String dataServerName)throws SQLException;
  // Table
  public List getTable(String repServerName, String databaseName) throws SQLException;
  
  // Route
  public Route getRoute (String repServerName, String destinationDS, String destinationDB);
  /**
   * getRoutes and getOriginRoutes take the same Rep Server key but are separate lists.
   */
  public List getRoutes (String repServerName) throws SQLException;
  public List getOriginRoutes (String repServerName) throws SQLException;
  public List getRouteParameters (String repServerName, String routeName) throws SQLException;

  // Queue
  public RSQueue getQueue (String repServerName, String serverName);
  /**
   * This overload is keyed by a segment range and a state string instead of a server name.
   */
  public RSQueue getQueue (String rsName, int startSeg, int endSeg, String state);
  public List getQueues (String repServerName) throws SQLException;
  /**
   * Reads raw queue contents; the int arguments select the queue, its first segment and block,
   * the number of blocks and the most rows to read.
   */
  public List getQueueData(String serverName, int queueNumber, int queueType, int segment, 
    int block, int blockCount, int maxRows) throws SQLException;
  
  // Partition
  public Partition getPartition (String partitionName, String repServerName);
  /**
   * The single-object getters for partitions, function string classes and error classes take the
   * object name first and the Rep Server name second, the reverse of most getters here.
   */
  public List getPartitions (String repServerName) throws SQLException;
  
  // Function String Classes
  public FunctionStringClass getFunctionStringClass (String fscName, String repServerName);  
  public List getFunctionStringClasses (String repServerName) throws SQLException;
  
  // Error Classes
  public ErrorClass getErrorClass (String ecName, String repServerName);
  public List getErrorClasses (String repServerName) throws SQLException;
  
  // Stored Procedures
  public List getStoredProcedures (String repServerName, String repDBName) throws SQLException;
  /**
   * Keyed by Rep Server, replicate database, owner and procedure name; the list form takes only
   * the first two.
   */
  public StoredProcedure getStoredProcedure (String repServerName, String repDBName, String ownerName, 
    String procName);  
  
  // Subscriptions rep at replicate
  public List getSubsAtReplicate(String repServer ,String database ,String objectDB,
    String objectOwner, String objectName) throws SQLException;
  /**
   * Uses the same object database, owner and name keys as getSubsAtReplicate, with a subscription
   * name in place of the database.
   */
  public Subscription getSubscription(String repServer, String subscriptionName, 
    String objectDB,  String objectOwner, String objectName);
     
}
