-- rsinspri1200.sql: objects a primary database needs, run in that database
-- when a primary (or active/standby) connection is created to it
-- (DomainPhyConnection.getConnScript takes the highest rsinspri<version>.sql
-- not above the version of the replication server, so this file serves every
-- supported version). Running it again must leave the objects as they are.

-- Last transaction applied from each origin.
create table if not exists rs_lastcommit (origin int not null primary key, origin_qid varbinary(36), secondary_qid varbinary(36), origin_time timestamp, dest_commit_time timestamp)
go

create procedure rs_get_lastcommit
as
select origin, origin_qid, secondary_qid from rs_lastcommit
go

create procedure rs_update_lastcommit @origin int, @origin_qid varbinary(36), @secondary_qid varbinary(36), @origin_time datetime
as
merge into rs_lastcommit key (origin) values (@origin, @origin_qid, @secondary_qid, @origin_time, current_timestamp)
go

-- A marker for the replication server (route upgrade, subscriptions): it
-- does nothing in the database itself.
create procedure rs_marker @rs_api varchar(255)
as
select @rs_api as rs_api where 1 = 0
go

-- Whether a table exists here (1) or not (0).
create procedure rs_check_repl_stat @tabname varchar(255)
as
select @tabname as tabname, count(*) as found from information_schema.tables where table_schema = current_schema and lower(table_name) = lower(@tabname)
go
