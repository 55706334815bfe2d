/*
 * Declares the semantic object for a replication route: identity accessors for the origin,
 * destination and intermediate servers, the latest state and version, upgrade and recovery checks,
 * and operations to create, delete, suspend and resume routes. List forms act on several selected
 * routes in one call and declare no exception.
 */
package com.sybase.rsmplugin.components.route;

import com.sybase.rsmplugin.components.BaseSemantic;
import com.sybase.rsmplugin.status.StatusSO;
import com.sybase.rsmplugin.util.RSMObjectRow;

import java.sql.SQLException;
import java.util.List;

/**
 * RM semantic object for routes.
 *
 */
public interface Route
    extends BaseSemantic, StatusSO, RSMObjectRow
{
    // default version number for newly created route
    public static final int DEFAULT_ROUTE_VERSION = 1103;


    // members from the object table
    public String getOriginRS();
    public String getDestinationRS();
    public String getName();
    public String getIntermediateRS();
    /**
     * The intermediate server is what RouteItem shows in its second display column.
     */
    public void setIntermediateRS(String nextSite);
    public boolean isDirect();

    // latest values
    public String getStateString();
    public int getVersion();
    public String getUsername();
    public void setUsername(String username);

    // upgrade and recovery
    public int getUpgradeVersion();
    public boolean isUpgradeCandidate();
    public boolean isRecoveryRequired();

    // create
    public boolean createDirect(String password, List params);
    /**
     * Unlike the overload taking a parameter list, which returns a boolean, this form reports
     * failure by throwing SQLException.
     */
    public void createDirect(String password)
        throws SQLException;
    public void createIndirect()
        throws SQLException;

    // delete
    public void delete(List routes, boolean nowait);

    // property
    public void loadProperties()
        throws SQLException;

    // status
    public void loadStatus()
        throws SQLException;

    // password
    public void alterPassword(String password)
        throws SQLException;

    // intermediate
    public void changeIntermediate(String newIntermediate)
        throws SQLException;

    // direct
    public void makeDirect(String username, String password)
        throws SQLException;

    // suspend
    public void suspend(List routes);
    /**
     * This single-route form throws SQLException, unlike the list form that RouteItem uses for all
     * selected routes.
     */
    public void suspend()
        throws SQLException;

    // resume
    public void resume(List routes, boolean skip);
    /**
     * RouteItem passes the skip flag read from the resume dialog's check box.
     */
    public void resume(boolean skip)
        throws SQLException;

    // other rep sync
    public String getRCLScript();
    public boolean upgrade();
    public boolean recover();

}
