/*
 * Supplies the Japanese text for the route screens of a Replication Server management plug-in. It
 * covers folder and column headings, the add-route menu entry, the route property dialog, the
 * add-route wizard pages and their summary lines, route status messages, and the suspend, resume
 * and delete dialogs. The constructor links the bundle to a parent bundle, and getContents hands
 * back one static key/text table.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class RouteRes_ja extends ExtensibleListResource implements RouteResConst {

	public RouteRes_ja() {
		// The ComponentRes bundle from BundleManager becomes the parent, so text shared with other
		// components can come from there rather than being repeated in this table.
		setParent(BundleManager.getResource("ComponentRes"));
	}

	/**
	 * Returns the static table itself on every call, so every instance serves the same entries.
	 */
	@Override
	public Object [][] getContents() { return contents;  }

	/**
	 * Each row is a key and its Japanese text, and keys must stay unchanged because lookups use
	 * them. A {0} is filled with a route, server, user or password value when the message is
	 * formatted. Under MessageFormat rules, a doubled apostrophe such as ''{0}'' prints as a
	 * single quote around the value. Each _MNEM row holds the letter shown in parentheses in its
	 * label, for example "R" for "ルート(R)".
	 */
	static final Object [][] contents = {
		{"COL_FOLDER_NAME", "ルート" },
		{"COL_HEADER_ROUTE", "ルート" },
		{"COL_HEADER_NEXT_SITE", "次のサイト" },
		{"COL_HEADER_VERSION", "バージョン" },
		{"ADD_ROUTE_ITEM", "ルートの追加" },
		{"MENU_ADD_ROUTE", "ルート(R)" },
		{"MENU_HINT_ADD_ROUTE", "2 つの Replication Server 間に新しいルートを作成します。" },
		{"MENU_MNEM_ADD_ROUTE", "R" },
		{"PROPERTIES_TITLE","{0} − ルートのプロパティ" },
		{"ROUTE_PROP_TITLE", "ルート：" },
		{"ROUTE_PROP_DIRECT", "直接ルート(D)" },
		{"ROUTE_PROP_DIRECT_MNEM", "D" },
		{"ROUTE_PROP_INDIRECT", "間接ルート(I)" },
		{"ROUTE_PROP_INDIRECT_MNEM", "I" },
		{"INTERMEDIATE_RS", "中間サイト(S)：" },
		{"INTERMEDIATE_RS_MNEM", "S" },
		{"ADD_ROUTE_WIZARD_TITLE", "ルートの追加" },		
		{"WIZ_TYPE_TITLE", "ルート・タイプの選択" },
		{"WIZ_TYPE_DESC", "作成するルートのタイプを選択します。中間 Replication Server を経由するトランザクションのルートを、間接ルートと呼びます。" },
		{"WIZ_DIRECT_TITLE", "送信先サイトの選択" },
		{"WIZ_DIRECT_DESC", "直接ルートの送信先 Replication Server を選択します。トランザクションは、オリジンから送信先 Replication Server に転送されます。" },
		{"ORIGIN_RS", "オリジン(O)：" },
		{"ORIGIN_RS_MNEM", "O" },
		{"DESTINATION_RS", "送信先(D)：" },
		{"DESTINATION_RS_MNEM","D" },
		{"WIZ_INDIRECT_TITLE", "中間および送信先サイトの選択" },
		{"WIZ_INDIRECT_DESC", "間接ルートの中間および送信先 Replication Server を選択します。トランザクションは、オリジンから中間 Replication Server を経由して、送信先 Replication Server に転送されます。" },
		{"WIZ_USER_DESC", "ルートの管理ユーザのユーザ名とパスワードを入力します。オリジン Replication Server は、管理ユーザを使用して送信先サイトに接続します。デフォルトのパスワードは ''{0}'' です。" },
		{"ROUTE_WIZ_SUM_DIRECT", "直接ルート ''{0}''" },
		{"ROUTE_WIZ_SUM_INDIRECT", "間接ルート ''{0}''" },
		{"ROUTE_WIZ_SUM_MAINT", "管理ユーザ ''{0}''" },
		{"ROUTE_WIZ_SUM_INTER", "中間サイト ''{0}''" },
		{"CMD_SUM_CREATE_USER", "送信先サイトに管理ユーザ {0} を作成します。" },
		{"CMD_SUM_USER_EXISTS", "管理ユーザ {0} は送信先サイトにすでに存在しています。" },
		{"CMD_SUM_CREATE_DIRECT", "直接ルート {0} を作成します。" },
		{"ROUTE_UNKNOWN", "Replication Server {0} のステータスを確認できません。" },		
		{"ROUTE_DOWN", "{0} へのルート・スレッド (RSI) はサスペンドされています。" },		
		{"INVALID_ROUTE", "ルート {0} の状態が無効です。Sybase 製品の保守契約を結んでいるサポート・センタにお問い合わせください。" },
		{"CREATE_IN_PROGRESS", "ルート {0} を作成中です。" },
		{"SUSPENDED_AT_ORIGIN", "ルート {0} はオリジン・サイトでサスペンドされています。" },
		{"DROP_IN_PROGRESS", "ルート {0} を削除中です。" },
		{"DROP_NOWAIT_IN_PROGRESS", "nowait パラメータを使用してルート {0} を削除中です。" },
		{"ALTERING_ROUTE", "間接ルート {0} を直接ルートに変更しています。" },
		{"SUSPENDED_AT_DEST", "ルート {0} は送信先サイトでサスペンドされています。" },
		{"NOT_ACTIVE_AT_DEST", "ルート {0} は送信先サイトでアクティブではありません。" },
		{"NOT_SENT_CREATE", "ルート {0}：オリジン・サイトは送信先サイトに create メッセージをまだ送信していません。" },
		{"WAIT_FOR_CREATE", "ルート {0}：RSSD Replication Agent からの create メッセージを待機中か、またはインバウンド・キューが処理されていません。" },
		{"DELIVER_CREATE", "ルート {0}：create メッセージは、送信先サイトに配信されるのを待機しています。" },
		{"DROP_SYS_TABLES", "ルート {0}：システム・テーブルのサブスクリプションを削除中です。" },
		{"WAIT_DROP_SYS_TABLES", "ルート {0}：システム・テーブルのサブスクリプションの削除完了を待機中です。" },
		{"NOT_SENT_DROP", "ルート {0}：オリジン・サイトは送信先サイトに drop メッセージをまだ送信していません。"},
		{"DROP_IN_QUEUE", "ルート {0}：drop メッセージは RSSD Replication Agent のキューまたはインバウンド・キューにあります。" },
		{"WAIT_FOR_DROP", "ルート {0}：drop メッセージは、送信先サイトに配信されるのを待機しています。" },
		{"CONFIRM_SUSPEND", "選択したルートをサスペンドしますか?" },
		{"SUSPEND_DLG_TITLE", "{0} − ルートのサスペンド" },		
		{"RESUME_DLG_TITLE", "{0} − ルートの再開" },		
		{"CONFIRM_RESUME", "選択したルートを再開しますか?" },
		{"CONFIRM_SKIP_TRAN", "大きなメッセージを含むトランザクションのスキップ(S)" },
		{"CONFIRM_SKIP_TRAN_MNEM", "S" },
		{"DELETE_BKGND_TITLE", "ルートの削除" },
  		{"DELETE_ROUTE", "ルート {0} の削除" },
		{"DELETE_MONITORING", "削除されたルート {0} のステータスをモニタします。" },
		{"DELETE_LOG_MSG", "削除されたルート：{0}" },
		{"DELETE_NOWAIT", "No Wait オプション適用" },
		{"DELETE_NOWAIT_MNEM", "W" },
	};
}
