/*
 * Contract for a function replication definition object. It carries its identity (name, physical,
 * database and replicate procedure names, owner) and its logical and physical data server and
 * database. It also holds standby and delivery settings and an applied flag. It loads, creates,
 * alters and drops itself through SQL calls that may throw SQLException. Callers in this package
 * reload it with loadFunctionRepDef before showing its properties or reading getRCLScript.
 */
package com.sybase.rsmplugin.components.functionrepdef;

import com.sybase.rsmplugin.components.BaseSemantic;
import com.sybase.rsmplugin.sql.EnvDomain;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public interface FunctionRepDef extends BaseSemantic, Cloneable {
    public String getLDS();

    public String getLDB();

    public boolean isLogical();

    public String getDS();

    public String getDB();

    public String getInternalDS();

    public void setInternalDS(String ds);

    public String getInternalDB();

    public void setInternalDB(String db);

    public boolean getApplied();

    public void setApplied(boolean applied);

    public void setAllDS(String ds);

    public void setAllDB(String db);

    public String getName();

    public void setName(String tableName);

    public String getPhysProcName();

    public void setPhysProcName(String name);

    public String getDBProcName();

    public void setDBProcName(String name);

    public String getPhysProcOwner();

    public void setPhysProcOwner(String name);

    public String getDeliverAs();

    public List getRepDefParams();

    public String getReplicateProcName();

    public void setReplicateProcName(String name);

    public String getStandbyType();

    public void setStandbyType(String type);

    public String[][] getPrimaryConnectionNames() throws SQLException;

    /**
     * Redeclared public because Object.clone is protected, which lets callers copy an instance
     * through this interface type.
     */
    public Object clone();

    public boolean drop() throws SQLException;

    public void create() throws SQLException;

    public void alter(FunctionRepDef existing) throws SQLException;

    public ArrayList getParamPropDatatypes(String paramOption) throws SQLException;

    public void loadNewFunctionRepDef() throws SQLException;

    public void loadFunctionRepDef() throws SQLException;

    public String getControllingRS();

    public void setControllingRS(String controllingRS);

    public EnvDomain getDomain();

    public String getRCLScript();
}
