/*
 * Maps each logical connection configuration parameter name to an English description, as a static
 * table of name and text pairs that getContents returns. Unlike the Replication Agent tables, this
 * class has no constructor that sets a parent, so it sets no fallback for names missing here.
 * Descriptions embed "\n" to start a new line before the legal-values sentence. The upper bound
 * 2147483647 quoted for the two interval parameters is the largest Java int value.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.ExtensibleListResource;

/**
 *  Descriptions of the configurable parameters available for logical connection.
 */
public class LogConnParamDescRes extends ExtensibleListResource
{
    /**
     *  Using list resource.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static contents array itself rather than building a new one, so every call
        // sees the same nine entries. Each key must be written exactly as the parameter name
        // callers look up, for example "save_interval" or "ws_sqldml_replication", since a
        // misspelled key would simply not match. Descriptions quote one another's settings in
        // plain text, such as the "send standby" option named in both replicate_minimal_columns
        // and send_standby_repdef_cols, so renaming a parameter means editing the other texts too.
        return contents;
    }  
 
    /**
     *  Parameter names mapped to their descriptions.
     */
    static final Object[][] contents = 
    {
        {"distribution",
            "Enables or disables the Distributor thread for a logical connection. " +
            "Disable the distributor when you have set up a warm standby for a " +
            "database but there are no subscriptions for the data in the database, " +
            "and if the database is not a source of replicated stored procedure " +
            "execution. Such a logical database may be a warm standby application " +
            "that does not involve normal replication, or it may be a logical " +
            "replicate database."},
            
        {"materialization_save_interval",
            "Materialization queue save interval. This parameter is only used " +
            "for standby databases in a warm standby application. \n" +
            "Legal values are 'strict' or the range of numbers from 0 to " +
            "2147483647."},
            
        {"replicate_minimal_columns",
            "Specifies whether Replication Server should send all replication " +
            "definition columns for all transactions or only those needed to " +
            "perform update or delete operations at the standby database. " +
            "Replication Server uses this value in standby situations only when " + 
            "a replication definition does not contain a \"send standby\" option " +
            "with any parameter."},
                
        {"save_interval",
            "The number of minutes that the Replication Server saves messages " +
            "after they have been successfully passed to the destination data " +
            "server. See \"Save Interval for Recovery\" of the Replication Server " +
            "Administration Guide for details. " +
            "\n" + "Legal values are 'strict' or the range of numbers " +
            "from 0 to 2147483647."},
            
        {"send_standby_repdef_cols",
            "Specifies which columns Replication Server should send to the " +
            "standby database for a logical connection. Overrides \"send " +
            "standby\" options in the replication definition that tell " +
            "Replication Server which table columns to send to the standby " +
            "database."},
            
        {"send_truncate_table",
            "Enables or disables the replication of truncate table to standby database."},
            
        {"rep_as_standby",
            "When rep_as_standby is on, table subscriptions replicate tables marked " +
            "by sp_reptostandby. For rep_as_standby on to succeed, the RepAgent " +
            "parameters send maint xacts to replicate must be false and send warm " +
            "standby xacts must be true."},
            
            {"dist_stop_unsupported_cmd",
            "Use dist_stop_unsupported_cmd to set DIST to suspend itself or to " +
            "continue running when it encounters commands not supported by " +
            "downstream Replication Server. When dist_stop_unsupported_cmd is " +
            "on, DIST suspends itself if a command is not supported by downstream " +
            "Replication Server. If it is off, DIST ignores the unsupported " +
            "command."},
            
            {"ws_sqldml_replication",
            "Specifies whether a logical connection should replicate SQL DML " +
            "or the effected log records. If 'off' the warm standby DSI will " +
            "ignore the SQLDML, otherwise it ignores the begin marker and the " +
            "effected log records, and sends the SQL DML."}
    };
}
