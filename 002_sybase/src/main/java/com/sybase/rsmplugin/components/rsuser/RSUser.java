/*
 * Defines what a replication server user offers the UI: its name, server and password, four
 * permission flags, and operations to create, drop, alter or reload it.
 */
package com.sybase.rsmplugin.components.rsuser;

import com.sybase.rsmplugin.components.BaseSemantic;

import java.sql.SQLException;

public interface RSUser extends BaseSemantic
{
    /**
     * One bit per permission; DomainRSUser tests each with &, so 6 (2 | 4) means connect source
     * and create object.
     */
    public static final int SA_MASK = 1;
    public static final int SOURCE_MASK = 2;
    public static final int CREATE_MASK = 4;
    public static final int SUBSCRIBE_MASK = 8;

    /**
     * Permission names inserted verbatim into grant and revoke statements.
     */
    public static final String SA_PERMISSION = "sa";
    public static final String SOURCE_PERMISSION = "connect source";
    public static final String CREATE_PERMISSION = "create object";
    public static final String SUBSCRIBE_PERMISSION = "primary subscribe";


    public String getName();


    public String getRepServer();


    public String getPassword();


    public void setPassword( String password );


    public boolean isSAPermissionSet();


    public void setSAPermission( boolean sa );


    public boolean isSourcePermissionSet();


    public void setSourcePermission( boolean source );


    public boolean isCreatePermissionSet();


    public void setCreatePermission( boolean create );


    public boolean isSubscribePermissionSet();


    public void setSubscribePermission( boolean subscribe );


    public void create() throws SQLException;


    public void delete() throws SQLException;


    public void alter( String password, boolean sa, boolean source, boolean create, boolean subscribe ) throws SQLException;


    public String getPermissionString();


    public void load() throws SQLException;
}
