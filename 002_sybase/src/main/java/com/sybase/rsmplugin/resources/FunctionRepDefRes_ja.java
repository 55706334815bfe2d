/*
 * Supplies the Japanese text for the keys in FunctionRepDefResConst. The text is held as a
 * two-column table in which each row pairs a key constant with its translated string. The
 * constructor sets the bundle that BundleManager returns for "ComponentRes" as parent. getContents
 * returns the static table to any caller.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Implementing FunctionRepDefResConst lets the table rows name keys such as COL_FOLDER_NAME
 * without a prefix.
 */
public class FunctionRepDefRes_ja extends ExtensibleListResource implements FunctionRepDefResConst {

    /**
     * Creates a new instance of FunctionRepDefRes_ja
     */
    public FunctionRepDefRes_ja() {
        // The parent name mirrors FunctionRepDefResConst extending ComponentResConst, and it is
        // fetched anew on every construction.
        setParent(BundleManager.getResource("ComponentRes"));
    }

    /**
     * Each call returns the same shared array, not a copy.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    static final Object contents[][] = {
        { COL_FOLDER_NAME, "ファンクション複写定義" },
        { COL_HEADER_NAME, "名前" },
        { COL_HEADER_OBJECT, "オブジェクト" },
        { COL_HEADER_REPLICATE_OBJ, "複写オブジェクト" },

        { ADD_FUNCTIONREPDEF_ITEM, "ファンクション複写定義の追加" },
        { MENU_ADD_FUNCTIONREPDEF, "ファンクション複写定義(C)" },
        { MENU_HINT_ADD_FUNCTIONREPDEF, "新しいファンクション複写定義を作成します。" },
        { MENU_MNEM_ADD_FUNCTIONREPDEF, "C" },

        { PROPERTIES_TITLE, "{0} \u2212 ファンクション複写定義のプロパティ" },
        { NEW_FUNCTIONREPDEF_TITLE, "新しいファンクション複写定義の追加" },
        { FUNCTION_REPDEF_NAME, "複写定義(R)：" },
        { FUNCTION_REPDEF_NAME_MNEM, "R" },
        { PROP_PRIMARY_PROC, "プライマリ・ストアド・プロシージャ" },
        { PROP_OWNER, "所有者：" },
        { PROP_NAME, "名前：" },
        { PROP_REPL_PROC, "複写ストアド?プロシージャ" },
        { PROP_REPL_OWNER, "所有者：" },
        { PROP_REPL_NAME, "名前：" },
        { PROP_TYPE_GRP, "ファンクションの種類" },
        { PROP_TYPE_APPLIED, "適用(A)" },
        { PROP_TYPE_APPLIED_MNEM, "A" },
        { PROP_TYPE_REQUEST, "要求(R)" },
        { PROP_TYPE_REQUEST_MNEM, "R" },
        { PROP_PRIMARY_CONN, "プライマリ接続(P)：" },
        { PROP_PRIMARY_CONN_MNEM, "P" },

        { COLUMNS_PAGE_TAG, "パラメータ" },
        { PROP_COLUMN_LIST, "パラメータ(P)：" },
        { PROP_COLUMN_LIST_MNEM, "P" },
        { HDR_NAME, "名前" },
        { HDR_REPLICATED, "複写済み" },
        { HDR_SEARCHABLE, "サーチャブル" },
        { HDR_TYPE, "複写定義タイプ" },
        { HDR_XTYPE, "拡張型" },

        { PROP_COLUMN_PROPERTIES, "パラメータ・プロパティ(R)" },
        { PROP_COLUMN_PROPERTIES_MNEM, "R" },

        { ADVANCED_PAGE_TAG, "詳細" },
        { PROP_WARM_STANDBY, "ウォーム・スタンバイ(W)：" },
        { PROP_WARM_STANDBY_MNEM, "W" },
        { PROP_REPLICATE_PROC, "複写ストアド・プロシージャ" },
        { PROP_NAME_MNEM, "N" },
        { PROP_STANDBY_ALL, "すべてのパラメータ" },
        { PROP_STANDBY_COLUMNS, "複写定義パラメータ" },

        { BLANK_TRDNAME, "ファンクション複写定義の名前は必須です。" },
        { BLANK_REPL_PROC_NAME, "複写ストアド・プロシージャの名前は必須です。" },
        { BLANK_PROC_NAME, "プライマリ?ストアド?プロシージャの名前は必須です。" },
        {
            REQUEST_FRD_NAMING_CONFLICT,
            "要求ファンクション複写定義では、プライマリ?ストアド?プロシージャの名前を複写ストアド?プロシージャの名前と同じにすることはできません。"
        },

        { COLUMN_PROPERTIES_TITLE, "カラムのプロパティ" },
        { COLUMN_NAME, "カラム名：" },
        { COL_INIT_TYPE, "ストアド・プロシージャのデータ型：" },
        { COL_INIT_XTYPE, "拡張型：" },
        { COL_DATATYPES_GRP, "データ型" },
        { COL_DATATYPE_TYPE, "複写定義(D)：" },
        { COL_DATATYPE_TYPE_MNEM, "D" },
        { COL_DATATYPE_TYPE_LENGTH, "長さ(L)：" },
        { COL_DATATYPE_TYPE_LENGTH_MNEM, "L" },
        { COL_DATATYPE_PUB, "パブリッシュ済み(B)：" },
        { COL_DATATYPE_PUB_MNEM, "b" },
        { COL_DATATYPE_PUB_LENGTH, "長さ(G)：" },
        { COL_DATATYPE_PUB_LENGTH_MNEM, "g" },
        { COL_COLUMN_GRP, "カラム" },
        { COL_COLUMN_REPLICATED, "複写済み(R)" },
        { COL_COLUMN_REPLICATED_MNEM, "R" },
        { COL_COLUMN_INROW, "ロー状態(I)" },
        { COL_COLUMN_INROW_MNEM, "I" },
        { COL_COLUMN_PRIMARY_KEY, "プライマリ・キー(P)" },
        { COL_COLUMN_PRIMARY_KEY_MNEM, "P" },
        { COL_COLUMN_SEARCHABLE, "サーチャブル(S)" },
        { COL_COLUMN_SEARCHABLE_MNEM, "S" },
        { COL_COLUMN_REP_NAME, "複写名(E)：" },
        { COL_COLUMN_REP_NAME_MNEM, "e" },
        { COL_TEXT_GRP, "Text／Image プロパティ" },
        { COL_TEXT_ALWAYS, "常に複写する(A)" },
        { COL_TEXT_ALWAYS_MNEM, "A" },
        { COL_TEXT_DO_NOT, "複写しない(D)" },
        { COL_TEXT_DO_NOT_MNEM, "D" },
        { COL_TEXT_IF_CHANGED, "変更があれば複写する(C)" },
        { COL_TEXT_IF_CHANGED_MNEM, "C" },
        { COL_TEXT_NULLABLE, "Null を許可" },
        { COL_TEXT_NULLABLE_MNEM, "N" }
    };
}
