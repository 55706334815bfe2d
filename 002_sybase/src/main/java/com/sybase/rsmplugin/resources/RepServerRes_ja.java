/*
 * Supplies Japanese text for Replication Server menu items, property labels, server states and the
 * quiesce, resume, procedure-upgrade and embedded-RSSD backup messages, as key/text pairs. The
 * constructor attaches the resource that BundleManager returns for "ComponentRes" as the parent.
 * getContents hands the static table to the ExtensibleListResource machinery. Each entry is an
 * ordered pair whose first element is the lookup key and whose second is the displayed string.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class RepServerRes_ja extends ExtensibleListResource
        implements RepServerResConst {

    public RepServerRes_ja() {
        // The parent is set during construction, so it is already attached before any lookup goes
        // through this instance, and a key missing from contents has a place to fall back to.
        setParent(BundleManager.getResource("ComponentRes"));
    }

    public Object[][] getContents() {
        // Returns the single static table that every instance shares, not a per-instance copy.
        return contents;
    }

    static final Object[][] contents = {

            { "MENU_RCL_EDITOR", "RCL スクリプト・エディタ(E)" },
            { "MENU_HINT_RCL_EDITOR",
                    "RCL スクリプト・エディタ・ウィンドウを開きます。" }, 
            { "MENU_MNEM_RCL_EDITOR", "E" }, 
            { "MENU_QUIESCE",
                    "クワイス(Q)" }, 
            { "MENU_HINT_QUIESCE",
                    "選択した Replication Server をすべて静止します。" }, 
            { "MENU_MNEM_QUIESCE", "Q" }, 
            { "MENU_RESUME_ALL", "すべて再開(A)" },
            { "MENU_HINT_RESUME_ALL",
                    "選択したすべての Replication Server のログ転送を再開します。" }, 
            { "MENU_MNEM_RESUME_ALL", "A" }, 
            { "MENU_UPGRADE_ROUTES", "ルートのアップグレード(O)" }, 
            { "MENU_HINT_UPGRADE_ROUTES",
                    "選択した Replication Server のルートをアップグレードします。" }, 
            { "MENU_MNEM_UPGRADE_ROUTES", "O" }, 
            { "MENU_UPGRADE_RM",
                    "RM プロシージャのアップグレード(U)" }, 
            { "MENU_HINT_UPGRADE_RM",
                    "RSSD 内の Replication Server の ストアド・プロシージャをアップグレードします。" }, 
            { "MENU_MNEM_UPGRADE_RM", "U" }, 
            { "MENU_BACKUP_RSSD",
                    "埋め込み RSSD のバックアップ(B)" }, 
            { "MENU_HINT_BACKUP_RSSD",
                    "選択した Replication Server の埋め込み RSSD をバックアップします。" }, 
            { "MENU_MNEM_BACKUP_RSSD", "B" }, 
            { "PROPERTIES_TITLE",
                    "{0} \u2212 Replication Server のプロパティ" }, 
            { "RS_PROP_ID_SERVER",
                    "ID サーバ：" }, 
            { "RS_PROP_SITE_VERSION",
                    "サイト・バージョン：" }, 
            { "RS_PROP_SITE_VERSION_MNEM", "S" }, 
            { "RS_PROP_SYS_VERSION",
                    "システム・バージョン：" }, 
            { "RS_PROP_SYS_VERSION_MNEM", "Y" }, 
            { "RS_PROP_QUIESCE",
                    "クワイス：" }, 
            { "RS_PROP_RSSD",
                    "RSSD:" }, 
            { "RSSD_USER_NAME_MNEM", "N" }, 
            { "RSSD_PASSWORD_MNEM",
                    "W" }, 
            { "RSSD_CONN_CHARSET_MNEM",
                    "C" }, 
            { "RSSD_CONN_LANGUAGE_MNEM", "G" }, 
            { "RSSD_CONN_PORT_MNEM", "r" }, 
            { "RSSD_CONN_HOST_MNEM", "t" }, 
            { "QUIESCE_STATE", "クワイス" },
            { "HIBERNATE_STATE",
                    "ハイバネーション" }, 
            { "REBUILDING_STATE", "再構築" }, 
            { "RECOVERY_STATE", "リカバリ" }, 
            { "STANDALONE_STATE", "スタンドアロン" },

            { "SRV_HIBERNATE_DESC", "すべてのルートとコネクション、およびほとんどのサービス・スレッドがサスペンドされています。" }, 
            { "SRV_REBUILDING_DESC", "サーバはステーブル・キューを再構築しています。" },
            { "SRV_RECOVERY_DESC", "サーバはスタンドアロン・モードで、ステーブル・キューを再構築しています。" },
            { "SRV_STANDALONE_DESC", "サーバは一切コネクションを開始しておらず、また受け付けていません。" },

            { "QUIESCE_BKGND_TITLE", "Replication Server のクワイス" }, 
            { "QUIESCE_SUSPEND_ALL",
                    "選択した各 Replication Server のログ転送をサスペンドします。" }, 
            { "QUIESCE_SERVER_CMD",
                    "選択した各 Replication Server を静止します。" },
            { "QUIESCE_CHECK_SERVER",
                    "選択した各 Replication Server のステータスを確認します。" },
            { "QUIESCE_LOG_MSG", "Replication Server のクワイス：{0}" },
            { "MSG_QUIESCE",
                    "選択した Replication Server をすべて静止しますか?" },

            { "RESUME_BKGND_TITLE",
                    "Replication Server の再開" },
            { "RESUME_ALL",
                    "選択したすべての Replication Server のログ転送を再開します。" },
            { "MSG_RESUME_ALL",
                    "選択したすべての Replication Server に対して、すべての接続のログ転送を再開しますか?" },
            { "RESUME_ALL_LOG_MSG", "Replication Server {0} のログ転送を再開します" },

            { "UPDATE_PROCEDURE_DESC",
                    "RSSD 内の Replication Manager の ストアド・プロシージャを更新しますか?" }, 
            { "FORCE_UPDATE_PROCEDURE",
                    "常にプロシージャをロード" }, 

            { "MSG_BACKUP_ERSSD", "Replication Server ''{0}'' の Embedded RSSD をバックアップしますか?" },
            { "BACKUP_ERSSD_TITLE", "Embedded RSSD をバックアップします" },
            { "BACKUP_ERSSD", "''{0}'' の Embedded RSSD をバックアップします。" }, };

}
