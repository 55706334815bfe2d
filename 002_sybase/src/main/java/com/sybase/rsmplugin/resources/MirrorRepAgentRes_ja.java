/*
 * Supplies the Japanese text for the Mirror Replication Agent component, with the same keys in the
 * same order as the English MirrorRepAgentRes table. The _ja suffix follows the Java naming
 * convention for a Japanese-locale bundle variant. As in English, the constructor links the
 * ComponentRes bundle as parent, so generic entries need not be repeated here.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * The Japanese resource class for the MIRXT component.
 */
public class MirrorRepAgentRes_ja extends ExtensibleListResource implements MirrorRepAgentResConst
{
    public MirrorRepAgentRes_ja()
    {
        // Set the parent resource so that we can inherit the generic
        // entries
        setParent(BundleManager.getResource("ComponentRes"));
    }

    /**
     * Returns the shared static table itself rather than a copy.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each menu label here ends with its mnemonic letter in parentheses, as in 接続のテスト(T) with
     * MENU_MNEM_TEST_CONNECTION set to T, so a label and its mnemonic row must change together.
     * Placeholders keep the same meaning as in English, {0} being the agent name, so the same
     * format arguments apply although the word order differs. The doubled apostrophes around
     * pdb_init and ra_init still print single quotes under MessageFormat.
     */
    static final Object[][] contents = {
        { MENU_TEST_CONNECTION,         "接続のテスト(T)" },
        { MENU_HINT_TEST_CONNECTION,    "データベースから Rep Agent および Replication Server へのネットワーク接続をテストします。"},
        { MENU_MNEM_TEST_CONNECTION,        "T"},
        { MENU_PDB_INITIALIZE,              "プライマリ・データベースの初期化(I)"},
        { MENU_HINT_PDB_INITIALIZE,         "pdb_init コマンドを使用して、Mirror Replication Agent のプライマリ・データベースを初期化します。"},
        { MENU_MNEM_PDB_INITIALIZE,        "I"},
        { MENU_RA_INITIALIZE,               "Replication Agent の初期化(R)"},
        { MENU_HINT_RA_INITIALIZE,          "ra_init コマンドを使用して、Mirror Replication Agent を初期化します。"},
        { MENU_MNEM_RA_INITIALIZE,         "R"},
        { MENU_STATISTICS,                  "統計情報の取得(G)..." },
        { MENU_HINT_STATISTICS,             "Mirror Replication Agent のパフォーマンス統計情報を取得します。" },
        { MENU_MNEM_STATISTICS,             "G" },
        { COL_HEADER_STATUS,                "ステータス" },
        { COL_HEADER_REASON,              "理由" },
        { PROPERTIES_TITLE,                 "{0} − Mirror Replication Agent のプロパティ"},
        { MRX_SERVER,                       "Replication Agent："},
        { CONFIRM_RESUME,                   "Mirror Replication Agent {0} を再開しますか?"},
        { RESUME_DLG_TITLE,                 "{0} − Mirror Replication Agent の再開"},
        { CONFIRM_SUSPEND,                  "Mirror Replication Agent {0} をサスペンドしますか?"},
        { SUSPEND_DLG_TITLE,                "{0} − Mirror Replication Agent のサスペンド"},
        { CONFIRM_INIT,                     "Mirror Replication Agent {0} のプライマリ・データベースを初期化しますか?"},
        { INIT_DLG_TITLE,                   "{0} − Mirror Replication Agent の初期化"},
        { INIT_STATUS,                      "''pdb_init'' コマンドを実行して、Replication Agent {0} を初期化します。"},
        { CONFIRM_RA_INIT,                  "Mirror Replication Agent {0} を初期化しますか?"},
        { MOVE_TRUNC,                       "トランケーション・ポイントをログの最後に移動"},
        { RA_INIT_STATUS,                   "''ra_init'' コマンドを実行して、Replication Agent {0} を初期化します。"},
        { TEST_CONNECTION_TITLE,            "{0} − 接続のテスト"},
        { TEST_CONNECTION_DESC,             "Replication Agent からプライマリ・データサーバ、プライマリ Replication Server、および必要に応じて RSSD サーバへのネットワーク接続をテストします。"},
        { ADMIN_STATE,                      "管理"}
    };
}
