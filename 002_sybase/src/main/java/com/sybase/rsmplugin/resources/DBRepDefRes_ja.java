/*
 * Supplies Japanese display text for the database replication definition screens as a fixed table
 * of key/value rows: column headers, menu entries, property page labels and validation messages.
 * The constructor attaches the resource that BundleManager returns for "ComponentRes" as parent.
 * getContents hands back the static contents table that holds this file's own rows. A label that
 * carries a letter in parentheses is paired with a key ending in _MNEM whose value is that same
 * letter; the menu entry's key is named MENU_MNEM_ADD_DBREPDEF instead.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Holds localized strings used by the database replication definition package.
 */
public class DBRepDefRes_ja extends ExtensibleListResource implements DBRepDefResConst
{

    /**
     * Takes no arguments, and each new instance gets its parent set here, so the parent link is in
     * place before any other method is called on the object.
     */
    public DBRepDefRes_ja()
    {
        // BundleManager.getResource is asked for the literal name "ComponentRes" on every
        // construction, and whatever it returns is passed straight to setParent with no check.
        setParent(BundleManager.getResource("ComponentRes"));
    }

    /**
     * Implements this required method.
     * 
     * @return Object[][]
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * This is the list of name/value pairs representing the key/value pairs used by this class.
     */
    static final Object[][] contents =
    {
            {"COL_FOLDER_NAME", "データベース複写定義"},
            {"COL_HEADER_NAME", "名前"},
            {"COL_HEADER_DATABASE", "データベース"}, 
            {"COL_HEADER_REPLICATE_OBJ", "複写オブジェクト"},
            {"ADD_DBREPDEF_ITEM", "データベース複写定義の追加"},
            {"MENU_ADD_DBREPDEF", "データベース複写定義(D)"},
            {"MENU_HINT_ADD_DBREPDEF", "データベース複写定義を新規作成します。"},
            {"MENU_MNEM_ADD_DBREPDEF", "D"},
            {"PROP_CRITERIA", "選択基準"},
            {"PROPERTIES_TITLE", "{0} \u2212 データベース複写定義のプロパティ"},
            {"NEW_DBREPDEF_TITLE", "新しいデータベース複写定義の追加"},
            {"PROP_DDL_FILTER", "すべての DDL を複写"},
            {"PROP_DDL_FILTER_MNEM", "D"}, 
            {"PROP_SUSPEND_DSI",  "データベース複写定義の変更時は DSI をサスペンドする(S)"},
            {"PROP_SUSPEND_DSI_MNEM", "S"},
            {"TABLEFILTER_PAGE_TAG", "テーブル・フィルタ"},
            {"TABLE_LIST", "複写のフィルタリングに使用するテーブルの選択(S)："},
            {"TABLE_LIST_MNEM", "S"},            
            {"HDR_OWNER", "所有者"},
            {"HDR_TABLE", "テーブル"},
            {"FREEFORM_FIELD", "カンマを区切り文字として追加のテーブル・フィルタを入力(T)："},
            {"FREEFORM_FIELD_MNEM", "T"},            
            {"PROP_REPALL_TABLE", "すべてのテーブルを複写(R)"},
            {"PROP_REPALL_TABLE_MNEM", "R"},
            {"PROP_REPNONE_TABLE", "テーブルを複写しない(N)"},
            {"PROP_REPNONE_TABLE_MNEM", "N"},
            {"PROP_EXCLUDE_SEL_TABLE", "選択したテーブルを複写から除外(E)"},   
            {"PROP_EXCLUDE_SEL_TABLE_MNEM", "E"},
            {"PROP_INCLUDE_SEL_TABLE", "選択したテーブルのみ複写(I)"},     
            {"PROP_INCLUDE_SEL_TABLE_MNEM", "I"},
            {"TRANSFILTER_PAGE_TAG", "トランザクション・フィルタ"},
            {"PROP_ENTER_TRANS_FILTERS", "カンマを区切り文字として、複写のフィルタリングに使用するトランザクションを入力(T)："},
            {"PROP_ENTER_TRANS_FILTERS_MNEM", "T"},            
            {"PROP_REPALL_TRANS", "すべてのトランザクションを複写(R)"},
            {"PROP_REPALL_TRANS_MNEM", "R"},
            {"PROP_REPNONE_TRANS", "トランザクションを複写しない(N)"},
            {"PROP_REPNONE_TRANS_MNEM", "N"},
            {"PROP_EXCLUDE_SEL_TRANS", "選択したトランザクションを複写から除外(E)"},   
            {"PROP_EXCLUDE_SEL_TRANS_MNEM", "E"},
            {"PROP_INCLUDE_SEL_TRANS", "選択したトランザクションのみ複写(I)"},     
            {"PROP_INCLUDE_SEL_TRANS_MNEM", "I"},
            {"FUNCFILTER_PAGE_TAG", "関数フィルタ"},
            {"FUNC_LIST", "複写のフィルタリングに使用する関数の選択(S)："},
            {"FUNC_LIST_MNEM", "S"},  
            {"HDR_FUNC", "関数"},
            {"PROP_REPALL_FUNC", "すべての関数を複写(R)"},
            {"PROP_REPALL_FUNC_MNEM", "R"},
            {"PROP_REPNONE_FUNC", "関数を複写しない(N)"},
            {"PROP_REPNONE_FUNC_MNEM", "N"},
            {"PROP_EXCLUDE_SEL_FUNC", "選択した関数を複写から除外(E)"},   
            {"PROP_EXCLUDE_SEL_FUNC_MNEM", "E"},
            {"PROP_INCLUDE_SEL_FUNC", "選択した関数のみ複写(I)"},     
            {"PROP_INCLUDE_SEL_FUNC_MNEM", "I"},
            {"SYSPROC_PAGE_TAG", "システム・プロシージャ・フィルタ"},
            {"SYSPROC_LIST", "複写のフィルタリングに使用するシステム・プロシージャの選択(S)："},
            {"SYSPROC_LIST_MNEM", "S"},  
            {"HDR_SYSPROC", "システム・プロシージャ"},
            {"PROP_REPALL_SYSPROC", "すべてのシステム・プロシージャを複写(R)"},
            {"PROP_REPALL_SYSPROC_MNEM", "R"},
            {"PROP_REPNONE_SYSPROC", "システム・プロシージャを複写しない(N)"},
            {"PROP_REPNONE_SYSPROC_MNEM", "N"},
            {"PROP_EXCLUDE_SEL_SYSPROC", "選択したシステム・プロシージャを複写から除外(E)"},   
            {"PROP_EXCLUDE_SEL_SYSPROC_MNEM", "E"},
            {"PROP_INCLUDE_SEL_SYSPROC", "選択したシステム・プロシージャのみ複写(I)"},     
            {"PROP_INCLUDE_SEL_SYSPROC_MNEM", "I"},
            {"BLANK_DBRDNAME", "データベース複写定義の名前は必須です。"},
            {"BLANK_TABLE_SELECTION", "フィルタリングに使用するテーブルを選択してください。"},
            {"BLANK_FUNC_SELECTION", "フィルタリングに使用する関数を選択してください。"},
            {"BLANK_TRANS_SELECTION", "フィルタリングに使用するトランザクションを選択してください。"},  
            {"BLANK_SYSPROC_SELECTION", "フィルタリングに使用するシステム・プロシージャを選択してください。"},
    };
}
