package com.sybase.rsmplugin.components.functionrepdef;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.DataServer;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * The implementation of the FunctionRepDef interface for the environment domain.
 */

public class DomainFunctionRepDef implements FunctionRepDef {
    private EnvDomain                          _domain = null;

    private String                  _rs                    = null;    // _rs is the name of the Rep Server, that owns this
                                                                      // Function Replication Definition
    private String                  _storedProcName        = null;    // Physical Stored Procedure name
    private String                  _deliverAs             = null;    // Deliver-as procedure name
    private String                  _dbStoredProcName      = null;    // Physical Stored Procedure name as defined in database (proc_name)
    private String                  _functionRepDefName    = null;    // Function Replication Definition name
    private String                  _lds                   = null;
    private String                  _ldb                   = null;
    private String                  _physDS                = null;
    private String                  _physDB                = null;

    private String                  _storedProcOwner       = null;

    private String                  _replicateProcName     = null;

    /**
     * -1 means not loaded; every bit test on it then reports true.
     */
    private int                   	_attributes            = -1;
    private String                  _standbyType           = null;
    private int                   	_status                = -1;
    /**
     * Stays true unless getFunctionRepDefs or setApplied changes it. It picks the applied or
     * request form in createNew and alterNew.
     */
    private boolean                 _isAppliedFRD          = true;

    /*
     * Data server and database recorded for this definition in the RSSD;
     * used when loading its parameters.
     */
    private String _internalDB = null;
    private String _internalDS = null;

    private List                    _paramList;

    private static final int   REP_MIN_COLS            = 0x4;     // rep_min_cols defined
    private static final int   REP_STANDBY             = 0x80;    // send standby defined

    private static final int   REP_COLS_FOR_STANDBY    = 0x100;   // send standby replication def cols
    /**
     * Attribute bits at 1510 and later; if neither is set, the applied default stands.
     */
    private static final int   APPLIED                 = 0x200000; // Applied FRD
    private static final int   REQUEST                 = 0x400000; // Request FRD

    /**
     * Bits of the per-column status value, not of the definition's attributes.
     */
    private static final int   IDENTITY_COLUMN         = 0x1;     // autoinc column
    private static final int   IDENTITY_COLUMN_PUBLISHED= 0x200;
    private static final int   JAVA_COLUMN             = 0x1000;
    private static final int   JAVA_COLUMN_PUBLISHED   = 0x2000;
    private static final int   REPLICATE_IF_CHANGED    = 0x0008;  // replicate if changed bit on
    private static final int   IMAGE_TEXT_NULLABLE     = 0x0010;  // allow nulls on text/image bit on

    // Command bundle keys
    private static final String GET_DSDB_FUNCTIONREPDEFS   = "GET_DSDB_FUNCTIONREPDEFS";
    private static final String GET_FUNCTIONREPDEFS        = "GET_FUNCTIONREPDEFS";
    private static final String GET_REPDEF_BY_NAME         = "GET_REPDEF_BY_NAME";
    private static final String CREATE_FUNCTIONREPDEF      = "CREATE_FUNCTIONREPDEF";
    private static final String CREATE_APPLIED_FUNCTIONREPDEF = "CREATE_APPLIED_FUNCTIONREPDEF";
    private static final String CREATE_REQUEST_FUNCTIONREPDEF = "CREATE_REQUEST_FUNCTIONREPDEF";
    private static final String DROP_FUNCTIONREPDEF        = "DROP_FUNCTIONREPDEF";
    private static final String LOAD_FUNCTIONREPDEF        = "LOAD_FUNCTIONREPDEF";
    private static final String ALTER_REPDEF_REP_PROC      = "ALTER_REPDEF_REP_PROC";
    private static final String ALTER_REPDEF_ADD_PARAMS    = "ALTER_REPDEF_ADD_PARAMS";
    private static final String ALTER_REPDEF_SEARCH_PARAMS = "ALTER_REPDEF_SEARCH_PARAMS";
    private static final String ALTER_REPDEF_SEND_STANDBY_ALL= "ALTER_REPDEF_SEND_STANDBY_ALL";
    private static final String ALTER_REPDEF_SEND_STANDBY_REPDEF_PARAMS= "ALTER_REPDEF_SEND_STANDBY_REPDEF_PARAMS";
    private static final String ALTER_APOLLO_REPDEF_REP_PROC      = "ALTER_APOLLO_REPDEF_REP_PROC";
    private static final String ALTER_APOLLO_REPDEF_ADD_PARAMS    = "ALTER_APOLLO_REPDEF_ADD_PARAMS";
    private static final String ALTER_APOLLO_REPDEF_SEARCH_PARAMS = "ALTER_APOLLO_REPDEF_SEARCH_PARAMS";
    private static final String ALTER_APOLLO_REPDEF_SEND_STANDBY_ALL= "ALTER_APOLLO_REPDEF_SEND_STANDBY_ALL";
    private static final String ALTER_APOLLO_REPDEF_SEND_STANDBY_REPDEF_PARAMS= "ALTER_APOLLO_REPDEF_SEND_STANDBY_REPDEF_PARAMS";
    private static final String GET_PARAM_DATATYPES        = "GET_PARAM_DATATYPES";

    // The following SQL commands are  version dependant
    private static final Object contents[][] =
    {
        { GET_DSDB_FUNCTIONREPDEFS,   new Integer(1200), "rmp_table_source_projections ''*'', ''{0}'', ''{1}'', ''*'', ''*''" },

        { GET_FUNCTIONREPDEFS,        new Integer(1200), "rmp_table_source_projections ''*'', ''{0}'', ''{1}'', ''*'', ''{2}''"},

        { GET_REPDEF_BY_NAME,         new Integer(1200), "select distinct rd.objname, rd.phys_objowner, rd.phys_tablename,\n\trd.repl_objowner, rd.deliver_as_name, conn.dsname, conn.dbname,\n\taconn.dsname, aconn.dbname, rs.name, rd.attributes, rd.minvers\nfrom rs_objects rd, rs_databases conn, rs_databases aconn, rs_sites rs\nwhere rd.objname = ''{0}''\n\tand rd.dbid = conn.dbid\n\tand rs.id = rd.prsid\n\tand rd.ownertype = ''U''\n\tand rd.objtype = ''F''\n\tand conn.ldbid *= aconn.ldbid\n\tand aconn.ltype = ''P''\n\tand aconn.ptype = ''A''\n\tand aconn.dbid != aconn.ldbid" },

        { ALTER_REPDEF_REP_PROC,      new Integer(1200), "alter function replication definition {0}\ndeliver as ''{1}''" },

        { ALTER_REPDEF_ADD_PARAMS,    new Integer(1200), "alter function replication definition {0}\nadd {1}" },

        { ALTER_REPDEF_SEARCH_PARAMS, new Integer(1200), "alter function replication definition {0}\nadd searchable parameters {1}" },

        { ALTER_REPDEF_SEND_STANDBY_ALL, new Integer(1200), "alter function replication definition {0}\nsend standby all parameters" },

        { ALTER_REPDEF_SEND_STANDBY_REPDEF_PARAMS, new Integer(1200), "alter function replication definition {0}\nsend standby replication definition parameters" },

        { ALTER_APOLLO_REPDEF_REP_PROC,      new Integer(1510), "alter {0} function replication definition {1}\nwith replicate function named ''{2}''" },

        { ALTER_APOLLO_REPDEF_ADD_PARAMS,    new Integer(1510), "alter {0} function replication definition {1}\nadd {2}" },

        { ALTER_APOLLO_REPDEF_SEARCH_PARAMS, new Integer(1510), "alter {0} function replication definition {1}\nadd searchable parameters {2}" },

        { ALTER_APOLLO_REPDEF_SEND_STANDBY_ALL, new Integer(1510), "alter {0} function replication definition {1}\nsend standby all parameters" },

        { ALTER_APOLLO_REPDEF_SEND_STANDBY_REPDEF_PARAMS, new Integer(1510), "alter {0} function replication definition {1}\nsend standby replication definition parameters" },

        { GET_PARAM_DATATYPES,        new Integer(1200),
          "select name from rs_tvalues \nwhere type = 'DT' \norder by name asc"},

        { CREATE_FUNCTIONREPDEF, new Integer(1200), "create function replication definition {0} \n\twith primary at {1}.{2} \n\t{3} \n\t{4} \n\t{5} \n\t{6} \n"} ,

        { CREATE_APPLIED_FUNCTIONREPDEF, new Integer(1510),
          "create applied function replication definition {0} \n\twith primary at {1}.{2} " +
          "\n\twith primary function named {3} " +
          "\n\twith replicate function named {4} " +
          "\n\t{5} \n\t{6} \n\t{7} \n"},

        { CREATE_REQUEST_FUNCTIONREPDEF, new Integer(1510),
          "create request function replication definition {0} \n\twith primary at {1}.{2} " +
          "\n\twith primary function named {3} " +
          "\n\twith replicate function named {4} " +
          "\n\t{5} \n\t{6} \n\t{7} \n"},

        { DROP_FUNCTIONREPDEF,   new Integer(1200), "drop function replication definition {0}" },

        { LOAD_FUNCTIONREPDEF,   new Integer(1200),
          "select distinct cols.colname,  obj.objname, obj.phys_tablename, cols.searchable, \n\tcols.rowtype, db.dsname, db.dbname, obj.minvers, obj.repl_objowner, \n\tobj.deliver_as_name, obj.attributes, cols.coltype, cols.length, dt.name, \n\tcols.status, cols.repl_colname, cols.primary_col, cols.publ_length, publ_dt.name, cols.colnum \nFROM rs_databases db, \n\t(((rs_objects obj left join rs_columns cols on obj.objid = cols.objid and obj.prsid = cols.prsid) \n\tleft join rs_tvalues dt on cols.coltype = dt.value and dt.type = ''DT'') \n\tleft join rs_tvalues publ_dt on cols.publ_base_coltype = publ_dt.value \n\tand publ_dt.type = ''DT'' ) \nWHERE db.dbid = obj.dbid and \n\tobj.phys_tablename = ''{0}'' and \n\tobj.objname = ''{1}'' and \n\tobj.objtype = ''F'' and db.dsname = ''{2}'' and db.dbname = ''{3}'' \norder by cols.colnum asc" }
    };

    // Command bundle for selecting the right version SQL
    private static CommandBundle _cmdBundle  = new CommandBundle(contents);

    /**
     * Doubles single quotes so the value can be placed inside a quoted string literal.
     */
    private static String escapeLiteral(String value) {
        // Null passes through unchanged. Example: O'Brien becomes O''Brien, which is safe inside
        // the ''{n}'' quoted slots of the commands.
        if (value == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\'') {
                sb.append('\'');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Constructor
     * @param name   The Replication Definition name
     * @param rs     The Controlling Rep Server name (e.g. - the activeRS)
     * @param lds    The Logical Data Server name
     * @param ldb    The Logical Database name
     * @param physDS The Physical Data Server name
     * @param physDB The Physical Database name
     * @param domain The Environment Domain
     */
    public DomainFunctionRepDef(String name, String rs, String lds, String ldb,
                                String physDS, String physDB, EnvDomain domain ) {
        // The constructor does not accept an empty name, physical DS/DB or Rep Server, though lds
        // and ldb may be null (non-logical) or empty.
        Dbg.wassert(name != null && name.length() > 0,
                    "Null or empty name parameter.");
        Dbg.wassert(physDS != null && physDS.length() > 0,
                    "Null or empty DS parameter.");
        Dbg.wassert(physDB != null && physDB.length() > 0,
                    "Null or empty DB parameter.");
        Dbg.wassert(domain != null, "Null domain parameter.");
        Dbg.wassert(rs != null && rs.length() > 0,
                    "Null or empty Repserver parameter.");

        _functionRepDefName = name;
        _lds   = lds;
        _ldb   = ldb;
        _physDS = physDS;
        _physDB = physDB;

        _domain          = domain;
        _rs              = rs;     // Rep Server Name

        // Every new object starts with an empty parameter list; loadNewFunctionRepDef or
        // loadFunctionRepDef fills it.
        _paramList = new ArrayList();
    }

    /**
     * clone() method
     */
    public Object clone() {
        // A shallow copy for the scalar fields, shared with the original, plus a new list with
        // each parameter cloned, so changing the clone's parameters leaves the original untouched.
        DomainFunctionRepDef frd_clone = null;

        try {
            frd_clone = (DomainFunctionRepDef)super.clone();

            frd_clone._paramList = new ArrayList();

            ListIterator li = _paramList.listIterator();
            while (li.hasNext()) {
                RepDefParam param =(RepDefParam)li.next();
                frd_clone._paramList.add(param.clone());
            }
        } catch (CloneNotSupportedException cns) {
            // Cannot happen unless the class stops being cloneable. If it does, null is returned
            // after the assertion.
            Dbg.wassert(false, "Unexpected exception thrown.");
        }

        return frd_clone;
    }


    /**
     * get the environment domain associated with this object
     * @param none
     * @return The Environment Domain
     */
    public EnvDomain getDomain() {
        Dbg.wassert(_domain != null, "Null domain attribute.");
        return _domain;
    }

    /**
     * get the domain name associated with this object
     * @param none
     * @return The Domain name
     */
    public String getDomainName() {
        Dbg.wassert(_domain != null, "Null domain attribute.");
        return _domain.getName();
    }

    /**
     * Function replication definitions are never controlled by RSMS.
     */
    public boolean isControlledByRSMS() {
        return false;
    }

    /**
     * get the internal data server associated with the function rep def
     * @return the inernal data server name
     */
    public String getInternalDS() {
        return _internalDS;
    }

    /**
     * set the internal data server associated with the function rep def
     * @param internalDS the data server name
     */

    public void setInternalDS(String internalDS) {
        _internalDS = internalDS;
    }

    /**
     * get the internal database associated with the function rep def
     * @return the inernal database name
     */
    public String getInternalDB() {
        return _internalDB;
    }

    /**
     * set the internal database associated with the function rep def
     * @param internalDB the database name
     */
    public void setInternalDB(String internalDB) {
        _internalDB = internalDB;
    }

    /*
     * Get flag that indicates if this FRD is an applied one (executed at replicate site)
     * @return The flag value
     */
    public boolean getApplied() {
        return _isAppliedFRD;
    }

    /*
     * Set flag that indicates if this FRD is an applied one (executed at replicate site)
     * @param applied The flag value
     */
    public void setApplied(boolean applied) {
        _isAppliedFRD = applied;
    }

    /**
     * get the Class Name as part of the Function replication definition
     * @param none
     * @return The Class Name
     */
    public String getType() {
        return this.getClass().getName();
    }

    /**
     * get the Physical Data Server name associated with the Function Replication definition
     * @param none
     * @return The Physical Data Server name
     */
    public String getDS() {
        Dbg.wassert(_physDS != null && _physDS.length() > 0,
                    "Null or empty data server name attribute.");
        return _physDS;
    }


    /**
     * get the Physical Database name associated with the Function Replication definition
     * @param none
     * @return The Physical Database name
     */
    public String getDB() {
        Dbg.wassert(_physDB != null && _physDB.length() > 0,
                    "Null or empty database name attribute.");
        return _physDB;
    }

    /**
     * set the All DataServer name associated with the Function Replication definition
     * @param ds  The DataServer name
     */
    public void  setAllDS(String ds) {
        // Sets the physical and logical data server together, which makes isLogical() true.
        _physDS = ds;
        _lds = ds;
    }

    /**
     * set the All Database name associated with the Function Replication definition
     * @param db The db name
     */
    public void  setAllDB(String db) {
        _physDB = db;
        _ldb = db;
    }

    /**
     * get the Logical Data Server name associated with the Function Replication definition
     * @param none
     * @return The Logical Data Server name
     */
    public String getLDS() {
        return _lds;
    }


    /**
     * get the Logical Database name associated with the Function Replication definition
     * @param none
     * @return The Logical Database name
     */
    public String getLDB() {
        return _ldb;
    }


    /**
     * check if associated data is Logical
     * @param none
     * @return boolean
     */
    public boolean isLogical() {
        // Logical means only that an LDS has been set; LDB is not checked. setAllDS makes any
        // definition logical.
        if( _lds != null ) return true;
        return false;
    }

    /**
     * get the Function Replication definition name
     * @param none
     * @return The Function Replication definition name
     */
    public String getName() {
        Dbg.wassert(_functionRepDefName != null &&
                    _functionRepDefName.length() > 0,
                    "Null or empty FunctionRepDef name attribute.");
        return _functionRepDefName;
    }

    /**
     * set the Function Replication definition name
     * @param name The Function Replication definition name
     */
    public void setName(String name) {
        _functionRepDefName = name;
    }

    /**
     * get the Replicated Stored Procedure name at the Origin Data Server ( e.g. - physical )
     * @param none
     * @return The Replicated Stored Procedure physical name at the Origin Data Server
     */
    public String getPhysProcName() {
        return _storedProcName;
    }

    /**
     * set the Replicated Stored Procedure physical name at the Origin Data Server
     * @param procName  The Replicated Stored Procedure simple name associated with the Function Replication definition
     */
    public void setPhysProcName(String procName) {
        _storedProcName = procName;
    }

    /**
     * get the Replicated Stored Procedure name at the Origin Database
     * @param none
     * @return The The Replicated Stored Procedure name at the Origin Database
     */
    public String getDBProcName() {
        return _dbStoredProcName;
    }

    /**
     * set the Replicated Stored procedure name at the Orgin Database
     * @param dbProcName The Replicated Stored Procedure simple name associated with the Function Replication definition
     */
    public void setDBProcName(String dbProcName) {
        _dbStoredProcName = dbProcName;
    }

    /**
     * get the Origin Data Server Owner associated with the Replicated Stored Procedure
     * @param none
     * @return The stored procedure Origin Data Server Owner
     */
    public String getPhysProcOwner() {
        return _storedProcOwner;
    }

    /**
     * set the Origin Data Server Owner associated with the Replicated Stored Procedure
     * @param owner  The Replicated Stored Procedure Owner associated with
     *               the Function Replication definition
     */
    public void setPhysProcOwner(String owner) {
        _storedProcOwner = owner;
    }

    /**
     * get the deliver-as procedure name
     */
    public String getDeliverAs() {
        return _deliverAs;
    }

    /**
     * get the "Min Cols" definition status in this Function Replication definition
     * @return boolean
     */
    private boolean getRepMinColsValue() {
        // REP_MIN_COLS is bit 0x4 of the attributes read from the RSSD. The value is -1 until
        // loaded, which has every bit set.
        return ((_attributes & REP_MIN_COLS) == REP_MIN_COLS);
    }

    public String getReplicateProcName () {
        return _replicateProcName;
    }

    public void setReplicateProcName (String replicateProcName) {
        _replicateProcName = replicateProcName;
    }


    /**
     * set the deliver-as procedure name
     */
    public void setDeliverAs(String deliverAs) {
        _deliverAs = deliverAs;
    }

    /**
     * get the list of parameters (e.g. RepDefParam objects) for this Function Replication definition
     * @param none
     * @return The list of parameters associated with this object
     */
    public List getRepDefParams() {
        return _paramList;
    }

    /**
     * Get Standby attribute type
     * @param none
     * @return the type for "send standby" attribute at the function replication definition:
     * none, all or replication definition columns
     */
    public String getStandbyAttrType() {
        // Without the REP_STANDBY bit (0x80) the type is set to an empty string, meaning none.
        // REP_COLS_FOR_STANDBY (0x100) is only consulted when 0x80 is set. Example: attributes
        // 0x180 gives the columns label, and 0x80 gives the all label.
        if((_attributes & REP_STANDBY) == REP_STANDBY) {
            if ((_attributes & REP_COLS_FOR_STANDBY) == REP_COLS_FOR_STANDBY) {
                _standbyType = BundleManager.getString("FunctionRepDefRes", "PROP_STANDBY_COLUMNS");
            }
            else {
                _standbyType = BundleManager.getString("FunctionRepDefRes", "PROP_STANDBY_ALL");
            }
        }
        else {
            _standbyType = "";
        }

        return _standbyType;
    }

    /**
     * get the type for "send standby" attribute at the function replication definition:
     * none, all or replication definition columns
     * @param none
     * @return the attribute value
     */
    public String getStandbyType() {
        return _standbyType;
    }

    /**
     * set the type for "send standby" attribute at the function replication definition:
     * none, all or replication definition columns
     * @param standbyType The selected type of the "send standby" attribute: all,
     *                    columns or none
     */
    public void setStandbyType(String standbyType) {
           _standbyType = standbyType;
    }

    /**
     * parameter properties datatypes
     * @param rsName The Rep Server name
     * @return datatypes
     */
    public ArrayList getParamPropDatatypes(String rsName) throws SQLException {
        ArrayList parameterDatatypesList = new ArrayList();

        int version = getDomain().getVersionNumber(rsName);

        String cmd = _cmdBundle.getCommand( GET_PARAM_DATATYPES, version);
        Dbg.wassert(cmd != null && cmd.length() > 0,
            "Null or empty command string.");

        RSMConnection rssd = getDomain().getRSSD(rsName);

        if(rssd != null) {
            RSMResultSet rs = new RSMResultSet(rssd);

            try{
                rs.open(cmd);
                while(rs.getNextRow()) {
                    // Filters are case-insensitive. A null type name would throw here.
                    String dt = rs.getColumnString(1);
                    // disallow particular types
                    if(!dt.equalsIgnoreCase("longchar") && !dt.equalsIgnoreCase("image") && !dt.equalsIgnoreCase("text") && !dt.equalsIgnoreCase("longbinary"))
                        parameterDatatypesList.add(dt);
                }
                // rawobject and identity are always present in the datatypes
                parameterDatatypesList.add("identity");
                // Added after the database list, so these two always come last regardless of the
                // sort order.
                parameterDatatypesList.add("rawobject");
            }
            finally {
                // rssd is unlocked after every use, so every getRSSD/getConnection call that
                // returns a connection must be paired with unlock.
                rs.close();
                rssd.unlock();
            }

        }
        else {
            throw new SQLException(BundleManager.getString("FunctionRepDefRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3);
        }

        return parameterDatatypesList;
    }

    /**
     * get available primary connection names & Rep Servers from the environment domain
     */
    public String[][] getPrimaryConnectionNames() throws SQLException {

        List connections = PluginSupport.getSemanticFactory(this.getDomainName())
                                        .getKnownPhyConnections(this.getControllingRS());

        ListIterator li = null;
        // One row per known connection: [0] is "DS.DB" and [1] is the Rep Server that controls it.
        String[][] lds_ldbs = new String[connections.size()][2];
        int i = 0;

        li = connections.listIterator();
        while (li.hasNext()) {
            PhyConnection conn =(PhyConnection)li.next();
            String lds = null;
            String ldb = null;

            // A standby member of a logical connection is listed under its physical names, while
            // the active member is listed under the logical names.
            if (conn.isPartOfLogicalConnection() && (!conn.isStandby())) {
                lds = conn.getLDS();
                ldb = conn.getLDB();
            }
            else {
                lds = conn.getDS();
                ldb = conn.getDB();
            }
            String ld_db = lds + '.' + ldb;
            String rs_name = conn.getControllingRS();

            lds_ldbs[i][0] = ld_db;
            lds_ldbs[i][1] = rs_name;
            ++i;
        }     // end - while

        return lds_ldbs;
    }

    /**
     * get the Name of the Active Rep Server name associated to this Rep Definition
     * @param none
     * @return The name of the controlling Rep Server
     */
    public String getControllingRS() {
        Dbg.wassert(_rs != null && _rs.length() > 0, "Null or empty RS name attribute.");
        return _rs;
    }

    /**
     * set the Name of the Active Rep Server name associated to this Rep Definition
     * @param rs  The name of the controlling Rep server
     */
    public void setControllingRS(String rs) {
       _rs = rs;
    }

    /**
     * empty rep definitions list test
     * @param none
     * @return boolean ( true if list is empty and false if one is present )
     */
    public boolean emptyRepDefList() throws SQLException {
       // True also when the query returns no rows for an unset procedure name. The query returns
       // other definitions on the same procedure and database, including this one once it is
       // created.
       boolean rc = true;

       int version = getDomain().getVersionNumber(this.getControllingRS());

       // command will return false if there are no tables for this stored procedure
       String cmd = null;
       if(isLogical()) {
          String[] argv = new String[3];
          argv[0] = escapeLiteral(getLDS());
          argv[1] = escapeLiteral(getLDB());
          argv[2] = escapeLiteral(getPhysProcName());
          cmd = _cmdBundle.getCommand( GET_FUNCTIONREPDEFS, version, argv);
       }
       else {
          String[] argv = new String[3];
          argv[0] = escapeLiteral(getDS());
          argv[1] = escapeLiteral(getDB());
          argv[2] = escapeLiteral(getPhysProcName());
          cmd = _cmdBundle.getCommand( GET_FUNCTIONREPDEFS, version, argv);
       }

       Dbg.wassert(cmd != null && cmd.length() > 0, "Null or empty command string.");

       RSMConnection rssd = getDomain().getRSSD(this.getControllingRS());

       if(rssd != null) {
          RSMResultSet rs = new RSMResultSet(rssd);
          try{

             rs.open(cmd);
             if (rs.getNextRow() == true) {
                rc = false;
             }
          }
          finally {
             rs.close();
             rssd.unlock();
          }

       }
       else {
          throw new SQLException(BundleManager.getString("FunctionRepDefRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3);
       }

       return rc;
    }

    /**
    * drop the function replication definition
    * @param none
    * @return boolean ( always false )
    */
    public boolean drop() throws SQLException {
        // Always returns false, whatever the outcome.
        boolean procDropped = false;
        RSMConnection conn = getDomain().getConnection(this.getControllingRS());
        if(conn != null) {
            int version = conn.getVersionNumber();

            String[] argv = new String[1];
            argv[0] = getName();
            String cmd = _cmdBundle.getCommand( DROP_FUNCTIONREPDEF, version, argv);
            Dbg.wassert(cmd != null, "Unable to get drop command, repserver version: " + version);

            try {

                conn.execute(cmd);
            }
            finally {
                conn.unlock();
            }

            // The replicated procedure is unmarked only after the drop, and only once no function
            // replication definition refers to it any longer. That check opens a second, separate
            // RSSD query.
            if(emptyRepDefList()) {
                DataServer ds = PluginSupport.getSemanticFactory(getDomainName()).getDataServer(this.getDS());
                if(ds != null) {
                    ds.unmarkStoredProcedure(this.getDB(), this.getPhysProcOwner(),
                                             this.getPhysProcName() );
                }
                else {
                    throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getDS()), "_RSM_", 3);
                }

            }

            return procDropped;
        }
        else {
            throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3);
        }
    }

    /**
     * get the Function Repliction Definition(s)
     * @param RS Controlling Rep Server, DataServer name, Database name, Repdef Name
     * @return List ( may be empty, but not null )
     */
    public static List getFunctionRepDefs(String rsName, String lds, String ldb, String ds, String db,
                                          String procName, String procOwner, EnvDomain domain )
                                 throws SQLException {
        Dbg.wassert(rsName != null && rsName.length() > 0,
                    "Null or empty rep server name parameter.");
        Dbg.wassert(domain != null, "Null domain parameter.");
        Dbg.wassert(ds != null && ds.length() > 0, "Null or empty data server parameter.");
        Dbg.wassert(db != null && db.length() > 0, "Null or empty database parameter.");
        Dbg.wassert(procName != null && procName.length() > 0, "Null or empty proc name parameter.");
        Dbg.wassert(procOwner != null && procOwner.length() > 0, "Null or empty proc owner parameter.");

        List l = null;
        int version = domain.getVersionNumber(rsName);

        String cmd = null;
        if(lds != null && ldb != null) {
            String[] argv = new String[3];
            argv[0] = escapeLiteral(lds);
            argv[1] = escapeLiteral(ldb);
            argv[2] = escapeLiteral(procName);
            cmd = _cmdBundle.getCommand( GET_FUNCTIONREPDEFS, version, argv);
        }
        else {
            String[] argv = new String[3];
            argv[0] = escapeLiteral(ds);
            argv[1] = escapeLiteral(db);
            argv[2] = escapeLiteral(procName);
            cmd = _cmdBundle.getCommand( GET_FUNCTIONREPDEFS, version, argv);
        }

        Dbg.wassert(cmd != null && cmd.length() > 0, "Null or empty command string.");
        l = new ArrayList();

        RSMConnection rssd = domain.getRSSD(rsName);

        if(rssd != null) {
            RSMResultSet rs = new RSMResultSet(rssd);
            try{
                rs.open(cmd);
                while(rs.getNextRow()) {
                    String frdName  = rs.getColumnString(2);
                    String frdOwner = rs.getColumnString(4).trim();
                    String frdReplProc = rs.getColumnString(5);
                    String frdDeliverAs = rs.getColumnString(7);
                    String frdDS = rs.getColumnString(8);
                    String frdDB = rs.getColumnString(9);
                    // The result columns come from the rmp_table_source_projections procedure: 2
                    // is the name, 5 the procedure, 7 the deliver-as name, 8/9 the internal DS/DB,
                    // 10 the Rep Server and 11 the attributes. Column 4 is trimmed and so must not
                    // be null.
                    String frdRS = rs.getColumnString(10);
                    int    frdAttributes = rs.getColumnInt(11);

                    // Rows lacking a name, procedure or deliver-as name are skipped, so the
                    // returned list may be shorter than the row count but is never null. The list
                    // is also empty when no RSSD connection is available.
                    if (frdName != null && frdName.length() > 0 &&
                        frdReplProc != null && frdReplProc.length() > 0 &&
                        frdDeliverAs != null && frdDeliverAs.length() > 0 ) {

                        DomainFunctionRepDef frd = new DomainFunctionRepDef(frdName, frdRS, lds, ldb,
                                                                            ds, db, domain);
                        frd.setPhysProcName(frdReplProc);
                        frd.setDBProcName(frdReplProc);
                        // The owner comes from the caller's procOwner, not from the row.
                        frd.setPhysProcOwner(procOwner);
                        frd.setDeliverAs(frdDeliverAs);

                        /*
                         * If this is an older RS version, then the applied/request
                         * flags are not set at the FRD level, so we check whether
                         * the internal DS/DB is the same as the physical ds/db.
                         * If they are both equal then we set the FRD to be applied,
                         * otherwise it is request. If this is not old version then
                         * we read the attribute bits to determine how to set it.
                         */

                        if(version < 1510) {
                            // Pre-1510 rule: when the internal DS/DB equal the requested ones, the
                            // definition is applied, otherwise it is request. frdDS must not be
                            // null here.
                            if (frdDS.equalsIgnoreCase(ds) &&  frdDB.equalsIgnoreCase(db)) {
                                frd.setApplied(true);
                            }
                            else {
                                frd.setApplied(false);
                            }
                        }
                        else {
                            // When neither bit is set, the default set in the constructor
                            // (applied) stands. When both are set, REQUEST wins because it is
                            // checked last.
                            if((frdAttributes & APPLIED) == APPLIED ) {
                                frd.setApplied(true);
                            }

                            if((frdAttributes & REQUEST) == REQUEST) {
                                frd.setApplied(false);
                            }
                        }

                        frd.setInternalDS(frdDS);
                        frd.setInternalDB(frdDB);

                        l.add(frd);

                    }
                }
            }
            finally {
                rs.close();
                rssd.unlock();
            }
        }

        return l;
    }

    /**
     * get a Function Repliction Definition
     * @param RS Controlling Rep Server, Repdef Name
     * @return FunctionRepDef ( may be null )
     */
    public static FunctionRepDef getFunctionRepDef(String rsName, String frdName, EnvDomain domain)
                                      throws SQLException {
        Dbg.wassert(rsName != null && rsName.length() > 0,
                    "Null or empty rep server name parameter.");
        Dbg.wassert(frdName != null && frdName.length() > 0,
                    "Null or empty repdef name parameter.");
        Dbg.wassert(domain != null, "Null domain parameter.");

        FunctionRepDef frd = null;
        int version = domain.getVersionNumber(rsName);

        // Only the first row is used. The query has the same name repeated across logical and
        // active connections, hence the distinct.
        String cmd = _cmdBundle.getCommand( GET_REPDEF_BY_NAME, version, escapeLiteral(frdName));
        Dbg.wassert(cmd != null && cmd.length() > 0, "Null or empty command string.");

        RSMConnection rssd = domain.getRSSD(rsName);

        if(rssd != null) {
            RSMResultSet rs = new RSMResultSet(rssd);
            try{
                rs.open(cmd);
                if(rs.getNextRow()) {
                    // Trimmed, so a null owner column would throw here.
                    String frdOwner = rs.getColumnString(2).trim();
                    String frdReplProc = rs.getColumnString(3);
                    int frdAttributes = rs.getColumnInt(11);
                    // deliver as
                    String frdDeliverAs = rs.getColumnString(5);
                    // data server and database
                    String frdDS = rs.getColumnString(6);
                    String frdDB = rs.getColumnString(7);
                    String frdADS = rs.getColumnString(8);
                    String frdADB = rs.getColumnString(9);

                    int    frdVersion = rs.getColumnInt(12);

                    // Null unless a logical connection is found, so isLogical() returns true only
                    // for a logical definition loaded through this method.
                    String ld_s = null;
                    String ld_b = null;
                    // For a logical connection the outer-joined active connection (columns 8/9) is
                    // found. The logical names from columns 6/7 then become LDS/LDB, and the
                    // active physical DS/DB take their place.
                    if(frdADS != null && frdADS.length() > 0) {
                        ld_s = frdDS;
                        ld_b = frdDB;
                        frdDS = frdADS;
                        frdDB = frdADB;

                    }

                    String frdRS = rs.getColumnString(10);

                    // Any missing field yields null rather than an exception, and so does a
                    // missing RSSD connection.
                    if (frdReplProc != null && frdReplProc.length() > 0 &&
                        frdDeliverAs != null && frdDeliverAs.length() > 0 &&
                        frdDS != null && frdDS.length() > 0 &&
                        frdDB != null && frdDB.length() > 0 &&
                        frdRS != null && frdRS.length() > 0 ) {

                        frd = new DomainFunctionRepDef(frdName, frdRS, ld_s, ld_b,
                                                       frdDS, frdDB, domain);
                        ((DomainFunctionRepDef)frd).setPhysProcName(frdReplProc);
                        ((DomainFunctionRepDef)frd).setDBProcName(frdReplProc);
                        ((DomainFunctionRepDef)frd).setPhysProcOwner(frdOwner);
                        ((DomainFunctionRepDef)frd).setDeliverAs(frdDeliverAs);
                    }
                }
            }
            finally {
                rs.close();
                rssd.unlock();
            }

        }

        return frd;
    }

    /**
     * Runs one bundled RCL command on the controlling Rep Server. Error 31124 is returned rather
     * than thrown so a caller can go on with its remaining alter steps. Any other SQLException
     * propagates, and the connection is unlocked either way.
     */
    protected SQLException execRS(String cmdName, String[] argv ) throws SQLException {
        SQLException exception = null;

        RSMConnection conn = getDomain().getConnection(this.getControllingRS());
        if(conn != null) {
            int version = conn.getVersionNumber();
            String cmd = _cmdBundle.getCommand(cmdName, version, argv);
            Dbg.wassert(cmd != null, "Unable to get alter connection command, repserver version: " + version);
            try {
                conn.execute(cmd);
            }
            catch(SQLException sqle) {
                // Only this one error code is collected. A null return means the command
                // succeeded.
                if(sqle.getErrorCode() == 31124) {
                    exception = sqle;
                }
                else {
                    throw sqle;
                }
            }
            finally {
                conn.unlock();
            }

        }
        else {
            throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3);
        }
        return exception;
    }

    /**
     * Chains aggregated onto the end of main's getNextException chain and returns the head. With a
     * null main the aggregated exception becomes the head, so the chain can start empty.
     */
    protected SQLException appendException(SQLException main, SQLException aggregated) {
        SQLException main1 = main;
        if(main == null) {
            main1 = aggregated;
        }
        else {
            // traverse to the end and hook-up
            SQLException tmp = main1;
            while(tmp.getNextException() != null) {
                tmp = tmp.getNextException();
            }

            tmp.setNextException(aggregated);
        }

        return main1;
    }

    /**
     * create the function replication definition
     * @param none
     * @return void
     */
    public void create() throws SQLException {

       // Servers below version 1510 only know the single create form with "deliver as"; 1510 and
       // later use the applied/request forms with primary and replicate function names.
       int version = getDomain().getVersionNumber(this.getControllingRS());

       if (version < 1510) {
           createOld();
       }
       else {
           createNew();
       }

    }

    /**
     * create the function replication definition
     * @param none
     * @return void
     */
    public void createNew() throws SQLException {

        String repdef_name = getName();
        String lds = null;
        String ldb = null;

        if(isLogical()) {
            lds = getLDS();
            ldb = getLDB();
        }
        else {
            lds = getDS();
            ldb = getDB();
        }

        // parameters definitions
        String params = "";
        String searchParams = "";
        ListIterator li = this.getRepDefParams().listIterator();
        while(li.hasNext()) {
            String tmp = "";
            int type = 0;
            RepDefParam jp = (RepDefParam)li.next();
            if(jp.isReplicated()) {
                if(params.length() <= 0) {
                    params = params + "(";
                }
                else {
                    params = params + ", ";
                }

                params = params + jp.getParamName();
                params = params + " ";

                params += jp.getFormattedRepDefDatatype();

                if(jp.isSearchable()) {
                    if(searchParams.length() <= 0) {
                        searchParams = searchParams + "searchable parameters (";
                        searchParams += jp.getParamName();;
                    }
                    else {
                        searchParams = searchParams + ", ";
                        searchParams += jp.getParamName();;
                    }
                }
            }

        }

        params.trim();
        if(params.length() == 0) {
            params = "(";
        }

        // Send Standby All or replication definition columns
        String standby = "send standby ";
        String tmpStandby = this.getStandbyType();
        // Throws NullPointerException if no standby type was set, since the field stays null
        // unless it was loaded or set. Any value other than the two labels means no standby
        // clause.
        if(tmpStandby.equals(BundleManager.getString("FunctionRepDefRes", "PROP_STANDBY_COLUMNS"))) {
            standby += "replication definition parameters";
        }
        else {
            if(tmpStandby.equals(BundleManager.getString("FunctionRepDefRes", "PROP_STANDBY_ALL"))) {
                standby += "all parameters";
            }
            else {
                standby = "";
            }
        }

        // params is never empty at this point, because the block above forces at least "(", so
        // this always closes it. Example: "(@a int, @b char(10))", or "()" with no replicated
        // parameters.
        if(params != null && params.length() > 0) {
            params = params + ")";
        }

        if(searchParams != null && searchParams.length() > 0) {
            searchParams = searchParams + ")";
        }

        // This must be checked before the create runs. After creation the list is no longer empty,
        // and markProcedure marks the stored procedure only for the first definition on it.
        boolean firstFRD = this.emptyRepDefList();

        RSMConnection conn = getDomain().getConnection(this.getControllingRS());
        if(conn != null) {
            int version = conn.getVersionNumber();

            // The argument order must match the {0}..{7} placeholders of the
            // CREATE_APPLIED/REQUEST templates. The names here are not passed through
            // escapeLiteral.
            String[] argv = new String[8];
            argv[0] = repdef_name;
            argv[1] = lds;
            argv[2] = ldb;

            argv[3] = this.getPhysProcName();
            argv[4] = this.getReplicateProcName();
            argv[5] = params;
            argv[6] = searchParams;
            argv[7] = standby;

            String cmd = "";

            if(getApplied()) {
                cmd = _cmdBundle.getCommand( CREATE_APPLIED_FUNCTIONREPDEF, version, argv);
            }
            else {
                cmd = _cmdBundle.getCommand( CREATE_REQUEST_FUNCTIONREPDEF, version, argv);
            }

            Dbg.wassert(cmd != null, "Unable to get create connection command, repserver version: " + version);

            try {
                conn.execute(cmd);
            }
            finally {
                conn.unlock();
            }

            // Runs only after the create succeeded; if execute throws, the stored procedure is
            // left unmarked.
            markProcedure(firstFRD);
        }
        else {
            throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3);
        }

    } // end -- createNew


    public void createOld() throws SQLException {

        String repdef_name = getName();
        String lds = null;
        String ldb = null;

        if(isLogical()) {
            lds = getLDS();
            ldb = getLDB();
        }
        else {
            lds = getDS();
            ldb = getDB();
        }

        // deliver as procedure
        String deliverAs = "deliver as " + getReplicateProcName();

        // parameters definitions
        String params = "";
        String searchParams = "";
        ListIterator li = this.getRepDefParams().listIterator();
        while(li.hasNext()) {
            String tmp = "";
            int type = 0;
            RepDefParam jp = (RepDefParam)li.next();
            if(jp.isReplicated()) {
                if(params.length() <= 0) {
                    params = params + "(";
                }
                else {
                    params = params + ", ";
                }

                params = params + jp.getParamName();
                params = params + " ";

                params += jp.getFormattedRepDefDatatype();

                if(jp.isSearchable()) {
                    if(searchParams.length() <= 0) {
                        searchParams = searchParams + "searchable parameters (";
                        searchParams += jp.getParamName();;
                    }
                    else {
                        searchParams = searchParams + ", ";
                        searchParams += jp.getParamName();;
                    }
                }
            }

        }

        params.trim();
        if(params.length() == 0) {
            params = "(";
        }

        // Send Standby All or replication definition columns
        String standby = "send standby ";
        String tmpStandby = this.getStandbyType();
        if(tmpStandby.equals(BundleManager.getString("FunctionRepDefRes", "PROP_STANDBY_COLUMNS"))) {
            standby += "replication definition parameters";
        }
        else {
            if(tmpStandby.equals(BundleManager.getString("FunctionRepDefRes", "PROP_STANDBY_ALL"))) {
                standby += "all parameters";
            }
            else {
                standby = "";
            }
        }

        if(params != null && params.length() > 0) {
            params = params + ")";
        }

        if(searchParams != null && searchParams.length() > 0) {
            searchParams = searchParams + ")";
        }

        boolean firstFRD = this.emptyRepDefList();

        RSMConnection conn = getDomain().getConnection(this.getControllingRS());
        if(conn != null) {
            int version = conn.getVersionNumber();

            // The argument order must match CREATE_FUNCTIONREPDEF's {0}..{6}, with the deliver-as
            // clause in slot 3.
            String[] argv = new String[7];
            argv[0] = repdef_name;
            argv[1] = lds;
            argv[2] = ldb;
            argv[3] = deliverAs;
            argv[4] = params;
            argv[5] = searchParams;
            argv[6] = standby;

            String cmd = _cmdBundle.getCommand( CREATE_FUNCTIONREPDEF, version, argv);
            Dbg.wassert(cmd != null, "Unable to get alter connection command, repserver version: " + version);

            try {
                conn.execute(cmd);
            }
            finally {
                conn.unlock();
            }

            markProcedure(firstFRD);
        }
        else {
            throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3);
        }

    } // end -- createOld

    /**
     * Marks the procedure for replication at the physical DS/DB only when firstFRD is true. A
     * missing data server is still an error even when no mark is needed.
     */
    protected void markProcedure(boolean firstFRD) throws SQLException {
        DataServer ds = PluginSupport.getSemanticFactory(this.getDomainName()).getDataServer(this.getDS());
        if(ds != null) {
            if(firstFRD) {
                ds.markStoredProcedure(this.getDB(), this.getPhysProcOwner(), this.getPhysProcName());
            }
        }
        else {
            throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getDS()), "_RSM_", 3);
        }

    }

    /**
     * alter the replication definition
     * @param rd The new scalar attributes
     * @return void
     */
    public void alter(FunctionRepDef rd) throws SQLException {

       int version = getDomain().getVersionNumber(this.getControllingRS());

       if (version < 1510) {
           alterOld(rd);
       }
       else {
           alterNew(rd);
       }
    }

    /**
     * alter the replication definition
     * @param rd The new scalar attributes
     * @return void
     */
    public void alterNew(FunctionRepDef rd) throws SQLException {

        // Errors collected from execRS build up here and are thrown once all steps have run.
        SQLException exception = null;
        String cmd = "";

        String frdType = "";
        if(getApplied()) {
          frdType = "applied";
        }
        else {
          frdType = "request";
        }

        String replProcName = null;
        // Throws NullPointerException if rd has no replicate procedure name. When the two names
        // differ, this object's current name is what is sent to the server.
        if(!rd.getReplicateProcName().equals(getReplicateProcName())) {
           replProcName = getReplicateProcName();
        }

        // length() >= 0 always holds, so this runs whenever the names differed, even for an empty
        // name.
        if(replProcName != null && replProcName.length() >= 0) {
           String[] argv = new String[3];
           argv[0] = frdType;
           argv[1] = getName();
           argv[2] = escapeLiteral(replProcName);
           SQLException se = execRS(ALTER_APOLLO_REPDEF_REP_PROC, argv);
           if(se != null) {
                exception = appendException(exception, se);
           }
           else {
               this.setReplicateProcName(getReplicateProcName());
           }
        }

        List newParams = rd.getRepDefParams();
        List oldParams = this.getRepDefParams();

        ListIterator li = null;
        RepDefParam    oparam = null;
        int found = 0;

        li = newParams.listIterator();
        while(li.hasNext()) {
            RepDefParam nparam = (RepDefParam)li.next();
            if(nparam != null) {
                found = 0;
                String columnName = nparam.getParamName();
                ListIterator li2 = oldParams.listIterator();
                while(li2.hasNext()) {
                    oparam = (RepDefParam)li2.next();
                    if(oparam.getParamName().equalsIgnoreCase(columnName)) {
                        found = 1;
                        break;
                    }
                }

                // Changes go out only for parameters present in both lists, matched by name
                // ignoring case. New parameters that are only in rd are skipped.
                if(found != 0) {
                    String frdAddParams = null;
                    // The add command is built from oparam, this object's state. If oparam is not
                    // replicated, frdAddParams stays null and is passed to the template as is.
                    if(nparam.isReplicated() != oparam.isReplicated()) {

                        if(oparam.isReplicated()) {
                            frdAddParams = oparam.getParamName();
                            frdAddParams += " ";
                            frdAddParams += oparam.getFormattedRepDefDatatype();
                        }

                        String[] argv = new String[3];
                        argv[0] = frdType;
                        argv[1] = getName();
                        argv[2] = frdAddParams;
                        SQLException se = execRS(ALTER_APOLLO_REPDEF_ADD_PARAMS, argv);
                        if(se != null) {
                            exception = appendException(exception, se);
                        }
                        else {
                            // On success, nparam in rd is changed to match this object, so rd ends
                            // up reflecting what was applied.
                            nparam.setReplicated(oparam.isReplicated());
                        }
                    }

                    if(nparam.isReplicated()) {
                        if(nparam.isSearchable() != oparam.isSearchable()) {

                            SQLException se = null;
                            String[] argv = new String[3];
                            argv[0] = frdType;
                            argv[1] = getName();
                            argv[2] = oparam.getParamName();

                            // Only the transition to searchable sends a command. When oparam is
                            // not searchable, se stays null and rd's flag is simply copied.
                            if(oparam.isSearchable()) {
                                se = execRS(ALTER_APOLLO_REPDEF_SEARCH_PARAMS, argv);
                            }

                            if(se != null) {
                                exception = appendException(exception, se);
                            }
                            else {
                                nparam.setSearchable(oparam.isSearchable());
                            }
                        }
                    }

                }    // end -- if found
            } // end not null rep def col
        } // end -- while

        // Throws NullPointerException if either standby type is null. Anything other than the
        // columns label is sent as "all parameters", including a type of none.
        if(!rd.getStandbyType().equals(getStandbyType())) {
            SQLException se = null;
            if(getStandbyType().equalsIgnoreCase(BundleManager.getString("FunctionRepDefRes", "PROP_STANDBY_COLUMNS"))) {
                String[] argv = new String[2];
                argv[0] = frdType;
                argv[1] = rd.getName();
                se = execRS(ALTER_APOLLO_REPDEF_SEND_STANDBY_REPDEF_PARAMS, argv);
            }
            else {
                String[] argv = new String[2];
                argv[0] = frdType;
                argv[1] = rd.getName();
                se = execRS(ALTER_APOLLO_REPDEF_SEND_STANDBY_ALL, argv);
            }

            if(se != null) {
                exception = appendException(exception, se);
            }
            else {
                this.setStandbyType(getStandbyType());
            }
        }


        if(exception != null) {
            throw exception;
        }
    }   // end - alterNew method

    /**
     * Same steps as alterNew for pre-1510 servers without the applied/request keyword. The
     * parameters are changed before the deliver-as procedure here, while alterNew does the
     * procedure first.
     */
    public void alterOld(FunctionRepDef rd) throws SQLException {

        SQLException exception = null;

        List newParams = rd.getRepDefParams();
        List oldParams = this.getRepDefParams();

        ListIterator li = null;
        RepDefParam    oparam = null;
        int found = 0;

        li = newParams.listIterator();
        while(li.hasNext()) {
            RepDefParam nparam = (RepDefParam)li.next();
            if(nparam != null) {
                found = 0;
                String columnName = nparam.getParamName();
                ListIterator li2 = oldParams.listIterator();
                while(li2.hasNext()) {
                    oparam = (RepDefParam)li2.next();
                    if(oparam.getParamName().equalsIgnoreCase(columnName)) {
                        found = 1;
                        break;
                    }
                }

                if(found != 0) {
                    String frdAddParams = null;
                    if(nparam.isReplicated() != oparam.isReplicated()) {

                        if(oparam.isReplicated()) {
                            frdAddParams = oparam.getParamName();
                            frdAddParams += " ";
                            frdAddParams += oparam.getFormattedRepDefDatatype();
                        }

                        String[] argv = new String[2];
                        argv[0] = getName();
                        argv[1] = frdAddParams;
                        SQLException se = execRS(ALTER_REPDEF_ADD_PARAMS, argv);
                        if(se != null) {
                            exception = appendException(exception, se);
                        }
                        else {
                            nparam.setReplicated(oparam.isReplicated());
                        }
                    }

                    if(nparam.isReplicated()) {
                        if(nparam.isSearchable() != oparam.isSearchable()) {

                            SQLException se = null;
                            String[] argv = new String[2];
                            argv[0] = getName();
                            argv[1] = oparam.getParamName();

                            if(oparam.isSearchable()) {
                                se = execRS(ALTER_REPDEF_SEARCH_PARAMS, argv);
                            }

                            if(se != null) {
                                exception = appendException(exception, se);
                            }
                            else {
                                nparam.setSearchable(oparam.isSearchable());
                            }
                        }
                    }

                }    // end -- if found
            } // end not null rep def col
        } // end -- while

        String replProcName = null;
        if(!rd.getReplicateProcName().equals(getReplicateProcName())) {
           replProcName = getReplicateProcName();
        }

        // length() >= 0 always holds, so this runs whenever the names differed.
        if(replProcName != null && replProcName.length() >= 0) {
           String[] argv = new String[2];
           argv[0] = getName();
           argv[1] = escapeLiteral(replProcName);
           SQLException se = execRS(ALTER_REPDEF_REP_PROC, argv);
           if(se != null) {
                exception = appendException(exception, se);
           }
           else {
               this.setReplicateProcName(getReplicateProcName());
           }
        }

        if(!rd.getStandbyType().equals(getStandbyType())) {
            SQLException se = null;
            if(getStandbyType().equalsIgnoreCase(BundleManager.getString("FunctionRepDefRes", "PROP_STANDBY_COLUMNS"))) {
                String[] argv = new String[1];
                argv[0] = rd.getName();
                se = execRS(ALTER_REPDEF_SEND_STANDBY_REPDEF_PARAMS, argv);
            }
            else {
                String[] argv = new String[1];
                argv[0] = rd.getName();
                se = execRS(ALTER_REPDEF_SEND_STANDBY_ALL, argv);
            }

            if(se != null) {
                exception = appendException(exception, se);
            }
            else {
                this.setStandbyType(getStandbyType());
            }
        }


        if(exception != null) {
            throw exception;
        }
    }   // end - alterOld method

    /**
     * refresh the parameter list from the parameters of the stored procedure
     * @param none
     * @return void
     */
    public void loadNewFunctionRepDef() throws SQLException {

        // The list is cleared and then replaced with the one returned from
        // RepDefParam.getNewParameters. Any caller still holding the old list from getRepDefParams
        // sees it empty and does not see the new one.
        _paramList.clear();

        _paramList = RepDefParam.getNewParameters(this.getDS(), this.getDB(),
                                                  this.getPhysProcOwner(), this.getPhysProcName(), getDomain());
    }   // end -- loadNewFunctionRepDef()
    /**
     * load the replication definition
     * @param none
     * @return void
     */
    public void loadFunctionRepDef() throws SQLException {
        boolean noRows = true;

        // refresh the parameters list based on the stored procedure
        this.loadNewFunctionRepDef();

        // clear all replicate/searchable status in the parameter objects
        ListIterator li = _paramList.listIterator();
        while(li.hasNext()) {
            RepDefParam jp = (RepDefParam)li.next();
            jp.setReplicated(false);
            jp.setSearchable(false);
        }

        // obtain repdef params
        int version = getDomain().getVersionNumber(this.getControllingRS());

        String cmd = null;
        if(isLogical()) {
            String[] argv = new String[4];
            argv[0] = escapeLiteral(getPhysProcName());
            argv[1] = escapeLiteral(getName());
            argv[2] = escapeLiteral(this.getInternalDS());
            argv[3] = escapeLiteral(this.getInternalDB());
            cmd = _cmdBundle.getCommand( LOAD_FUNCTIONREPDEF, version, argv);
        }
        else {
            String[] argv = new String[4];
            argv[0] = escapeLiteral(getPhysProcName());
            argv[1] = escapeLiteral(getName());
            argv[2] = escapeLiteral(this.getInternalDS());
            argv[3] = escapeLiteral(this.getInternalDB());
            cmd = _cmdBundle.getCommand( LOAD_FUNCTIONREPDEF, version, argv);
        }

        Dbg.wassert(cmd != null && cmd.length() > 0, "Null or empty command string.");

        RSMConnection rssd = getDomain().getRSSD(getControllingRS());

        if(rssd != null) {
            RSMResultSet rs = new RSMResultSet(rssd);
            try{
                rs.open(cmd);
                while(rs.getNextRow()) {
                    // this repdef exists
                    noRows = false;


                    // Every joined row repeats the same object-level columns, so the replicate
                    // name, attributes and standby type are overwritten on each row and the last
                    // row decides them. Column 10 is deliver_as_name and column 11 is attributes.
                    _replicateProcName = rs.getColumnString(10);
                    _replicateProcName = _replicateProcName.trim();
                    _attributes = rs.getColumnInt(11);
                    _standbyType = getStandbyAttrType();

                    // Names in rs_columns may be stored without the leading '@' that the
                    // procedure's own parameter names carry, so one is added to let
                    // findRepDefParam match. An empty name from an object with no columns (left
                    // join) is left as is and will not match any parameter.
                    String proc_col = rs.getColumnString(1);
                    if(proc_col.length() > 0 && !proc_col.startsWith("@")) {
                        proc_col = "@" + proc_col;
                    }

                    boolean ds_s = false;
                    ds_s = (rs.getColumnInt(4) == 1);
                    boolean r_s = (rs.getColumnInt(5) == 1);

                    int length = rs.getColumnInt(13);
                    String datatype = rs.getColumnString(14);
                    int status = rs.getColumnInt(15);

                    RepDefParam param = findRepDefParam(proc_col);
                    if(param != null) {
                        param.setReplicated(r_s);
                        param.setSearchable(ds_s);
                        param.setRepDefDatatype(datatype);
                        param.setRepDefLength(length);
                        param.setStatus(status);

                        // A numeric parameter whose status has the IDENTITY_COLUMN bit (0x1) is
                        // shown as "identity", the pseudo-type that getParamPropDatatypes always
                        // offers. Numeric with status 3 becomes identity, numeric with status 2
                        // stays numeric.
                        if(datatype.equalsIgnoreCase("numeric")) {
                             if((status & IDENTITY_COLUMN) == IDENTITY_COLUMN) {
                                 param.setRepDefDatatype("identity");
                             }
                        }
                    }
                }

                // The query matches the object even when it has no columns, so no rows at all
                // means the definition itself is absent. The throw sits inside the try so the
                // result set is still closed and the RSSD unlocked.
                if(noRows) {
                    // not found
                    throw new SQLException(BundleManager.getString("FunctionRepDefRes", "OBJECT_NOT_FOUND", getName()), "_RSM_", 10);
                }
            }
            finally {
                rs.close();
                rssd.unlock();
            }
        }
        else {
            throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3);
        }

    }   // end -- loadFunctionRepDef()

    /**
     * find a parameter by its name
     * @param columnName The parameter name
     * @return The matching parameter, or null if none matches
     */
    protected RepDefParam findRepDefParam(String columnName) {
        // Matching is exact and case-sensitive, unlike the equalsIgnoreCase matching used in
        // alterNew and alterOld. Returns the first match in list order, or null.
        RepDefParam jp = null;

        ListIterator li = _paramList.listIterator();
        while(li.hasNext()) {
            jp = (RepDefParam)li.next();
            if(jp.getParamName().equals(columnName)) {
                return jp;
            }

            jp = null;
        }

        return null;
    }

    /**
     * get the RCL Script necessary for this Function Replication definition, including its properties.
     * @param none
     * @return RCL The RCL necessary to execute a definition and its properties.
     */
    public String getRCLScript() {
        // Always produces the pre-1510 "create function replication definition ... deliver as"
        // form, whatever the server version and whether the definition is applied or request.
        String toRet = "";

        // Function Replication Definition
        toRet = toRet + "-- Create Function Replication Definition " +
                getName() + "\n";

        String repdef_name = getName();
        String lds = null;
        String ldb = null;

        if(isLogical()) {
            lds = getLDS();
            ldb = getLDB();
        }
        else {
            lds = getDS();
            ldb = getDB();
        }

        // deliver as procedure
        String deliverAs = "deliver as " + getReplicateProcName();

        // parameters definitions
        String params = "";
        String searchParams = "";
        ListIterator li = this.getRepDefParams().listIterator();
        while(li.hasNext()) {
            String tmp = "";
            int type = 0;
            RepDefParam jp = (RepDefParam)li.next();
            if(jp.isReplicated()) {
                if(params.length() <= 0) {
                    params = params + "(";
                }
                else {
                    params = params + ", ";
                }

                params = params + jp.getParamName();
                params = params + " ";

                params += jp.getFormattedRepDefDatatype();

                if(jp.isSearchable()) {
                    if(searchParams.length() <= 0) {
                        searchParams = searchParams + "searchable parameters (";
                        searchParams += jp.getParamName();;
                    }
                    else {
                        searchParams = searchParams + ", ";
                        searchParams += jp.getParamName();;
                    }
                }
            }

        }

        // String.trim returns a new string and its result is dropped here, so params is unchanged.
        // An empty list becomes "(" so the ")" appended below still yields "()".
        params.trim();
        if(params.length() == 0) {
            params = "(";
        }

        // Send Standby All or replication definition columns
        String standby = "send standby ";
        String tmpStandby = this.getStandbyType();
        if(tmpStandby.equals(BundleManager.getString("FunctionRepDefRes", "PROP_STANDBY_COLUMNS"))) {
            standby += "replication definition parameters";
        }
        else {
            if(tmpStandby.equals(BundleManager.getString("FunctionRepDefRes", "PROP_STANDBY_ALL"))) {
                standby += "all parameters";
            }
            else {
                standby = "";
            }
        }

        // Example output with one searchable parameter @a int and standby all: header comment,
        // then "create function replication definition r1", "\twith primary at DS.DB", "\tdeliver
        // as p2", "\t(@a int)", "\tsearchable parameters (@a)", "\tsend standby all parameters".
        toRet = toRet + "create function replication definition " + repdef_name + "\n";
        toRet = toRet + "\twith primary at " + lds + "." + ldb + "\n";

        // deliverAs always holds at least "deliver as ", so this line is always written.
        if(deliverAs != null && deliverAs.length() > 0) {
            toRet = toRet + "\t" + deliverAs + "\n";
        }

        if(params != null && params.length() > 0) {
            // Unlike createOld/createNew, params and searchParams are closed here at output time,
            // so this method must not append ")" earlier as well.
            toRet = toRet + "\t" + params + ")\n";
        }

        if(searchParams != null && searchParams.length() > 0) {
            toRet = toRet + "\t" + searchParams + ")\n";
        }

        if(standby != null && standby.length() > 0) {
            toRet = toRet + "\t" + standby + "\n";
        }

        return toRet;
    }
}
