/*
 * Supplies the Japanese text for the Replication Agent screens as a table of key and string pairs,
 * covering menu labels, hints and mnemonics, column headers, dialog titles, prompts and
 * connection-check messages. The constructor attaches a parent resource, and getContents returns
 * the static table. Strings with {0} or {1} are patterns whose arguments callers supply. In
 * SUM_UNABLE_TO_GET_PARAM, {1} is the agent and {0} the parameter, but the Japanese puts {1}
 * first, so arguments follow the index and not their place in the text.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 *  Replication Agent resources in Japanese.
 */
public class LANRepAgentRes_ja extends ExtensibleListResource implements LANRepAgentResConst
{
    /**
     * Falls back to the component resources for missing keys.
     */
    public LANRepAgentRes_ja()
    {
        // The parent is looked up by the name "ComponentRes" through BundleManager when each
        // instance is built, so keys that resource holds need no entry in contents here.
        setParent (BundleManager.getResource("ComponentRes"));
    }
    
    /**
     *  Using list resource.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static contents array itself, so every call gives the same table. Each
        // mnemonic entry repeats the letter in parentheses of its label, for example "I" for
        // "初期化(I)", and the two must change together.
        return contents;
    }  
    
    /**
     *  Messages with NLS.
     */
    static final Object[][] contents =
    {
        {"MENU_TEST_CONNECTION", "接続のテスト(T)"},
        {"MENU_HINT_TEST_CONNECTION", 
            "プライマリ・データベースおよび Replication Server へのネットワーク接続をテストします。"},
        {"MENU_MNEM_TEST_CONNECTION", "T"},
        {"MENU_INITIALIZE", "初期化(I)"},
        {"MENU_HINT_INITIALIZE",
            "pdb_xlog コマンドを使用して、Replication Agent トランザクション・ログを初期化します。"},
        {"MENU_MNEM_INITIALIZE", "I"},
        {"MENU_STATISTICS", "統計情報の取得(G)..."},
        {"MENU_HINT_STATISTICS", 
            "Replication Agent のパフォーマンス統計情報を取得します。"},
        {"MENU_MNEM_STATISTICS", "G"},
        {"RA COL_HEADER_STATUS","ステータス"},
        {"COL_HEADER_REASON","理由"},
        {"PROPERTIES_TITLE", "{0} − Replication Agent のプロパティ"},
        {"RAX_SERVER", "Replication Agent："},
        {"STAT_DLG_TITLE", "{0} − Replication Agent の統計情報"},
        {"STATS_TABLE", "統計情報(S)："},
        {"STATS_TABLE_MNEM", "S"},
        {"STAT_TBL_COMP", "コンポーネント"},
        {"STAT_TBL_STAT", "統計"},
        {"STAT_TBL_VALUE", "値"},
        {"RESET_BUTTON", "リセット(E)"},
        {"RESET_BUTTON_MNEM", "E"},
        {"CONFIRM_RESUME", "Replication Agent {0} を再開しますか?"},
        {"RESUME_DLG_TITLE", "{0} − Replication Agent の再開"},
        {"CONFIRM_SUSPEND", "Replication Agent {0} をサスペンドしますか?"},
        {"SUSPEND_DLG_TITLE", "{0} − Replication Agent のサスペンド"},
        {"CONFIRM_INIT", "Replication Agent {0} を初期化しますか?"},
        {"INIT_DLG_TITLE", "{0} − Replication Agent の初期化"},
        {"INIT_STATUS", "''pdb_xlog init'' コマンドを実行して、Replication Agent {0} を初期化します。"},
        {"TEST_CONNECTION_TITLE", "{0} − 接続のテスト"},
        {"TEST_CONNECTION_DESC", 
            "Replication Agent からプライマリ・データサーバ、プライマリ Replication Server、および必要に応じて RSSD サーバへのネットワーク接続をテストします。"},
        {"SUM_PARAM_NOT_CONFIGUED", "Replication Agent のパラメータ {0} が設定されていません。"},
        {"SUM_RS_HOST_INVALID", "Replication Agent のパラメータ {0} が、選択した Replication Server ホストと一致しません。"},
        {"SUM_UNABLE_TO_GET_PARAM", "Replication Agent {1} から設定パラメータ {0} を取得できません。"},
        {"SUM_UNABLE_TO_GET_RS_ATT", "Replication Server {0} の接続指定を取得できません。"},
        {"SUM_RSSD_HOST_INVALID", "Replication Agent のパラメータ {0} が、選択した RSSD サーバ・ホストと一致しません。"},
        {"SUM_UNABLE_TO_GET_RSSD_ATT", "RSSD サーバ {0} の接続指定を取得できません。"},
        {"SUM_RSSD_DB_INVALID", "Replication Agent のパラメータ {0} が、選択した RSSD データベース名と一致しません。"},
        {"SUM_SET_PARAM", "Replication Agent {0} に設定パラメータを設定します。"},
        {"SUM_UNABLE_TO_SET_PARAM", "Replication Agent {1} にパラメータ {0} を設定できません。"},
        {"ADMIN_STATE", "管理"}
    };
}
