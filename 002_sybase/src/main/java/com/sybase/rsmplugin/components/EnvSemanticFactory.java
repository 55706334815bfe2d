package com.sybase.rsmplugin.components;

import com.sybase.rsmplugin.components.ase.ASE;
import com.sybase.rsmplugin.components.ase.DomainASE;
import com.sybase.rsmplugin.components.connection.DomainConnParameter;
import com.sybase.rsmplugin.components.connection.DomainExceptionLog;
import com.sybase.rsmplugin.components.connection.DomainPhyConnection;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.components.database.Database;
import com.sybase.rsmplugin.components.database.DomainDatabase;
import com.sybase.rsmplugin.components.dbrepdef.DBRepDef;
import com.sybase.rsmplugin.components.dbrepdef.DomainDBRepDef;
import com.sybase.rsmplugin.components.dbsubscription.DBSub;
import com.sybase.rsmplugin.components.dbsubscription.DomainDBSub;
import com.sybase.rsmplugin.components.directconnect.DirectConnect;
import com.sybase.rsmplugin.components.directconnect.DomainDirectConnect;
import com.sybase.rsmplugin.components.errorclass.DomainErrorClass;
import com.sybase.rsmplugin.components.errorclass.ErrorClass;
import com.sybase.rsmplugin.components.events.RMSEventSO;
import com.sybase.rsmplugin.components.functionrepdef.DomainFunctionRepDef;
import com.sybase.rsmplugin.components.functionrepdef.FunctionRepDef;
import com.sybase.rsmplugin.components.functionstringclass.DomainFunctionStringClass;
import com.sybase.rsmplugin.components.functionstringclass.FunctionStringClass;
import com.sybase.rsmplugin.components.hds.DomainHDS;
import com.sybase.rsmplugin.components.hds.DomainMSS;
import com.sybase.rsmplugin.components.hds.DomainOracle;
import com.sybase.rsmplugin.components.hds.DomainUDB;
import com.sybase.rsmplugin.components.hds.HDS;
import com.sybase.rsmplugin.components.lanrepagent.DomainLANRepAgent;
import com.sybase.rsmplugin.components.lanrepagent.DomainLANRepAgentParameter;
import com.sybase.rsmplugin.components.lanrepagent.LANRepAgent;
import com.sybase.rsmplugin.components.lanrepagent.LANRepAgentParameter;
import com.sybase.rsmplugin.components.logical.DomainLogConnection;
import com.sybase.rsmplugin.components.logical.DomainLogConnectionParameter;
import com.sybase.rsmplugin.components.logical.DomainLogServer;
import com.sybase.rsmplugin.components.logical.LogConnection;
import com.sybase.rsmplugin.components.logical.LogServer;
import com.sybase.rsmplugin.components.mirrorrepagent.DomainMirrorRepAgent;
import com.sybase.rsmplugin.components.mirrorrepagent.DomainMirrorRepAgentParameter;
import com.sybase.rsmplugin.components.mirrorrepagent.MirrorRepAgent;
import com.sybase.rsmplugin.components.mirrorrepagent.MirrorRepAgentParameter;
import com.sybase.rsmplugin.components.partition.DomainPartition;
import com.sybase.rsmplugin.components.partition.Partition;
import com.sybase.rsmplugin.components.queue.DomainQueue;
import com.sybase.rsmplugin.components.queue.QueueData;
import com.sybase.rsmplugin.components.queue.RSQueue;
import com.sybase.rsmplugin.components.repagent.DomainRepAgent;
import com.sybase.rsmplugin.components.repagent.DomainRepAgentParameter;
import com.sybase.rsmplugin.components.repagent.RepAgent;
import com.sybase.rsmplugin.components.repserver.DomainRepServer;
import com.sybase.rsmplugin.components.repserver.DomainRepServerParameter;
import com.sybase.rsmplugin.components.repserver.RepServer;
import com.sybase.rsmplugin.components.route.DomainRoute;
import com.sybase.rsmplugin.components.route.DomainRouteParameter;
import com.sybase.rsmplugin.components.route.Route;
import com.sybase.rsmplugin.components.rsthread.DomainRSThread;
import com.sybase.rsmplugin.components.rsthread.RSThread;
import com.sybase.rsmplugin.components.rsuser.DomainRSUser;
import com.sybase.rsmplugin.components.rsuser.RSUser;
import com.sybase.rsmplugin.components.storedprocedure.DomainStoredProcedure;
import com.sybase.rsmplugin.components.storedprocedure.StoredProcedure;
import com.sybase.rsmplugin.components.subscription.DomainSub;
import com.sybase.rsmplugin.components.subscription.Subscription;
import com.sybase.rsmplugin.components.table.DomainTable;
import com.sybase.rsmplugin.components.table.Table;
import com.sybase.rsmplugin.components.tablerepdef.DomainTableRepDef;
import com.sybase.rsmplugin.components.tablerepdef.TableRepDef;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * EnvSemanticFactory class.
 * 
 */
public class EnvSemanticFactory implements SemanticFactory
{
	//----------------------------------------------------------------------
	//						Attribute Data Members						
	//----------------------------------------------------------------------
	EnvDomain	_domain	= null;

	//----------------------------------------------------------------------
	//							Constructors							
	//----------------------------------------------------------------------
	/**
	 * The class constructor.
	 * @param domain EnvDomain
	 */
	public EnvSemanticFactory(EnvDomain domain)
	{
		// The domain passed here serves every lookup in this factory; each method reaches it
		// through getDomain(), so it is set once and never replaced.
		Dbg.wassert(domain != null, "Null EnvDomain parameter.");
		_domain = domain;
	}

	//----------------------------------------------------------------------
	//							Public Methods							
	//----------------------------------------------------------------------
	//----------------------------------------------------------------------
	//                           Accessors
	//----------------------------------------------------------------------

	/**
	 * Retrieves the EnvDomain.
	 *
	 * @return EnvDomain.
	 */
	public EnvDomain getDomain()
	{
		// Every query and constructed object below gets the domain through this accessor, so all
		// of them run this same non-null check.
		Dbg.wassert(_domain != null, "Null EnvDomain attribute.");
		return _domain;
	}

	/**
	 * Retrieves the domain name.
	 *
	 * @return domain name
	 */
	public String getDomainName()
	{
		Dbg.wassert(_domain != null, "Null EnvConnection attribute.");
		return _domain.getName();
	}

	//----------------------------------------------------------------------
	//                          Domain Methods
	//----------------------------------------------------------------------

	//--- Physical Server Semantic Methods ---

	/**
	 * Retrieves Replication Server.
	 * 
	 * @param repServerName replication server name.
	 */	
	public RepServer getRepServer(String repServerName)
	{
		// Name checks in this class go through Dbg.wassert, and the lookup call follows it
		// directly.
		Dbg.wassert((repServerName != null) &&
					(repServerName.length() > 0),
					"Null or empty Replication Server name parameter.");

		return DomainRepServer.getRepServer(repServerName, getDomain());
	}

	/**
	 * Retrieves Replication Servers.
	 * 
	 */	
	public List getRepServers()
	{
		return DomainRepServer.getRepServers(getDomain());
	}

	/**
	 * Retrieves repserver parameters.
	 * 
	 * @param serverName server name.
	 * @return List fo RepParameter
	 * @throws SQLException
	 */
	public List getRepServerParameters(String serverName)
		throws SQLException
	{
		return DomainRepServerParameter.getRepServerParameters(serverName,
															   getDomain());
	}

	/**
	* Retrieves LAN Rep Agent parameters.
	*
	* @param repServerName rep server name.
	* @return List fo LANRepAgentParameter
	* @throws SQLException
	*/
	public List getLANRepAgentParameters(String repServerName)
		throws SQLException
	{
		return DomainLANRepAgentParameter.getLANRepAgentParameters(repServerName,
																   getDomain());
	}

	/**
	 * Retrieves LAN Rep Agent parameter.
	 *
	 * @param sourceServerName source server name.
	 * @param sourceDatabaseName source database name.
	 * @return LANRepAgentParameter
	 * @throws SQLException
	 */
	public LANRepAgentParameter getLANRepAgentParameter(String sourceServerName, 
														String sourceDatabaseName)
		throws SQLException
	{
		return DomainLANRepAgentParameter.getLANRepAgentParameter(sourceServerName,
																  sourceDatabaseName,
																  getDomain());
	}

	/**
	 * Retrieves Mirror Rep Agent parameters.
	 *
	 * @param repServerName rep server name.
	 * @return repagentParam List fo MirrorRepAgentParameter
	 * @throws SQLException
	 */
	public List getMirrorRepAgentParameters(String repServerName)
		throws SQLException
	{
		return DomainMirrorRepAgentParameter.getMirrorRepAgentParameters(repServerName,
																		 getDomain());
	}

	/**
	 * Retrieves Mirror Rep Agent parameter.
	 *
	 * @param sourceServerName source server name.
	 * @param sourceDatabaseName source database name.
	 * @return MirrorRepAgentParameter
	 * @throws SQLException
	 */
	public MirrorRepAgentParameter getMirrorRepAgentParameter(String sourceServerName,
															  String sourceDatabaseName)
		throws SQLException
	{
		return DomainMirrorRepAgentParameter.getMirrorRepAgentParameter(sourceServerName,
																		sourceDatabaseName,
																		getDomain());
	}

	/**
	 * Retrieves ASE.
	 *	
	 * @param aseName ase name.
	 */
	public ASE getASE(String aseName)
	{
		Dbg.wassert((aseName != null) && (aseName.length() > 0),
				   "Null or empty ASE name parameter.");
		return DomainASE.getASE(aseName, getDomain());
	}

	/**
	 * Retrieves ASE.
	 *	
	 */
	public List getASEs()
	{
		return DomainASE.getASEs(getDomain());
	}

	/**
	 * Retrieves HDS.
	 *	
	 * @param hdsName HDS name.
	 */
	public HDS getHDS(String hdsName)
	{
		// Resolves through getDataServer and keeps the result only when it is a DomainHDS. An ASE
		// entry, an unknown name, or a type with no domain class all give null here.
		Dbg.wassert((hdsName != null) && (hdsName.length() > 0),
				   "Null or empty HDS name parameter.");
		// The server type comes from the domain's server entry and not from the name, so any
		// server name can be passed in.
		DataServer dataserver = getDataServer(hdsName);
		if (dataserver instanceof DomainHDS)
		{
			// The result is a DomainHDS, which this cast treats as an HDS.
			return (HDS)dataserver;
		}
		return null;
	}

	/**
	 * Retrieves HDS.
	 *	
	 */
	public List getHDSs()
	{
		return DomainHDS.getHDSs(getDomain());
	}

	/**
	 * Retrieves DataServer.
	 *	
	 * @param dataServerName data server name.
	 */
	public DataServer getDataServer(String dataServerName)
	{
		// The message says HDS, but this method resolves every kind of data server, ASE included.
		Dbg.wassert((dataServerName != null) && (dataServerName.length() > 0),
					"Null or empty HDS name parameter.");
		DataServer dataserver = null;
		// The domain holds the connection attributes by server name. A null here means the name is
		// not known, and the method then returns null.
		ConnAttributes conn = getDomain().getServer(dataServerName);

		if(conn != null)
		{
			// The type is compared with case-sensitive equals against fixed strings, so "ase" or
			// "oracle" in other casing falls through to null.
			String serverType = conn.getType();

			// Only ASE, Oracle, MSSS and UDB produce an object. ASA, IQ, Informix and any other
			// type string leave the result null.
			if (serverType.equals("ASE"))
			{
				// A new domain object is built on every call, so two calls for the same name give
				// two distinct instances.
				dataserver = new DomainASE(dataServerName, getDomain());
			}
			else if (serverType.equals("ASA") || serverType.equals("IQ"))
			{
				// no domain object for ASA or IQ
			}
			else if (serverType.equals("Oracle"))
			{
				dataserver = new DomainOracle(dataServerName, getDomain());
			}
			else if (serverType.equals("MSSS"))
			{
				dataserver = new DomainMSS(dataServerName, getDomain());
			}
			else if (serverType.equals("UDB"))
			{
				dataserver = new DomainUDB(dataServerName, getDomain());
			}
			else if (serverType.equals("Informix"))
			{
				// no domain object yet
			}
		}
		// Callers must handle null: for an unknown name, for an unsupported type, and (through
		// getHDS) for an ASE name.
		return dataserver;
	}

	/**
	 * Retrieves Dataservers.
	 *	
	 */
	public List getDataServers()
	{
		// addAll is called on the list that getASEs returns, so that list must accept additions.
		// ASEs come first in the combined list, then HDSs.
		List dataservers = DomainASE.getASEs(getDomain());
		// The two lookups are independent queries. A server listed by both would appear twice,
		// because no duplicates are removed.
		dataservers.addAll(DomainHDS.getHDSs(getDomain()));
		
		return dataservers;
	}

	//--- LAN Rep Agent Semantic Methods ---

	/**
	 * Retrieves LAN Rep Agent.
	 *	
	 * @param repAgentName LAN Rep Agent name.
	 */
	public LANRepAgent getLANRepAgent(String repAgentName)
	{
		Dbg.wassert((repAgentName != null) && (repAgentName.length() > 0),
					"Null or empty Rep Agent name parameter.");
		return DomainLANRepAgent.getLANRepAgent(repAgentName,
												getDomain());
	}

	/**
	 * Retrieves LAN Rep Agent.
	 *
	 * @param sourceServerName source server name.
	 * @param sourceDatabaseName source database name.
	 * @throws SQLException
	 */
	public LANRepAgent getLANRepAgent(String sourceServerName, 
									  String sourceDatabaseName)
		throws SQLException
	{
		Dbg.wassert((sourceServerName != null) && 
					(sourceServerName.length() > 0),
					"Null or empty source server name parameter.");
		Dbg.wassert((sourceDatabaseName != null) && 
					(sourceDatabaseName.length() > 0),
					"Null or empty source database name parameter.");
		return DomainLANRepAgent.getLANRepAgent(sourceServerName, 
												sourceDatabaseName, 
												getDomain());
	}

	/**
	 * Retrieves LAN Rep Agents.
	 *	
	 */
	public List getLANRepAgents()
	{
		return DomainLANRepAgent.getLANRepAgents(getDomain());
	}

	//--- Mirror Rep Agent Semantic Methods ---

	/**
	 * Retrieves Mirror Rep Agent.
	 *	
	 * @param repAgentName Mirror Rep Agent name.
	 */
	public MirrorRepAgent getMirrorRepAgent(String repAgentName)
	{
		Dbg.wassert((repAgentName != null) && (repAgentName.length() > 0),
					"Null or empty Rep Agent name parameter.");
		return DomainMirrorRepAgent.getMirrorRepAgent(repAgentName,
													  getDomain());
	}

	/**
	 * Retrieves Mirror Rep Agent.
	 *
	 * @param sourceServerName source server name.
	 * @param sourceDatabaseName source database name.
	 * @throws SQLException
	 */
	public MirrorRepAgent getMirrorRepAgent(String sourceServerName, 
											String sourceDatabaseName)
		throws SQLException
	{
		Dbg.wassert((sourceServerName != null) && 
					(sourceServerName.length() > 0),
					"Null or empty source server name parameter.");
		Dbg.wassert((sourceDatabaseName != null) && 
					(sourceDatabaseName.length() > 0),
					"Null or empty source database name parameter.");
		return DomainMirrorRepAgent.getMirrorRepAgent(sourceServerName, 
													  sourceDatabaseName, 
													  getDomain());
	}

    /**
     * Retrieves Mirror Rep Agents.
     *
     */
    public List getMirrorRepAgents()
    {
        return DomainMirrorRepAgent.getMirrorRepAgents(getDomain());
    }

    //--- Direct Connect Semantic Methods ---

	/**
	 * Retrieves Direct Connect.
	 *	
	 * @param directConnectName Direct Connect Name.
	 */
	public DirectConnect getDirectConnect(String directConnectName)
	{
		// Unlike most single-name lookups here, the name is not checked before it is passed on.
		return DomainDirectConnect.getDirectConnect(directConnectName,
													getDomain());
	}

	/**
	 * Retrieves Direct Connects.
	 *	
	 */
	public List getDirectConnects()
	{
		return DomainDirectConnect.getDirectConnects(getDomain());
	}

	/**
	 * Retrieves Remote RM Servers.
	 *
	 */
	public List getRemoteRMSs()
	{
		// Always a new empty list. No remote servers are reported from this factory.
		return new ArrayList();
	}

	//--- Physical Connection Semantic Methods ---

	/**
	 * Retrieves a Physical Connection.
	 *	
	 * @param repServerName RepServer name.
	 * @param aseName ASE name.
	 * @param databaseName database name.
	 */
	public PhyConnection getPhyConnection(String repServerName,
										  String aseName,
										  String databaseName)
	{
		// Builds the connection object directly without checking its arguments. Any of the three
		// names may arrive null or empty.
		return new DomainPhyConnection(repServerName,
									   aseName,
									   databaseName,
									   getDomain());
	}
	
	/**
	 * Retrieves Physical Connections.
	 *	
	 * @param repServerName RepServer name.
	 */
	public List getPhyConnections(String repServerName)
		throws SQLException
	{
		Dbg.wassert((repServerName != null) && (repServerName.length() > 0),
					"Null or empty replication server name parameter.");

		// The known-connection lookup below uses a separate Domain call, so the two lists are not
		// assumed to match.
		return DomainPhyConnection.getConnections(repServerName,
												  getDomain());
	}

	/**
	 * Retrieves Known Connections.
	 *	
	 * @param repServerName RepServer name.
	 */
	public List getKnownPhyConnections(String repServerName) 
		throws SQLException
	{
		Dbg.wassert(	(repServerName != null) &&
						(repServerName.length() > 0),
						"Null or empty replication server name parameter."	);

		return DomainPhyConnection.getKnownConnections(repServerName, getDomain());
	}
	
	/**
	 * Retrieves Physical Connections.
	 *
	 */
	public List getPhyConnectionsAll()
		throws SQLException
	{
		// Always a new empty list, whatever the domain holds.
		return new ArrayList();
	}	

	/**
	 * Retrieves Physical Connections for a DataServer.
	 *	
	 * @param dataServerName Data Server name.
	 */
	public List getPhyConnectionsForDataServer(String dataServerName)
		throws SQLException
	{
		Dbg.wassert((dataServerName != null) && (dataServerName.length() > 0),
					"Null or empty data server name parameter.");

		return DomainPhyConnection.getConnectionsForDataServer(dataServerName,
															   getDomain());
	}

	/**
	 * Retrieves Physical Connections for a LANRepAgent.
	 *	
	 * @param repAgentName RepAgent name.
	 */
	public List getPhyConnectionsForLANRepAgent(String repAgentName)
		throws SQLException
	{
		// The message mentions a data server, but the value checked is the Rep Agent name.
		Dbg.wassert((repAgentName != null) && (repAgentName.length() > 0),
					"Null or empty data server name parameter.");

		return DomainPhyConnection.getConnectionsForLANRepAgent(repAgentName,
																getDomain());
	}

    /**
     * Retrieves Physical Connections for a Mirror Involved RepAgent.
     *
     * @param repAgentName RepAgent name.
     */
    public List getPhyConnectionsForMirrorRepAgent(String repAgentName)
        throws SQLException
    {
        // The same check as the LAN variant. Here the value is the Mirror Rep Agent name.
        Dbg.wassert((repAgentName != null) && (repAgentName.length() > 0),
                    "Null or empty data server name parameter.");

        return DomainPhyConnection.getConnectionsForMirrorRepAgent(repAgentName,
                                                                   getDomain());
    }

	/**
	 * Retrieves Physical Connections for a Direct Connect .
	 *	
	 * @param directConnectName Direct Connect name.
	 */
	public List getPhyConnectionsForDirectConnect(String directConnectName)
		throws SQLException
	{
		// The value checked is the Direct Connect name, despite the data server wording in the
		// message.
		Dbg.wassert(	(directConnectName != null) &&
						(directConnectName.length() > 0),
						"Null or empty data server name parameter."		);

		return DomainPhyConnection.getConnectionsForDirectConnect(directConnectName,
																  getDomain());
	}

	//--- Connection Parameter(s) and Exception Log Semantic Methods ---

	/**
	 * Retrieves Connection parameters.
	 *	
	 * @param repServerName Rep Server name.
	 * @param aseServerName ASE Server name.
	 * @param databaseName database name.
	 */
	public List getConnParameters(String repServerName,
								  String aseServerName,
								  String databaseName)
		throws SQLException
	{
		Dbg.wassert((repServerName != null) && (repServerName.length() > 0),
					"Null or empty rep server name parameter.");
		Dbg.wassert((aseServerName != null) && (aseServerName.length() > 0),
					"Null or empty data server name parameter.");
		Dbg.wassert((databaseName != null) && (databaseName.length() > 0),
					"Null or empty database name parameter.");

		return DomainConnParameter.getConnParameters(repServerName,
													 aseServerName,
													 databaseName,
													 getDomain());
	}

	/**
	 * Retrieves Exception Log.
	 *	
	 * @param aseServerName ASE Server name.
	 * @param databaseName database name.
	 * @param ownerName owner name.
	 * @param objectName object name.
	 * @param maxRows max rows.
	 * @param repServerName Rep Server name.
	 */
	public List getExceptionLog(String aseServerName,
								String databaseName,
								String ownerName,
								String objectName,
								int	   maxRows,
								String repServerName)
		throws SQLException
	{
		// Only the Rep Server name is checked. The server, database, owner and object filters and
		// maxRows pass through unchanged.
		Dbg.wassert((repServerName != null) && (repServerName.length() > 0),
					"Null or empty rep server name parameter.");

		return DomainExceptionLog.getExceptionLog(aseServerName,
												  databaseName,
												  ownerName,
												  objectName,
												  maxRows,
												  repServerName,
												  getDomain());
	}

	//--- Logical Server Semantic Methods ---
	/**
	 * Retrieves a Logical Server.
	 *
	 * @param repServerName RepServer name.
	 */
	public LogServer getLogServer(String repServerName)
	{
		// A new logical server object on each call. The name is not checked.
		return (LogServer)(new DomainLogServer(repServerName, getDomain()));
	}

	/**
	 * Retrieves Logical Servers.
	 */
	public List getLogServers()
		throws SQLException
	{
		return (DomainLogServer.getLogServers(getDomain()));
	}

	//--- Logicalble Connection Semantic Methods ---
	/**
	 * Retrieves a Logical Connection.
	 *
	 * @param repServerName RepServer name.
	 * @param aseServerName ASE server name.
	 * @param databaseName database name.
	 */
	public LogConnection getLogConnection(String repServerName,
										  String aseServerName,
										  String databaseName)
	{
		return (LogConnection)(new DomainLogConnection(repServerName,
													   aseServerName,
													   databaseName,
													   getDomain()));
	}

	/**
	 * Retrieves Logical Connections.
	 *
	 * @param repServerName RepServer name.
	 */
	public List getLogConnections(String repServerName)
		throws SQLException
	{
		// This overload filters by Rep Server; the no-argument overload below returns logical
		// connections for the whole domain.
		return DomainLogConnection.getLogConnections(repServerName, getDomain());
	}

	/**
	 * Retrieves Logical Connections.
	 *
	 */
	public List getLogConnections()
		throws SQLException
	{
		return DomainLogConnection.getLogConnections(getDomain());
	}

	/**
	 * Retrieves Logical Connections For a LDS.
	 *
	 * @param LdsName LDS Name.
	 */
	public List getLogConnectionsforLDS(String LdsName)
		throws SQLException
	{
		// The LDS name is passed through without a check.
		return DomainLogConnection.getLogConnectionsforLDS(LdsName, getDomain());
	}	

	/**
	 * Retrieves Logical Connection Parameters.
	 *
	 * @param repServerName RepServer name.
	 * @param aseServerName ASE server name.
	 * @param databaseName database name.
	 */
	public List getLogConnectionParameters(String repServerName,
										   String aseServerName,
										   String databaseName)
		throws SQLException
	{
		return DomainLogConnectionParameter.getLogConnectionParameters(repServerName,
																	   aseServerName,
																	   databaseName,
																	   getDomain());
	}

    //--- Database Semantic Methods ---
    /**
     * Retrieves a Database.
     *
     * @param dataServerName data server name.
     * @param databaseName database name.
     */
    public Database getDatabase(String dataServerName, String databaseName)
    {
        Dbg.wassert((dataServerName != null) && (dataServerName.length() > 0),
                    "Null or empty data server name parameter.");
        Dbg.wassert((databaseName != null) &&
                    (databaseName.length() > 0),
                    "Null or empty database name parameter.");

        // A new object on each call. The database's existence is not queried here.
        return (Database)(new DomainDatabase(dataServerName, databaseName, getDomain()));
    }

    /**
     * Retrieves Databases.
     *
     * @param dataServerName data server name.
     * @throws SQLException
     */
    public List getDatabases(String dataServerName)
        throws SQLException
    {
        Dbg.wassert((dataServerName != null) && (dataServerName.length() > 0),
                    "Null or empty data server name parameter.");

        return DomainDatabase.getDatabases(dataServerName, getDomain());
    }

    //--- Table Semantic Methods ---
    /**
     * Retrieves a Table.
     *
     * @param dataServerName ASE server name.
     * @param databaseName database name.
     * @param ownerName owner name.
     * @param tableName table name.
     */
    public Table getTable(String dataServerName,
                          String databaseName,
                          String ownerName,
                          String tableName)
    {
        Dbg.wassert((dataServerName != null) &&
                    (dataServerName.length() > 0),
                    "Null or empty data server name parameter.");
        Dbg.wassert((databaseName != null) &&
                    (databaseName.length() > 0),
                    "Null or empty database name parameter.");
		Dbg.wassert((ownerName != null) &&
					(ownerName.length() > 0),
					"Null or empty owner name parameter.");
		Dbg.wassert((tableName != null) && (tableName.length() > 0),
					"Null or empty table name parameter.");

        // All four name parts are checked before the object is built. No query runs, so an object
        // can exist for a table that does not.
        return (Table)(new DomainTable(dataServerName,
                                       databaseName,
                                       ownerName,
                                       tableName,
                                       getDomain()));
    }

    /**
     * Retrieves Tables.
     *
     * @param dataServerName data server name.
     * @param databaseName database name.
     * @throws SQLException
     */
    public List getTables(String dataServerName, String databaseName)
        throws SQLException
    {
        Dbg.wassert((dataServerName != null) &&
                    (dataServerName.length() > 0),
                    "Null or empty data server name parameter.");
        Dbg.wassert((databaseName != null) &&
                    (databaseName.length() > 0),
                    "Null or empty database name parameter.");

        return DomainTable.getTables(dataServerName, databaseName, getDomain());
    }

	//--- Rep Agent Semantic Methods ---

	/**
	 * Retrieves Rep Agents.
	 *	
	 * @param aseServerName ASE server name.
	 */
	public List getRepAgents(String aseServerName)
		throws SQLException
	{
		// The name is checked, but the result is always a new empty list; no Rep Agents are looked
		// up.
		Dbg.wassert((aseServerName != null) && (aseServerName.length() > 0),
					"Null or empty ASE server name parameter.");

		return new ArrayList();
	}

	/**
	 * Retrieves a Rep Agent.
	 *
	 * @param aseServerName ASE server name.
	 * @param databaseName database name.
	 */
	public RepAgent getRepAgent(String aseServerName, String databaseName)
	{
		// Built without checking either name, unlike most constructors in this class.
		return (RepAgent)(new DomainRepAgent(aseServerName,
											 databaseName,
											 getDomain()));
	}

	/**
	 * Retrieves Rep Agent Parameters.
	 *
	 * @param dataServerName ASE server name.
	 * @param databaseName database name.
	 */
	public List getRepAgentParameters(String dataServerName,
									  String databaseName)
		throws SQLException
	{
		// The names pass through unchecked to the parameter query.
		return DomainRepAgentParameter.getRepAgentParameters(dataServerName,
															 databaseName,
															 getDomain());
	}

	//--- User Methods ---
	/**
	 * Retrieves a SRS User.
	 *
	 * @param userName login name.
	 * @param repServerName RepServer name.
	 */
	public RSUser getRSUser(String userName, String repServerName)
	{
		Dbg.wassert((userName != null) &&
			(userName.length() > 0),
			"Null or empty user parameter.");
		Dbg.wassert((repServerName != null) &&
			(repServerName.length() > 0),
			"Null or empty replication server name parameter.");

		// A new user object on each call. Both names are checked first.
		return (new DomainRSUser(userName,
								 repServerName,
								 getDomain()));
	}

	/**
	 * Retrieves SRS Users.
	 *
	 * @param repServerName RepServer name.
	 * @return List of RSUser
	 */
	public List getRSUsers(String repServerName)
		throws SQLException
	{
		Dbg.wassert((repServerName != null) &&
			(repServerName.length() > 0),
			"Null or empty replication server name parameter.");
		return DomainRSUser.getRSUsers(repServerName, getDomain());
	}

	//--- Replication Definition Methods ---
	/**
	 * Retrieves Replication Definitions.
	 *
	 * @param repServerName RepServer name.
	 * @param replicate ASE name.
	 * @throws SQLException.
	 */
	public List getDBRepDefs(String repServerName,
							 String replicate,
							 String replicateDB)
		throws SQLException
	{
		// Only the Rep Server is required. The replicate and replicateDB filters pass through as
		// given, null included.
		Dbg.wassert((repServerName != null) &&
			(repServerName.length() > 0),
			"Null or empty replication server name parameter.");

		return DomainDBRepDef.getDBRepDefs(repServerName,
										 replicate,
										 replicateDB,
										 getDomain());
	}

	/**
	 * Retrieves Replication Definition.
	 *
	 * @param repServerName RepServer name.
	 * @param replicate ASE name.
	 * @param replicateDB replication server.
	 * @param dbRepDefName database replication definition name.
	 */
	public DBRepDef getDBRepDef(String repServerName,
								String replicate,
								String replicateDB,
								String dbRepDefName)
	{
		// Built directly from the four names with no checks and no query.
		return new DomainDBRepDef(repServerName,
								replicate,
								replicateDB,
								dbRepDefName,
								getDomain());
	}

	/**
	 * Retrieves Replication Definitions.
	 *
	 * @param repServerName RepServer name.
	 * @throws SQLException.
	 */
	public List getTableRepDefs (String	repServerName)
		throws SQLException
	{
		// The single-argument overload is not checked, unlike the seven-argument one below.
		return DomainTableRepDef.getTableRepDefs(repServerName,
															   getDomain());
	}

	/**
	 * Retrieves Replication Definitions.
	 *
	 * @param repServerName RepServer name.
	 * @param replicate ASE name.
	 * @param replicateDB replication server.
	 * @throws SQLException.
	 */
	public List getTableRepDefs (String	repServerName,
								 String replicate,
								 String replicateDB)
		throws SQLException
	{
		return DomainTableRepDef.getTableRepDefs(repServerName,
													replicate,
													replicateDB,
													getDomain());
	}

	/**
	 * Retrieves Replication Definitions.
	 *
	 * @param repServerName RepServer name.
	 * @param replicate ASE name.
	 * @param replicateDB replication server.
	 * @throws SQLException.
	 */
	public List getTableRepDefs(	String  repServerName,
									String  replicate,
									String  replicateDB,
									String  publication,
									String  primary,
									String  table,
									String  owner		)
		throws SQLException
	{
		// Publication, primary, table and owner are all required. Replicate and replicateDB are
		// not checked and pass through as given.
		Dbg.wassert( 	(repServerName  != null) &&
						(repServerName.length() > 0),
						"Null or empty replication server name parameter."	);
		// This message names the replication server, but the value checked is the publication.
		Dbg.wassert(	(publication != null) &&
						(publication.length() > 0),
						"Null or empty replication server parameter."	);		
		// This message names the database, but the value checked is the primary.
		Dbg.wassert(	(primary != null) &&
						(primary.length() > 0),
						"Null or empty replication database parameter."	);
		Dbg.wassert(	(table != null) &&
						(table.length() > 0),
						"Null or empty table name parameter."	);
		Dbg.wassert(	(owner != null) &&
						(owner.length() > 0),
						"Null or empty table owner parameter."	);

		return DomainTableRepDef.getTableRepDefs( 	repServerName,
													replicate,
													replicateDB,
													publication,
													primary,
													table,
													owner,
													getDomain()		);

	}

	/**
	 * Retrieves Replication Definition.
	 *
	 * @param repServerName RepServer name.
	 * @param repDefName replication definitions name.
	 * @throws SQLException.
	 */
	public TableRepDef getTableRepDef( 	String repServerName,
										String repDefName 	)
		throws SQLException
	{
		// Argument order here is Rep Server, then definition name. The six-argument overload below
		// takes the definition name first.
		Dbg.wassert(	(repServerName != null) &&
						(repServerName.length() > 0),
						"Null or empty replication server name parameter."	);

		Dbg.wassert(	(repDefName != null) &&
						(repDefName.length() > 0),
						"Null or empty rep def name parameter."	);

		return DomainTableRepDef.getTableRepDef( 	repServerName,
													repDefName,
													getDomain()		);
	}

	/**
	 * Retrieves Replication Definition.
	 *
	 * @param repServerName RepServer name.
	 * @param replicate ASE name.
	 * @param replicateDB replication server.
	 * @param repDefName replication definitions name.
	 */
	public TableRepDef getTableRepDef(	String  repDefName,
										String  repServerName,
										String  replicate,
										String  replicateDB,
										String  primary,
										String  primaryDB )
	{
		// The definition name, replicate and replicateDB are not checked; only the Rep Server,
		// primary and primaryDB are.
		Dbg.wassert( (repServerName  != null) &&
					 (repServerName.length() > 0),
					  "Null or empty replication server name parameter."	);
		Dbg.wassert( (primary != null) &&
					 (primary.length() > 0),
					 "Null or empty replication server parameter."	);		
		Dbg.wassert( (primaryDB != null) &&
					 (primaryDB.length() > 0),
					 "Null or empty replication database parameter."	);

		// Arguments are forwarded in the same order as received, with the definition name first.
		return new DomainTableRepDef(repDefName,
									 repServerName,
									 replicate,
									 replicateDB,
									 primary,
									 primaryDB,
									 getDomain());
	}

	/**
	 * Retrieves Replication Definitions.
	 *
	 * @param repServerName RepServer name.
	 * @param replicate ASE name.
	 * @param replicateDB replication server.
	 * @throws SQLException.
	 */
	public List getFunctionRepDefs (	String  repServerName,
										String  replicate,
										String  replicateDB,
										String  publication,
										String  primary,
										String  table,
										String  owner		)
		throws SQLException
	{
		// Same required set as getTableRepDefs with seven arguments: replicate and replicateDB may
		// be null.
		Dbg.wassert( 	(repServerName  != null) &&
						(repServerName.length() > 0),
						"Null or empty replication server name parameter."	);
		Dbg.wassert(	(publication != null) &&
						(publication.length() > 0),
						"Null or empty replication server parameter."	);		
		Dbg.wassert(	(primary != null) &&
						(primary.length() > 0),
						"Null or empty replication database parameter."	);
		Dbg.wassert(	(table != null) &&
						(table.length() > 0),
						"Null or empty table name parameter."	);
		Dbg.wassert(	(owner != null) &&
						(owner.length() > 0),
						"Null or empty table owner parameter."	);

		return DomainFunctionRepDef.getFunctionRepDefs( 	repServerName,
															replicate,
															replicateDB,
															publication,
															primary,
															table,
															owner,
															getDomain()		);

	}

	/**
	 * Retrieves Replication Definitions.
	 *
	 * @param repServerName RepServer name.
	 * @param replicate ASE name.
	 * @param replicateDB replication server.
	 * @param repDefName replication definitions name.
	 */
	public FunctionRepDef getFunctionRepDef(	String  repDefName,
												String  repServerName,
												String  replicate,
												String  replicateDB,
												String  primary,
												String  primaryDB )
	{
		// As with the table variant, the definition name is first and is not checked.
		Dbg.wassert( (repServerName  != null) &&
					 (repServerName.length() > 0),
					  "Null or empty replication server name parameter."	);

		Dbg.wassert( (primary != null) &&
					 (primary.length() > 0),
					 "Null or empty replication server parameter."	);		
		Dbg.wassert( (primaryDB != null) &&
					 (primaryDB.length() > 0),
					 "Null or empty replication database parameter."	);

		return new DomainFunctionRepDef(repDefName,
										repServerName,
										replicate,
										replicateDB,
										primary,
										primaryDB,
										getDomain());
	}
	
	/**
	 * Retrieves Replication Definition.
	 *
	 * @param repServerName RepServer name.
	 * @param repDefName replication definitions name.
	 * @throws SQLException.
	 */
	public FunctionRepDef getFunctionRepDef( 	String repServerName,
									String repDefName 	)
		throws SQLException
	{
		// Argument order here is Rep Server, then definition name, matching the two-argument
		// getTableRepDef.
		Dbg.wassert(	(repServerName != null) &&
						(repServerName.length() > 0),
						"Null or empty replication server name parameter."	);

		Dbg.wassert(	(repDefName != null) &&
						(repDefName.length() > 0),
						"Null or empty rep def name parameter."	);

		return DomainFunctionRepDef.getFunctionRepDef( 	repServerName,
															repDefName,
															getDomain()		);
	}

///////////////////
	public List getDBSubs( String repServerName,
										String replicate,
										String replicateDB
									)
		throws SQLException
	{
		// The domain is the second argument of this DomainDBSub call, ahead of the replicate
		// filters, unlike the other Domain calls in this class.
		return (DomainDBSub.getDBSubs( repServerName,
															getDomain(),
															replicate,
															replicateDB )
				);
	}

	/**
	 * No argument checks. The subscription object is built directly from the five names.
	 */
	public DBSub getDBSub(	String subName,
										String repServerName,
										String replicate,
										String replicateDB,
										String publication
								)
	{
		return (DBSub) (new DomainDBSub(subName,
															repServerName,
															replicate,
															replicateDB,
															publication,
															getDomain())
						);
	}
///////////////////

// Database
	/**
	 * Retrieves database.
	 *
	 * @param dataServerName data server name.
	 * @throws SQLException
	 */
	public List getDatabase( String dataServerName
									)
		throws SQLException
	{
		// Same query as getDatabases. This overload returns a List despite its singular name.
		Dbg.wassert(	(dataServerName != null) &&
						(dataServerName.length() > 0),
						"Null or empty data server name parameter."	);

		return DomainDatabase.getDatabases( dataServerName, getDomain() );
	}

// Table
	/**
	 * Retrieves table
	 *
	 * @param replicate data server name.
	 * @param replicateDB database name.
	 * @throws SQLException
	 */
	public List getTable( String replicate,
									String replicateDB
									)
		throws SQLException
	{
		Dbg.wassert( 	(replicate != null) &&
						(replicate.length() > 0),
						"Null or empty data server name parameter."	);
		Dbg.wassert(	(replicateDB != null) &&
						(replicateDB.length() > 0),
						"Null or empty database name parameter."	);

		// Same query as getTables, under a singular name that returns a List.
		return DomainTable.getTables(replicate, replicateDB, getDomain());
	}

	//--- RM Route Methods ---

	/**
	 * Retrieves Route.
	 *
	 * @param routeName Route name.
	 * @param originRepServerName origin Rep Server name.
	 * @param destinationRepServerName destination Rep Server name.
	 */
	public Route getRoute(	String routeName,
							String originRepServerName,
							String destinationRepServerName	)
	{
		// The route name is not checked and is not passed on; only the origin and destination
		// identify the route.
		Dbg.wassert(	(originRepServerName != null) &&
						(originRepServerName.length() > 0),
						"Null or empty origin rep server parameter."	);
		Dbg.wassert(	(destinationRepServerName!= null) &&
						(destinationRepServerName.length() > 0),
						"Null or empty destination rep server parameter."	);

		return new DomainRoute(originRepServerName,
							   destinationRepServerName,
							   getDomain());
	}

	
	/**
	 * Retrieves RM routes.
	 *
	 * @param repServerName Rep Server name.
	 * @returns a list of all routes to and from the given repServerName.
	 * @throws SQLException.
	 */
	public List getRoutes(	String repServerName	)
		throws SQLException
	{
		Dbg.wassert(	(repServerName  != null) &&
						(repServerName .length() > 0),
						"Null or empty replication server name parameter."	);

		// Returns routes both to and from the given server.
		return (DomainRoute.getRoutes(	repServerName,
										getDomain()		));
	}

	/**
	 * Retrieves RM Origin routes
	 *
	 * @param destinationRepServer Rep Server name.
	 * @throws SQLException.
	 */
	public List getOriginRoutes(	String destinationRepServer	)
		throws SQLException
	{
		Dbg.wassert(	(destinationRepServer != null) &&
						(destinationRepServer.length() > 0),
						"Null or empty replication server name parameter."	);

		// Only routes whose destination is the given server.
		return (DomainRoute.getOriginRoutes(destinationRepServer, getDomain()));
	}
	
	/**
	 * Retrieves RM Route parameter.
	 *
	 * @param originRepServerName origin Rep Server name.
	 * @param destinationRepServerName destination Rep Server name.
	 * @throws SQLException
	 */
	public List getRouteParameters(String originRepServerName, 
								   String destinationRepServerName)
		throws SQLException
	{
		Dbg.wassert(	(originRepServerName != null) &&
						(originRepServerName.length() > 0),
						"Null or empty origin rep server name parameter."	);
		Dbg.wassert(	(destinationRepServerName != null) &&
						(destinationRepServerName.length() > 0),
						"Null or empty destination rep server name parameter."	);
		
		return DomainRouteParameter.getRouteParameters(originRepServerName,
														destinationRepServerName,
														getDomain());
	}

	
	//--- RM Queue Methods ---

	/**
	 * Retrieves an RM Queue.
	 *
	 * @param queueName queue name.
	 * @param repServerName Rep Server name.
	 */
	public RSQueue getQueue(String queueName, String repServerName)
	{
		// Both overloads check the same two names. Type and ID are not range-checked.
		Dbg.wassert((queueName != null) &&
			(queueName.length() > 0),
			"Null or empty queue name parameter.");
		Dbg.wassert((repServerName != null) &&
			(repServerName.length() > 0),
			"Null or empty rep server parameter.");

		return (new DomainQueue(queueName, 
								repServerName, 
								getDomain()));
	}

	/**
	 * Retrieves an RM Queue.
	 *
	 * @param queueName queue name.
	 * @param queueType queue type.
	 * @param queueID queue Id.
	 * @param repServerName Rep Server name.
	 */
	public RSQueue getQueue(String queueName, 
							int    queueType, 
							int    queueID, 
							String repServerName)
	{
		Dbg.wassert((queueName != null) &&
			(queueName.length() > 0),
			"Null or empty queue name parameter.");
		Dbg.wassert((repServerName != null) &&
			(repServerName.length() > 0),
			"Null or empty rep server parameter.");

		// This overload carries the queue type and ID into the object, which the two-argument form
		// does not.
		return (new DomainQueue(queueName, 
								queueType, 
								queueID, 
								repServerName, 
								getDomain()));
	}

	
	/**
	 * Retrieves RM Queues.
	 *
	 * @param repServerName Rep Server name.
	 * @throws SQLException.
	 */
	public List getQueues(String repServerName)
		throws SQLException
	{
		Dbg.wassert(	(repServerName != null) &&
						(repServerName.length() > 0),
						"Null or empty replication server name parameter."	);

		return (DomainQueue.getQueues(repServerName, getDomain()));
	}

	//--- RM Queue Data Methods ---

	/**
	 * Retrieves RM Queue Data.
	 *
	 * @param repServerName Rep Server name.
	 * @param queueNumber queue number.
	 * @param queueType queue type.
	 * @param segment first segment.
	 * @param block first block.
	 * @param blockCount number of blocks.
	 * @param maxRows most rows to read.
	 * @throws SQLException.
	 */
	public List getQueueData(String repServerName, 
							 int queueNumber, 
							 int queueType, 
							 int segment, 
							 int block, 
							 int blockCount,
							 int maxRows)
		throws SQLException
	{
		Dbg.wassert( 	(repServerName != null) &&
						(repServerName.length() > 0),
					 	"Null or empty replication server name parameter."	);

		// The segment, block, block count and row limit are passed through
		// unchecked. Their range rules belong to QueueData.
		return ( QueueData.getQueueData( repServerName,
										 queueNumber,
										 queueType, 
										 segment,
										 block,
										 blockCount,
										 maxRows,
										 getDomain() ) );
	}
     /// Queue Data END ////

	//--- RM Partition Methods ---
	/**
	 * Retrieves an RM Partition.
	 *
	 * @param partitionName partition name.
	 * @param repServerName Rep Server name.
	 */
	public Partition getPartition(String partitionName, String repServerName)
	{
		Dbg.wassert((partitionName != null) &&
			(partitionName.length() > 0),
			"Null or empty user parameter.");
		Dbg.wassert((repServerName != null) &&
			(repServerName.length() > 0),
			"Null or empty replication server name parameter.");

		return (new DomainPartition(partitionName,
									repServerName,
									getDomain()));
	}


	/**
	 * Retrieves RM Partitions.
	 *
	 * @param repServerName Rep Server name.
	 * @return List of Partition
	 */
	public List getPartitions(String repServerName)
		throws SQLException
	{
		Dbg.wassert((repServerName != null) &&
			(repServerName.length() > 0),
			"Null or empty replication server name parameter.");
		return DomainPartition.getPartitions(repServerName, getDomain());
	}

	//--- Event Methods ---
	/**
	 * Retrieves Rep Server events.
	 *
	 * @throws SQLException.
	 */
	public List getEvents()
		throws SQLException
	{
		// The event lookups up to getRMSComponents return a new empty list each time, whatever
		// arguments they get.
		return new ArrayList();
	}

	/**
	 * Retrieves Server Error.
	 *
	 * @param serverName server name.
	 * @returns a list of EventSO.
	 * @throws SQLException.
	 */
	public List getServerEvents(String serverName)
		throws SQLException
	{
		return new ArrayList();
	}

	/**
	 * Retrieves component errors.
	 *
	 * @param repServerName rep server name.
	 * @param componentName component name.
	 * @returns a list of EventSO.
	 * @throws SQLException.
	 */
	public List getRMSComponents(String repServerName, 
							  	 String componentName)
		throws SQLException
	{
		return new ArrayList();
	}
	
	/**
	 * Retrieves an event.
	 *
	 * @param eventName event name.
	 * @param repServerName rep server name.
	 * @param dataServerName data server name.
	 * @param databaseName database name.
	 * @param ownerName owner name.
	 * @param objectName object name.
	 * @param errorId error ID.
	 * @param text error text.
	 * @param severity error severity.
	 * @throws SQLException.
	 */
	public RMSEventSO getRMSEventSO(String eventName, 
									String repServerName,
									String dataServerName, 
									String databaseName, 
									String ownerName, 
									String objectName, 
									int errorId, 
									String text, 
									int severity, 
									boolean isActive,
									String eventHistory)
		throws SQLException
	{
		// A new event object on each call, built from the arguments as given. The last constructor
		// argument is always null.
		return new RMSEventSO(eventName, 
							  repServerName,
							  dataServerName, 
							  databaseName, 
							  ownerName, 
							  objectName, 
							  errorId, 
							  text, 
							  severity, 
							  isActive, 
							  eventHistory,
							  null);
	}

	/**
	 * Retrieves RMS Thread.
	 *
	 * @param spid Thread name.
	 * @param repServerName Rep Server name.
	 */
	public RSThread getRSThread(String spid, String repServerName)
	{
		Dbg.wassert((spid != null) &&
			(spid.length() > 0),
			"Null or empty spid parameter.");
		Dbg.wassert((repServerName != null) &&
			(repServerName.length() > 0),
			"Null or empty replication server name parameter.");

		// A new thread object per call, keyed by the spid string and the Rep Server.
		return ( new DomainRSThread (spid,
									 repServerName,
									 getDomain() ) );
	}


	/**
	 * Retrieves RMS Threads.
	 *
	 * @param repServerName Rep Server name.
	 * @return List of RSThread
	 */
	public List getRSThreads(String repServerName)
		throws SQLException
	{
		
		Dbg.wassert((repServerName != null) &&
					(repServerName.length() > 0),
					"Null or empty replication server name parameter.");

		return DomainRSThread.getRSThreads(repServerName, getDomain());
	}

	/**
	 * Retrieves DIST Threads.
	 *
	 * @param controllingRepServerName controlling Rep Server.
	 */
	public List getDISTThreads(String controllingRepServerName)
		throws SQLException
	{
		Dbg.wassert((controllingRepServerName != null) &&
					(controllingRepServerName.length() > 0),
					"Null or empty controlling rep server name parameter.");

		// The DIST, DSI, RSI, SQM and SQT lookups share one pattern: the controlling server is
		// checked, then passed to the matching DomainRSThread query.
		return (DomainRSThread.getDISTThreads (	controllingRepServerName,
												getDomain() ) );
	}

	/**
	 * Retrieves DSI Threads.
	 *
	 * @param controllingRepServerName controlling Rep Server.
	 */
	public List getDSIThreads(String controllingRepServerName)
		throws SQLException
	{
		Dbg.wassert((controllingRepServerName != null) &&
					(controllingRepServerName.length() > 0),
					"Null or empty controlling rep server name parameter.");

		return (DomainRSThread.getDSIThreads (	controllingRepServerName,
												getDomain() ) );
	}

	/**
	 * Retrieves RSI Threads.
	 *
	 * @param controllingRepServerName controlling Rep Server.
	 */
	public List getRSIThreads(String controllingRepServerName)
		throws SQLException
	{
		Dbg.wassert((controllingRepServerName != null) &&
					(controllingRepServerName.length() > 0),
					"Null or empty controlling rep server name parameter.");

		return (DomainRSThread.getRSIThreads (	controllingRepServerName,
											  getDomain() ) );
	}

	/**
	 * Retrieves SQM Threads.
	 *
	 * @param controllingRepServerName controlling Rep Server.
	 */
	public List getSQMThreads(String controllingRepServerName)
		throws SQLException
	{
		Dbg.wassert((controllingRepServerName != null) &&
					(controllingRepServerName.length() > 0),
					"Null or empty controlling rep server name parameter.");

		return (DomainRSThread.getSQMThreads (	controllingRepServerName,
											  	getDomain() ) );
	}

	/**
	 * Retrieves SQT Threads.
	 *
	 * @param controllingRepServerName controlling Rep Server.
	 */
	public List getSQTThreads(String controllingRepServerName)
		throws SQLException
	{
		Dbg.wassert((controllingRepServerName != null) &&
					(controllingRepServerName.length() > 0),
					"Null or empty controlling rep server name parameter.");

		return (DomainRSThread.getSQTThreads (	controllingRepServerName,
											  	getDomain() ) );
	}

	/**
	 * Retrieves a FunctionStringClass.
	 *
	 * @param fscName FunctionStringClass name.
	 * @param repServerName Rep Server name.
	 */
	public FunctionStringClass getFunctionStringClass(String fscName, String repServerName)
	{
		Dbg.wassert((fscName != null) &&
			(fscName.length() > 0),
			"Null or empty user parameter.");
		Dbg.wassert((repServerName != null) &&
			(repServerName.length() > 0),
			"Null or empty replication server name parameter.");

		return (new DomainFunctionStringClass(fscName, 
													  repServerName, 
													  getDomain()));
	}

	

	
	/**
	 * Retrieves a list of all function string classes within a replication server.
	 *
	 * @param repServerName Rep Server name.
	 * @returns List of Function String Class objects.  
	 */
	public List getFunctionStringClasses(	String repServerName	)
		throws SQLException
	{
		Dbg.wassert(	(repServerName != null) &&
						(repServerName.length() > 0),
						"Null or empty replication server name parameter."	);

		return DomainFunctionStringClass.getFunctionStringClasses(	repServerName,
																	getDomain()	);
	}

	/**
	 * Retrieves an ErrorClass.
	 *
	 * @param ecName ErrorClass name.
	 * @param repServerName Rep Server name.
	 */
	public ErrorClass getErrorClass(String ecName, String repServerName)
	{
		Dbg.wassert((ecName != null) &&
			(ecName.length() > 0),
			"Null or empty user parameter.");
		Dbg.wassert((repServerName != null) &&
			(repServerName.length() > 0),
			"Null or empty replication server name parameter.");

		return (new DomainErrorClass(ecName, 
												 repServerName, 
												 getDomain()));
	}
		// stored procedures of a database
		public List getStoredProcedures(String server, String database)
				throws SQLException
		{
			Dbg.wassert((server != null) &&
					(server.length() > 0),
					"Null or empty data server name parameter.");
			Dbg.wassert((database != null) &&
						(database.length() > 0),
						"Null or empty database name parameter.");


			// Both names are checked before the query runs.
			return DomainStoredProcedure.getStoredProcedures(	server,
															database,
															getDomain());
		}


		public StoredProcedure getStoredProcedure(String dataServer,
          							String database,
          							String owner,
          							String procedure)
	{
		Dbg.wassert((dataServer != null) &&
					(dataServer.length() > 0),
					"Null or empty data server name parameter.");
		Dbg.wassert(	(database != null) &&
						(database.length() > 0),
						"Null or empty database name parameter.");
		Dbg.wassert((owner != null) &&
			 		(owner.length() > 0),
					"Null or empty owner name parameter.");
		// The message names a table, but the value checked is the procedure name.
		Dbg.wassert((procedure != null) && (procedure.length() > 0),
					"Null or empty table name parameter.");

		// A new object on each call. No query confirms that the procedure exists.
		return (StoredProcedure)(new DomainStoredProcedure(dataServer,
														   database,
														   owner,
														   procedure,
														   getDomain()));
	}


	/**
	 * Retrieves a list of all error classes within a replication server.
	 *
	 * @param repServerName Rep Server name.
	 * @returns List of Error Class objects.  
	 */
	public List getErrorClasses(	String repServerName	)
		throws SQLException
	{
		Dbg.wassert(	(repServerName != null) &&
						(repServerName.length() > 0),
						"Null or empty replication server name parameter."	);

		return DomainErrorClass.getErrorClasses(repServerName, getDomain());
	}

	//--- Subscriptions
	/**
	 * Retrieves a list of all subscriptions at a replicate
	 * @param repServerName Rep Server name.
	 * @param replicate.
	 * @param replicateDB 
	 * @param tableOwner 
	 * @param tableName 
	 * @returns List of Subscription objects.  
	 */	
	public List getSubsAtReplicate(	String repServerName,
									String replicate,
									String replicateDB,
									String tableOwner,
									String tableName		)
		throws SQLException
	{
		Dbg.wassert(	(repServerName  != null) &&
						(repServerName .length() > 0),
						"Null or empty rep server name parameter."	);
		Dbg.wassert(	(replicate != null) &&
						(replicate.length() > 0),
						"Null or empty data server parameter."	);
		Dbg.wassert(	(replicateDB  != null) &&
						(replicateDB .length() > 0),
						"Null or empty database parameter."	);
		Dbg.wassert(	(tableOwner  != null) &&
						(tableOwner .length() > 0),
						"Null or empty owner parameter."	);
		Dbg.wassert(	(tableName  != null) &&
					(tableName .length() > 0),
					"Null or empty object parameter."	);

		// All five filters are required here, unlike the subscription lookups by Rep Server.
		return DomainSub.getSubsAtReplicate( 	repServerName,
												replicate,
												replicateDB,
												tableOwner,
												tableName,
												getDomain() 	);
	}
	
	/**
	 * Retrieves a RS Subscription.
	 *
	 * @param subName Subscription name.
	 * @param repServerName Rep Server name.
	 * @param primary primary server.
	 * @param primaryDB primary data base .
	 * @param repDefName replication definition name.
	 */
	public Subscription getSubscription(	String  subName,
											String  repServerName,
											String  primary,
											String  primaryDB,
											String  repDefName )
	{
		Dbg.wassert(	(subName != null) && (subName.length() > 0),
						"Null or empty name parameter."	);
		Dbg.wassert(	(repServerName != null) &&
						(repServerName.length() > 0),
						"Null or empty rs parameter."	);
		Dbg.wassert(	(primary != null) &&
						(primary.length() > 0),
						"Null or empty data server parameter."	);
		Dbg.wassert(	(primaryDB != null) &&
						(primaryDB.length() > 0),
						"Null or empty database parameter."	);
		Dbg.wassert(	(repDefName != null) &&
						(repDefName.length() > 0),
						"Null or empty rep def parameter."	);

		// All five names are checked before construction. No query runs, so the subscription
		// object may not match an existing subscription.
		return new DomainSub(	subName,
											repServerName,
											primary,
											primaryDB,
											repDefName,
											getDomain()		);

	}

}
