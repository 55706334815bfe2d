/*
 * Japanese counterpart of RSMProviderRes, with the same RSMProviderResConst keys and the same
 * "ProviderRes" parent. The locale suffix in the class name follows the ResourceBundle naming
 * convention for picking a table by locale.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class RSMProviderRes_ja extends ExtensibleListResource implements
		RSMProviderResConst
{
    // Constructors

    public RSMProviderRes_ja()
    {
        setParent(BundleManager.getResource("ProviderRes"));
    }
    
    public Object[][] getContents()
    {
        return contents;
    }

	static final Object[][] contents = {
			{PROVIDER_NAME, "Replication Manager"},
			{HELP_MENU, "Replication Manager オンライン・ヘルプ"},
			{HELP_MENU_DESC, "Replication Manager オンライン・ヘルプを表示します。"},
			{ERR_HELP_FILE,
					"Replication Manager オンライン・ヘルプ・ファイル ''{0}''、ヘルプ・セット ''{1}'' を開けません。"},
			{SHUTDOWN_PROCESS_MSG,
					"まだ実行中のバックグラウンド・プロセスがあります。処理を続けますか?"}, 
			{MENU_TEXT_SEARCH, "探索(S)"},
			{MENU_MNEM_SEARCH, "S"},
			{MENU_TEXT_FIND, "検索(F)"},
			{MENU_MNEM_FIND, "F"},
			{MENU_HINT_FIND, "詳細リスト内の項目を検索します。"},
			{MENU_TEXT_FIND_NEXT, "次を検索(N)"},
			{MENU_MNEM_FIND_NEXT, "N"},
			{MENU_HINT_FIND_NEXT, "詳細リスト内で次に該当するものを見つけます。"},
			{MENU_TEXT_FILTER, "フィルタ(I)"},
			{MENU_MNEM_FILTER, "I"},
			{MENU_HINT_FILTER, "詳細リスト内の項目をフィルタします。"},
			{MENU_TEXT_PROCESSES, "バックグラウンド・プロセス(B)"},
			{MENU_MNEM_PROCESSES, "B"},
			{MENU_HINT_PROCESSES, "現在実行中のバックグラウンド・プロセスのリストを表示します。"}
		};
}
