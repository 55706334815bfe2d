/*
 * Supplies a fixed table that pairs each Replication Server configuration parameter name with a
 * human-readable description of what that parameter controls. The table is a static two-column
 * array built once when the class loads. Its only accessor is getContents, which overrides the
 * parent's method, so code working through ExtensibleListResource receives these pairs without
 * referring to this class. Nothing is computed or changed at run time: every description is a
 * literal string, some joined from several pieces, and a few hold embedded newline characters that
 * split them into separate lines when shown.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Adds no state and no behaviour of its own beyond the contents table; anything done with the
 * pairs, such as lookup by key, happens in ExtensibleListResource or its callers. To document a
 * new parameter, add a row to the array; no method needs to change.
 */
public class RSParamDescRes extends ExtensibleListResource {
 
    /**
     * Each inner array has exactly two elements: index 0 is the parameter name used as the key and
     * index 1 is its description. Keys are stored exactly as written, including mixed-case ones
     * such as CONFIG_charset, RS_charset and RSSD_server next to lower-case ones like config_file
     * and rs_name. Several keys appear in two rows with different text, for example
     * stats_sampling, sqm_recover_segs, sqm_warning_thr1, sqm_warning_thr2, sqm_warning_thr_ind,
     * sqm_write_flush, sts_full_cache_rs_users and sts_full_cache_rs_repobjs; this class does not
     * pick between them, so which text a lookup returns is decided by the code that reads the
     * array. The final keyword fixes only the reference, and the rows themselves can still be
     * changed.
     */
    static final Object[][] contents = {
	{	"byte_order",
		"Indicator of Replication Server's byte order."},
	
	{	"cm_fadeout_time",
		"Default outbound RSSD connection fadeout time."},
	
	{	"cm_max_connections",
		"maximum number of outgoing connections available"},
    
    {	"current_rssd_version",
    	"Current RSSD Version. This RSSD can only support Replication Servers " +
    	"that require RSSD versions less than or equal to this."},
    
    {	"dsi_commit_check_locks_int",
    	"When dsi_commit_control is 'on', milliseconds allowed to elapse " +
    	"before a transaction waiting to commit checks for locks."},
    
    {	"dsi_commit_check_locks_log",
    	"When dsi_commit_control is 'on', the number of lock check executions " +
    	"allowed before a warning message is logged."},
    
    {	"dsi_commit_check_locks_max",
    	"When dsi_commit_control is 'on', the maximum attempts of lock check " +
    	"executions allowed before rolling back the transaction."},
    
    {	"dsi_commit_control",
    	"When set to 'on' the database connection will use internal Commit " +
    	"Control and Deadlock detection."},
    
    {	"dsi_exec_request_sproc",
    	"Turns on or off request stored procedures at the DSI of the primary " +
        "Replication Server."},
	
	{	"dsi_ignore_underscore_name",
		"When the transaction partitioning rule is set to 'name,' specifies " +
		"whether or not Replication Server ignores transaction names that " +
		"begin with an underscore."},
	
	{	"dsi_partitioning_rule",
		"Specifies the partitioning rules (one or more) the DSI uses to " +
		"partition transactions among available parallel DSI threads."},
	
	{	"dsi_rs_ticket_report",
		"When dsi_rs_ticket_report is set to 'on', the rs_ticket " +
        "command will be sent by the DSI. Otherwise it is ignored."},
	
	{	"dsi_text_convert_multiplier",
		"Changes the length of text datatype columns at the replicate site. " +
		"Use dsi_text_convert_multiplier when text datatype columns must " +
		"expand or contract due to character set conversion. Replication " +
		"Server multiplies the length of primary text data by the value of " +
		"dsi_text_convert_multiplier to determine the length of text data " +
		"at the replicate site."},
	
	{	"exec_cmds_per_timeslice",
		"Number of inbound commands the EXEC thread can process " +
		"before voluntarily allowing other threads to run."},
    
    {	"exec_sqm_write_request_lim",
    	"amount of SQM write requests (measured in bytes) that EXEC " +
    	"(Executor Module) can place in the in-memory SQM write request " +
    	"queue.  A higher limit will result in a higher number of memory " +
    	"allocations."},
	
	{	"ha_failover",
		"'on' if HA failover is used for non-RSSD connections." },

	{	"id_msg_confidentiality",
		"Encrypt network messages for ID server connections. " +
		"'not_required' means do not encrypt out-going messages and " +
		"accept in-coming messages with or without encryption." },

	{	"id_msg_integrity",
		"Check network message integrity for ID server connections. " +
		"'not_required' means do not check message integrity." },

	{	"id_msg_origin_check",
		"Detect out-of-sequence network messages for ID server connections. " +
		"'not_required' means do not detect out-of-sequence messages." },

	{	"id_msg_replay_detection",
		"Detect replayed network messages for ID server connections. " +
		"'not_required' means do not detect replayed messages." },

	{	"id_msg_sequence_check",
		"Detect out-of-sequence network messages for ID server connections. " +
		"'not_required' means do not detect out-of-sequence messages." },

	{	"id_mutual_auth",
		"Use mutual authentication for ID server connections. " +
		"'not_required' means do not use mutual authentication for " +
		"ID server connections." },

	{	"id_security_mechanism",
		"Name of security mechanism to use for ID server connections. " +
		"An empty string means do not use a security mechanism." },

	{	"id_server",
		"The ID Server's name." },

	{	"id_unified_login",
		"Use unified login for ID server connections. " +
		"'not_required' means do not use unified login for " +
		"ID server connections." },
	
	{	"init_sqm_write_delay",
		"Initial write delay for SQM." },

	{	"init_sqm_write_max_delay",
		"The maximum write delay for SQM." },

	{	"md_source_memory_pool",
		"Memory available to MD for holding pending writes " +
		"for each DIST, in bytes." + 
        "  OBSOLETE: Beginning with Replication Server 12.1, if " +
        "'md_sqm_write _request_limit' exists, " +
        "'md_source_memory_pool' is ignored." },
    
    {	"md_sqm_write_request_limit",
        "Maximum amount of SQM write requests (measured in bytes) that " +
        "MD (Message Delivery Module) can place in the in-memory SQM " +
        "write request queue. A higher limit will result in a higher number " +
        "of memory allocations." },

	{	"memory_limit",
		"max memory that will be allocated, in megabytes" },

	{	"memory_max",
		"max memory used by the memory manager, in megabytes" },
    
    {	"minimum_rssd_version",
        "Minimum RSSD Version. This RSSD can only support Replication Servers " +
        "that require RSSD versions greater than or equal to this."},
	
	{	"msg_confidentiality",
		"Encrypt network messages. " +
		"'not_required' means do not encrypt out-going messages and " +
		"accept in-coming messages with or without encryption." },

	{	"msg_integrity",
		"Check network message integrity. " +
		"'not_required' means do not check message integrity." },

	{	"msg_origin_check",
		"Check network message origin. " +
		"'not_required' means do not check message origin." },

	{	"msg_replay_detection",
		"Detect replayed network messages. " +
		"'not_required' means do not detect replayed messages." },

	{	"msg_sequence_check",
		"Detect out-of-sequence network messages. " +
		"'not_required' means do not detect out-of-sequence messages." },

	{	"mutual_auth",
		"Use mutual authentication. " +
		"'not_required' means do not use mutual authentication for " +
		"outbound connections and accept inbound connections with or " +
		"without mutual authentication." },

	{	"num_client_connections",
		"The maximum number of incoming client connections allowed. " +
		"0 means Open Server default value." },

	{	"num_concurrent_subs",
		"The maximum number of subscription materialization/dematerialization " +
        "requests that can be processed at the same time." },

	{	"num_msgqueues",
		"The maximum number of Open Server message queues allowed. " +
		"0 means Open Server default value." },

	{	"num_msgs",
		"Max number of Open Server messages allowed. " +
		"0 means Open Server default value." },

	{	"num_mutexes",
		"The maximum number of Open Server mutexes allowed. " +
		"0 means Open Server default value." },

	{	"num_stable_queues",
		"Max number of stable queues to be used." },

	{	"num_threads",
		"The maximum number of Open Server threads allowed. " +
		"0 means Open Server default value." },

	{	"oserver",
		"The Replication Server's name." },

	{	"password_encryption",
		"Password encryption option." },

    {   "queue_dump_buffer_size",
        "Max command size for queue dumps." },

	{	"rec_daemon_sleep_time",
		"The amount of time that the recovery daemon sleep before waking " +
		"up to handle strict save_interval markers, in seconds." },

	{	"rep_as_standby",
		"When rep_as_standby is on, table subscriptions replicate tables " +
		"marked by sp_reptostandby. For rep_as_standby on to succeed, the " +
		"RepAgent parameters 'send maint xacts to replicate' must be false " +
		"and 'send warm standby xacts' must be true " },

	{	"rsm_proc_compat_version",
		"The version of rsm procedures with which this RSSD " +
		"is compatible." },

	{	"rssd_error_class",
		"The error class for the RSSD." },

	{	"security_mechanism",
		"Name of security mechanism to use. " +
		"An empty string means do not use a security mechanism." },

	{	"send_truncate_table",
		"Send TRUNCATE TABLE commands to logical connection. " +
		"'on' means to send the TRUNCATE TABLE command." },
	
	{	"smp_enable",
		"set to 'on' to enable SMP in the Replication Server." },

	{	"sqm_recover_segs",
		"Specifies the number of stable queue segments Replication Server" +
		" scans during initialization." },

	{	"sqm_warning_thr1",
		"The SQM threshold warning level 1." },

	{	"sqm_warning_thr2",
		"The SQM threshold warning level 2." },
	
	{	"sqm_warning_thr_ind",
		"The SQM threshold warning level per queue." },

    {   "sqm_write_flush",
        "'on' means to open partitions with DSYNC flag." },

	{	"sqt_init_read_delay",
		"Initial SQT read delay while waiting for a write." },

	{	"sqt_max_cache_size",
		"The maximum sqt cache memory size." },

	{	"sqt_max_prs_size",
		"The maximum sqt memory size for command parsing." },

	{	"sqt_max_read_delay",
		"Maximum SQT read delay while waiting for a write." },

	{	"sre_reserve",
		"how much space (in %) to preallocate for new subscriptions " +
		"(e.g., reserve 100(%) means double the space it currently needs." },

	{	"stats_daemon_sleep_time",
		"Number of seconds between RSSD flushes." },

	{	"stats_flush_rssd",
		"Enables sampling counters to flush to RSSD." },

	{	"stats_reset_afterflush",
		"Specifies whether counters are reset automatically after flushing." },
					   
	{	"stats_sampling",
		"Enables sampling counters." },

	{	"sts_full_cache_rs_repobjs",
		"Set to 'on' for functional backward compatibility." },

	{	"sts_full_cache_rs_users",
		"Set to 'on' for functional backward compatibility." },

	{	"sub_daemon_sleep_time",
		"The amount of time that the subscription daemon sleep before waking " +
		"up to recover subscriptions, in seconds." },

	{	"sub_sqm_write_request_limi",
		"Maximum amount of SQM write requests (measured in bytes) that " +
		"SUB (Subscription Module) can place in the in-memory SQM " +
		"write request queue. A higher limit will result in a higher " +
		"number of memory allocations." },

	{	"unified_login",
		"Use unified login. " +
		"'not_required' means do not use unified login for " +
		"outbound connections and accept inbound connections with or " +
		"without unified login." },

	{	"use_security_services",
		"Use external security services. " +
		"'off' means do not use any external security service." },

	{	"use_ssl",
		"Use SSL service. " +
		"'off' means do not use SSL service." },

	{	"varchar_truncation",
		"Enables truncation of varchar columns at the primary or replicate " +
		"Replication Server. Set varchar_truncation at the replicate " +
		"Replication Server when a character set conversion takes place at " +
		"both Replication Servers." },

	{	"batch",
		"Specifies how Replication Server sends commands to data servers. " +
		"When batch is on, Replication Server may send multiple commands " +
		"to the data server as a single command batch. When batch is off, " +
		"Replication Server sends commands to the data server one at a time." },

	{	"command_retry",
		"The number of times to retry a failed transaction. " +
		"The value must be greater than or equal to 0." },

	{	"CONFIG_charset",
		"The character set used to write the Replication Server " +
		"configuration file. Use this parameter only if this " +
		"character set differs from the Replication Server's " +
		"character set. It can be any character set that is " +
		"compatible with the Replication Server's character set." },

	{	"config_file",
		"Specifies the name and location of the Replication Server " +
		"configuration file. The rs_init program creates a " +
		"configuration file which, by default, is named " +
		"Rep_Server_name.cfg, where Rep_Server_name is the name " +
		"of the Replication Server." },

	{	"db_packet_size",
		"The maximum size of a network packet. During database " +
		"communication, the network packet value must be " +
		"within the range accepted by the database" },

	{	"deferred_queue_size",
		"The maximum size of an Open Server deferred queue." },

	{	"disk_affinity",
		"Specifies an allocation hint for assigning the next partition. " +
		"Values are the logical name of the next partition or \"off.\"" },

	{	"dist_stop_unsupported_cmd",
		"Use dist_stop_unsupported_cmd to set DIST to suspend itself or " +
		"to continue running when it encounters commands not supported " +
		"by downstream Replication Server. When dist_stop_unsupported_cmd " +
		"is on, DIST suspends itself if a command is not supported by " +
		"downstream Replication Server. If it is off, " +
		"DIST ignores the unsupported command." },

	{	"dsi_charset_convert",
		"The specification for handling character set conversion. " +
		"This parameter applies to all data and identifiers " +
		"to be applied at the DSI in question. The values are:\n" +
		"'on' - convert from the primary Replication Server " +
		"character set to the replicate Replication Server " +
		"character set: if character sets are incompatible, " +
		"shut down the DSI with an error.\n" +
		"'allow' - convert where character sets are compatible, " +
		"apply any unconverted updates to the database, as well.\n" +
		"'off' - do not attempt conversion. This option " +
		"is useful if you have different but compatible character " +
		"sets and do not want any conversion to take place. " +
		"During subscription materialization, a setting of 'off' " +
		"behaves as if it were 'allow.'" },

	{	"dsi_cmd_batch_size",
		"The maximum number of bytes that Replication Server places " +
		"into a command batch." },

	{	"dsi_cmd_separator",
		"The character that separates commands in a command batch." },

	{	"dsi_commit_check_locks_intrvl",
		"The number of milliseconds (ms) the DSI executor thread waits " +
		"between executions of the rs_dsi_check_thread_lock function string." },

	{	"dsi_fadeout_time",
		"The number of seconds of idle time before a DSI connection " +
		"is closed. " +
		"A value of -1 specifies that the connection should not fade out." },

	{	"dsi_isolation_level",
		"Specifies the isolation level for transactions. The ANSI " +
		"standard and Adaptive Server supported values are:\n" +
		"0 - ensures that data written by one transaction represents " +
		"the actual data.\n1 - prevents dirty reads and ensures that data " +
		"written by one transaction represents the actual data.\n" +
		"2 - prevents nonrepeatable reads and dirty reads, and ensures that " +
		"data written by one transaction represents the actual data.\n" +
		"3 - prevents phantom rows, nonrepeatable reads, and dirty reads, " +
		"and ensures that data written by one transaction represents the " +
		"actual data." },

	{	"dsi_keep_triggers",
		"Specifies whether triggers should fire for replicated transactions " +
		"in the database. Set off to cause Replication Server to set " +
		"triggers off in the Adaptive Server database, so that triggers do " +
		"not fire when transactions are executed on the connection. Set on " +
		"for all databases except standby databases." },

	{	"dsi_large_xact_size",
		"The number of commands allowed in a transaction before " +
		"the transaction is considered to be large." },

	{	"dsi_max_cmds_to_log",
		"The number of commands to write into the exceptions log for a " +
		"transaction. \nLegal values are: -1 and the range of numbers from " +
		"1 to 2147483647." },

	{	"dsi_max_text_to_log",
		"The number of bytes to write into the exceptions log for each " +
		"rs_writetext function in a failed transaction. Change this parameter " +
		"to prevent transactions with large text, image or rawobject columns " +
		"from filling the RSSD or its log." },

	{	"dsi_max_xacts_in_group",
		"Specifies the maximum number of transactions in a group. " +
		"Larger numbers may improve data latency at the replicate database." },

	{	"dsi_num_large_xact_threads",
		"The number of parallel DSI threads to be reserved for use with " +
		"large transactions. The maximum value is one less than the value " +
		"of dsi_num_threads." },

	{	"dsi_num_threads",
		"The number of parallel DSI threads to be used." },

	{	"dsi_replication",
		"Specifies whether or not transactions applied by the DSI are " +
		"marked in the transaction log as being replicated." +
		"When dsi_replication is set to 'off,' the DSI executes set replication " +
		"off in the Adaptive Server database, preventing Adaptive Server from " +
		"adding replication information to log records for transactions that " +
		"the DSI executes. Since these transactions are executed by the " +
		"maintenance user and, therefore, not usually replicated further " +
		"(except if there is a standby database), setting this parameter " +
		"to 'off' avoids writing unnecessary information into the " +
		"transaction log. dsi_replication must be set to 'on' for the " +
		"active database in a warm standby application for a replicate " +
		"database, and for applications that use the " +
		"replicated consolidated replicate application model." },

	{	"dsi_replication_ddl",
		"Supports bidirectional replication by specifying whether or not " +
		"transactions are to be replicated back to the original database. " +
		"When dsi_replication_ddl is set to on, DSI sends set replication off " +
		"to the replicate database, which instructs it to mark the succeeding " +
		"DDL transactions available in the system log not to be replicated. " +
		"Therefore, these DDL transactions are not replicated back to the " +
		"original database, which enables DDL transaction replication in " +
		"bidirectional MSA replication environment." },

	{	"dsi_serialization_method",
		"Specifies the method used to determine when a transaction can " +
		"start, while still maintaining consistency. In all cases, " +
		"commit order is preserved.\nThese option methods are ordered " +
		"from most to least amount of parallelism. Greater parallelism " +
		"can lead to more contention between parallel transactions as " +
		"they are applied to the replicate database. To reduce " +
		"contention, use the dsi_partition_rule option.\n" +
		"no_wait - specifies that a transaction can start as soon as it " +
		"is ready-without regard to the state of other transactions.\n" +
		"wait_for_start - specifies that a transaction can start as " +
		"soon as the transaction scheduled to commit immediately " +
		"before it has started. \n" +
		"wait_for_commit - specifies that a transaction cannot start " +
		"until the transaction scheduled to commit immediately " +
		"preceding it is ready to commit." +
		"These options are retained only for backward compatibility:\n" +
		"none - same as wait_for_start.\n" +
		"single_transaction_per_origin - same as wait_for_start " +
		"with dsi_partitioning_rule set to origin." },

	{	"dsi_sqt_max_cache_size",
		"Maximum SQT (Stable Queue Transaction interface) cache memory for " +
		"the database connection, in bytes. The default, '0,' means that " +
		"the current setting of sqt_max_cache_size is used as the maximum " +
		"cache size for the connection." },

	{	"dsi_xact_group_size",
		"The maximum number of bytes, including stable queue overhead, to " +
		"place into one grouped transaction. A grouped transaction is multiple " +
		"transactions that the DSI applies as a single transaction. A value " +
		"of -1 means no grouping. Sybase recommends that you set " +
		"dsi_xact_group_size to the maximum value and use " +
		"dsi_max_xacts_in_group to control the number of transactions " +
		"in a group." },

	{	"dump_load",
		"Set to \"on\" at replicate sites only to enable coordinated dump." },

	{	"errorlog_file",
		"The name and location of the Replication Server error log file, " +
		"into which repserver writes error messages." },

    {    "exec_sqm_write_request_limit",
         "Specifies the amount of memory available to the LTI or RepAgent " +
         "Executor thread for messages waiting to be written to the inbound " +
         "queue." },

	{	"ID_user",
		"The login name on the ID Server for other Replication Servers to use." },

	{	"interfaces_file",
		"Specifies the name and location of the interfaces file where the " +
		"Replication Server is defined. The interfaces file must also have " +
		"entries for the data servers, LTMs (if Replication Server is used " +
		"with Sybase SQL Server databases), and other Replication Servers " +
		"that the current Replication Server communicates with." },

	{	"keytab_file",
		"Should be used only with DCE network security. Specifies the name " +
		"and location of the DCE keytab file that contains the security " +
		"credential for the user logging into the server." },

	{	"RS_charset",
		"The character set for the Replication Server to use. You can specify " +
		"any Sybase-supported character set." },

	{	"RS_language",
		"The language used by the Replication Server to print its messages to " +
		"the error log file and to its clients. You can specify any language " +
		"to which the Replication Server has been localized that is compatible " +
		"with the character set chosen." },

	{	"rs_name",
		"The name to use for the current Replication Server." },

	{	"RS_sortorder",
		"The sort order that Replication Server uses. The sort order controls " +
		"what rows of a table belong in a subscription that has a where clause " +
		"involving character data. It also controls how identifiers you " +
		"enter are recognized." },

	{	"RS_ssl_identity",
		"The SSL identity file." },

	{	"RS_unicode_sortorder",
		"The Unicode sort order Replication uses. " +
		"You can specify any Sybase-supported Unicode sort order." },

	{	"rsi_batch_size",
		"The number of bytes sent to another Replication Server before " +
		"a truncation point is requested." },

	{	"rsi_fadeout_time",
		"The number of seconds of idle time before Replication Server " +
		"closes a connection with a destination Replication Server." },

	{	"rsi_packet_size",
		"Packet size, in bytes, for communications with other Replication Servers." },

	{	"rsi_sync_interval",
		"The number of seconds between RSI synchronization inquiry messages. " +
		"The Replication Server uses these messages to synchronize the RSI " +
		"outbound queue with destination Replication Servers." },

	{	"RSSD_database",
		"The name of the RSSD." },

	{	"RSSD_embedded",
		"Indicates whether RSSD is embedded or not." },

	{	"RSSD_ha_failover",
		"Specifies whether HA failover is allowed or not." },

	{	"RSSD_maint_user",
		"The login name for the RSSD maintenance user. This login name is " +
		"automatically assigned to the rs_systabgroup group, whose users " +
		"can modify the system tables." },

	{	"RSSD_msg_confidentiality",
		"Specifies whether Replication Server sends and receives encrypted data. " +
		"If set to 'required', outgoing and incoming data must be encrypted." },

	{	"RSSD_msg_integrity",
		"Specifies whether data are checked for tampering. " +
		"Valid entries are \"required\" and \"not_required\"." },

	{	"RSSD_msg_origin_check",
		"Specifies whether the origin of data should be checked. " +
		"Valid entries are 'required' and 'not_required'." },

	{	"RSSD_msg_replay_detection",
		"Specifies whether data should be checked to make sure they have not " +
		"been read or intercepted." },

	{	"RSSD_msg_sequence_check",
		"Specifies whether data should be checked to make sure the sequence " +
		"hasn't changed." },

	{	"RSSD_mutual_auth",
		"Specifies whether the RSSD must provide proof of identity before " +
		"Replication Server establishes a connection." },

	{	"RSSD_primary_user",
		"The login name for the RSSD primary user. rs_init automatically " +
		"assigns this user to the rs_systabgroup group during installation." },

	{	"RSSD_sec_mechanism",
		"The security mechanism Replication Server uses for initial contact " +
		"with the RSSD at startup. Thereafter, network security information " +
		"for contact with the RSSD is read from the rs_config file." },

	{	"RSSD_server",
		"The name of the Adaptive Server with the RSSD." },

	{	"RSSD_unified_login",
		"Specifies whether Replication Server seeks to connect to the RSSD with " +
		"a credential at startup. Thereafter, network security information for " +
		"contact with the RSSD is read from the rs_config file." },

	{	"save_interval",
		"The number of minutes that the Replication Server saves messages " +
		"after they have been successfully passed to the destination data server." },

	{	"security_services",
		"Set to 'default' to reset all network-based security features for the " +
		"connection to match the global settings of your Replication Server." },

	{	"send_enc_password",
		"Enables encrypted password to be sent through the network for all " +
		"Replication Server client connections, except the first connection " +
		"to the RSSD." },

	{	"stats_sampling",
		"Enables sampling counters." },

	{	"stats_show_zero_counters",
		"Specifies whether the admin stats command reports counters with zero " +
		"observations for a specified sample period." },

	{	"sts_cachesize",
		"The total number of rows cached for each cached RSSD system table. " +
		"Increasing this number to the number of active replication definitions " +
		"prevents Replication Server from executing expensive table lookups." },

	{	"sts_full_cache_rs_classes",
		"Set to 'on' to fully cache the RSSD system table rs_classes." },

	{	"sts_full_cache_rs_columns",
		"Set to 'on' to fully cache the RSSD system table rs_columns." },

	{	"sts_full_cache_rs_config",
		"Set to 'on' to fully cache the RSSD system table rs_config." },

	{	"sts_full_cache_rs_datatype",
		"Set to 'on' to fully cache the RSSD system table rs_datatype." },

	{	"sts_full_cache_rs_databases",
		"Set to 'on' to fully cache the RSSD system table rs_databases." },

	{	"sts_full_cache_rs_dbreps",
		"Set to 'on' to fully cache the RSSD system table rs_dbreps." },

	{	"sts_full_cache_rs_dbsubsets",
		"Set to 'on' to fully cache the RSSD system table rs_dbsubsets." },

	{	"sts_full_cache_rs_diskaffinity",
		"Set to 'on' to fully cache the RSSD system table diskaffinity." },

	{	"sts_full_cache_rs_functions",
		"Set to 'on' to fully cache the RSSD system table rs_functions." },

	{	"sts_full_cache_rs_objects",
		"Set to 'on' to fully cache the RSSD system table rs_objects." },

	{	"sts_full_cache_rs_queues",
		"Set to 'on' to fully cache the RSSD system table rs_queues." },

	{	"sts_full_cache_rs_repdbs",
		"Set to 'on' to fully cache the RSSD system table rs_repdbs." },

	{	"sts_full_cache_rs_routes",
		"Set to 'on' to fully cache the RSSD system table rs_routes." },

	{	"sts_full_cache_rs_sites",
		"Set to 'on' to fully cache the RSSD system table rs_sites." },

	{	"sts_full_cache_rs_systext",
		"Set to 'on' to fully cache the RSSD system table rs_systext." },

	{	"sts_full_cache_rs_translation",
		"Set to 'on' to fully cache the RSSD system table rs_translation." },

	{	"sts_full_cache_rs_users",
		"Set to 'on' to fully cache the RSSD system table rs_users." },

	{	"sts_full_cache_rs_repobjs",
		"Set to 'on' to fully cache the RSSD system table rs_repobjs." },

	{	"sts_full_cache_rs_version",
		"Set to 'on' to fully cache the RSSD system table rs_version." },

	{	"sts_full_cache_rs_publications",
		"Set to 'on' to fully cache the RSSD system table rs_publications." },

    {   "sub_sqm_write_request_limit",
        "Specifies the memory available to the subscription materialization " +
        "or dematerialization thread for messages waiting to be written to " +
        "the outbound queue." },

	{	"trace_file",
		"Indicates the name of the Replication Server log file." },
    
    {   "dsi_alt_writetext",
		"Controls how large-object updates are sent to the replicate database. The values are:\n" +
        " - dcany: generates a writetext command that includes primary key columns. " +
		"This setting prevents full table scans when populating non-ASE replicate databases " +
		"using DirectConnect Anywhere as an interface.\n" +
        " - off: generates an Adaptive Server writetext command that includes a text pointer." },

	{	"dsi_quoted_identifiers",
		"Specifies whether the Replication Server sends quoted identifiers " +
		"to the replicate database." },

	{	"dsi_bulk_copy",
		"Specifies whether the connection will use the bulk copy feature. " +
		"If dynamic_sql and dsi_bulk_copy are both on, DSI will use the " +
		"bulk feature if possible, and use dynamic SQL if bulk copies " +
		"cannot be applied." },

	{	"dsi_bulk_threshold",
		"The connection will apply batch inserts using the bulk copy " +
		"feature if the number of rows exceeds the bulk threshold." },

	{	"dsi_non_blocking_commit",
		"Specifies an amount of time that the dDSI daemon sleeps " +
		"before flushing the DSI connection." },

	{	"erssd_backup_start_time",
		"Time the backup starts. Specified as 'hh:mm AM' or 'hh:mm PM', " +
		"using a 12-hour clock, or 'hh:mm' using a 24-hour clock." },

	{	"erssd_backup_start_date",
		"Date the backup begins. Specified as 'MM/DD/YYYY'." },

	{	"erssd_backup_interval",
		"Interval between backups of database and log. " +
		"Specified as 'nn hours' or 'nn minutes' or 'nn seconds'." },

	{	"erssd_backup_dir",
		"Location of stored backup files. Should be a full directory path. " +
		"Configuring this path causes immediate backup." },

	{	"erssd_ra",
		"Configures Replication Agent name, in order to create a route " +
		"from the current site to another Replication Server. " +
		"This server name must exist in the interfaces name." },

	{	"stats_reset_rssd",
		"Indicates whether RSSD truncates previous sampling data " +
		"or overwrites it with new information. Values:\n" +
		" - on: overwrite old sampling data with new information.\n" +
		" - off: keep previous sampling data." },

	{	"sqm_cache_enable",
		"Sets server-wide stable queue caching. " +
		"Values are 'on' and 'off'." },

	{	"sqm_cache_size",
		"Sets server-wide stable queue cache size. Enclose the number " +
		"of pages in single quotes or double quotes. Range is 1 to 512." },

	{	"sqm_page_size",
		"Sets server-wide stable queue page size in blocks of 16K per page. " +
		"Enclose page sizes in single quotes or double quotes. For example, " +
		"setting page size to 4 instructs Replication Server to write to " +
		"the stable queue in 64K chunks.\n\n" +
		"Configuring the page size also sets the I/O size of " +
		"Replication Server. The range is 1 to 64." },

	{	"sqm_recover_segs",
		"Specifies the number of stable queue segments Replication Server " +
		"scans during initialization." },

	{	"sqm_seg_prealloc",
		"Enables or disables segment preallocation. " +
		"sqm_seg_prealloc is static and requires a server restart. " +
		"Values are 'on' and 'off'." },

	{	"sqm_warning_thr1",
		"Percent of partition segments (stable queue space) to generate " +
		"a first warning. The range is 1 to 100." },

	{	"sqm_warning_thr2",
		"Percent of partition segments used to generate a second warning. " +
		"The range is 1 to 100." },

	{	"sqm_warning_thr_ind",
		"Percent of total partition space that a single stable queue " +
		"uses to generate a warning. The range is 51 to 100." },

	{	"sqm_write_flush",
		"Specifies whether data written to memory buffers is flushed to " +
		"the disk before the write operation completes. " +
		"Values are:\n" +
		" - on: data written to the memory buffer is flushed to the disk.\n" +
		" - off: data written to the memory buffer is not flushed to the disk.\n" +
		" - dio: enables direct I/O and allows Replication Server to read and " +
		"write to the disk without file system buffering. Available only in " +
		"Solaris (SPARC) and Linux." },

	{	"send_timestamp_to_standby",
		"Specifies whether to send timestamp columns to the replicate " +
		"database when there is no replication definition. " +
		"Values are 'on' and 'off'." },

	{	"dsi_quoted_identifier",
		"Specifies whether the Replication Server sends quoted identifiers " +
		"to the replicate database." },

	{	"dsi_compile_enable",
		"Enables or disables RTL or HVAR at the server-level, database-level, " +
		"or table-level. When you set dsi_compile_enable to 'on, " +
		"Replication Server ignores what you set for replicate_minimal_columns " +
		"and dsi_cmd_prefetch." },

	{	"dsi_compile_max_cmds",
		"Specifies, in number of commands, the maximum size of a group of " +
		"transactions. When RTL reaches the maximum group size for the " +
		"current group that it is compiling, RTL starts a new group." },

	{	"dsi_command_convert",
		"Specifies how to convert a replicate command when you set " +
		"dsi_compile_enable to 'on'. Settings are:\n" +
		" none - no operation.\n" +
		" i2none - do not replicate delete.\n" +
		" d2none - do not replicate delete.\n" +
		" u2none - do not replicate update.\n" +
		" t2none - do not replicate truncate.\n" +
		" i2di - convert insert to delete followed by insert.\n" +
		" u2di - convert update to delete followed by insert." },

	{	"exec_nrm_request_limit",
		"Specifies the amount of memory available to the LTI or RepAgent " +
		"Executor thread for messages waiting to be written to the inbound " +
		"queue." },

	{	"deferred_name_resolution",
		"Enable deferred name resolution in Replication Server to support " +
		"deferred name resolution in Adaptive Server. Values are 'on' and 'off'." },

	{	"block_size",
		"Sets the block size for queues in values of 16k, 32k, 64k, 128k and 256k. " +
		"For complete instructions on using this setting, refer to the " +
		"Replication Server Reference Manual and Administration Guide." },

	{	"mem_reduce_malloc",
		"Enable to allocate memory in larger chunks, which reduces the " +
		"number of memory allocations and leads to improved Replication Server " +
		"performance. Values are 'on' and 'off'." },

	{	"dsi_cmd_prefetch",
		"Allows DSI to pre-build the next batch of commands while waiting for " +
		"the response from data server, and therefore improves DSI efficiency." },

	{	"dsi_max_cmds_in_batch",
		"Defines maximum number of source commands for which output commands " +
		"can be batched." },

	{	"dsi_timer",
		"Specifies a delay between the time transactions commit at the primary " +
		"database and the time transactions commit at the standby or replicate " +
		"database. Replication Server processes transactions in the outbound " +
		"queue in commit order after the period of delay is over." },

	{	"dsi_dataserver_make",
		"Specifies the data server that contains the replicate database that " +
		"you want to use RTL for.\n" +
		"If you do not specify this parameter, Replication Server discovers " +
		"the data server type from the function string class name of the " +
		"database connection." },

	{	"dsi_connector_type",
		"Indicates the connector technology used for implementing the connector." },

	{	"dynamic_sql",
		"Turns dynamic SQL feature on or off for a connection. Other dynamic " +
		"SQL related configuration parameters will take effect only if this " +
		"parameter is set to on." },

	{	"dynamic_sql_cache_management",
		"Manages the dynamic SQL cache for a connection.\nValues:\n" +
		"mru - specifies that once dynamic_sql_cache_size is reached, the " +
		"old dynamic SQL prepared statements are deallocated to give room " +
		"for new statements.\nfixed - specifies that once the dynamic_sql_cache_size " +
		"is reached, allocation for new dynamic SQL statements stops." },

	{	"dynamic_sql_cache_size",
		"Allows Replication Server to estimate how many database objects can " +
		"use dynamic SQL for a connection. You can use dynamic_sql_cache_size " +
		"to limit resource demand on a data server." },

	{	"erssd_dbfile",
		"The ERSSD database file." },

	{	"erssd_errorlog",
		"The ERSSD error log." },

	{	"erssd_logmirror",
		"The ERSSD transaction log mirror file." },

	{	"erssd_ping_cmd",
		"Allows user to specify a different command to ping the ERSSD. " +
		"For debug purposes only." },

	{	"erssd_port",
		"The ERSSD port number for network listener. " +
		"The port number is obtained from the interface file." },

	{	"erssd_ra_start_cmd",
		"Allows user to specify a different command to start ERSSD " +
		"Replication Agent. For debug purposes only." },

	{	"erssd_ra_release_dir",
		"Allows a user to specify a different release directory for " +
		"ERSSD Replication Agent. For debug purposes only." },

	{	"erssd_release_dir",
		"Allows user to specify a different release directory. " +
		"For debug purposes only. The default is $SYBASE/$SYBASE_REP/ASA11." },

	{	"erssd_start_cmd",
		"Allows user to specify a different command to start ERSSD. " +
		"For debug purposes only." },

	{	"erssd_translog",
		"The ERSSD transaction log file." },

    {   "trace_logpath",
        "Indicates the name of the Replication Server log file." },
	{	"dist_direct_cache_read",
		"Enables the distributor (DIST) thread to read SQL statements from the Stable " +
		"Queue Thread (SQT) cache directly. By default, dist_direct_cache_read is set to on." },

	{	"nrm_thread",
		"Enables the NRM thread to normalize and pack Log Transfer Language " +
		"(LTL) commands in parallel with parsing by the RepAgent Executor thread. " +
		"By default, nrm_thread is set to on." },

   
    };


    /**
     * Satisfies the contract declared by ExtensibleListResource, as the Override annotation
     * confirms, so the parent or its callers reach the parameter descriptions through this method
     * rather than through the field.
     */
    @Override
    public Object[][] getContents() {
	// Returns the static array itself rather than a copy, so every caller gets the same object,
	// and a change made to any row through this reference is seen by every later caller for as
	// long as the class stays loaded.
	return contents;
    }
}
