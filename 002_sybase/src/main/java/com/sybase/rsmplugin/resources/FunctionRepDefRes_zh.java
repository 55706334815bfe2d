/*
 * Supplies the Chinese text for the function replication definition screens as a table of key and
 * text pairs. It covers list column headers, the add menu item with its hint and mnemonic,
 * property dialog labels, parameter table headers, validation messages and the parameter
 * properties dialog. The constructor sets the ComponentRes bundle from BundleManager as its
 * parent. getContents hands every instance the same static table.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Keys here are written as string literals rather than through the constants of
 * FunctionRepDefResConst. Each literal therefore has to match the key string the UI looks up
 * exactly, or that text will not be found in this table.
 */
public class FunctionRepDefRes_zh extends ExtensibleListResource  implements FunctionRepDefResConst {

    public FunctionRepDefRes_zh() {
        // Runs on every construction, so each instance asks BundleManager for the ComponentRes
        // bundle again and makes it this bundle's parent.
        setParent( BundleManager.getResource( "ComponentRes" ) ); //$NON-NLS-1$
    }

    /**
     * Returns the static array itself, not a copy, so a caller that changed an entry would change
     * it for every instance.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a key followed by its text. A label that shows a letter in parentheses, such as
     * (C), is paired with a _MNEM key that holds that letter for the keyboard shortcut. The {0} in
     * PROPERTIES_TITLE is a placeholder filled in when the title is formatted.
     * REQUEST_FRD_NAMING_CONFLICT is joined from two literals at compile time into one message.
     */
    static final Object[][] contents = {

        { "COL_FOLDER_NAME", "函数复制定义" },
        { "COL_HEADER_NAME", "名称" },
        { "COL_HEADER_OBJECT", "对象" },
        { "COL_HEADER_REPLICATE_OBJ", "复制对象" },
        { "ADD_FUNCTIONREPDEF_ITEM", "添加函数复制定义" },
        { "MENU_ADD_FUNCTIONREPDEF", "函数复制定义" },
        { "MENU_HINT_ADD_FUNCTIONREPDEF", "创建新的函数复制定义(C)。" },
        { "MENU_MNEM_ADD_FUNCTIONREPDEF", "C" },
        { "PROPERTIES_TITLE", "{0} - 函数复制定义属性" },
        { "NEW_FUNCTIONREPDEF_TITLE", "添加新函数复制定义" },
        { "FUNCTION_REPDEF_NAME", "复制定义(R):" },
        { "FUNCTION_REPDEF_NAME_MNEM", "R" },
        { "PROP_PRIMARY_PROC", "主存储过程" },
        { "PROP_OWNER", "所有者:" },
        { "PROP_NAME", "名称:" },
        { "PROP_REPL_PROC", "复制存储过程" },
        { "PROP_REPL_OWNER", "所有者:" },
        { "PROP_REPL_NAME", "名称:" },
        { "PROP_TYPE_GRP", "函数类型" },
        { "PROP_TYPE_APPLIED", "Applied(A)" },
        { "PROP_TYPE_APPLIED_MNEM", "A" },
        { "PROP_TYPE_REQUEST", "Request(R)" },
        { "PROP_TYPE_REQUEST_MNEM", "R" },
        { "PROP_PRIMARY_CONN", "主连接(P):" },
        { "PROP_PRIMARY_CONN_MNEM", "P" },
        { "COLUMNS_PAGE_TAG", "参数" },
        { "PROP_COLUMN_LIST", "参数(P):" },
        { "PROP_COLUMN_LIST_MNEM", "P" },
        { "HDR_NAME", "名称" },
        { "HDR_REPLICATED", "已复制" },
        { "HDR_SEARCHABLE", "可搜索" },
        { "HDR_TYPE", "复制定义类型" },
        {"HDR_XTYPE", "扩展类型" },
        { "PROP_COLUMN_PROPERTIES", "参数属性(R)" },
        { "PROP_COLUMN_PROPERTIES_MNEM", "R" },
        { "ADVANCED_PAGE_TAG", "高级" },
        { "PROP_WARM_STANDBY", "热备份(W):" },
        { "PROP_WARM_STANDBY_MNEM", "W" },
        { "PROP_REPLICATE_PROC", "复制存储过程" },
        { "PROP_NAME_MNEM", "N" },
        { "PROP_STANDBY_ALL", "所有参数" },
        { "PROP_STANDBY_COLUMNS", "复制定义参数" },
        { "BLANK_TRDNAME", "需要函数复制定义名称。" },
        { "BLANK_REPL_PROC_NAME", "需要复制存储过程名称。" },
        { "BLANK_PROC_NAME", "需要主存储过程名称。" },
        { "REQUEST_FRD_NAMING_CONFLICT", "请求函数复制定义的主存储过程名称可能与复制存" +
                                         "储过程名称不同。" },

        { "COLUMN_PROPERTIES_TITLE", "列属性" },
        { "COLUMN_NAME", "列名称:" },
        { "COL_INIT_TYPE", "存储过程数据类型:" },
        { "COL_INIT_XTYPE", "扩展类型:" },
        { "COL_DATATYPES_GRP", "数据类型" },
        { "COL_DATATYPE_TYPE", "复制定义(D):" },
        { "COL_DATATYPE_TYPE_MNEM", "D" },
        { "COL_DATATYPE_TYPE_LENGTH", "长度(L):" },
        { "COL_DATATYPE_TYPE_LENGTH_MNEM", "L" },
        { "COL_DATATYPE_PUB", "已发布(B):" },
        { "COL_DATATYPE_PUB_MNEM", "b" },
        { "COL_DATATYPE_PUB_LENGTH", "长度(G):" },
        { "COL_DATATYPE_PUB_LENGTH_MNEM", "g" },
        { "COL_COLUMN_GRP", "列" },
        { "COL_COLUMN_REPLICATED", "已复制(R)" },
        { "COL_COLUMN_REPLICATED_MNEM", "R" },
        { "COL_COLUMN_INROW", "在行内(I)" },
        { "COL_COLUMN_INROW_MNEM", "I" },
        { "COL_COLUMN_PRIMARY_KEY", "主键(P)" },
        { "COL_COLUMN_PRIMARY_KEY_MNEM", "P" },
        { "COL_COLUMN_SEARCHABLE", "可搜索(S)" },
        { "COL_COLUMN_SEARCHABLE_MNEM", "S" },
        { "COL_COLUMN_REP_NAME", "复制名称(E):" },
        { "COL_COLUMN_REP_NAME_MNEM", "e" },
        { "COL_TEXT_GRP", "文本/图像属性" },
        { "COL_TEXT_ALWAYS", "总是复制(A)" },
        { "COL_TEXT_ALWAYS_MNEM", "A" },
        { "COL_TEXT_DO_NOT", "不复制(D)" },
        { "COL_TEXT_DO_NOT_MNEM", "D" },
        { "COL_TEXT_IF_CHANGED", "更改时复制(C)" },
        { "COL_TEXT_IF_CHANGED_MNEM", "C" },
        { "COL_TEXT_NULLABLE", "允许为 Null(N)" },
        { "COL_TEXT_NULLABLE_MNEM", "N" }
    };
}
