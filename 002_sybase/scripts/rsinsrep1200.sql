-- rsinsrep1200.sql: objects a replicate database needs, run in that database
-- when a replicate connection is created to it (DomainPhyConnection.
-- getConnScript takes the highest rsinsrep<version>.sql not above the
-- version of the replication server, so this file serves every supported
-- version). Running it again must leave the objects as they are.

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
