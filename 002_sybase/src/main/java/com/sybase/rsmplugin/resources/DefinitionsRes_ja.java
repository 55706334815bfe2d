/*
 * Supplies the Japanese text for the definitions folder, column headers and menu entries under the
 * same keys as DefinitionsRes, and links itself to the ComponentRes bundle from BundleManager.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * DefinitionsRes_ja
 * 
 */
public class DefinitionsRes_ja extends ExtensibleListResource implements
        DefinitionsResConst {
    public DefinitionsRes_ja() {
        super();
        setParent(BundleManager.getResource("ComponentRes"));
    }

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Menu labels carry their mnemonic letter in parentheses, for example 定義(C) beside
     * MENU_MNEM_ADD_CONN of C, so each such pair of rows must change together.
     */
    static final Object[][] contents = {

    { COL_FOLDER_NAME, "定義" }, { COL_HEADER_NAME, "名前" },
            { COL_HEADER_DATABASE, "データベース" },
            { COL_HEADER_REPLICATE_OBJ, "複写オブジェクト" },

            { ADD_CONN_ITEM, "定義の追加" }, { MENU_ADD_CONN, "定義(C)" },
            { MENU_HINT_ADD_CONN, "定義を新規作成します。" },
            { MENU_MNEM_ADD_CONN, "C" },

            { MENU_EXCEPTIONS, "例外の表示(V)" },
            { MENU_HINT_EXCEPTIONS, "選択した接続の例外ログを表示します。" },
            { MENU_MNEM_EXCEPTIONS, "V" },

            { MENU_RA_PROPS, "Replication Agent のプロパティ(A)" },
            { MENU_HINT_RA_PROPS,
                    "選択した接続の Replication Agent のプロパティを編集します。" },
            { MENU_MNEM_RA_PROPS, "A" },

    };
}
