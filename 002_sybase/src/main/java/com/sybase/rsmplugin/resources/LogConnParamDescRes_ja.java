/*
 * Supplies Japanese help text for nine logical-connection parameters as a fixed key/value table,
 * which the base class reads through getContents. Each row pairs a parameter name, used as the
 * lookup key, with its description. The materialization_save_interval and save_interval
 * descriptions end, after an embedded newline, with a line giving the accepted values: 'strict' or
 * 0 to 2147483647.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.ExtensibleListResource;

public class LogConnParamDescRes_ja extends ExtensibleListResource {

	/**
	 * Built once when the class loads and visible to the whole package. Each row must hold exactly
	 * two entries, key first. The keys match those of the Chinese table so the same parameter can
	 * be looked up in either language.
	 */
	static final Object[][] contents = new Object[][] {

	{ "distribution",
			"論理コネクションのディストリビュータ・スレッドを起動または停止します。ディストリビュータを停止するのは、データベースにウォーム・スタンバイが設定してあっても、そのデータベース内にはデータのサブスクリプションがなく、さらにそのデータベースが複写ストアド・プロシージャを実行する送信元ではない場合です。このような論理データベースは、通常の複写に関与しないウォーム・スタンバイ・アプリケーションか、または論理レプリケート・データベースであると考えられます。" },
	{ "materialization_save_interval",
			"マテリアライゼーション・キューのセーブ・インターバルです。このパラメータは、ウォーム・スタンバイ・アプリケーション内のスタンバイ・データベースに対してのみ使用します。\n有効な値は、'strict' または 0 から 2147483647 までの数です。" },
	{ "replicate_minimal_columns",
			"Replication Server が、すべてのトランザクションのすべての複写定義カラムを送信するか、スタンバイ・データベースで更新オペレーションまたは削除オペレーションを実行するために必要なカラムだけを送信するかを指定します。Replication Server は、パラメータが指定された \"send standby\" オプションが複写定義に含まれていない場合にのみ、スタンバイ時にこの値を使用します。" },
	{ "save_interval",
			"メッセージが送信先データ・サーバに正常に渡されてから、Replication Server がそのメッセージを保存しておく時間 (分単位) です。詳細については、『Replication Server 管理ガイド』の「リカバリのためのセーブ・インターバル」を参照してください。\n有効な値は、'strict' または 0 から 2147483647 までの数です。" },
	{ "send_standby_repdef_cols",
			"論理コネクション用に Replication Server によってスタンバイ・データベースに送信されるカラムを指定します。これは、スタンバイ・データベースに送信するテーブル・カラムを Replication Server に指示する複写定義内の \"send standby\" オプションよりも優先されます。" },
	{ "send_truncate_table",
			"スタンバイ・データベースへの truncate table の複写を有効または無効にします。" },
	{ "rep_as_standby",
			"rep_as_standby が on の場合、テーブル・サブスクリプションが sp_reptostandby によってマーク付けされたテーブルを複写します。rep_as_standby を on にし、この機能を有効にするには、RepAgent パラメータの send maint xacts to replicate を false に、send warm standby xacts を true に設定する必要があります。" },
	{ "dist_stop_unsupported_cmd",
			"dist_stop_unsupported_cmd を使用して、コマンドがダウンストリーム Replication Server でサポートされていない状況に遭遇した場合に、DIST が自分自身をサスペンドするか実行を継続するように設定します。dist_stop_unsupported_cmd が on の場合、コマンドがダウンストリーム Replication Server でサポートされていないと、DIST は自分自身をサスペンドします。off の場合には、DIST はサポートされていないコマンドを無視します。" },
	{ "ws_sqldml_replication",
			"論理コネクションで SQL DML を複写するか、結果のログ?レコードを複写するかを指定します。'off' の場合は、ウォーム?スタンバイ DSI で SQLDML が無視されます。それ以外の場合は、開始マーカと結果のログ?レコードが無視され、SQL DML が送信されます。" } };

	/**
	 * Returns the static array itself rather than a copy, so a caller that writes into the result
	 * changes the table for every later lookup.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}

}
