/*
 * Supplies the Chinese text for the definitions folder, column headers and menu entries under the
 * same keys as DefinitionsRes, and links itself to the ComponentRes bundle from BundleManager.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * DefinitionsRes_zh
 * 
 */
public class DefinitionsRes_zh extends ExtensibleListResource implements
        DefinitionsResConst {
    public DefinitionsRes_zh() {
        super();
        setParent(BundleManager.getResource("ComponentRes"));
    }

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a key followed by its text; the trailing comma after the last row is legal Java
     * and adds no element.
     */
    static final Object[][] contents = {

    { COL_FOLDER_NAME, "定义" }, { COL_HEADER_NAME, "名称" },
            { COL_HEADER_DATABASE, "数据库" }, { COL_HEADER_REPLICATE_OBJ, "复制对象" },

            { ADD_CONN_ITEM, "添加定义" }, { MENU_ADD_CONN, "定义(C)" },
            { MENU_HINT_ADD_CONN, "创建新定义。" }, { MENU_MNEM_ADD_CONN, "C" },

            { MENU_EXCEPTIONS, "查看例外(V)" },
            { MENU_HINT_EXCEPTIONS, "查看选定连接的例外日志。" },
            { MENU_MNEM_EXCEPTIONS, "V" },

            { MENU_RA_PROPS, "Replication Agent 属性(A)" },
            { MENU_HINT_RA_PROPS, "编辑选定连接的 Replication Agent 属性。" },
            { MENU_MNEM_RA_PROPS, "A" },

    };
}
