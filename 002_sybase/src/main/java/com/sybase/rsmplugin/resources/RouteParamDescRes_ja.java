/*
 * Japanese descriptions of route configuration parameters, keyed by parameter name in one static
 * two-column table that getContents returns. The constructor sets SecurityParamDescRes as the
 * parent bundle, so a key not listed here is looked up there next.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.ExtensibleListResource;

import java.util.ResourceBundle;

public class RouteParamDescRes_ja extends ExtensibleListResource {

	/**
	 * getBundle with only a base name picks the parent by the JVM default locale, not by this
	 * class's _ja suffix. It throws MissingResourceException when no SecurityParamDescRes bundle
	 * matches.
	 */
	public RouteParamDescRes_ja() {
		setParent(ResourceBundle.getBundle("com.sybase.rsmplugin.resources.SecurityParamDescRes")); //$NON-NLS-1$
	}

    public Object[][] getContents() {
    	return contents;
    }

    /**
     * Keys are literal parameter names such as save_interval rather than constants. An embedded \n
     * moves the list of valid values onto its own line.
     */
    static final Object[][] contents = {
    	{ "disk_affinity", //$NON-NLS-1$
    	  "次のパーティションを割り当てるための割り付けヒントを指定します。現在のパーティションが満杯になった場合に、次のセグメントの割り付け先となるパーティションの論理名を入力します。\n有効な値は、'off' または論理パーティション名です。" }, //$NON-NLS-1$
    	{ "rsi_batch_size", //$NON-NLS-1$
    	  "トランケーション・ポイントが要求される前に、別の Replication Server に送信されるバイト数です。" }, //$NON-NLS-1$
        { "rsi_fadeout_time", //$NON-NLS-1$
          "Replication Server が送信先 Replication Server とのコネクションをクローズするまでのアイドル時間 (秒単位) です。-1 を設定すると、Replication Server がコネクションをクローズしません。" }, //$NON-NLS-1$
        { "rsi_packet_size", //$NON-NLS-1$
          "他の Replication Server との通信に使用するパケット・サイズ (バイト単位) です。" }, //$NON-NLS-1$
        { "rsi_sync_interval", //$NON-NLS-1$
          "RSI 同期確認メッセージ間の秒数です。Replication Server では、これらのメッセージを使用して、RSI アウトバウンド・キューと送信先 Replication Server が同期されます。この値は 0 よりも大きくする必要があります。" }, //$NON-NLS-1$
        { "rsi_xact_with_large_msg", //$NON-NLS-1$
          "サイズの大きいメッセージが検出された場合のルートの動作を指定します。このパラメータは、レプリケート・サイトのサイト・バージョンが 12.1 以前で、直接ルートの場合にのみ適用されます。" }, //$NON-NLS-1$
        { "save_interval", //$NON-NLS-1$
          "メッセージが送信先 Replication Server に正常に渡されてから、Replication Server がそのメッセージを保存しておく時間 (分単位) です。\n有効な値は、'strict' または 0 から 2147483647 までの数です。" }, //$NON-NLS-1$
        { "security_services", //$NON-NLS-1$
          "'default' に設定して、コネクションのネットワークベース・セキュリティ機能をすべて、Replication Server のグローバル設定と一致するように再設定します。" } //$NON-NLS-1$
    };
}
