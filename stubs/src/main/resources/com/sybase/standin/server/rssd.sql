-- Stand-in for the system tables (rs_*) of a replication server's RSSD database. The stand-in
-- replication server writes them when it runs RCL commands; the plug-in (and the rmp_*
-- procedures of its scripts) read them. Seed of the stand-in servers in
-- com.sybase.standin.server; statements end with ';'. Column meanings:
--   rs_sites: one row per replication server known (id = site id; the own site has status 1).
--   rs_databases: connections. ltype 'P' physical / 'L' logical; ptype 'A' active, 'S' standby,
--     'L' logical, ' ' plain; ldbid = dbid of the logical connection (= dbid when none).
--     dsi_state / log_state: 'Active' or 'Suspended'.
--   rs_routes: routes from source_rsid to dest_rsid (through_rsid = next site for indirect).
--     status: 0 = active; suspended: 0 / 1.
--   rs_objects: replication definitions; objtype 'R' table, 'F' function.
--   rs_columns: the columns / parameters of a replication definition (objid, colnum).
--   rs_subscriptions: subscriptions; status text 'Defined', 'Activated', 'Valid'.
--   rs_dbreps / rs_dbsubsets: database replication definitions and their subscriptions;
--     rs_dbfilters: their table / function / ... filters (type T, F, X or P).
--   rs_config: configuration values; objid 0 = the server, a dbid = a connection, a site id =
--     a route.
--   rs_classes: function string ('F') and error ('E') classes.
create table if not exists rs_sites(name varchar(255) primary key, id int, status int default 0);
create table if not exists rs_users(username varchar(255) primary key, uid int, password varchar(255),
    permissions int default 0, use_enc_password int default 0, enc_password varchar(255));
create table if not exists rs_maintusers(username varchar(255), password varchar(255), destid int);
create table if not exists rs_databases(dsname varchar(255), dbname varchar(255), dbid int primary key,
    ldbid int, ltype char(1) default 'P', ptype char(1) default ' ', prsid int, dist_status int default 1,
    src_status int default 0, attributes int default 0, errorclassid int default 0,
    funcclassid int default 0, maint_user varchar(255), dsi_state varchar(30) default 'Active',
    log_state varchar(30) default 'Active', log_transfer int default 0,
    crdate timestamp default current_timestamp);
create table if not exists rs_routes(source_rsid int, dest_rsid int, through_rsid int, status int default 0,
    suspended int default 0, username varchar(255), password varchar(255), primary key(source_rsid, dest_rsid));
create table if not exists rs_recovery(source_rsid int, dest_rsid int, state int default 0, action int default 0);
create table if not exists rs_routeversions(source_rsid int, dest_rsid int, marker_serial_no int,
    route_version int, proposed_version int, status int, old_route_version int, flags int);
create table if not exists rs_objects(objname varchar(255), objid bigint primary key, objtype char(1),
    dbid int, prsid int, phys_tablename varchar(255), phys_objowner varchar(255),
    repl_objowner varchar(255), deliver_as_name varchar(255), ownertype char(1) default 'U',
    attributes int default 0, minvers int default 0, active_inbound int default 1,
    rowtype int default 0, definition varchar(8000), crdate timestamp default current_timestamp);
create table if not exists rs_columns(objid bigint, prsid int, colname varchar(255), repl_colname varchar(255),
    colnum int, coltype int, length int default 0, status int default 0, searchable int default 0,
    primary_col int default 0, rowtype int default 0, publ_length int default 0,
    publ_base_coltype int default 0, dtname varchar(255));
create table if not exists rs_subscriptions(subname varchar(255), subid bigint primary key, objid bigint,
    dbid int, prsid int, rsid int, ownertype char(1) default 'U', status varchar(30),
    materialization varchar(255), where_clause varchar(8000), definition varchar(8000),
    crdate timestamp default current_timestamp);
create table if not exists rs_dbreps(dbrepname varchar(255), dbrepid bigint primary key, dbid int, prsid int,
    status int default 0, minvers int default 0, definition varchar(8000),
    crdate timestamp default current_timestamp);
create table if not exists rs_dbfilters(dbrepid bigint, type char(1), owner varchar(255), name varchar(255));
create table if not exists rs_dbsubsets(subname varchar(255), subid bigint primary key, dbrepid bigint,
    dbid int, prsid int, status varchar(30), materialization varchar(255), definition varchar(8000),
    crdate timestamp default current_timestamp);
create table if not exists rs_config(optionname varchar(255), objid bigint default 0, charvalue varchar(255),
    status int default 0, comments varchar(255), primary key(optionname, objid));
create table if not exists rs_classes(classname varchar(255) primary key, classid int, classtype char(1),
    prsid int, attributes int default 0, parent_classid int default 0);
create table if not exists rs_erroractions(ds_errorid int, errorclassid int, action int);
create table if not exists rs_functions(funcname varchar(255), funcid bigint, objid bigint, prsid int,
    classid int);
create table if not exists rs_tvalues(type varchar(4), value int, name varchar(255));
create table if not exists rs_datatype(dtname varchar(255), dtid int, classid int, base_coltype int,
    length int);
create table if not exists rs_queues(number int, type int, state int default 1, size int default 0,
    saved int default 0, detect_loss int default 0, ignore_loss int default 0, first_seg int default 0,
    primary key(number, type));
-- standin_queue_messages: the messages held in the stable queues (number, type), in segment,
--   block, row order; status bit 0x8000 marks a zapped message (sysadmin dump_queue / sqm_zap_command).
create table if not exists standin_queue_messages(number int, type int, seg int, blk int, row_no int,
    origin int, origin_time timestamp, origin_qid varchar(255), origin_user varchar(255),
    tran_name varchar(255), status int default 0, tran_id varchar(255), seq_no int, command varchar(4000),
    primary key(number, type, seg, blk, row_no));
create table if not exists rs_diskpartitions(name varchar(255), logical_name varchar(255) primary key,
    id int, num_segs int, allocated_segs int default 0, status int default 1, vstart int default 0);
create table if not exists rs_exceptshdr(sys_trans_id bigint, error_db int, origin_site varchar(255),
    origin_db varchar(255), orig_user varchar(255), log_time timestamp, app_usr varchar(255));
create table if not exists rs_exceptscmd(sys_trans_id bigint, src_cmd_line int, output_cmd_index int,
    cmd_type char(1), cmd_id bigint);
create table if not exists rs_systext(parentid bigint, prsid int, texttype char(1), sequence int,
    textval varchar(255));
create table if not exists rs_translation(classid int, source_dtid int, target_dtid int);
create table if not exists rs_idnames(name varchar(255), id int);
merge into rs_tvalues(type, value, name) key(type, value) values('DT', 47, 'char'), ('DT', 39, 'varchar'),
    ('DT', 45, 'binary'), ('DT', 37, 'varbinary'), ('DT', 48, 'tinyint'), ('DT', 52, 'smallint'),
    ('DT', 56, 'int'), ('DT', 62, 'float'), ('DT', 59, 'real'), ('DT', 63, 'numeric'),
    ('DT', 55, 'decimal'), ('DT', 60, 'money'), ('DT', 122, 'smallmoney'), ('DT', 61, 'datetime'),
    ('DT', 58, 'smalldatetime'), ('DT', 50, 'bit'), ('DT', 35, 'text'), ('DT', 34, 'image'),
    ('DT', 155, 'unichar'), ('DT', 135, 'univarchar'), ('DT', 49, 'date'), ('DT', 51, 'time'),
    ('DT', 191, 'bigint'), ('DT', 80, 'timestamp');
merge into rs_classes(classname, classid, classtype, prsid) key(classname) values
    ('rs_sqlserver_function_class', 1, 'F', 0), ('rs_default_function_class', 2, 'F', 0),
    ('rs_db2_function_class', 3, 'F', 0), ('rs_sqlserver_error_class', 4, 'E', 0),
    ('rs_repserver_error_class', 5, 'E', 0), ('rs_oracle_function_class', 6, 'F', 0),
    ('rs_msss_function_class', 7, 'F', 0), ('rs_udb_function_class', 8, 'F', 0),
    ('rs_oracle_error_class', 9, 'E', 0), ('rs_msss_error_class', 10, 'E', 0),
    ('rs_udb_error_class', 11, 'E', 0), ('rs_sqlserver_dt_class', 12, 'D', 0),
    ('rs_oracle_dt_class', 13, 'D', 0), ('rs_msss_dt_class', 14, 'D', 0), ('rs_udb_dt_class', 15, 'D', 0);
