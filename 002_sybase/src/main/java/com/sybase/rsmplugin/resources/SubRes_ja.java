/*
 * Supplies the Japanese text for the subscription keys as a fixed key-to-text table, with the
 * ComponentRes resource attached as parent whenever an instance is built. Lookups read the table
 * through getContents, and under ResourceBundle parent chaining a key missing here is sought in
 * the parent.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Implements SubResConst so its key constants can be used unqualified in the table below.
 */
public class SubRes_ja extends ExtensibleListResource implements SubResConst
{
    public SubRes_ja()
    {
        // Attaching ComponentRes as parent lets keys not listed in contents resolve through it;
        // without this call such keys would find no text here.
        setParent(BundleManager.getResource("ComponentRes"));
    }
    /* (non-Javadoc)
     * @see java.util.ResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, so every instance hands out the same rows.
        return contents;
    }

    /**
     * Each row pairs a SubResConst key with its Japanese text; values with {0} or {1} are patterns
     * awaiting arguments, and a new key needs a row here as well as in the other locale tables or
     * its lookup will reach the parent.
     */
    static final Object[][] contents =
    {
        // LOCALIZE THIS
		//generic
		{COL_FOLDER_NAME, "サブスクリプション"},
		{COL_HEADER_NAME, "名前"},
		{COL_HEADER_STATUS, "ステータス"},
		{COL_HEADER_PRIMARY_DB, "プライマリ接続"},
		{COL_HEADER_PRIMARY_OBJ, "プライマリ・オブジェクト"},
		{COL_HEADER_REP_SERVER, "Replication Server"},
		{COL_HEADER_REP_DEF, "複写定義"},
		{ADD_SUB_ITEM, "サブスクリプションの追加"},
		{MENU_ADD_SUB, "サブスクリプション(C)："},
		{MENU_HINT_ADD_SUB, "新しいサブスクリプションを作成します。"},
		{MENU_MNEM_ADD_SUB, "C"},

		//Grid cell value
		{STATUS_ACTIVATING, "アクティブ化中"},
		{STATUS_ACTIVE_NOT_COMPLETE, "アクティブ、ただしマテリアライゼーション・キュー未完了"},
		{STATUS_ACTIVE, "アクティブ"},
		{STATUS_DEFINED, "定義済み"},
		{STATUS_DEMATER, "マテリアライゼーション解除中"},
		{STATUS_MATER, "マテリアライゼーション完了"},
		{STATUS_PENDING, "保留中 − {0}"},
		{STATUS_ACTIVE_COMPLETE, "アクティブ、マテリアライゼーション・キュー完了"},
		{STATUS_COMPLETE, "マテリアライゼーション・キュー完了"},
		{STATUS_RECOVERING, "リカバリ中 − {0}"},
		{STATUS_REMOVING, "削除中"},
		{STATUS_SWITCH_ERR, "スイッチ・エラー"},
		{STATUS_UNDEFINED, "未定義"},
		{STATUS_ERROR, "リカバリ不能エラー"},
		{STATUS_ACTIVATING_STBY, "アクティブで確定、スタンバイでアクティブ化中"},
		{STATUS_VALID, "確定"},
		{STATUS_VALIDATING, "確定化中"},
		{STATUS_INVALID, "無効"},

		//add subscription dialog
		{DEL_METHOD, "メソッド(M)："},
		{DEL_METHOD_MNEM, "M"},
		{DEL_PURGE, "パージ"},
		{DEL_PURGE_INC, "インクリメンタル・パージ"},
		{DEL_NO_PURGE, "パージ不可"},
		{DEL_SUSPEND, "DSI のサスペンド"},
		{ADD_SUB_TITLE, "サブスクリプションの追加"},

		//Create subscription dialog
		{MATERIAL_METHOD, "マテリアライゼーション・メソッド(M)："},
		{MATERIAL_METHOD_MNEM, "M"},
		{MATERIAL_NONE, "なし"},
		{MATERIAL_ATOMIC, "アトミック"},
		{MATERIAL_NON_ATOMIC, "ノンアトミック"},
		{MATERIAL_INCREMENT, "インクリメンタル"},
		{MATERIAL_BULK, "バルク"},
		{CREATE_BKGND_TITLE, "サブスクリプション {0} の作成"},
		{CREATE_MONITORING, "プライマリのステータス：{0} \nレプリケートのステータス：{1}"},
		{CREATE_LOG_MSG, "作成済みサブスクリプション {0}"},

		//Properties dialog
		{PROPERTIES_TITLE, "{0} − サブスクリプションのプロパティ"},
		{SUB_PROP_TITLE, "サブスクリプション(S)："},
		{SUB_PROP_TITLE_MNEM, "S"},
		{PRIMARY_STATE, "プライマリのステータス："},
		{REPLICATE_STATE, " レプリケートのステータス："},
		{REPLICATE_GROUP, "レプリケート"},
		{TABLE, "テーブル(T)："},
		{TABLE_MNEM, "T"},
		{STORED_PROCEDURE, "ストアド・プロシージャ(T)："},
		{STORED_PROCEDURE_MNEM, "t"},
		{PRIMARY_GROUP, "プライマリ"},
		{REPDEF, "複写定義(R)："},
		{REPDEF_MNEM, "R"},
		{TRUNC_TABLE, "トランケート・テーブルのサブスクライブ(U)"},
		{TRUNC_TABLE_MNEM, "u"},
		{AUTO_CORRECT, "オートコレクションを設定(A)"},
		{AUTO_CORRECT_MNEM, "A"},
		{WHERE_PAGE_TAG, "where 句"},
		{WHERE_CLAUSE, "where 句"},
		{WHERE_CLAUSE_MNEM, "W"},
		{CONFIRM_ACTIVATE, "選択したサブスクリプションをアクティブにしますか?"},
        {ACTIVATION_OPTION,"オプション(O)："},
        {ACTIVATION_OPTION_MNEM,"O"},
        {ACTIVATE_WO_SUSPEND,"サスペンドなし"},
        {ACTIVATE_SUSPEND,"サスペンドあり"},
        {ACTIVATE_SUSPEND_ACTIVE,"アクティブのみでサスペンドあり"},
        {CONFIRM_VALIDATE,"選択したサブスクリプションを確定化しますか?"}
    };
}
