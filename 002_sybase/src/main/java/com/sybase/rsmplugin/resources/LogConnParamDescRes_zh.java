/*
 * Supplies Simplified Chinese help text for the same nine logical-connection parameters as the
 * Japanese table, in the same order and under the same keys, with each row holding a key and its
 * description.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.ExtensibleListResource;

public class LogConnParamDescRes_zh extends ExtensibleListResource {

	/**
	 * Rows are key-then-text pairs. The materialization_save_interval and save_interval entries
	 * carry a second line after the newline, giving the valid values 'strict' or 0 to 2147483647.
	 */
	static final Object[][] contents = new Object[][] {
			{
					"distribution",
					"启用或禁用逻辑连接的分配器线程。如果设置了数据库的热备份但对数据库中的数据没有预订，并且数据库不是复制存储过程的执行源，则应禁用分配器。此类逻辑数据库可以是不参与正常复制的热备份应用，也可以是逻辑复制数据库。" },
			{ "materialization_save_interval",
					"实现队列保存间隔。此参数仅用于热备份应用中的备用数据库。\n合法值为 'strict' 或从 0 到 2147483647 的数值范围。" },
			{
					"replicate_minimal_columns",
					"指定 Replication Server 是发送所有事务的所有复制定义列，还是仅发送在备用数据库中执行更新或删除操作所需要的复制定义列。仅在复制定义不包含带有任何参数的 \"send standby\" 选项时，Replication Server 才在备用情况下使用此值。" },
			{
					"save_interval",
					"消息成功传递到目标数据服务器之后，Replication Server 对其保存的分钟数。有关详细信息，请参见《Replication Server 管理指南》的\"恢复的保存间隔\"。\n合法值为 'strict' 或从 0 到 2147483647 的数值范围。" },
			{
					"send_standby_repdef_cols",
					"指定 Replication Server 应将哪些列发送到备用数据库以建立逻辑连接。覆盖复制定义中的 \"send standby\" 选项，此选项告诉 Replication Server 要将哪些表列发送到备用数据库。" },
			{ "send_truncate_table", "启用或禁用将 truncate table 复制到备用数据库的操作。" },
			{
					"rep_as_standby",
					"当 rep_as_standby 为 on 时，表预订就会复制被 sp_reptostandby 所标记的表。为了成功执行 rep_as_standby on，RepAgent 参数 send maint xacts to replicate 必须为 false，并且 send warm standby xacts 必须为 true。" },
			{
					"dist_stop_unsupported_cmd",
					"使用 dist_stop_unsupported_cmd 可设置在遇到下游 Replication Server 不支持的命令时 DIST 是自我挂起还是继续运行。当 dist_stop_unsupported_cmd 为 on 时，如果下游 Replication Server 不支持某个命令，则 DIST 会自我挂起。如果为 off，则 DIST 会忽略不支持的命令。" },
			{
					"ws_sqldml_replication",
					"指定逻辑连接是应复制 SQL DML 还是受影响的日志记录。如果为\"off'\"，热备份 DSI 将忽略 SQLDML，否则，它将忽略开始标记和受影响的日志记录，并发送 SQL DML。" } };

	@Override
	public Object[][] getContents() {
		// Hands back the shared static array, not a copy, so changes made through the result
		// persist for all callers.
		return contents;
	}

}
