-- rmp1550.sql: the procedures the plug-in calls in the system database of a
-- replication server that reports version 15.5 (1550). EnvDomain.loadScript
-- runs this file, batch by batch, whenever rmp_proc_version is missing or
-- reports another version or revision, so running it again simply replaces
-- the procedures. Bodies are plain SELECTs over the rs_* system tables.
-- An argument * means any. Comments here hold no quotes or semicolons.
--
-- System tables and columns read here:
--   rs_sites         id, name
--   rs_databases     dbid, dsname, dbname, prsid, ltype P physical or L logical,
--                    ptype A active or S standby, ldbid, log_transfer 1 when
--                    with log transfer on, errorclassid, funcclassid, maint_user
--   rs_maintusers    destid, username, password
--   rs_classes       classid, classname, classtype E error or F function string
--   rs_config        optionname, objid, charvalue with objid 0 server-wide,
--                    a dbid, a route destination site id or a queue number
--   rs_queues        number, type 0 out or 1 in, size, saved, detect_loss,
--                    ignore_loss, first_seg, state 1 up
--   rs_routes        source_rsid, dest_rsid, through_rsid, status 0 active,
--                    suspended 1, username
--   rs_routeversions source_rsid, dest_rsid, route_version, status
--   rs_recovery      dest_rsid, action, state
--   rs_objects       objid, objname, objtype F function repdef or else table
--                    repdef, ownertype U, dbid, prsid, phys_objowner,
--                    phys_tablename, repl_objowner, deliver_as_name,
--                    attributes, minvers
--   rs_columns       objid, prsid, colname, colnum, searchable, coltype,
--                    length, dtname, status, repl_colname, primary_col,
--                    publ_length, publ_base_coltype
--   rs_tvalues       type DT, value, name
--   rs_subscriptions subid, subname, objid, dbid of the replicate, rsid,
--                    status Defined or Activated or Valid, materialization
--   rs_dbreps        dbrepid, dbrepname, dbid, prsid, minvers, status
--   rs_dbfilters     dbrepid, type T F X or P, owner, name
--   rs_exceptshdr    sys_trans_id bigint, error_db, origin_site, origin_db,
--                    orig_user, log_time, app_usr
--   rs_exceptscmd    sys_trans_id, cmd_id, cmd_type L output or S source,
--                    output_cmd_index, src_cmd_line
--   rs_systext       parentid the cmd_id, sequence 1 first, textval


-- Version of these procedures: plug-in version, script revision and the
-- replication server version this file is for.
create procedure rmp_proc_version
as
select 1560 as rmp_version, 1 as rmp_revision, 1550 as rs_version
go


-- Site id, site version, system version and ID server of a replication server.
create procedure rmp_site_data @rs varchar(255)
as
select s.id, cast(coalesce((select c.charvalue from rs_config c where c.optionname = 'site_version' and c.objid = 0), '1550') as int) as site_version, cast(coalesce((select c.charvalue from rs_config c where c.optionname = 'system_version' and c.objid = 0), '1550') as int) as system_version, coalesce((select c.charvalue from rs_config c where c.optionname = 'id_server' and c.objid = 0), s.name) as id_server from rs_sites s where s.name = @rs
go


-- Stable queues: column 2 is the queue name ds.db(Inbound) or ds.db(Outbound)
-- or site(RSI), column 11 is UP or DOWN, column 12 sqm_xact_with_large_msg.
create procedure rmp_queue @rs varchar(255)
as
select @rs as rs_name, coalesce(d.dsname || '.' || d.dbname || case when q.type = 1 then '(Inbound)' else '(Outbound)' end, s.name || '(RSI)') as qname, q.number, q.type, q.size, q.saved, q.size - q.saved as unsaved, q.detect_loss, q.ignore_loss, q.first_seg, case when q.state = 1 then 'UP' else 'DOWN' end as state, (select c.charvalue from rs_config c where c.optionname = 'sqm_xact_with_large_msg' and c.objid = q.number) as large_msg from rs_queues q left join rs_databases d on d.dbid = q.number and d.ltype = 'P' left join rs_sites s on s.id = q.number order by q.number, q.type
go


-- Routes that start or end at a replication server: origin, through, destination.
create procedure rmp_routes @rs varchar(255)
as
select o.name as origin, coalesce(t.name, d.name) as through, d.name as dest from rs_routes r join rs_sites o on o.id = r.source_rsid join rs_sites d on d.id = r.dest_rsid left join rs_sites t on t.id = r.through_rsid where o.name = @rs or d.name = @rs order by o.name, d.name
go


-- Routes that start at a replication server: origin, through, destination.
create procedure rmp_routes_at_origin @rs varchar(255)
as
select o.name as origin, coalesce(t.name, d.name) as through, d.name as dest from rs_routes r join rs_sites o on o.id = r.source_rsid join rs_sites d on d.id = r.dest_rsid left join rs_sites t on t.id = r.through_rsid where o.name = @rs order by d.name
go


-- Route user, route version and route version status bits.
create procedure rmp_load_route @origin varchar(255), @dest varchar(255)
as
select r.username, v.route_version, v.status from rs_sites o join rs_sites d on o.name = @origin and d.name = @dest left join rs_routes r on r.source_rsid = o.id and r.dest_rsid = d.id left join rs_routeversions v on v.source_rsid = o.id and v.dest_rsid = d.id
go


-- Route state and suspended flag. State 0 active in rs_routes is returned
-- as 2, the code the plug-in reads for an active route.
create procedure rmp_load_route_status @origin varchar(255), @dest varchar(255)
as
select case when r.status = 0 then 2 else r.status end as status, r.suspended from rs_routes r join rs_sites o on o.id = r.source_rsid join rs_sites d on d.id = r.dest_rsid where o.name = @origin and d.name = @dest
go


-- Recovery state and action (1 create, 2 drop) of a route to a destination.
create procedure rmp_check_route_recovery @dest varchar(255)
as
select rc.state, rc.action from rs_recovery rc join rs_sites s on s.id = rc.dest_rsid where s.name = @dest
go


-- Number of subscriptions for databases behind a destination.
create procedure rmp_check_route_subs @dest varchar(255)
as
select count(*) as subs from rs_subscriptions sb join rs_sites s on s.id = sb.rsid where s.name = @dest
go


-- Route parameters kept in rs_config for the destination site.
create procedure rmp_route_demand @rs varchar(255), @origin varchar(255), @dest varchar(255)
as
select d.name, cast(coalesce((select c.charvalue from rs_config c where c.optionname = 'save_interval' and c.objid = d.id), '0') as int) as save_interval, cast(coalesce((select c.charvalue from rs_config c where c.optionname = 'rsi_batch_size' and c.objid = d.id), '0') as int) as rsi_batch_size, cast(coalesce((select c.charvalue from rs_config c where c.optionname = 'rsi_fadeout_time' and c.objid = d.id), '0') as int) as rsi_fadeout_time, cast(coalesce((select c.charvalue from rs_config c where c.optionname = 'rsi_packet_size' and c.objid = d.id), '0') as int) as rsi_packet_size, cast(coalesce((select c.charvalue from rs_config c where c.optionname = 'rsi_sync_interval' and c.objid = d.id), '0') as int) as rsi_sync_interval, @origin as origin, coalesce((select c.charvalue from rs_config c where c.optionname = 'use_security_services' and c.objid = d.id), 'off') as use_security_services, coalesce((select c.charvalue from rs_config c where c.optionname = 'security_mechanism' and c.objid = d.id), '') as security_mechanism, cast(coalesce((select c.charvalue from rs_config c where c.optionname = 'sec_options' and c.objid = d.id), '0') as int) as sec_options, coalesce((select c.charvalue from rs_config c where c.optionname = 'rsi_xact_with_large_msg' and c.objid = d.id), 'shutdown') as rsi_xact_with_large_msg from rs_sites d where d.name = @dest
go


-- Physical connections: rs, ds, db, primary (> 0), 0 for the system
-- database, ptype S for standby, logical ds and db.
create procedure rmp_connections @rs varchar(255), @ds varchar(255), @db varchar(255)
as
select s.name as rs_name, d.dsname, d.dbname, coalesce(d.log_transfer, 0) as log_transfer, case when d.dsname = @@servername and lower(d.dbname) = lower(current_schema) then 0 else 1 end as not_rssd, coalesce(d.ptype, '') as ptype, l.dsname as lds, l.dbname as ldb from rs_databases d join rs_sites s on s.id = d.prsid left join rs_databases l on l.dbid = d.ldbid and l.dbid <> d.dbid where d.ltype = 'P' and (@rs = '*' or s.name = @rs) and (@ds = '*' or d.dsname = @ds) and (@db = '*' or d.dbname = @db) order by d.dsname, d.dbname
go


-- Every physical connection known here, same columns as rmp_connections.
create procedure rmp_all_connections
as
select s.name as rs_name, d.dsname, d.dbname, coalesce(d.log_transfer, 0) as log_transfer, case when d.dsname = @@servername and lower(d.dbname) = lower(current_schema) then 0 else 1 end as not_rssd, coalesce(d.ptype, '') as ptype, l.dsname as lds, l.dbname as ldb from rs_databases d join rs_sites s on s.id = d.prsid left join rs_databases l on l.dbid = d.ldbid and l.dbid <> d.dbid where d.ltype = 'P' order by d.dsname, d.dbname
go


-- Error class, function string class and maintenance user of a connection.
create procedure rmp_connection_details @ds varchar(255), @db varchar(255)
as
select d.dsname, d.dbname, e.classname as error_class, f.classname as fstring_class, coalesce(m.username, d.maint_user) as username, m.password from rs_databases d left join rs_classes e on e.classid = d.errorclassid left join rs_classes f on f.classid = d.funcclassid left join rs_maintusers m on m.destid = d.dbid where d.ltype = 'P' and d.dsname = @ds and d.dbname = @db
go


-- Connection parameters kept in rs_config, one column per parameter.
create procedure rmp_connection_demand @rs varchar(255), @ds varchar(255), @db varchar(255)
as
select coalesce((select c.charvalue from rs_config c where c.optionname = 'batch' and c.objid = d.dbid), 'on') as batch, coalesce((select c.charvalue from rs_config c where c.optionname = 'command_retry' and c.objid = d.dbid), '3') as command_retry, coalesce((select c.charvalue from rs_config c where c.optionname = 'dsi_xact_group_size' and c.objid = d.dbid), '65536') as dsi_xact_group_size, coalesce((select c.charvalue from rs_config c where c.optionname = 'save_interval' and c.objid = d.dbid), '0') as save_interval, cast(coalesce((select c.charvalue from rs_config c where c.optionname = 'sec_options' and c.objid = d.dbid), '0') as int) as sec_options from rs_databases d where d.ltype = 'P' and d.dsname = @ds and d.dbname = @db
go


-- Logical data servers managed by a replication server.
create procedure rmp_logical_servers @rs varchar(255)
as
select distinct d.dsname from rs_databases d join rs_sites s on s.id = d.prsid where d.ltype = 'L' and s.name = @rs order by d.dsname
go


-- Logical connection: distribution (1 on), save_interval,
-- materialization_save_interval.
create procedure rmp_lconnection_demand @rs varchar(255), @lds varchar(255), @ldb varchar(255)
as
select d.dsname || '.' || d.dbname as lname, case when (select c.charvalue from rs_config c where c.optionname = 'distribution' and c.objid = d.dbid) = 'off' then 0 else 1 end as distribution, coalesce((select c.charvalue from rs_config c where c.optionname = 'save_interval' and c.objid = d.dbid), '0') as save_interval, coalesce((select c.charvalue from rs_config c where c.optionname = 'materialization_save_interval' and c.objid = d.dbid), '0') as materialization_save_interval from rs_databases d where d.ltype = 'L' and d.dsname = @lds and d.dbname = @ldb
go


-- Error classes.
create procedure rmp_error_class @rs varchar(255)
as
select c.classid, c.classname from rs_classes c where c.classtype = 'E' order by c.classname
go


-- Function string classes.
create procedure rmp_fstring_class @rs varchar(255)
as
select c.classid, c.classname from rs_classes c where c.classtype = 'F' order by c.classname
go


-- Table and function replication definitions by primary rs, ds, db, owner
-- and table (or procedure): objid, name, objtype, owner, table, replicate
-- owner, deliver-as name, ds, db, primary rs, attributes, minvers.
create procedure rmp_table_source_projections @rs varchar(255), @ds varchar(255), @db varchar(255), @owner varchar(255), @table varchar(255)
as
select o.objid, o.objname, o.objtype, coalesce(o.phys_objowner, '') as phys_objowner, o.phys_tablename, coalesce(o.repl_objowner, '') as repl_objowner, coalesce(nullif(o.deliver_as_name, ''), o.phys_tablename) as deliver_as_name, d.dsname, d.dbname, s.name as rs_name, o.attributes, o.minvers from rs_objects o join rs_databases d on d.dbid = o.dbid join rs_sites s on s.id = o.prsid where o.ownertype = 'U' and (@rs = '*' or s.name = @rs) and (@ds = '*' or d.dsname = @ds) and (@db = '*' or d.dbname = @db) and (@owner = '*' or o.phys_objowner = @owner) and (@table = '*' or o.phys_tablename = @table) order by o.objname
go


-- A table replication definition by name: name, owner, table, replicate
-- owner, deliver-as name, ds, db, active ds and db when ds.db is logical,
-- primary rs, attributes, minvers.
create procedure rmp_rep_def_by_name @repdef varchar(255)
as
select distinct o.objname, coalesce(o.phys_objowner, '') as phys_objowner, o.phys_tablename, coalesce(o.repl_objowner, '') as repl_objowner, coalesce(nullif(o.deliver_as_name, ''), o.phys_tablename) as deliver_as_name, d.dsname, d.dbname, a.dsname as active_ds, a.dbname as active_db, s.name as rs_name, o.attributes, o.minvers from rs_objects o join rs_databases d on d.dbid = o.dbid join rs_sites s on s.id = o.prsid left join rs_databases a on d.ltype = 'L' and a.ldbid = d.ldbid and a.ltype = 'P' and a.ptype = 'A' and a.dbid <> a.ldbid where o.objname = @repdef and o.ownertype = 'U' and o.objtype <> 'F'
go


-- Columns of a table replication definition, one row per column.
create procedure rmp_load_rep_def @table varchar(255), @repdef varchar(255), @ds varchar(255), @db varchar(255)
as
select c.colname, o.objname, o.phys_tablename, c.searchable, 1 as replicated, d.dsname, d.dbname, o.minvers, coalesce(o.repl_objowner, '') as repl_objowner, coalesce(nullif(o.deliver_as_name, ''), o.phys_tablename) as deliver_as_name, o.attributes, c.coltype, c.length, coalesce(dt.name, c.dtname, '') as datatype, c.status, c.repl_colname, c.primary_col, case when pdt.name is null then c.length else c.publ_length end as publ_length, coalesce(pdt.name, dt.name, c.dtname, '') as publ_datatype, c.colnum from rs_objects o join rs_databases d on d.dbid = o.dbid join rs_columns c on c.objid = o.objid and c.prsid = o.prsid left join rs_tvalues dt on dt.value = c.coltype and dt.type = 'DT' left join rs_tvalues pdt on pdt.value = c.publ_base_coltype and pdt.type = 'DT' where o.phys_tablename = @table and o.objname = @repdef and d.dsname = @ds and d.dbname = @db and o.objtype <> 'F' order by c.colnum
go


-- Database replication definitions: name, ds, db, primary rs, minvers.
create procedure rmp_all_db_repdef
as
select r.dbrepname, d.dsname, d.dbname, s.name as rs_name, r.minvers from rs_dbreps r join rs_databases d on d.dbid = r.dbid join rs_sites s on s.id = r.prsid order by r.dbrepname
go


create procedure rmp_db_repdef @rs varchar(255)
as
select r.dbrepname, d.dsname, d.dbname, s.name as rs_name, r.minvers from rs_dbreps r join rs_databases d on d.dbid = r.dbid join rs_sites s on s.id = r.prsid where s.name = @rs order by r.dbrepname
go


create procedure rmp_db_repdef_for_conn @ds varchar(255), @db varchar(255)
as
select r.dbrepname, d.dsname, d.dbname, s.name as rs_name, r.minvers from rs_dbreps r join rs_databases d on d.dbid = r.dbid join rs_sites s on s.id = r.prsid where d.dsname = @ds and d.dbname = @db order by r.dbrepname
go


-- One database replication definition: name, ds, db, primary rs, minvers,
-- filter flags, id.
create procedure rmp_load_db_repdef @name varchar(255), @ds varchar(255), @db varchar(255)
as
select r.dbrepname, d.dsname, d.dbname, s.name as rs_name, r.minvers, r.status, r.dbrepid from rs_dbreps r join rs_databases d on d.dbid = r.dbid join rs_sites s on s.id = r.prsid where r.dbrepname = @name and d.dsname = @ds and d.dbname = @db
go


-- Filters of a database replication definition: name, ds, db, type
-- (T table, F function, X transaction, P system procedure), owner, name.
create procedure rmp_load_db_repdef_filters @name varchar(255), @ds varchar(255), @db varchar(255)
as
select r.dbrepname, d.dsname, d.dbname, f.type, f.owner, f.name from rs_dbreps r join rs_databases d on d.dbid = r.dbid join rs_dbfilters f on f.dbrepid = r.dbrepid where r.dbrepname = @name and d.dsname = @ds and d.dbname = @db order by f.type, f.owner, f.name
go


-- Subscriptions. Columns: id, repdef, subscription, replicate ds, db,
-- status bits, pending state, materialization method bits, primary ds, db,
-- error flag, user, standby replicate flag, replicate rs, primary rs,
-- type R for table, replicate object, replicate owner.
create procedure rmp_subscription @rs varchar(255), @repdef varchar(255), @ds varchar(255), @db varchar(255), @sub varchar(255)
as
select sb.subid, o.objname, sb.subname, d.dsname, d.dbname, case sb.status when 'Defined' then 257 when 'Activated' then 1030 when 'Valid' then 2064 else 0 end as status, 0 as pending, case when lower(sb.materialization) like '%bulk%' then 2 else 0 end as methods, pd.dsname as primary_ds, pd.dbname as primary_db, 0 as error, '' as username, case when d.ptype = 'S' then 1 else 0 end as standby, rs.name as rs_name, ps.name as primary_rs, o.objtype as subtype, coalesce(nullif(o.deliver_as_name, ''), o.phys_tablename) as repl_object, coalesce(o.repl_objowner, '') as repl_owner from rs_subscriptions sb join rs_objects o on o.objid = sb.objid join rs_databases d on d.dbid = sb.dbid join rs_sites rs on rs.id = coalesce(sb.rsid, d.prsid) left join rs_databases pd on pd.dbid = o.dbid left join rs_sites ps on ps.id = o.prsid where rs.name = @rs and o.objname = @repdef and d.dsname = @ds and d.dbname = @db and sb.subname = @sub
go


-- Subscriptions at a replicate database, by replicate owner and object.
create procedure rmp_target_subscriptions @rs varchar(255), @ds varchar(255), @db varchar(255), @owner varchar(255), @obj varchar(255)
as
select sb.subid, o.objname, sb.subname, d.dsname, d.dbname, case sb.status when 'Defined' then 257 when 'Activated' then 1030 when 'Valid' then 2064 else 0 end as status, 0 as pending, case when lower(sb.materialization) like '%bulk%' then 2 else 0 end as methods, pd.dsname as primary_ds, pd.dbname as primary_db, 0 as error, '' as username, case when d.ptype = 'S' then 1 else 0 end as standby, rs.name as rs_name, ps.name as primary_rs, o.objtype as subtype, coalesce(nullif(o.deliver_as_name, ''), o.phys_tablename) as repl_object, coalesce(o.repl_objowner, '') as repl_owner from rs_subscriptions sb join rs_objects o on o.objid = sb.objid join rs_databases d on d.dbid = sb.dbid join rs_sites rs on rs.id = coalesce(sb.rsid, d.prsid) left join rs_databases pd on pd.dbid = o.dbid left join rs_sites ps on ps.id = o.prsid where (@rs = '*' or rs.name = @rs) and (@ds = '*' or d.dsname = @ds) and (@db = '*' or d.dbname = @db) and (@owner = '*' or coalesce(o.repl_objowner, '') in ('', @owner)) and (@obj = '*' or coalesce(nullif(o.deliver_as_name, ''), o.phys_tablename) = @obj) order by sb.subname
go


-- Subscriptions for a primary database, by primary owner and object.
create procedure rmp_source_subscriptions @rs varchar(255), @ds varchar(255), @db varchar(255), @owner varchar(255), @obj varchar(255)
as
select sb.subid, o.objname, sb.subname, d.dsname, d.dbname, case sb.status when 'Defined' then 257 when 'Activated' then 1030 when 'Valid' then 2064 else 0 end as status, 0 as pending, case when lower(sb.materialization) like '%bulk%' then 2 else 0 end as methods, pd.dsname as primary_ds, pd.dbname as primary_db, 0 as error, '' as username, case when d.ptype = 'S' then 1 else 0 end as standby, rs.name as rs_name, ps.name as primary_rs, o.objtype as subtype, coalesce(nullif(o.deliver_as_name, ''), o.phys_tablename) as repl_object, coalesce(o.repl_objowner, '') as repl_owner from rs_subscriptions sb join rs_objects o on o.objid = sb.objid join rs_databases d on d.dbid = sb.dbid join rs_sites rs on rs.id = coalesce(sb.rsid, d.prsid) left join rs_databases pd on pd.dbid = o.dbid left join rs_sites ps on ps.id = o.prsid where (@rs = '*' or ps.name = @rs) and (@ds = '*' or pd.dsname = @ds) and (@db = '*' or pd.dbname = @db) and (@owner = '*' or coalesce(o.phys_objowner, '') in ('', @owner)) and (@obj = '*' or o.phys_tablename = @obj) order by sb.subname
go


-- Exceptions log of a connection ds.db, optionally by origin ds and db as
-- SQL patterns, empty for any, and logged within the last hours, 0 for all.
-- Column 2 is the transaction id in hexadecimal: the two procedures below
-- are called with 0x and that text.
create procedure rmp_exceptions_log @ds varchar(255), @db varchar(255), @orig_ds varchar(255), @orig_db varchar(255), @hours int
as
select cast(h.sys_trans_id as varchar) as tran_id, to_char(h.sys_trans_id, 'FMXXXXXXXXXXXXXXXX') as sys_trans_id, null as app_trans_name, h.origin_site, h.origin_db, null as orig_time, h.orig_user, h.log_time, null as log_reason, null as ds_error, null as ds_errmsg, null as trans_status, null as error_proc, 0 as error_src_line, 0 as err_output_line, h.app_usr, null as app_pwd from rs_exceptshdr h join rs_databases d on d.dbid = h.error_db where d.dsname = @ds and d.dbname = @db and (@orig_ds = '' or h.origin_site like @orig_ds) and (@orig_db = '' or h.origin_db like @orig_db) and (@hours <= 0 or h.log_time >= dateadd('HOUR', -@hours, current_timestamp)) order by h.log_time desc
go


-- Commands of a logged transaction as sent to the replicate database.
create procedure rmp_exceptions_log_lang @sys_trans_id varchar(40)
as
select t.sequence, t.textval from rs_exceptscmd c join rs_systext t on t.parentid = c.cmd_id where '0X' || to_char(c.sys_trans_id, 'FMXXXXXXXXXXXXXXXX') = upper(@sys_trans_id) and c.cmd_type = 'L' order by c.output_cmd_index, c.cmd_id, t.sequence
go


-- Commands of a logged transaction as read at the source.
create procedure rmp_exceptions_log_src @sys_trans_id varchar(40)
as
select t.sequence, t.textval from rs_exceptscmd c join rs_systext t on t.parentid = c.cmd_id where '0X' || to_char(c.sys_trans_id, 'FMXXXXXXXXXXXXXXXX') = upper(@sys_trans_id) and c.cmd_type = 'S' order by c.src_cmd_line, c.cmd_id, t.sequence
go


-- Deletes a logged transaction.
create procedure rmp_delexception @tran_id varchar(255)
as
delete from rs_exceptshdr where sys_trans_id = cast(@tran_id as bigint)
go
