/*
 * Drives a multi-page wizard that sets up one of three replication environments: a warm standby
 * pair, one primary feeding several replicates, or several databases replicating to each other. It
 * then creates the needed connections, replication definitions and subscriptions through a
 * SemanticFactory. The inner page classes read their panels and write the user's choices into the
 * outer wizard's protected fields. Each page returns the number of the next page from
 * onWizardNext, so the path through the pages depends on _type. On Finish, onWizardFinish calls
 * createWS, createMWS or createBiDirect, and these add "I. " progress lines and "E. " error lines
 * to a list that a summary dialog then shows.
 */
package com.sybase.rsmplugin.components.environment;

import com.sybase.asa.ASAComboBox;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseWizard;
import com.sybase.rsmplugin.components.BaseWizardPage;
import com.sybase.rsmplugin.components.CmdSummaryDlg;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.SummaryWizPage;
import com.sybase.rsmplugin.components.ase.ASE;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.components.database.Database;
import com.sybase.rsmplugin.components.dbrepdef.DBRepDef;
import com.sybase.rsmplugin.components.dbsubscription.DBSub;
import com.sybase.rsmplugin.components.domain.AddServerWizard;
import com.sybase.rsmplugin.components.logical.LogConnection;
import com.sybase.rsmplugin.components.repserver.RepServer;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.sql.Domain;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Page path for each type, as returned by each page's onWizardNext. Warm standby goes type,
 * active, controlling RS, standby, logical, maintenance user, RA user, WS materialize, summary.
 * The multi type goes type, primary, controlling RS, replicate, maintenance user, RA user,
 * materialize, summary. Bidirectional goes type, bidirect list, controlling RS, maintenance user,
 * RA user, materialize, summary. The controlling RS page comes before the standby, logical and
 * replicate pages because those pages read _controllingRS to look up existing connections.
 */
public class RepWizard extends BaseWizard {
    //simplified wizard states
    protected static final int                   WS_TYPE = 0;
    protected static final int                   MWS_TYPE = 1;
    protected static final int                   BIDIRECT_TYPE = 2;
    /**
     * Page numbers returned by onWizardNext. Each one is the page's slot in _pages plus one:
     * ACTIVE_PAGE 2 is the ActiveDBPage in _pages[1], and SUMMARY_PAGE 13 is the summary page in
     * _pages[12]. Pages return -1 instead when no type is chosen or a check fails.
     */
    protected static final int                   TYPE_PAGE = 1;
    protected static final int                   ACTIVE_PAGE = 2;
    protected static final int                   STANDBY_PAGE = 3;
    protected static final int                   LOGICAL_PAGE = 4;
    protected static final int                   PRIMARY_PAGE = 5;
    protected static final int                   REPLICATE_PAGE = 6;
    protected static final int                   BIDIRECT_PAGE = 7;
    protected static final int                   RS_PAGE = 8;
    protected static final int                   MAINT_PAGE = 9;
    protected static final int                   RA_PAGE = 10;
    protected static final int                   MATERIAL_PAGE = 11;
    protected static final int                   WS_MATERIAL_PAGE = 12;
    protected static final int                   SUMMARY_PAGE = 13;
    /**
     * Length of _pages. It equals SUMMARY_PAGE because the highest page number maps to the last
     * slot.
     */
    protected static final int PAGE_SIZE = 13;

    /**
     * getPageControllers builds this array on its first call, and later calls return the same
     * array.
     */
    protected SCPageController []                   _pages = null;

    /**
     * Supplies the connection name used to look up the SemanticFactory and the Domain, and is
     * passed to refreshDomain after servers are added.
     */
    protected BaseContainer                         _container = null;
    /**
     * Only RepTypePage.onWizardNext sets this field. It starts at 0, which equals WS_TYPE, until a
     * type is picked.
     */
    protected int                                  _type;


    //persisted model properties - to save previous wizard property values
    //while wizard moves forward and backward
    protected String                                 _primaryDS = null;
    protected String                                 _primaryDB = null;
    protected String                                 _standbyDS = null;
    protected String                                 _standbyDB = null;
    /**
     * Holds "server.database" strings for the replicate or bidirectional databases.
     * ReplicateDBPage or BiDirectDBPage fills it on Next, and createMWS and createBiDirect split
     * each entry at its first dot, so every entry must contain a dot.
     */
    protected ArrayList                             _connList = new ArrayList();
    protected String                                _logicalDS = null;
    protected String                                _logicalDB = null;

    /**
     * Name of the RepServer under which every connection, repdef and subscription is created.
     * Pages shown after ControllingRSPage also read it to look up existing connections.
     */
    protected String                                _controllingRS = null;
    protected String                                _maintUser = null;
    /**
     * Holds the typed password, or a fixed default that MaintPage and RAPage put in when the
     * eight-space placeholder was left unchanged.
     */
    protected String                                _maintPwd = null;
    protected String                                _raUser = null;
    protected String                                _raPwd = null;
    /**
     * MaterializePage sets _materialize, which the multi and bidirectional paths use.
     * WSMaterializePage sets _wsMaterialize, which only warm standby uses. Both pages write
     * _useMarker, so whichever of them ran last decides its value.
     */
    protected boolean                               _materialize = false;
    protected boolean                               _wsMaterialize = false;
    protected boolean                               _useMarker = false;

    /**
     * The container must not be null: Dbg.wassert checks it, and getConnectionName relies on it.
     */
    public RepWizard( BaseContainer container, SCDialogSupport2 dialogSupport) {
        super( dialogSupport );
        Dbg.wassert( container != null, "Null BaseContainer parameter." );
        _container = container;
    }

    public String getConnectionName() {
        Dbg.wassert( _container != null, "Null BaseContainer attribute." );
        return _container.getName();
    }

    public String getTitle() {
        return BundleManager.getString( "DomainRes", "REP_WIZARD_TITLE" );
    }

    /**
     * Creates the pages on the first call, in the order the page constants expect. The summary
     * page is an anonymous subclass whose text comes from toFormattedString, so it shows the
     * fields as earlier pages saved them in their onWizardNext calls.
     */
    public SCPageController [] getPageControllers() {
        if (_pages == null)  {
            _pages = new SCPageController[PAGE_SIZE];
            _pages[0] = new RepTypePage(this);
            _pages[1] = new ActiveDBPage(this);
            _pages[2] = new StandbyDBPage(this);
            _pages[3] = new LogNamePage(this);
            _pages[4] = new PrimaryDBPage(this);
            _pages[5] = new ReplicateDBPage(this);
            _pages[6] = new BiDirectDBPage(this);
            _pages[7] = new ControllingRSPage(this);
            _pages[8] = new MaintPage(this);
            _pages[9] = new RAPage(this);
            _pages[10] = new MaterializePage(this);
            _pages[11] = new WSMaterializePage(this);
            _pages[12] = new SummaryWizPage(this,
                                                RSMImages.getAddServerWizard() ) {
                    protected String getSummary() {
                        return RepWizard.this.toFormattedString();
                    }
                } ;
        }
        return _pages;
    }

    /**
     * Builds the summary text by joining localized lines for the chosen type, each ending in a
     * newline. Server and database pairs are joined with a dot before they are passed to
     * BundleManager, so a field that is still null shows as the text null. No password field
     * appears in the text.
     */
    public String toFormattedString() {
	String str = "";
	switch ( _type ) {
	   case WS_TYPE:
		str += BundleManager.getString( "DomainRes",
				                                "REP_SUM_WS_TYPE" ) +
			                               "\n";
                                str += BundleManager.getString( "DomainRes", "SUMMARY_LOGICAL",
                                                                _logicalDS + "." + _logicalDB ) + "\n";
                                str += BundleManager.getString( "DomainRes", "SUMMARY_ACTIVE",
                                                                _primaryDS + "." + _primaryDB ) + "\n";
                                str += BundleManager.getString( "DomainRes", "SUMMARY_STANDBY",
                                                                _standbyDS + "." + _standbyDB ) + "\n";
                                str += BundleManager.getString( "DomainRes", "SUMMARY_RS",
                                                                _controllingRS ) + "\n";
                                str += BundleManager.getString( "DomainRes", "SUMMARY_MAINT_USER",
                                                                _maintUser ) + "\n";
				str += BundleManager.getString( "DomainRes", "SUMMARY_RA_USER",
                                                                _raUser ) + "\n";
		if ( _wsMaterialize ) {
		    str += BundleManager.getString( "DomainRes",
			                                       "REP_WS_MAT_SUM" ) +
				                      "\n";
		    if ( _useMarker ) {
			str += BundleManager.getString( "DomainRes",
					                               "REP_SUM_MARKER" ) +
				                          "\n";
		    }
		}
		break;
	   case MWS_TYPE:
		str += BundleManager.getString( "DomainRes",
				                                "REP_SUM_MWS_TYPE" ) +
			                               "\n";
                                str += BundleManager.getString( "DomainRes", "REP_SUM_PRIMARY",
                                                                _primaryDS + "." + _primaryDB ) + "\n";
		str += BundleManager.getString( "DomainRes",
				                                "REP_SUM_MWS" ) +
			                               "\n";
		// Each replicate entry gets its own tab-indented line, in list order.
		ListIterator iterator = _connList.listIterator();
		while( iterator.hasNext() ) {
		    str += "\t" + iterator.next().toString() + "\n";
		}
                                str += BundleManager.getString( "DomainRes", "SUMMARY_RS",
                                                                _controllingRS ) + "\n";
                                str += BundleManager.getString( "DomainRes", "SUMMARY_MAINT_USER",
                                                                _maintUser ) + "\n";
                                str += BundleManager.getString( "DomainRes", "SUMMARY_RA_USER",
                                                                _raUser ) + "\n";
		if ( _materialize ) {
		    str += BundleManager.getString( "DomainRes",
			                                       "REP_SUM_MAT" ) +
				                          "\n";
		    if ( _useMarker ) {
			str += BundleManager.getString( "DomainRes",
				                                   "REP_SUM_MARKER" ) +
				                              "\n";
		    }
		} else {
		    str += BundleManager.getString( "DomainRes",
			                                       "REP_SUM_NO_MAT" ) +
				                          "\n";
		}
		break;
	   // Bidirectional has no single primary line. Every database in the list appears, including
	   // the first one, which BiDirectDBPage also stored as _primaryDS and _primaryDB.
	   case BIDIRECT_TYPE:
		str += BundleManager.getString( "DomainRes",
		                                       "REP_SUM_BI_TYPE" ) +
                                              "\n";
		str += BundleManager.getString( "DomainRes",
		                                       "REP_SUM_BI" ) +
	                                              "\n";
		iterator = _connList.listIterator();
		while( iterator.hasNext() ) {
		    str += "\t" + iterator.next().toString() + "\n";
		}
                                str += BundleManager.getString( "DomainRes", "SUMMARY_RS",
                                                                _controllingRS ) + "\n";
                                str += BundleManager.getString( "DomainRes", "SUMMARY_MAINT_USER",
                                                                _maintUser ) + "\n";
				str += BundleManager.getString( "DomainRes", "SUMMARY_RA_USER",
                                                                _raUser ) + "\n";
		if ( _materialize ) {
		    str += BundleManager.getString( "DomainRes",
			                                       "REP_SUM_MAT" ) +
				                          "\n";
		    if ( _useMarker ) {
			str += BundleManager.getString( "DomainRes",
				                                   "REP_SUM_MARKER" ) +
				                             "\n";
		    }
		} else {
		    str += BundleManager.getString( "DomainRes",
			                                       "REP_SUM_NO_MAT" ) +
				                          "\n";
		}
		break;
	   default:
		Dbg.wassert( false, "Unexpected environment type." );
	}
	return str;
    }

    /**
     * Runs the creation for the chosen type while a wait indicator is shown, then reports the
     * result. The list gets an "I. " line before each create attempt and an "E. " line for each
     * SQLException. If anything was recorded, the dialog shows the lines together with a
     * description of the type. The base finish handler runs only when creation succeeded, while
     * refreshAll runs in both cases.
     */
    public boolean onWizardFinish() {
	getDialogSupport().startWait();
	ArrayList list = new ArrayList();
	boolean status = false;
	String desc = "";
	switch( _type ) {
	    case WS_TYPE:
		desc = BundleManager.getString( "DomainRes", "REP_WIZ_SUM_CREATE_WS" );
		status = createWS( list );
		break;
	    case MWS_TYPE:
		desc = BundleManager.getString( "DomainRes", "REP_WIZ_SUM_CREATE_MSA" );
		status = createMWS( list );
		break;
	    case BIDIRECT_TYPE:
		desc = BundleManager.getString( "DomainRes", "REP_WIZ_SUM_CREATE_BI" );
		status = createBiDirect( list );
		break;
	    default:
		Dbg.wassert( false, "Unexpected environment type." );
		break;
	}
	getDialogSupport().endWait();

        // A validation failure that happens before any create adds nothing to the list. In that
        // case only its own message is shown and no summary dialog appears.
        if ( list.size() > 0 ) {
            String title = BundleManager.getString( "ConnectionRes", "END_OF_PROCESS_SUMMARY" );
            // The title is appended after the messages, so it is the last element the dialog
            // receives.
            list.add( title );
            CmdSummaryDlg dlg = new CmdSummaryDlg( PluginSupport.getDialogSupport( getJDialog() ), list );
            dlg.setDescription( desc );
            dlg.showDialog();
        }

	if ( status ) {
	    super.onWizardFinish();
	}
	PluginSupport.refreshAll();
	return status;
    }

    /**
     * Sets up warm standby in three stages, and each stage runs only if the one before succeeded:
     * the logical connection, then the active connection, then the standby. Before creating
     * anything it refuses a primary connection that already exists as a replicate, and any standby
     * connection that exists at all. Each refusal shows a validation error and returns false
     * without adding to the list.
     */
    protected boolean createWS( List list ) {
	SemanticFactory factory = PluginSupport.getSemanticFactory(getConnectionName());
	Dbg.wassert( factory != null, "Null semantic factory for connection: " +
		                              getConnectionName() );
	boolean status = true;
	PhyConnection primaryConn = null;

	// Loaded once here. Its exists() result is reused below to choose between creating an active
	// connection and converting the existing one.
	primaryConn = factory.getPhyConnection( _controllingRS,
		                                _primaryDS,
						_primaryDB );
	try {
	    primaryConn.load();
	    // A primary connection that exists but is not a replicate is allowed here; it is converted
	    // later instead of created.
	    if ( primaryConn.exists() && primaryConn.isReplicate() ) {
		String msg = BundleManager.getString( "DomainRes",
			                                     "REP_CONN_EXISTS",
					                     primaryConn.getName() );
		PluginSupport.showValidationError( msg );
		return false;
	    }
	    PhyConnection standby = factory.getPhyConnection( _controllingRS,
	                                                        _standbyDS,
							        _standbyDB );
	    standby.load();
	    // Unlike the primary, any standby connection that already exists is refused.
	    if ( standby.exists() ) {
		String msg = BundleManager.getString( "DomainRes",
			                                     "REP_CONN_EXISTS",
					                     standby.getName() );
		PluginSupport.showValidationError( msg );
		return false;
	    }
	} catch ( SQLException e ) {
	    PluginSupport.showError(MessageText.formatExceptionMessage(e),
		                    MessageText.formatSQLExceptionDetails(e));
	    return false;
	}
	//log computer
        LogConnection log = factory.getLogConnection( _controllingRS,
                                                      _logicalDS, _logicalDB );
        Dbg.wassert( log != null, "Cannot create logical connection: " + _logicalDS + "." + _logicalDB  );
	// The info line is added before create(), so the summary shows which step was being tried even
	// when it fails. A failure clears status, which skips the active and standby stages.
	try {
	    list.add( "I. " + BundleManager.getString( "DomainRes",
		                                              "REP_WIZ_SUM_CREATE_LOG",
		                                              log.getName() ));
	    log.create();
	} catch (SQLException e) {
	    String msg = MessageText.formatExceptionMessage(e);
	    PluginSupport.LogErrorMessage(msg, MessageText.formatSQLExceptionDetails(e));
	    list.add( "E. " + msg );
	    status = false;
	}
	//active computer
	if ( status ) {
	    // With no existing connection, a new PhyConnection is fetched and given the maintenance
	    // user and the logical pair it belongs to. If a non-replicate connection to the primary
	    // already existed, changeToActive is used on it instead.
	    if ( !primaryConn.exists() ) {
		PhyConnection active = factory.getPhyConnection( _controllingRS,
			                                         _primaryDS,
							         _primaryDB );
		active.setMaintUser( _maintUser );
		active.setMaintPwd( _maintPwd );
		active.setLDS( _logicalDS );
		active.setLDB( _logicalDB );
		status = active.createActive( _raUser, _raPwd, true, list );
	    } else {
		status = primaryConn.changeToActive( list );
	    }
	}
	//standby computer
	if ( status ) {
	    // The standby gets the same maintenance user and logical pair as the active side, plus the
	    // choices saved by WSMaterializePage.
	    PhyConnection standby = factory.getPhyConnection( _controllingRS,
		                                                _standbyDS,
								_standbyDB );
	    standby.setMaintUser( _maintUser );
	    standby.setMaintPwd( _maintPwd );
	    standby.setLDS( _logicalDS );
	    standby.setLDB( _logicalDB );
	    status = standby.createStandby( _raUser, _raPwd,
			                         _wsMaterialize,
						 _useMarker,
						 list );
	}
	return status;
    }

    /**
     * Creates or reuses the primary connection and one database replication definition for it.
     * Then, for each replicate entry, it creates a connection if none exists and a subscription to
     * that repdef. An existing primary connection is reused unless it is a replicate, which is
     * refused with a validation error. The subscriber loop stops at the first failure because
     * status is part of its condition; subscriptions made before the failure remain.
     */
    protected boolean createMWS( List list ) {
	SemanticFactory factory = PluginSupport.getSemanticFactory(getConnectionName());
	Dbg.wassert( factory != null, "Null semantic factory for connection: " + getConnectionName() );
	boolean status = true;
	PhyConnection primaryConn = factory.getPhyConnection( _controllingRS,
		                                              _primaryDS,
						           _primaryDB );
	DBRepDef repdef = null;
	try {
	    //create primary connection
	    primaryConn.load();
	    if ( primaryConn.exists() ) {
		if ( primaryConn.isReplicate() ) {
		    String msg = BundleManager.getString( "DomainRes",
			                                         "REP_CONN_EXISTS",
					                         primaryConn.getName() );
		    PluginSupport.showValidationError( msg );
		    status = false;
		}
	    } else {
		primaryConn.setMaintUser( _maintUser );
		primaryConn.setMaintPwd( _maintPwd );
		status = primaryConn.createPrimary( _raUser, _raPwd, list );
	    }
	    if ( status ) {
		//create database replication definition
		repdef = createDBRepDef( _primaryDS, _primaryDB );
                // Sets the repdef to filter DDL and to exclude two system procedures, the
                // dbo.rs_lastcommit table and the rs_update_lastcommit function. One list object
                // is cleared and refilled between the setters.
                ArrayList trunc = new ArrayList();
                repdef.setDDLFilter( true );
                repdef.setExcludeSysProcs( true );
                repdef.setSysProcFilterPresent( true );
                trunc.add( "sp_config_rep_agent" );
                trunc.add( "sp_adduser" );
                repdef.setSysProcFilters( trunc );
                repdef.setExcludeTables( true );
                repdef.setTableFilterPresent( true );
                trunc.clear();
                trunc.add( "dbo.rs_lastcommit" );
                repdef.setTableFilters( trunc );
                repdef.setExcludeFuncs( true );
                repdef.setFuncFilterPresent( true );
                trunc.clear();
                trunc.add( "rs_update_lastcommit" );
                repdef.setFunctionFilters( trunc );
		list.add( "I. " + BundleManager.getString( "DomainRes",
			                                          "REP_WIZ_SUM_CREATE_REP_DEF",
						                  repdef.getName() ) );
		repdef.create();
	    }
	} catch (SQLException e) {
	    String msg = MessageText.formatExceptionMessage(e);
	    PluginSupport.LogErrorMessage(msg, MessageText.formatSQLExceptionDetails(e));
	    list.add( "E. " + msg );
	    status = false;
	}
	//create replicate subscribers
	ListIterator iterator = _connList.listIterator();
	while ( iterator.hasNext() && status) {
	    String conn_name = (String)iterator.next();
	    String ds = conn_name.substring( 0, conn_name.indexOf(".") );
	    String db = conn_name.substring( conn_name.indexOf(".") + 1);
	    PhyConnection replicate = factory.getPhyConnection( _controllingRS, ds, db );
	    try {
		replicate.load();
		// An existing replicate connection is reused, and its maintenance settings are left as
		// they are.
		if ( !replicate.exists() ) {
		    replicate.setMaintUser( _maintUser );
		    replicate.setMaintPwd( _maintPwd );
		    status = replicate.createReplicate( list );
		}
		if ( status ) {
		    //create subscription to primary connection
		    DBSub sub = factory.getDBSub( _controllingRS, conn_name,
			                            primaryConn.getName(),
						    repdef.getName(),
						    repdef.getName() ) ;
		    // Subscriptions always truncate the replicate table. With materialization the bulk
		    // method is "Bulk", and the dump marker is set only when requested. Without
		    // materialization the bulk method is "Bulk Create" and the marker is empty.
		    sub.setTruncateTable( "Yes" );
		    if ( _materialize ) {
			sub.setbulkMethod( "Bulk" );
			if ( _useMarker ) {
			    sub.setUseDumpMarkerCommand( "Use Dump Marker" );
			} else {
			    sub.setUseDumpMarkerCommand( "" );
			}
		    } else {
			sub.setbulkMethod( "Bulk Create" );
			sub.setUseDumpMarkerCommand( "" );
		    }
		    list.add( "I. " + BundleManager.getString( "DomainRes",
			                                              "REP_WIZ_SUM_CREATE_SUB",
							      sub.getName() ) );
		    sub.create();
		}
	    } catch (SQLException e) {
		String msg = MessageText.formatExceptionMessage(e);
		PluginSupport.LogErrorMessage(msg, MessageText.formatSQLExceptionDetails(e));
		list.add( "E. " + msg );
		status = false;
	    }
	}
	return status;
    }

    /**
     * Makes every listed database both a source and a target. Each one gets a primary connection
     * (created if missing) and its own repdef, and every other database subscribes to that repdef.
     * With three entries A, B and C this gives three repdefs and six subscriptions: B and C to
     * A's, A and C to B's, A and B to C's. Only the connection stage can set status to false;
     * failures in the repdef and subscription stages are logged and listed, but status keeps its
     * value.
     */
    protected boolean createBiDirect( List list ) {
	SemanticFactory factory = PluginSupport.getSemanticFactory(getConnectionName());
	Dbg.wassert( factory != null, "Null semantic factory for connection: " + getConnectionName() );
	boolean status = true;
	//create all connections
	ArrayList connList = new ArrayList();
	ListIterator iterator = _connList.listIterator();
	while ( iterator.hasNext() && status) {
	    String conn_name = (String)iterator.next();
	    String ds = conn_name.substring( 0, conn_name.indexOf(".") );
	    String db = conn_name.substring( conn_name.indexOf(".") + 1);
	    PhyConnection conn = factory.getPhyConnection( _controllingRS, ds, db );
	    try {
		conn.load();
		if ( conn.exists() ) {
		    if ( conn.isReplicate() ) {
			String msg = BundleManager.getString( "DomainRes",
				                                     "REP_CONN_EXISTS",
					                     conn.getName() );
			PluginSupport.showValidationError( msg );
			status = false;
		    }
		} else {
		    conn.setMaintUser( _maintUser );
		    conn.setMaintPwd( _maintPwd );
		    status = conn.createPrimary( _raUser, _raPwd, list );
		}
		// Each connection is kept, whether reused or created, so later stages can read its DS, DB
		// and name. This add runs even when createPrimary returned false, though the loop then
		// ends.
		connList.add( conn );
	    } catch ( SQLException e ) {
		String msg = MessageText.formatExceptionMessage(e);
		PluginSupport.LogErrorMessage(msg, MessageText.formatSQLExceptionDetails(e));
		list.add( "E. " + msg );
		status = false;
	    }
	}
	//create replication definitions
	ArrayList replist = new ArrayList();
	// A repdef that fails to create is left out of replist, so no subscription to it is attempted.
	if ( status ) {
	    iterator = connList.listIterator();
	    while ( iterator.hasNext() ) {
		PhyConnection conn = (PhyConnection)iterator.next();
		try {
		    DBRepDef rep = createDBRepDef( conn.getDS(), conn.getDB() );
                    ArrayList filter = new ArrayList();
                    rep.setExcludeSysProcs( true );
                    rep.setSysProcFilterPresent( true );
                    filter.add( "sp_config_rep_agent" );
                    filter.add( "sp_adduser" );
                    rep.setSysProcFilters( filter );
                    rep.setExcludeTables( true );
                    rep.setTableFilterPresent( true );
                    filter.clear();
                    filter.add( "dbo.rs_lastcommit" );
                    rep.setTableFilters( filter );
                    rep.setExcludeFuncs( true );
                    rep.setFuncFilterPresent( true );
                    filter.clear();
                    filter.add( "rs_update_lastcommit" );
                    rep.setFunctionFilters( filter );
		    list.add( "I. " + BundleManager.getString( "DomainRes",
			                                              "REP_WIZ_SUM_CREATE_REP_DEF",
							      rep.getName() ) );
		    rep.create();
		    replist.add( rep );
		} catch ( SQLException e ) {
		    String msg = MessageText.formatExceptionMessage(e);
		    PluginSupport.LogErrorMessage(msg, MessageText.formatSQLExceptionDetails(e));
		    list.add( "E. " + msg );
		}
	    }
	}
	//create replication subscriptions
	if ( status ) {
	    iterator = replist.listIterator();
	    while ( iterator.hasNext() ) {
		DBRepDef rep = (DBRepDef)iterator.next();
		ListIterator clients = connList.listIterator();
		while ( clients.hasNext() ) {
		    PhyConnection conn = (PhyConnection)clients.next();
		    // A database never subscribes to its own repdef; the match compares both server and
		    // database.
		    if ( rep.getDS().equals( conn.getDS() ) &&
			 rep.getDB().equals( conn.getDB() ) ) {
			continue;
		    }
		    // The source of the subscription is the "server.database" of the repdef's own
		    // database.
		    String repName = rep.getDS() + "." + rep.getDB();
		    DBSub sub = factory.getDBSub( _controllingRS, conn.getName(),
			                           repName, rep.getName(), rep.getName() ) ;
		    sub.setTruncateTable( "Yes" );
		    if ( _materialize ) {
			sub.setbulkMethod( "Bulk" );
			if ( _useMarker ) {
			    sub.setUseDumpMarkerCommand( "Use Dump Marker" );
			} else {
			    sub.setUseDumpMarkerCommand( "" );
			}
		    } else {
			sub.setbulkMethod( "Bulk Create" );
			sub.setUseDumpMarkerCommand( "" );
		    }
		    try {
			list.add( "I. " + BundleManager.getString( "DomainRes",
				                                          "REP_WIZ_SUM_CREATE_SUB",
								  sub.getName() ) );
			sub.create();
		    } catch ( SQLException e ) {
			String msg = MessageText.formatExceptionMessage(e);
			PluginSupport.LogErrorMessage(msg, MessageText.formatSQLExceptionDetails(e));
			list.add( "E. " + msg );

		    }
		}
	    }
	}
	return status;
    }

    /**
     * Returns a repdef object under the first free name of the form database_N. It tries N from 1
     * to 999 against the repdefs the factory already lists for this server and database. With
     * sales_1 and sales_2 present, N=1 and N=2 match and sales_3 is returned. Callers then set
     * filters and call create(). If all 999 names are taken, the assertion fires and null is
     * returned.
     */
    protected DBRepDef createDBRepDef( String ds, String db ) throws SQLException {
	SemanticFactory factory = PluginSupport.getSemanticFactory(getConnectionName());
	Dbg.wassert( factory != null, "Null semantic object for environment: " + getConnectionName() );
	List list = factory.getDBRepDefs( _controllingRS, ds, db );
	for ( int i = 1; i < 1000; i++ ) {
	    String name = db + "_" + String.valueOf(i);
	    ListIterator iterator = list.listIterator();
	    boolean found = false;
	    // Stops scanning at the first name that matches.
	    while ( iterator.hasNext() && !found ) {
		DBRepDef rep = (DBRepDef)iterator.next();
		if ( rep.getName().equals( name ) ) {
		    found = true;
		}
	    }
	    if ( !found ) {
		return factory.getDBRepDef( name, _controllingRS, ds, db );
	    }
	}
	Dbg.wassert( false, "Unexpected programming error. Unable to create new name for DB repdef." );
	return null;
    }

    /**
     * Refills the combo with the name of every ASE the factory lists. With no factory the combo is
     * left empty.
     */
    protected void loadASEServers( ASAComboBox server ) {
	Dbg.wassert( server != null, "Null combobox parameter." );
	server.removeAllItems();
	SemanticFactory factory = PluginSupport.getSemanticFactory(getConnectionName());
	if ( factory != null ) {
	    ListIterator iterator = factory.getASEs().listIterator();
	    while ( iterator.hasNext() ) {
		ASE ase = (ASE)iterator.next();
		server.addItem( ase.getName() );
	    }
	}
    }

    /**
     * Clears the database combo and, when the server name is not empty, fills it with that
     * server's databases. A null or empty name, a missing factory or an SQLException all leave the
     * combo empty; the exception is only logged.
     */
    protected void loadDatabases( String name, ASAComboBox db ) {
	Dbg.wassert( db != null, "Null combobox parameter." );
	db.removeAllItems();
	if ( name != null && name.length() > 0 ) {
	    SemanticFactory factory = PluginSupport.getSemanticFactory(getConnectionName());
	    if ( factory != null ) {
		try {
		    ListIterator iterator = factory.getDatabases( name ).listIterator();
		    while ( iterator.hasNext() ) {
			Database database = (Database)iterator.next();
			db.addItem( database.getName() );
		    }
		} catch ( SQLException e ) {
		    PluginSupport.LogErrorMessage( MessageText.formatExceptionMessage( e ),
				                      MessageText.formatSQLExceptionDetails( e ) );
		}
	    }
	}
    }

    /**
     * Lets the user pick the environment type with three buttons that the code keeps mutually
     * exclusive, and sends Next to the first page on that type's path.
     */
    class RepTypePage extends BaseWizardPage
	              implements ActionListener {

	private RepWizTypePanel _goPage = new RepWizTypePanel();

	public RepTypePage( BaseWizard wizard ) {
	    super( wizard, BundleManager.getString( "DomainRes", "REP_TYPE_TITLE" ) );
	    _goPage.btn_ws.addActionListener( this );
	    _goPage.btn_msa.addActionListener( this );
	    _goPage.btn_biDirect.addActionListener( this );
	}

	public JPanel getJPanel() {
	    return _goPage;
	}

	public void releaseResources() {
	    _goPage.releaseResources();
	    _goPage = null;
	    super.releaseResources();
	}

	/**
	 * Also records the choice in _type, which later pages and the create methods read. With
	 * nothing selected it returns -1, and setButtons keeps Next disabled in that state.
	 */
	public int onWizardNext() {
	    int next = -1;
	    if ( _goPage.btn_ws.isSelected() ) {
		_type = WS_TYPE;
		next = ACTIVE_PAGE;
	    } else if ( _goPage.btn_msa.isSelected() ) {
		_type = MWS_TYPE;
		next = PRIMARY_PAGE;
	    } else if ( _goPage.btn_biDirect.isSelected() ) {
		_type = BIDIRECT_TYPE;
		next = BIDIRECT_PAGE;
	    }
	    return next;
	}

	/**
	 * Selecting one button clears the other two. Deselecting a button clears nothing, so all three
	 * can end up unselected, which disables Next.
	 */
	public void actionPerformed ( ActionEvent e ) {
	    if ( e.getSource() == _goPage.btn_ws &&
		 _goPage.btn_ws.isSelected() ) {
		_goPage.btn_msa.setSelected( false );
		_goPage.btn_biDirect.setSelected( false );
	    }
	    if ( e.getSource() == _goPage.btn_msa &&
		 _goPage.btn_msa.isSelected() ) {
		_goPage.btn_ws.setSelected( false );
		_goPage.btn_biDirect.setSelected( false );
	    }
	    if ( e.getSource() == _goPage.btn_biDirect &&
		 _goPage.btn_biDirect.isSelected() ) {
		_goPage.btn_ws.setSelected( false );
		_goPage.btn_msa.setSelected( false );
	    }
	    setButtons();
	}

	protected void setButtons() {
	    boolean enable = false;
	    if ( _goPage.btn_ws.isSelected() ||
	         _goPage.btn_msa.isSelected() ||
		 _goPage.btn_biDirect.isSelected() ) {
		 enable = true;
	    }
	    enableNextButton( enable );
	}
    }

    /**
     * Picks the active database of a warm standby pair. The choice goes into _primaryDS and
     * _primaryDB, the same fields PrimaryDBPage uses.
     */
    class ActiveDBPage extends BaseWizardPage
	                    implements ActionListener {

        private RepWizSinglePanel _goPage = new RepWizSinglePanel();

        public ActiveDBPage(BaseWizard wiz) {
     	    super( wiz, BundleManager.getString( "DomainRes", "REP_ACTIVE_TITLE" ) );
	    _goPage.txt_desc.setText( BundleManager.getString( "DomainRes", "REP_ACTIVE_DESC" ) );
	    _goPage.btn_addServer.addActionListener( this );
	    enableBackButton( true );
        }

	/**
	 * Reloads the server and database lists on every visit, then reselects the values saved on an
	 * earlier visit, if there are any.
	 */
	public boolean onSetActive() {
	    load();
	    if ( _primaryDS != null &&
		 _primaryDS.length() > 0 ) {
		_goPage.cbx_server.setSelectedItem( _primaryDS );
	    }
	    if ( _primaryDB != null &&
		 _primaryDB.length() > 0) {
		_goPage.cbx_database.setSelectedItem( _primaryDB );
	    }
	    return true;
	}

        public JPanel getJPanel() {
            return _goPage;
        }

        /**
         * Needs a selection in both combos. setButtons keeps Next disabled while the database
         * combo has none.
         */
        public int onWizardNext() {
	    _primaryDS = _goPage.cbx_server.getSelectedItem().toString();
	    _primaryDB = _goPage.cbx_database.getSelectedItem().toString();
            return RS_PAGE;
        }

        public void releaseResources() {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

	/**
	 * A server change reloads that server's databases. The add-server button opens AddServerWizard
	 * and adds each returned attribute set to the domain. If any were added, the domain is
	 * refreshed and the lists are reloaded so the new servers appear.
	 */
	public void actionPerformed ( ActionEvent e ) {
	    if ( e.getSource() == _goPage.cbx_server ) {
		Object obj = _goPage.cbx_server.getSelectedItem();
		if ( obj != null ) {
		    loadDatabases( obj.toString(), _goPage.cbx_database );
		}
		setButtons();
	    } else if ( e.getSource() == _goPage.btn_addServer ) {
		Domain domain = PluginSupport.getDomain( getConnectionName() );
		if ( domain != null ) {
		    AddServerWizard dlg = new AddServerWizard( PluginSupport.getDialogSupport( getJDialog() ),
							       domain );
		    if ( dlg.showModalDialog() ) {
			List list = dlg.getAttributes();
			ListIterator iterator = list.listIterator();
			while ( iterator.hasNext() ) {
			    ConnAttributes attrs = (ConnAttributes)iterator.next();
			    domain.addServer( attrs );
			}
			if ( !list.isEmpty() ) {
			    //refresh domain to display new ASEs.
			    PluginSupport.refreshDomain( _container );
			    load();
			}
		    }
		}
	    }
	}

        /**
         * The listener is detached while the server list is refilled, so events raised by the
         * refill do not run actionPerformed. The database list is then loaded once for whichever
         * server ends up selected.
         */
        protected void load() {
	    _goPage.cbx_server.removeActionListener( this );
            loadASEServers( _goPage.cbx_server );
            _goPage.cbx_server.addActionListener( this );
	    Object obj = _goPage.cbx_server.getSelectedItem();
	    if ( obj != null ) {
		loadDatabases( obj.toString(), _goPage.cbx_database );
	    }
	    setButtons();
        }

	protected void setButtons() {
	    boolean enable = false;
	    if ( _goPage.cbx_database.getSelectedItem() != null ) {
		enable = true;
	    }
	    enableNextButton( enable );
	}
    }

    /**
     * Chooses the standby database. Whenever the active database's server is selected, the active
     * database is removed from the choices, so the two sides cannot be the same database.
     */
    class StandbyDBPage extends BaseWizardPage
	                         implements ActionListener {

	private RepWizSinglePanel _goPage = new RepWizSinglePanel();

	public StandbyDBPage(BaseWizard wiz) {
	    super( wiz, BundleManager.getString( "DomainRes", "REP_STANDBY_TITLE" ) );
	    _goPage.txt_desc.setText( BundleManager.getString( "DomainRes", "REP_STANDBY_DESC" ) );
	    _goPage.btn_addServer.addActionListener( this );
	    enableBackButton( true );
	}

	public boolean onSetActive() {
	    load();
	    if ( _standbyDS != null &&
		 _standbyDS.length() > 0 ) {
		_goPage.cbx_server.setSelectedItem( _standbyDS );
	    }
	    if ( _standbyDB != null &&
		 _standbyDB.length() > 0) {
		_goPage.cbx_database.setSelectedItem( _standbyDB );
	    }
	    return true;
	}

	public JPanel getJPanel() {
	    return _goPage;
	}

	/**
	 * Saves the choice. If no connection to it exists yet under the controlling RepServer and its
	 * rep agent is already enabled, a warning is shown. The warning and any SQLException message
	 * only inform the user; the page always moves on to LOGICAL_PAGE.
	 */
	public int onWizardNext() {
	    _standbyDS = _goPage.cbx_server.getSelectedItem().toString();
	    _standbyDB = _goPage.cbx_database.getSelectedItem().toString();
	    SemanticFactory fac = PluginSupport.getSemanticFactory( getConnectionName() );
	    PhyConnection conn = fac.getPhyConnection( _controllingRS, _standbyDS, _standbyDB );
	    try {
		conn.load();
		if ( !conn.exists() ) {
		    if ( fac.getRepAgent( _standbyDS, _standbyDB ).isEnabled() ) {
			String msg = BundleManager.getString( "ConnectionRes",
						               "CONN_WIZ_ENABLED_RA_WARNING",
							       _standbyDB );
			PluginSupport.showWarning(getDialogSupport().getParentWindow(), msg, null);
		    }
		}
	    } catch ( SQLException e ) {
		PluginSupport.showError(MessageText.formatExceptionMessage(e),
			                MessageText.formatSQLExceptionDetails(e));
	    }
	    return LOGICAL_PAGE;
	}

	public void releaseResources() {
	    _goPage.releaseResources();
	    _goPage = null;
	    super.releaseResources();
	}

	public void actionPerformed ( ActionEvent e ) {
	    if ( e.getSource() == _goPage.cbx_server ) {
		Object obj = _goPage.cbx_server.getSelectedItem();
		if ( obj != null ) {
		    loadDatabases( obj.toString(), _goPage.cbx_database );
		    // Repeats the check from load, so switching servers also drops the active database.
		    Object server = _goPage.cbx_server.getSelectedItem();
		    if ( server != null && server.toString().equals( _primaryDS ) ) {
			int index = _goPage.cbx_database.findItem( _primaryDB );
			if ( index >= 0 ) {
			    _goPage.cbx_database.removeItemAt( index );
			}
		    }
		}
		setButtons();
	    } else if ( e.getSource() == _goPage.btn_addServer ) {
		Domain domain = PluginSupport.getDomain( getConnectionName() );
		if ( domain != null ) {
		    AddServerWizard dlg = new AddServerWizard( PluginSupport.getDialogSupport( getJDialog() ),
							       domain );
		    if ( dlg.showModalDialog() ) {
			List list = dlg.getAttributes();
			ListIterator iterator = list.listIterator();
			while ( iterator.hasNext() ) {
			    ConnAttributes attrs = (ConnAttributes)iterator.next();
			    domain.addServer( attrs );
			}
			if ( !list.isEmpty() ) {
			    //refresh domain to display new ASEs.
			    PluginSupport.refreshDomain( _container );
			    load();
			}
		    }
		}
	    }
	}

	/**
	 * Same refill as ActiveDBPage.load, plus removal of the active database when its server is
	 * selected.
	 */
	protected void load() {
	    _goPage.cbx_server.removeActionListener( this );
	    loadASEServers( _goPage.cbx_server );
	    _goPage.cbx_server.addActionListener( this );
	    Object obj = _goPage.cbx_server.getSelectedItem();
	    if ( obj != null ) {
		loadDatabases( obj.toString(), _goPage.cbx_database );
		Object server = _goPage.cbx_server.getSelectedItem();
		if ( server != null && server.toString().equals( _primaryDS ) ) {
		    int index = _goPage.cbx_database.findItem( _primaryDB );
		    if ( index >= 0 ) {
			_goPage.cbx_database.removeItemAt( index );
		    }
		}
	    }
	    setButtons();
	}

	protected void setButtons() {
	    boolean enable = false;
	    if ( _goPage.cbx_database.getSelectedItem() != null ) {
		enable = true;
	    }
	    enableNextButton( enable );
	}
    }

    /**
     * Asks for the logical server and database names of the warm standby pair. Next needs both
     * fields to be non-blank after trimming.
     */
    class LogNamePage extends BaseWizardPage
                             implements DocumentListener {

        private RepWizLogicalPanel _goPage  = new RepWizLogicalPanel();

        public LogNamePage( BaseWizard wiz ) {
            super( wiz, BundleManager.getString( "DomainRes", "REP_LOGICAL_TITLE" ) );
	    _goPage.fld_server.getDocument().addDocumentListener( this );
	    _goPage.fld_database.getDocument().addDocumentListener( this );
	    enableBackButton( true );
        }

	/**
	 * Sets the starting logical names: the server from a resource default, and the database from
	 * _primaryDB as it is at this moment.
	 */
	public void onInitDialog() {
	    _logicalDS = BundleManager.getString( "DomainRes", "LOG_SERVER_DEFAULT" );
	    _logicalDB = _primaryDB;
	}

	/**
	 * When a connection to the active database already exists, the logical names are set to the
	 * active server and database and locked; createWS then takes the changeToActive path for that
	 * connection. Otherwise the saved names are shown and can be edited.
	 */
	public boolean onSetActive() {
	    SemanticFactory factory = PluginSupport.getSemanticFactory(getConnectionName());
	    Dbg.wassert( factory != null, "Null semantic factory for connection: " + getConnectionName() );
	    PhyConnection primary = factory.getPhyConnection( _controllingRS, _primaryDS, _primaryDB );
	    // A load failure is ignored, and the branch below goes by whatever exists() reports
	    // afterwards.
	    try {
		primary.load();
	    } catch ( SQLException e ) {
	    }
	    //if connection exists to the primary data server
	    //pre-load the logical server and database
	    //and don't allow for editing the properties
	    if ( primary.exists() ) {
		_goPage.fld_server.setText( _primaryDS );
		_goPage.fld_database.setText( _primaryDB );
		_goPage.fld_server.setEnabled( false );
		_goPage.fld_database.setEnabled( false );
	    } else {
		_goPage.fld_server.setText( _logicalDS );
		_goPage.fld_database.setText( _logicalDB );
		_goPage.fld_server.setEnabled( true );
		_goPage.fld_database.setEnabled( true );
	    }
	    return true;
	}

        public JPanel getJPanel() {
            return _goPage;
        }

        /**
         * Stores the text untrimmed, although setButtons checks the trimmed text.
         */
        public int onWizardNext() {
	    _logicalDS = _goPage.fld_server.getText();
	    _logicalDB = _goPage.fld_database.getText();
	    return MAINT_PAGE;
        }

        public void releaseResources() {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        /**
         * Any change in either field rechecks the Next button; the event is traced at level 16.
         */
        public void changedUpdate(DocumentEvent e) {
	    Dbg.trace( 16, "changedUpdate - " + e.toString() );
	    setButtons();
        }

        public void insertUpdate(DocumentEvent e) {
	    Dbg.trace( 16, "insertUpdate - " + e.toString() );
	    setButtons();
        }

        public void removeUpdate(DocumentEvent e) {
	    Dbg.trace( 16, "removeUpdate - " + e.toString() );
	    setButtons();
        }

        protected void setButtons() {
	    String server = _goPage.fld_server.getText().trim();
	    String database = _goPage.fld_database.getText().trim();

	    boolean next = false;

	    if ( server.length() > 0 &&
		 database.length() > 0 ) {
		next = true;
	    }
            enableNextButton( next );
        }
    }

    /**
     * Same layout as ActiveDBPage, for the multi path. It writes the same _primaryDS and
     * _primaryDB fields, which the replicate page uses to hide that database.
     */
    class PrimaryDBPage extends BaseWizardPage
	                         implements ActionListener {

	private RepWizSinglePanel _goPage = new RepWizSinglePanel();

	public PrimaryDBPage(BaseWizard wiz) {
	    super( wiz, BundleManager.getString( "DomainRes", "REP_PRIMARY_TITLE" ) );
	    _goPage.txt_desc.setText( BundleManager.getString( "DomainRes", "REP_PRIMARY_DESC" ) );
	    _goPage.btn_addServer.addActionListener( this );
	    enableBackButton( true );
	}

	public boolean onSetActive() {
	    load();
	    if ( _primaryDS != null &&
		 _primaryDS.length() > 0 ) {
		_goPage.cbx_server.setSelectedItem( _primaryDS );
	    }
	    if ( _primaryDB != null &&
		 _primaryDB.length() > 0 ) {
		_goPage.cbx_database.setSelectedItem( _primaryDB );
	    }
	    return true;
	}

	public JPanel getJPanel() {
	    return _goPage;
	}

	public int onWizardNext() {
	    _primaryDS = _goPage.cbx_server.getSelectedItem().toString();
	    _primaryDB = _goPage.cbx_database.getSelectedItem().toString();
	    return RS_PAGE;
	}

	public void releaseResources() {
	    _goPage.releaseResources();
	    _goPage = null;
	    super.releaseResources();
	}

	public void actionPerformed ( ActionEvent e ) {
	    if ( e.getSource() == _goPage.cbx_server ) {
		Object obj = _goPage.cbx_server.getSelectedItem();
		if ( obj != null ) {
		    loadDatabases( obj.toString(), _goPage.cbx_database );
		}
		setButtons();
	    } else if ( e.getSource() == _goPage.btn_addServer ) {
		Domain domain = PluginSupport.getDomain( getConnectionName() );
		if ( domain != null ) {
		    AddServerWizard dlg = new AddServerWizard( PluginSupport.getDialogSupport( getJDialog() ),
							       domain );
		    if ( dlg.showModalDialog() ) {
			List list = dlg.getAttributes();
			ListIterator iterator = list.listIterator();
			while ( iterator.hasNext() ) {
			    ConnAttributes attrs = (ConnAttributes)iterator.next();
			    domain.addServer( attrs );
			}
			if ( !list.isEmpty() ) {
			    //refresh domain to display new ASEs.
			    PluginSupport.refreshDomain( _container );
			    load();
			}
		    }
		}
	    }
	}

	protected void load() {
	    _goPage.cbx_server.removeActionListener( this );
	    loadASEServers( _goPage.cbx_server );
	    _goPage.cbx_server.addActionListener( this );
	    Object obj = _goPage.cbx_server.getSelectedItem();
	    if ( obj != null ) {
		loadDatabases( obj.toString(), _goPage.cbx_database );
	    }
	    setButtons();
	}

	protected void setButtons() {
	    boolean enable = false;
	    if ( _goPage.cbx_database.getSelectedItem() != null ) {
		enable = true;
	    }
	    enableNextButton( enable );
	}
    }

    /**
     * Builds the list of replicate databases. The user picks a server and database and presses
     * add, and the "server.database" entry joins the list unless it is already there. Whenever the
     * primary database's server is selected, the primary database is hidden from the database
     * combo.
     */
    class ReplicateDBPage extends BaseWizardPage
	                       implements ActionListener, ListSelectionListener {

	private RepWizMultiPanel _goPage = new RepWizMultiPanel();

	public ReplicateDBPage( BaseWizard wiz ) {
	    super( wiz, BundleManager.getString( "DomainRes", "REP_REPLICATE_TITLE" ) );
	    _goPage.txt_desc.setText( BundleManager.getString( "DomainRes", "REP_REPLICATE_DESC" ) );
	    _goPage.btn_addServer.addActionListener( this );
	    _goPage.btn_addConn.addActionListener( this );
	    _goPage.btn_removeConn.addActionListener( this );
	    _goPage.lst_conns.addListSelectionListener( this );
	    enableBackButton( true );
	}

	/**
	 * The shared list is emptied when the page is shown. The visible list stays, less the primary
	 * database if that was picked on the primary page since, and is copied back into the shared
	 * list on Next.
	 */
	public boolean onSetActive() {
	    _connList.clear();
	    load();
	    for ( int i = 0; i < _goPage.lst_conns.getItemCount(); i++ ) {
		// The candidate is built the same way as added entries, as "server.database".
		if ( _goPage.lst_conns.getStringAt(i).equals( _primaryDS + "." + _primaryDB ) ) {
		    _goPage.lst_conns.removeItem( i );
		}
	    }
	    setButtons();
	    return true;
	}

	public JPanel getJPanel() {
	    return _goPage;
	}

	/**
	 * Replaces the shared list with the visible entries, in display order.
	 */
	public int onWizardNext() {
	    _connList.clear();
	    for ( int i = 0; i < _goPage.lst_conns.getItemCount(); i++ ) {
		_connList.add( _goPage.lst_conns.getStringAt(i) );
	    }
	    return MAINT_PAGE;
	}

	public void releaseResources() {
	    _goPage.releaseResources();
	    _goPage = null;
	    super.releaseResources();
	}

	public void actionPerformed ( ActionEvent e ) {
	    if ( e.getSource() == _goPage.cbx_server ) {
		Object obj = _goPage.cbx_server.getSelectedItem();
		if ( obj != null ) {
		    loadDatabases( obj.toString(), _goPage.cbx_database );
		    // Same hiding of the primary database as in load, applied after each server change.
		    if ( obj.toString().equals( _primaryDS ) ) {
			int index = _goPage.cbx_database.findItem( _primaryDB );
			if ( index >= 0 ) {
			    _goPage.cbx_database.removeItemAt( index );
			}
		    }
		}
		setButtons();
	    } else if ( e.getSource() == _goPage.btn_addServer ) {
		Domain domain = PluginSupport.getDomain( getConnectionName() );
		if ( domain != null ) {
		    AddServerWizard dlg = new AddServerWizard( PluginSupport.getDialogSupport( getJDialog() ),
							       domain );
		    if ( dlg.showModalDialog() ) {
			List list = dlg.getAttributes();
			ListIterator iterator = list.listIterator();
			while ( iterator.hasNext() ) {
			    ConnAttributes attrs = (ConnAttributes)iterator.next();
			    domain.addServer( attrs );
			}
			if ( !list.isEmpty() ) {
			    //refresh domain to display new ASEs.
			    PluginSupport.refreshDomain( _container );
			    load();
			}
		    }
		}
	    } else if ( e.getSource() == _goPage.btn_addConn ) {
		Object server = _goPage.cbx_server.getSelectedItem();
		Object database = _goPage.cbx_database.getSelectedItem();
		if ( server != null && database != null ) {
		    String ds = server.toString();
		    String db = database.toString();
		    String conn = ds + "." + db;
			boolean add = true;
			// Duplicates are found by exact string match, so the same pair is never listed twice.
			for ( int i = 0; i < _goPage.lst_conns.getItemCount(); i++) {
			    if ( _goPage.lst_conns.getStringAt(i).equals( conn ) ) {
				add = false;
				break;
			    }
			}
			// The entry is added even when the rep agent warning or an SQLException message is
			// shown; the check only informs the user.
			if ( add ) {
			    //check for enabled RAs
			    SemanticFactory fac = PluginSupport.getSemanticFactory( getConnectionName() );
			    PhyConnection phyConn = fac.getPhyConnection( _controllingRS, ds, db );
			    try {
				phyConn.load();
				if ( !phyConn.exists() ) {
				    if ( fac.getRepAgent( ds, db ).isEnabled() ) {
					String msg = BundleManager.getString( "ConnectionRes",
								               "CONN_WIZ_ENABLED_RA_WARNING",
									       db );
					PluginSupport.showWarning(getDialogSupport().getParentWindow(), msg, null);
				    }
				}
			    } catch ( SQLException ex ) {
				PluginSupport.showError(MessageText.formatExceptionMessage(ex),
				                    MessageText.formatSQLExceptionDetails(ex));
			    }
			    _goPage.lst_conns.addItem( conn );
			    _goPage.lst_conns.setSelectedValue( conn, true );
		    }
		}
		setButtons();
	    } else if ( e.getSource() == _goPage.btn_removeConn ) {
		// Each selected value is looked up by its text and removed. The index check skips any
		// value that is not found.
		Object []array = _goPage.lst_conns.getSelectedValues();
		for ( int i = 0; i < array.length; i++ ) {
		    int index = _goPage.lst_conns.findItem( (String)array[i], 0,
			                                          _goPage.lst_conns.getItemCount(),
								  false, true );
		    if ( index >= 0 &&
			 index < _goPage.lst_conns.getItemCount() ) {
			_goPage.lst_conns.removeItem( index );
		    }
		}
		setButtons();
	    }
	}

	public void valueChanged ( ListSelectionEvent e ) {
	    setButtons();
	}

	/**
	 * Same refill as ActiveDBPage.load, then hides the primary database if its server is selected.
	 */
	protected void load() {
	    _goPage.cbx_server.removeActionListener( this );
	    loadASEServers( _goPage.cbx_server );
	    _goPage.cbx_server.addActionListener( this );
	    Object obj = _goPage.cbx_server.getSelectedItem();
	    if ( obj != null ) {
		loadDatabases( obj.toString(), _goPage.cbx_database );
	    }
	    //if primary connection is selected
	    //remove it from the replicate candidates
	    Object server = _goPage.cbx_server.getSelectedItem();
	    if ( server != null && server.toString().equals( _primaryDS ) ) {
		int index = _goPage.cbx_database.findItem( _primaryDB );
		if ( index >= 0 ) {
		    _goPage.cbx_database.removeItemAt( index );
		}
	    }
	    setButtons();
	}

	/**
	 * Next needs at least one replicate, add needs a selected database, and remove needs a
	 * selection in the list.
	 */
	protected void setButtons() {
	    boolean enableNext = false;
	    if ( _goPage.lst_conns.getItemCount() > 0 ) {
		enableNext = true;
	    }
	    enableNextButton( enableNext );

	    //if we have at least one choice
	    //enable add connection button
	    boolean enableAdd = false;
	    if ( _goPage.cbx_database.getSelectedItem() != null ) {
		enableAdd = true;
	    }
	    _goPage.btn_addConn.setEnabled( enableAdd );

	    //if we have selected an item
	    //enable remove connection button
	    int curr = _goPage.lst_conns.getSelectedIndex();
	    _goPage.btn_removeConn.setEnabled( curr >= 0 );
	}
    }

    /**
     * Collects the databases that will replicate to each other. Next needs at least two entries.
     * Unlike ReplicateDBPage, no database is hidden and adding an entry runs no rep agent check.
     */
    class BiDirectDBPage extends BaseWizardPage
	                          implements ActionListener, ListSelectionListener {

	private RepWizMultiPanel _goPage = new RepWizMultiPanel();

	public BiDirectDBPage( BaseWizard wiz ) {
	    super( wiz, BundleManager.getString( "DomainRes", "REP_BIDIRECT_TITLE" ) );
	    _goPage.txt_desc.setText( BundleManager.getString( "DomainRes", "REP_BIDIRECT_DESC" ) );
	    _goPage.btn_addServer.addActionListener( this );
	    _goPage.btn_addConn.addActionListener( this );
	    _goPage.btn_removeConn.addActionListener( this );
	    _goPage.lst_conns.addListSelectionListener( this );
	    enableBackButton( true );
	}

	/**
	 * The shared list is emptied on each visit while the visible list keeps its entries;
	 * onWizardNext copies them back.
	 */
	public boolean onSetActive() {
	    _connList.clear();
	    load();
	    return true;
	}

	public JPanel getJPanel() {
	    return _goPage;
	}

	/**
	 * The first entry becomes _primaryDS and _primaryDB, which MaintPage and RAPage use for
	 * default user names; "srv.db" gives "srv" and "db". Next is enabled only with two or more
	 * entries, so index 0 exists.
	 */
	public int onWizardNext() {
	    //select primary data server from first list item
	    String conn = _goPage.lst_conns.getStringAt(0);
	    Dbg.wassert( conn != null, "Empty connection list." );
	    conn = conn.toString();
	    _primaryDS = conn.substring( 0, conn.indexOf(".") );
	    _primaryDB = conn.substring( conn.indexOf(".") + 1 );
	    _connList.clear();
	    for ( int i = 0; i < _goPage.lst_conns.getItemCount(); i++ ) {
		_connList.add( _goPage.lst_conns.getStringAt(i) );
	    }
	    return RS_PAGE;
	}

	public void releaseResources() {
	    _goPage.releaseResources();
	    _goPage = null;
	    super.releaseResources();
	}

	public void actionPerformed ( ActionEvent e ) {
	    if ( e.getSource() == _goPage.cbx_server ) {
		Object obj = _goPage.cbx_server.getSelectedItem();
		if ( obj != null ) {
		    loadDatabases( obj.toString(), _goPage.cbx_database );
		}
		setButtons();
	    } else if ( e.getSource() == _goPage.btn_addServer ) {
		Domain domain = PluginSupport.getDomain( getConnectionName() );
		if ( domain != null ) {
		    AddServerWizard dlg = new AddServerWizard( PluginSupport.getDialogSupport( getJDialog() ),
							       domain );
		    if ( dlg.showModalDialog() ) {
			List list = dlg.getAttributes();
			ListIterator iterator = list.listIterator();
			while ( iterator.hasNext() ) {
			    ConnAttributes attrs = (ConnAttributes)iterator.next();
			    domain.addServer( attrs );
			}
			if ( !list.isEmpty() ) {
			    //refresh domain to display new ASEs.
			    PluginSupport.refreshDomain( _container );
			    load();
			}
		    }
		}
	    } else if ( e.getSource() == _goPage.btn_addConn ) {
		Object server = _goPage.cbx_server.getSelectedItem();
		Object database = _goPage.cbx_database.getSelectedItem();
		if ( server != null && database != null ) {
		    String ds = server.toString();
		    String db = database.toString();
		    String conn = ds + "." + db;
		    boolean add = true;
		    for ( int i = 0; i < _goPage.lst_conns.getItemCount(); i++) {
			if ( _goPage.lst_conns.getStringAt(i).equals( conn ) ) {
			    add = false;
			    break;
			}
		    }
		    if ( add ) {
			_goPage.lst_conns.addItem( conn );
			_goPage.lst_conns.setSelectedValue( conn, true );
		    }
		}
		setButtons();
	    } else if ( e.getSource() == _goPage.btn_removeConn ) {
		Object []array = _goPage.lst_conns.getSelectedValues();
		for ( int i = 0; i < array.length; i++ ) {
		    int index = _goPage.lst_conns.findItem( (String)array[i], 0,
			                                          _goPage.lst_conns.getItemCount(),
								  false, true );
		    if ( index >= 0 &&
			 index < _goPage.lst_conns.getItemCount() ) {
			_goPage.lst_conns.removeItem( index );
		    }
		}
		setButtons();
	    }
	}

	public void valueChanged ( ListSelectionEvent e ) {
	    setButtons();
	}

	protected void load() {
	    _goPage.cbx_server.removeActionListener( this );
	    loadASEServers( _goPage.cbx_server );
	    _goPage.cbx_server.addActionListener( this );
	    Object obj = _goPage.cbx_server.getSelectedItem();
	    if ( obj != null ) {
		loadDatabases( obj.toString(), _goPage.cbx_database );
	    }
	    setButtons();
	}

	protected void setButtons() {
	    boolean enableNext = false;
	    // Two entries is the minimum for a bidirectional setup.
	    if ( _goPage.lst_conns.getItemCount() > 1 ) {
		enableNext = true;
	    }
	    enableNextButton( enableNext );

	    //if we have at least one choice
	    //enable add connection button
	    boolean enableAdd = false;
	    if ( _goPage.cbx_database.getSelectedItem() != null ) {
		enableAdd = true;
	    }
	    _goPage.btn_addConn.setEnabled( enableAdd );

	    //if we have selected an item
	    //enable remove connection button
	    int curr = _goPage.lst_conns.getSelectedIndex();
	    _goPage.btn_removeConn.setEnabled( curr >= 0 );
	}
    }

    /**
     * Chooses the RepServer under which everything is created. For the multi and bidirectional
     * types, only servers with a version number of at least 1260 are listed, and the same limit is
     * checked again on Next.
     */
    class ControllingRSPage extends BaseWizardPage
			    implements ActionListener {

        private RepWizRSPanel _goPage = new RepWizRSPanel();

        public ControllingRSPage( BaseWizard wiz) {
            super( wiz, BundleManager.getString( "DomainRes", "REP_WS_RS_TITLE" ) );
	    _goPage.txt_desc.setText( BundleManager.getString( "DomainRes", "REP_WS_RS_DESC" ) );
	    _goPage.btn_addServer.addActionListener( this );
	    enableBackButton( true );
        }

	public boolean onSetActive() {
	    load();
	    if ( _controllingRS != null &&
		 _controllingRS.length() > 0) {
		_goPage.cbx_repserver.setSelectedItem( _controllingRS );
	    }
	    return true;
	}

	public JPanel getJPanel() {
	    return _goPage;
	}

	public int onWizardNext() {
	    // The selection is stored before any check, so the name is saved even when Next is
	    // refused.
	    _controllingRS = _goPage.cbx_repserver.getSelectedItem().toString();
	    if ( _type == MWS_TYPE ||
		 _type == BIDIRECT_TYPE ) {
		//a controlling RS below version 1260 cannot be used
		//for these environment types
		SemanticFactory fac = PluginSupport.getSemanticFactory( getConnectionName() );
		Dbg.wassert( fac != null, "Null semantic factory for connection named: " +
			                       getConnectionName() );
		RepServer rs = fac.getRepServer( _controllingRS );
		// Returns -1 after the validation error when the server's version is below 1260.
		if ( rs.getVersionNumber() < 1260 ) {
		    PluginSupport.showValidationError( BundleManager.getString( "DomainRes",
			                                                               "REP_RS_INVALID_VERSION" ) );
		    return -1;
		}
	    }
            // Routes by _type: the standby page for warm standby, the replicate page for multi,
            // and the maintenance page for bidirectional.
            int next = -1;
	    if ( _type == WS_TYPE ) {
		next = STANDBY_PAGE;
	    } else if ( _type == MWS_TYPE ) {
		next = REPLICATE_PAGE;
	    } else if ( _type == BIDIRECT_TYPE ) {
		next = MAINT_PAGE;
	    }
            return next;
	}

        public void releaseResources() {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

	public void actionPerformed ( ActionEvent e ) {
	    if ( e.getSource() == _goPage.btn_addServer ) {
		Domain domain = PluginSupport.getDomain( getConnectionName() );
		if ( domain != null ) {
		    AddServerWizard dlg = new AddServerWizard( PluginSupport.getDialogSupport( getJDialog() ),
							       domain );
		    if ( dlg.showModalDialog() ) {
			List list = dlg.getAttributes();
			ListIterator iterator = list.listIterator();
			while ( iterator.hasNext() ) {
			    ConnAttributes attrs = (ConnAttributes)iterator.next();
			    domain.addServer( attrs );
			}
			if ( !list.isEmpty() ) {
			    //refresh domain to display new servers.
			    PluginSupport.refreshDomain( _container );
			    load();
			}
		    }
		}
	    }
	}

        /**
         * Relies on _type being set already, which holds because RepTypePage comes first. With
         * type WS every server is listed; for the other types a server reporting 1250 is skipped
         * while one reporting 1260 is kept.
         */
        protected void load() {
	    _goPage.cbx_repserver.removeAllItems();
	    SemanticFactory factory = PluginSupport.getSemanticFactory(getConnectionName());
	    if ( factory != null ) {
		ListIterator iterator = factory.getRepServers().listIterator();
		while ( iterator.hasNext() ) {
		    RepServer rs = (RepServer)iterator.next();
		    //only warm standby may use servers below version 1260
		    if ( _type != WS_TYPE ) {
			if ( rs.getVersionNumber() < 1260 ) {
			    continue;
			}
		    }
		    _goPage.cbx_repserver.addItem( rs.getName() );
		}
	    }
	    setButtons();
        }

        protected void setButtons() {
	    boolean enable = false;
	    if ( _goPage.cbx_repserver.getSelectedItem() != null ) {
		enable = true;
	    }
            enableNextButton( enable );
        }
    }

    /**
     * Collects the maintenance user and password. Both password fields start as eight spaces, so
     * an untouched pair still matches and passes the Next check.
     */
    class MaintPage extends BaseWizardPage
                         implements DocumentListener {

        private RepWizMaintPanel _goPage = new RepWizMaintPanel();

        public MaintPage(BaseWizard wiz) {
     	    super( wiz, BundleManager.getString( "DomainRes", "WIZ_MAINT_TITLE" ) );
	    _goPage.fld_username.getDocument().addDocumentListener( this );
	    _goPage.fld_password.getDocument().addDocumentListener( this );
	    _goPage.fld_confirmPwd.getDocument().addDocumentListener( this );
	    enableBackButton( true );
        }

	public void onInitDialog() {
	    // The eight spaces act as an "unchanged" marker that onWizardNext checks for.
	    _goPage.fld_password.setText( "        " ); //8 spaces
	    _goPage.fld_confirmPwd.setText( "        " ); //8 spaces
	}

	/**
	 * Sets the user name to the primary database name plus "_maint" only when the field is empty,
	 * so a name typed on an earlier visit is kept. With _primaryDB "sales" the default is
	 * "sales_maint"; while _primaryDB is null it is "null_maint".
	 */
	public boolean onSetActive() {
	    //if we have a previous name leave it
	    //otherwise preload it for the first time
	    String user = _goPage.fld_username.getText();
	    if ( user == null || user.length() == 0 ) {
		String str = _primaryDB + "_maint";
		_goPage.fld_username.setText( str );
	    }
	    _goPage.fld_password.requestFocus();
	    return true;
	}

        public JPanel getJPanel() {
            return _goPage;
        }

        public int onWizardNext() {
	    _maintUser = _goPage.fld_username.getText();
	    _maintPwd = _goPage.fld_password.getPasswordString();
	    // A password left as the eight-space placeholder is replaced by a fixed default before it
	    // is stored.
	    if ( _maintPwd.equals( "        " ) ) {
		_maintPwd = "maint_ps";
	    }
	    return RA_PAGE;
        }

        public void releaseResources() {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        public void changedUpdate(DocumentEvent e) {
	    Dbg.trace( 16, "changedUpdate - " + e.toString() );
	    setButtons();
        }

        public void insertUpdate(DocumentEvent e) {
	    Dbg.trace( 16, "insertUpdate - " + e.toString() );
	    setButtons();
        }

        public void removeUpdate(DocumentEvent e) {
	    Dbg.trace( 16, "removeUpdate - " + e.toString() );
	    setButtons();
        }

	/**
	 * Next needs a non-empty user name, checked without trimming, and identical text in both
	 * password fields; two empty fields also match.
	 */
	protected void setButtons() {
	    String username = _goPage.fld_username.getText();
	    String password1 = _goPage.fld_password.getPasswordString();
	    String password2 = _goPage.fld_confirmPwd.getPasswordString();

	    if ( username.length() > 0 &&
		 password1.equals( password2 ) ) {
		enableNextButton( true );
	    } else {
		enableNextButton( false );
	    }
	}
    }

    /**
     * Collects the rep agent user and password the same way MaintPage does, with "_rep_agent" as
     * the default suffix.
     */
    class RAPage extends BaseWizardPage
                        implements DocumentListener {

        private RepWizRAPanel _goPage = new RepWizRAPanel();

        public RAPage(BaseWizard wiz) {
     	    super( wiz, BundleManager.getString( "DomainRes", "WIZ_RA_TITLE" ) );
	    _goPage.fld_username.getDocument().addDocumentListener( this );
	    _goPage.fld_password.getDocument().addDocumentListener( this );
	    _goPage.fld_confirmPwd.getDocument().addDocumentListener( this );
	    enableBackButton( true );
        }

	public void onInitDialog() {
	    _goPage.fld_password.setText( "        " ); //8 spaces
	    _goPage.fld_confirmPwd.setText( "        " ); //8 spaces
	}

	public boolean onSetActive() {
	    //if we have a previous name leave it
	    //otherwise preload it for the first time
	    String user = _goPage.fld_username.getText();
	    if ( user == null || user.length() == 0 ) {
		String str = _primaryDB + "_rep_agent";
		_goPage.fld_username.setText( str );
	    }
	    _goPage.fld_password.requestFocus();
	    return true;
	}

        public JPanel getJPanel() {
            return _goPage;
        }

        /**
         * Warm standby continues to WS_MATERIAL_PAGE; the other two types go to MATERIAL_PAGE.
         */
        public int onWizardNext() {
	    _raUser = _goPage.fld_username.getText();
	    _raPwd = _goPage.fld_password.getPasswordString();
	    if ( _raPwd.equals( "        " ) ) {
		_raPwd = "rep_agent_ps";
	    }
	    int next = -1;
	    if ( _type == WS_TYPE ) {
		next = WS_MATERIAL_PAGE;
	    } else {
		next = MATERIAL_PAGE;
	    }
            return next;
        }

        public void releaseResources() {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        public void changedUpdate(DocumentEvent e) {
	    Dbg.trace( 16, "changedUpdate - " + e.toString() );
	    setButtons();
        }

        public void insertUpdate(DocumentEvent e) {
	    Dbg.trace( 16, "insertUpdate - " + e.toString() );
	    setButtons();
        }

        public void removeUpdate(DocumentEvent e) {
	    Dbg.trace( 16, "removeUpdate - " + e.toString() );
	    setButtons();
        }

	protected void setButtons() {
	    String username = _goPage.fld_username.getText();
	    String password1 = _goPage.fld_password.getPasswordString();
	    String password2 = _goPage.fld_confirmPwd.getPasswordString();

	    if ( username.length() > 0 &&
		 password1.equals( password2 ) ) {
		enableNextButton( true );
	    } else {
		enableNextButton( false );
	    }
	}
    }

    /**
     * Chooses between no materialization and bulk materialization for the multi and bidirectional
     * types. The marker checkbox can only be used with bulk.
     */
    class MaterializePage extends BaseWizardPage
			  implements ActionListener {

        private RepWizMatPanel _goPage = new RepWizMatPanel();

        public MaterializePage(BaseWizard wiz) {
     	    super( wiz, BundleManager.getString( "DomainRes", "REP_MAT_TITLE" ) );
	    // Next is enabled from the start, since both options are valid choices.
	    enableBackButton( true );
	    enableNextButton( true );
	    _goPage.rbn_noMaterialize.addActionListener( this );
	    _goPage.rbn_bulkMaterialize.addActionListener( this );
	}

	/**
	 * Restores the saved choices. Without bulk, the marker checkbox is unchecked and disabled.
	 */
	public boolean onSetActive() {
	    _goPage.rbn_bulkMaterialize.setSelected( _materialize );
	    if ( _materialize ) {
		_goPage.chk_useMarker.setEnabled( true );
		_goPage.chk_useMarker.setSelected( _useMarker );
	    } else {
		_goPage.chk_useMarker.setEnabled( false );
		_goPage.chk_useMarker.setSelected( false );
	    }
	    return true;
	}

        public JPanel getJPanel() {
            return _goPage;
        }

        /**
         * Saves both flags. The subscription code reads _useMarker only when _materialize is true.
         */
        public int onWizardNext() {
	    _materialize = _goPage.rbn_bulkMaterialize.isSelected();
	    _useMarker = _goPage.chk_useMarker.isSelected();
            return SUMMARY_PAGE;
        }

        public void releaseResources() {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

	/**
	 * Either radio button changes only whether the marker checkbox is enabled; its checked state
	 * stays as it was.
	 */
	public void actionPerformed ( ActionEvent e ) {
	    _goPage.chk_useMarker.setEnabled( _goPage.rbn_bulkMaterialize.isSelected() );
	}
    }

    /**
     * Warm standby counterpart: a dump-load checkbox controls whether the marker checkbox is
     * enabled, and createWS passes both saved flags to createStandby.
     */
    class WSMaterializePage extends BaseWizardPage
	                            implements ActionListener {

        private RepWizWSMatPanel _goPage = new RepWizWSMatPanel();

        public WSMaterializePage(BaseWizard wiz) {
     	    super( wiz, BundleManager.getString( "DomainRes", "REP_WS_MAT_TITLE" ) );
	    enableBackButton( true );
	    enableNextButton( true );
	    _goPage.chk_useDumpLoad.addActionListener( this );
	}

	public boolean onSetActive() {
	    _goPage.chk_useDumpLoad.setSelected( _wsMaterialize );
	    if ( _wsMaterialize ) {
		_goPage.chk_useMarker.setEnabled( true );
		_goPage.chk_useMarker.setSelected( _useMarker );
	    } else {
		_goPage.chk_useMarker.setEnabled( false );
		_goPage.chk_useMarker.setSelected( false );
	    }
	    return true;
	}

        public JPanel getJPanel() {
            return _goPage;
        }

        /**
         * Both values are stored as shown, and _useMarker here overwrites whatever MaterializePage
         * saved.
         */
        public int onWizardNext() {
	    _wsMaterialize = _goPage.chk_useDumpLoad.isSelected();
	    _useMarker = _goPage.chk_useMarker.isSelected();
            return SUMMARY_PAGE;
        }

        public void releaseResources() {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

	public void actionPerformed ( ActionEvent e ) {
	    _goPage.chk_useMarker.setEnabled( _goPage.chk_useDumpLoad.isSelected() );
	}
    }
}
