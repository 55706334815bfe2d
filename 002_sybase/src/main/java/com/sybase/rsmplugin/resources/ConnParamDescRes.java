/*
 * Supplies human-readable descriptions of replication connection parameters as a class-based
 * resource bundle, keyed by parameter name. The constructor loads a second bundle by its fully
 * qualified base name and links it as the parent. getContents then hands the static key and
 * description table to the base class for lookup. A caller asks with a parameter name such as
 * "batch" and gets back that row's text, while a name missing from the table is left to the parent
 * set in the constructor. The table holds only display text, and nothing here enforces the values
 * or ranges the descriptions mention.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.ExtensibleListResource;

import java.util.ResourceBundle;

/**
 * Adds no lookup logic of its own. It supplies data only through getContents and through the
 * parent link made in the constructor, so how keys are matched and resolved is decided by
 * ExtensibleListResource and ResourceBundle, not here.
 */
public class ConnParamDescRes extends ExtensibleListResource {

    /**
     * This constructor is public and takes no arguments, which ResourceBundle.getBundle requires
     * when it instantiates a class-based bundle from its class name. Every new instance links a
     * parent in the same way, so two instances normally end up with the same cached parent bundle,
     * because getBundle caches what it loads.
     */
    public ConnParamDescRes() {
        // ResourceBundle.getBundle resolves this base name against the default locale. It throws
        // MissingResourceException when no class or properties file of that name can be found, so
        // construction fails instead of yielding a bundle with no parent. Passing the result to
        // setParent, the ResourceBundle hook for a fallback bundle, makes it the bundle consulted
        // for any key this table does not contain.
        setParent(ResourceBundle.getBundle("com.sybase.rsmplugin.resources.SecurityParamDescRes"));
    }

    /**
     * Returns the contents of the resource bundle.
     * 
     * @return Object[][] The contents of the resource bundle.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself, not a copy, so every instance and every caller sees the
        // same rows. Writing into an inner row would change that description for all of them. Each
        // row is read as a pair: element 0 is the parameter name used as the key, and element 1 is
        // its description string.
        return contents;
    }

    /**
     * Each row is a { key, description } pair. The key is the parameter name exactly as a caller
     * passes it, lower case with underscores, and the description is one String constant that the
     * compiler joins from its + pieces. Embedded "\n" and "\t" characters stay in the value. A
     * display that ignores line breaks therefore shows the parallel_dsi text as one run,
     * "...configures these values:\ndsi_num_threads to 5\n...". Limits inside the text, such as
     * 255 for dsi_num_threads or 2147483647 for save_interval, are prose only. Being static final,
     * the reference cannot be reassigned, but the rows stay mutable arrays.
     */
    static final Object[][] contents = {
    // LOCALIZE THIS
            { "batch",
                    "Specifies how Replication Server sends commands to "
                            + "data servers. When batch is on, Replication Server "
                            + "may send multiple commands to the data server as "
                            + "a single command batch. When batch is off, Replication "
                            + "Server sends commands to the data server one at "
                            + "a time." },
            { "batch_begin",
                    "Indicates whether a begin transaction can be sent in the same "
                            + "batch as other commands (such as insert, delete, and so on)." },
            { "command_retry",
                    "The number of times to retry a failed transaction. "
                            + "The value must be greater than or equal to 0." },
            { "db_packet_size",
                    "The maximum size of a network packet. During database communication, "
                            + "the network packet value must be within the range accepted by "
                            + "the database. You may change this value if you have a System "
                            + "10 or later SQL Server or Adaptive Server that has been reconfigured." },
            { "disk_affinity",
                    "Specifies an allocation hint for assigning the next partition. "
                            + "Enter the logical name of the partition to which the next segment "
                            + "should be allocated when the current partition is full. \n"
                            + "Legal values are: 'off' or the logical partition name." },
            { "dsi_charset_convert",
                    "The specification for handling character-set conversion on data "
                            + "and identifiers between the primary Replication Server and "
                            + "the replicate Replication Server. This parameter applies to "
                            + "all data and identifiers to be applied at the DSI in question." },
            { "dsi_cmd_batch_size",
                    "The maximum number of bytes that Replication Server places into a "
                            + "command batch." },
            { "dsi_cmd_separator",
                    "The character that separates commands in a command batch." },
            { "dsi_commit_check_locks_intrvl",
                    "The number of milliseconds (ms) the DSI executor thread waits between "
                            + "executions of the rs_dsi_check_thread_lock function string. "
                            + "Used with parallel DSI." },
            { "dsi_commit_check_locks_logs",
                    "The number of times the DSI executor thread executes the "
                            + "rs_dsi_check_thread_lock function string before loggin a warning "
                            + "message. Used with parallel DSI." },
            { "dsi_commit_check_locks_max",
                    "The maximum number of times a DSI executor thread checks whether it "
                            + "is blocking other transactions in the replicate database before "
                            + "rolling back its transaction and retrying it. Used with parallel DSI." },
            { "dsi_commit_control",
                    "Specifies whether commit control processing is handled internally "
                            + "by Replication Server using internal tables (on) or externally "
                            + "using the rs_threads system table (off)." },
            { "dsi_exec_request_sproc",
                    "Turns on or off request stored procedures at the DSI of the "
                            + "primary Replication Server." },
            { "dsi_fadeout_time",
                    "The number of seconds of idle time before a DSI connection is closed. "
                            + "A value of -1 indicates that a connection will not close." },
            { "dsi_ignore_underscore_name",
                    "When the transaction partitioning rule is set to name, specifies "
                            + "whether or not Replication Server ignores transaction names "
                            + "that begin with an underscore. Values are on and off." },
            { "dsi_keep_triggers",
                    "Specifies whether triggers should fire for replicated transactions "
                            + "in the database. Set off to cause Replication Server to "
                            + "set triggers off in the Adaptive Server database, so that "
                            + "triggers do not fire when transactions are executed on the "
                            + "connection." },
            { "dsi_large_xact_size",
                    "The number of commands allowed in a transaction before "
                            + "the transaction is considered to be large." },
            { "dsi_max_cmds_to_log",
                    "The number of commands to write into the exceptions log for a transaction. \n"
                            + "Legal values are: -1 and the range of numbers from 1 to 2147483647." },
            { "dsi_max_xacts_in_group",
                    "Specifies the maximum number of transactions in a group. Larger numbers "
                            + "may improve data latency at the replicate database." },
            { "dsi_max_text_to_log",
                    "The number of bytes to write into the exceptions log for each "
                            + "rs_writetext function in a failed transaction. Change this parameter "
                            + "to prevent transactions with large text, image or rawobject columns "
                            + "from filling the RSSD or its log." },
            { "dsi_num_large_xact_threads",
                    "The number of parallel DSI threads to be reserved for use with large "
                            + "transactions. The maximum value is one less than the value of "
                            + "dsi_num_threads." },
            { "dsi_num_threads",
                    "The number of parallel DSI threads to be used. The maximum value is 255." },
            { "dsi_partitioning_rule",
                    "Specifies the partitioning rules (one or more) the DSI uses to partition "
                            + "transactions among available parallel DSI threads. Values are origin, "
                            + "origin_sessid, time, user, name, and none." },
            { "dsi_replication",
                    "Specifies whether or not transactions applied by the DSI are marked "
                            + "in the transaction log as being replicated. When dsi_replication "
                            + "is set to off, the DSI executes set replication off in "
                            + "the Adaptive Server database, preventing Adaptive Server "
                            + "from adding replication information to log records for transactions "
                            + "that the DSI executes." },
            { "dsi_serialization_method",
                    "Specifies the method used to maintain serial consistency between "
                            + "parallel DSI threads when applying transactions to a replicate data server." },
            { "dsi_sql_data_style",
                    "Formats datatypes (particularly date/time, binary, "
                            + "bit and money) to be compatible with:\n"
                            + "DB2 (db2)\n"
                            + "Lotus Notes (notes), or\n"
                            + "SQL Anywhere, formerly Watcom SQL (watcom), or\n"
                            + "SQL Remote (sqlremote)." },
            { "dsi_sqt_max_cache_size",
                    "Maximum SQT (Stable Queue Transaction interface) cache memory for the "
                            + "database connection, in bytes. The default, 0, means that the "
                            + "current setting of sqt_max_cache_size is used as the maximum "
                            + "cache size for the connection." },
            { "dsi_xact_group_size",
                    "The maximum number of bytes, including stable queue overhead, "
                            + "to place into one grouped transaction. A grouped transaction "
                            + "is multiple transactions that the DSI applies as a single transaction." },
            { "dsi_max_xacts_in_group",
                    "Specifies the maximum number of transactions in a group, allowing "
                            + "a larger transaction group size, which may improve data latency "
                            + "at the replicate database." },
            { "dsi_text_convert_multiplier",
                    "Changes the length of text datatype columns at the replicate site. "
                            + "Use dsi_text_convert_multiplier when text datatype columns "
                            + "must expand or contract due to character set conversion." },
            { "dump_load", "Set to on at replicate sites only to enable coordinated dump." },
            { "exec_cmds_per_timeslice",
                    "Specifies the number of LTL commands an LTI or RepAgent Executor "
                            + "thread can possess before it must yield the CPU to other threads." },
            { "exec_sqm_write_request_limit",
                    "Specifies the amount of memory available to the LTI or RepAgent Executor "
                            + "thread for messages waiting to be written to the inbound queue." },
            { "md_sqm_write_request_limit",
                    "Specifies the amount of memory available to the Distributor for messages "
                            + "waiting to be written to the outbound queue." },
            { "parallel_dsi",
                    "Provides a shorthand method for configuring parallel DSI threads. A setting "
                            + "of on configures these values:\n"
                            + "dsi_num_threads to 5\n"
                            + "dsi_num_large_xact_threads to 2\n"
                            + "dsi_serialization_method to \"wait_for_commit\"\n"
                            + "dsi_sqt_max_cache_size to 1 million bytes.\n"
                            + "A setting of off configures these parallel DSI values to their defaults." },
            { "save_interval",
                    "The number of minutes that the Replication Server saves messages after they "
                            + "have been successfully passed to the destination data server. \n"
                            + "Legal values are 'strict' or the range of numbers from 0 to 2147483647." },
            { "sub_sqm_write_request_limit",
                    "Specifies the memory available to the subscription materialization or dematerialization "
                            + "thread for messages waiting to be written to the outbound queue." },
            { "dsi_isolation_level",
                    "Specifies the isolation level for transactions. The ANSI standard and Adaptive "
                            + "Server supported values are:\n"
                            + "0 - ensures that data written by one transaction represents the actual data.\n"
                            + "1 - prevents dirty reads and ensures that data written by one transaction "
                            + "represents the actual data.\n"
                            + "2 - prevents nonrepeatable reads and dirty reads, and ensures that data "
                            + "written by one transaction represents the actual data.\n"
                            + "3 - prevents phantom rows, nonrepeatable reads, and dirty reads, and ensures "
                            + "that data written by one transaction represents the actual data." },
            { "dist_stop_unsupported_cmd",
                    "When dist_stop_unsupported_cmd is on, DIST suspends itself if a command is not "
                            + "supported by downstream Replication Server. If it is off, DIST ignores "
                            + "the unsupported command." },
            { "dsi_commit_check_locks_log",
                    "The number of times the DSI Executor thread executes the rs_dsi_check_thread_lock "
                            + "function string before logging a warning message." },
            { "dsi_replication_ddl",
                    "Specifies whether or not to replicate the DDL transactions in the transaction log." },
            { "dsi_rs_ticket_report",
                    "Specifies whether or not to invoke function string rs_ticket_report." },
            { "rep_as_standby",
                    "When rep_as_standby is on, table subscriptions replicate tables marked by sp_reptostandby. "
                            + "For rep_as_standby on to succeed, the RepAgent parameters send maint xacts to replicate "
                            + "must be false and send warm standby xacts must be true." },
            { "security_services",
                    "Set to 'default' to reset all network-based security features for the connection "
                            + "to match the global settings of your Replication Server." },
            { "use_batch_markers",
                    "If use_batch_markers is set to on, the function strings rs_batch_start and "
                            + "rs_batch_end will be executed. This parameter will only need to be set "
                            + "to on for replicate data servers that require additional SQL translation "
                            + "to be sent at the beginning and end of a batch of commands that are not "
                            + "contained in the rs_begin and rs_commit function strings." },
            { "dsi_quoted_identifier",
                    "Specifies whether the Replication Server sends quoted identifiers to the replicate database." },
            { "dsi_bulk_copy",
                    "Specifies whether the connection will use the bulk copy feature. If dynamic_sql "
                            + "and dsi_bulk_copy are both on, DSI will use the bulk feature if possible, "
                            + "and use dynamic SQL if bulk copies cannot be applied." },
            { "dsi_bulk_threshold",
                    "The connection will apply batch inserts using the bulk copy feature if the "
                            + "number of rows exceeds the bulk threshold." },
            { "dsi_non_blocking_commit",
                    "Specifies an amount of time that the dDSI daemon sleeps before flushing "
                            + "the DSI connection." },
            { "dsi_alt_writetext",
                    "Controls how large-object updates are sent to the replicate database. The values "
                            + "are:\n"
                            + " - dcany: generates a writetext command that includes primary key columns. "
                            + "This setting prevents full table scans when populating non-ASE replicate "
                            + "databases using DirectConnect Anywhere as an interface.\n"
                            + " - off: generates an Adaptive Server writetext command that includes "
                            + "a text pointer." },
            { "send_timestamp_to_standby",
                    "Specifies whether to send timestamp columns to the replicate database when "
                            + "there is no replication definition. Values are 'on' and 'off'." },
            { "dsi_compile_enable",
                    "Enables or disables RTL or HVAR at the server-level, database-level, or table-level. "
                            + "When you set dsi_compile_enable to 'on', Replication Server ignores what you set "
                            + "for replicate_minimal_columns and dsi_cmd_prefetch." },
            { "dsi_compile_max_cmds",
                    "Specifies, in number of commands, the maximum size of a group of transactions. "
                            + "When RTL reaches the maximum group size for the current group that it "
                            + "is compiling, RTL starts a new group." },
            { "dsi_command_convert",
                    "Specifies how to convert a replicate command when you set dsi_compile_enable "
                            + "to 'on'. Settings are:\n"
                            + " none - no operation.\n"
                            + " i2none - do not replicate insert.\n"
                            + " d2none - do not replicate delete.\n"
                            + " u2none - do not replicate update.\n"
                            + " t2none - do not replicate truncate.\n"
                            + " i2di - convert insert to delete followed by insert.\n"
                            + " u2di - convert update to delete followed by insert." },
            { "exec_nrm_request_limit",
                    "Specifies the amount of memory available to the LTI or RepAgent Executor "
                            + "thread for messages waiting to be written to the inbound queue." },
            { "deferred_name_resolution",
                    "Enable deferred name resolution in Replication Server to support deferred "
                            + "name resolution in Adaptive Server. Values are 'on' and 'off'." },
            { "block_size",
                    "Sets the block size for queues in values of 16k, 32k, 64k, and 128k. For "
                            + "complete instructions on using this setting, refer to the Replication "
                            + "Server Reference Manual and Administration Guide." },
            { "dsi_cmd_prefetch",
                    "Allows DSI to pre-build the next batch of commands while waiting for the "
                            + "response from data server, and therefore improves DSI efficiency." },
            { "dsi_max_cmds_in_batch",
                    "Defines maximum number of source commands for which output commands can "
                            + "be batched." },
            { "dsi_timer",
                    "Specifies a delay between the time transactions commit at the primary database "
                            + "and the time transactions commit at the standby or replicate database. "
                            + "Replication Server processes transactions in the outbound queue in "
                            + "commit order after the period of delay is over." },
            { "dsi_dataserver_make",
                    "Specifies the data server that contains the replicate database that you want "
                            + "to use RTL for.\n"
                            + "If you do not specify this parameter, Replication Server discovers "
                            + "the data server type from the function string class name of the database "
                            + "connection." },
            { "dsi_connector_type", "Indicates the connector technology used for implementing the connector." },
            { "dynamic_sql",
                    "Turns dynamic SQL feature on or off for a connection. Other dynamic SQL "
                            + "related configuration parameters will take effect only if this "
                            + "parameter is set to on." },
            { "dynamic_sql_cache_management",
                    "Manages the dynamic SQL cache for a connection.\n"
                            + "Values:\n"
                            + "mru - specifies that once dynamic_sql_cache_size is reached, the old "
                            + "dynamic SQL prepared statements are deallocated to give room for new statements.\n"
                            + "fixed - specifies that once the dynamic_sql_cache_size is reached, "
                            + "allocation for new dynamic SQL statements stops." },
            { "dynamic_sql_cache_size",
                    "Allows Replication Server to estimate how many database objects can use "
                            + "dynamic SQL for a connection. You can use dynamic_sql_cache_size "
                            + "to limit resource demand on a data server." },
            { "replicate_minimal_columns",
                    "Specifies whether Replication Server should send all replication definition "
                            + "columns for all transactions or only those needed to perform update "
                            + "or delete operations at the standby database.\n"
                            + "Replication Server uses this value in standby situations only when "
                            + "a replication definition does not contain a 'send standby' option "
                            + "with any parameter. Otherwise, Replication Server uses the value of "
                            + "the 'replicate minimal columns' or 'replicate all columns' parameter "
                            + "in the replication definition." },
            { "ws_sqldml_replication",
                    "Specifies whether to replicate SQL statements to warm standby data servers. Values are:\n"
                            + "\ton - replicates SQL statements. The default statements replicated are update, delete, "
                            + "insert select, and select into.\n"
                            + "\toff - ignores all SQL statements." }, };
}
