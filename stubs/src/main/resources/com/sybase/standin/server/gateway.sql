-- Stand-in for the catalogs behind a gateway (DirectConnect): the catalog views of the heterogeneous data servers it
-- fronts, over the tables made in its own H2 database, so the plug-in's catalog queries for
-- Oracle (all_*) and UDB (sysibm.*) read what exists. Seed of the stand-in servers in
-- com.sybase.standin.server; statements end with ';'.
create or replace view public.all_catalog as
    select upper(table_schema) owner, table_name, 'TABLE' table_type from information_schema.tables
    where table_type = 'BASE TABLE' and table_schema not in ('information_schema', 'standin', 'sysibm', 'master')
        and table_name not like 'sys%' and table_name not like 'all_%';
create or replace view public.all_tab_columns as
    select upper(table_schema) owner, table_name, column_name, upper(data_type) data_type,
        coalesce(character_maximum_length, numeric_precision, 0) data_length, ordinal_position column_id
    from information_schema.columns where table_schema not in ('information_schema', 'standin', 'sysibm', 'master')
        and table_name not like 'sys%' and table_name not like 'all_%';
create or replace view public.all_constraints as
    select upper(table_schema) owner, table_name, constraint_name,
        case constraint_type when 'PRIMARY KEY' then 'P' when 'UNIQUE' then 'U' when 'FOREIGN KEY' then 'R' else 'C' end constraint_type
    from information_schema.table_constraints where table_schema not in ('information_schema', 'standin', 'sysibm', 'master')
        and table_name not like 'sys%' and table_name not like 'all_%';
create or replace view public.all_cons_columns as
    select upper(table_schema) owner, constraint_name, table_name, column_name, ordinal_position position
    from information_schema.key_column_usage where table_schema not in ('information_schema', 'standin', 'sysibm', 'master')
        and table_name not like 'sys%' and table_name not like 'all_%';
create or replace view public.all_objects as
    select upper(db) owner, name object_name, 'PROCEDURE' object_type from standin.procs;
create table if not exists standin.arguments(owner varchar(255), object_name varchar(255),
    argument_name varchar(255), data_type varchar(255), data_length int, sequence int);
create or replace view public.all_arguments as select * from standin.arguments;
create schema if not exists sysibm;
create or replace view sysibm.systables as
    select upper(table_schema) creator, table_name name from information_schema.tables
    where table_type = 'BASE TABLE' and table_schema not in ('information_schema', 'standin', 'sysibm', 'master')
        and table_name not like 'sys%' and table_name not like 'all_%';
create or replace view sysibm.syscolumns as
    select upper(c.table_schema) tbcreator, c.table_name tbname, c.column_name name, upper(c.data_type) coltype,
        coalesce(c.character_maximum_length, c.numeric_precision, 0) length, c.ordinal_position colno,
        coalesce(k.ordinal_position, 0) keyseq, coalesce(c.numeric_scale, 0) scale
    from information_schema.columns c left join information_schema.key_column_usage k
        on k.table_schema = c.table_schema and k.table_name = c.table_name and k.column_name = c.column_name
        and k.constraint_name in (select constraint_name from information_schema.table_constraints t
            where t.constraint_type = 'PRIMARY KEY' and t.table_schema = c.table_schema)
    where c.table_schema not in ('information_schema', 'standin', 'sysibm', 'master') and c.table_name not like 'sys%' and c.table_name not like 'all_%';
