/*
 * Provides the same key/text table as TableRepDefRes_ja, with different display text, for the
 * table replication definition screens. The constructor attaches the "ComponentRes" resource from
 * BundleManager as parent, and getContents returns the shared static array. Keys must stay exactly
 * as spelled, because they are the only link between a row and the screen element that reads it.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * This provides the labels for the UI components for table replication
 * definitions.
 */

public class TableRepDefRes_zh
extends ExtensibleListResource implements TableRepDefResConst
{
    /**
     * Takes no arguments; the parent link is the only setup an instance gets.
     */
    public TableRepDefRes_zh()
    {
        // Must remain the first statement, as Java requires, so the superclass is initialised
        // before setParent is called on it.
        super();
        
        // The parent comes from a fresh BundleManager lookup each time an instance is built, and
        // its return value is passed on unchecked.
        this.setParent(BundleManager.getResource("ComponentRes"));
    }
    
    /**
     * Returns rows of {key, text}, with both elements Strings in every row shown.
     */
    public Object[][] getContents()
    {
        // The same static array is returned on every call and shared by all instances, so callers
        // must treat it as read-only.
        return contents;
    }
    
    /**
     * Rows are grouped by screen: menus, window titles, the general property page, the columns
     * page, the advanced page, validation messages, then the single-column editor. In
     * PROPERTIES_TITLE the leading "{0}" uses java.text.MessageFormat placeholder syntax and must
     * be kept intact in any edit, while the separator after it is plain ASCII here. Each label
     * with a letter in parentheses, such as PROP_REP_DYNAMIC_SQL ending in "(D)", has a matching
     * MNEM row holding that letter ("D"), so the two must be edited together.
     */
    static final Object[][] contents = new Object[][]
    {
        // Folder name, list column headers and menu labels.
        { "COL_FOLDER_NAME", "\u8868\u590D\u5236\u5B9A\u4E49" },
        { "COL_HEADER_NAME", "\u540D\u79F0" },
        { "COL_HEADER_OBJECT", "\u5BF9\u8C61" },
        { "COL_HEADER_REPLICATE_OBJ", "\u590D\u5236\u5BF9\u8C61" },
        { "ADD_TABLEREPDEF_ITEM", "\u6DFB\u52A0\u8868\u590D\u5236\u5B9A\u4E49" },
        { "MENU_ADD_TABLEREPDEF", "\u8868\u590D\u5236\u5B9A\u4E49(C)" },
        { "MENU_HINT_ADD_TABLEREPDEF",
          "\u65B0\u5EFA\u8868\u590D\u5236\u5B9A\u4E49\u3002" },
        { "MENU_MNEM_ADD_TABLEREPDEF", "C" },
        { "MENU_ADD_FUNCTION_STRING_CLASS",
          "\u6DFB\u52A0\u51FD\u6570\u5B57\u7B26\u4E32\u7C7B(F)..." },
        { "MENU_HINT_ADD_FUNCTION_STRING_CLASS",
          "\u4E3A\u6240\u9009\u590D\u5236\u5B9A\u4E49\u521B\u5EFA\u65B0\u51FD\u6570\u5B57\u7B26\u4E32\u7C7B\u3002" },
        { "MENU_MNEM_ADD_FUNCTION_STRING_CLASS", "F" },
        { "MENU_SUBSCRIBE_TO", "\u9884\u8BA2(S)..." },
        { "MENU_HINT_SUBSCRIBE_TO",
          "\u4E3A\u9009\u5B9A\u7684\u590D\u5236\u5B9A\u4E49\u521B\u5EFA\u65B0\u9884\u8BA2\u3002" },
        { "MENU_MNEM_SUBSCRIBE_TO", "S" },
        
        // Window title for the table rep-def property window.
        { "PROPERTIES_TITLE",
            "{0} -- \u8868\u590D\u5236\u5B9A\u4E49\u5C5E\u6027" },
        // Window title for the new table rep-def window.
        { "NEW_TABLEREPDEF_TITLE",
            "\u6DFB\u52A0\u65B0\u7684\u8868\u590D\u5236\u5B9A\u4E49" },
        
        { "TABLE_REPDEF_NAME", "\u590D\u5236\u5B9A\u4E49(R):" },
        { "TABLE_REPDEF_NAME_MNEM", "R" },
        // Prop page for rep-def. Replicate dynamic sql and replicate
        // minimal columns checkboxes.
        { "PROP_REP_MIN_COLS", "\u590D\u5236\u6700\u5C11\u5217(M)" },
        { "PROP_REP_MIN_COLS_MNEM", "M" },
        { "PROP_PRIMARY_TABLE", "\u4E3B\u8868" },
        { "PROP_OWNER", "\u6240\u6709\u8005(O):" },
        { "PROP_NAME", "\u540D\u79F0(N):" },
        { "PROP_QUAL_TABLE_NAME",
            "\u6240\u6709\u8005\u8D44\u683C\u8868\u540D(O)" },
        { "PROP_QUAL_TABLE_NAME_MNEM", "O" },
        { "PROP_REP_DYNAMIC_SQL", "\u590D\u5236\u52A8\u6001 SQL (D)" },
        { "PROP_REP_DYNAMIC_SQL_MNEM", "D" },
        
        // Columns page labels.
        { "COLUMNS_PAGE_TAG", "\u5217" },
        { "PROP_COLUMN_LIST", "\u5217(C):" },
        { "PROP_COLUMN_LIST_MNEM", "C" },
        { "HDR_NAME", "\u540D\u79F0" },
        { "HDR_REPLICATED", "\u5DF2\u590D\u5236" },
        { "HDR_SEARCHABLE", "\u53EF\u641C\u7D22" },
        { "HDR_TYPE", "\u590D\u5236\u5B9A\u4E49\u7C7B\u578B" },
        { "HDR_XTYPE", "\u6269\u5C55\u7C7B\u578B" },
        { "PROP_COLUMN_PROPERTIES", "\u5217\u5C5E\u6027(P)" },
        { "PROP_COLUMN_PROPERTIES_MNEM", "P" },
        
        // Advanced page labels
        { "ADVANCED_PAGE_TAG", "\u9AD8\u7EA7" },
        { "PROP_WARM_STANDBY", "\u70ED\u5907\u4EFD(W):" },
        { "PROP_WARM_STANDBY_MNEM", "W" },
        { "PROP_REPLICATE_TABLE", "\u590D\u5236\u8868" },
        { "PROP_OWNER_MNEM", "O" },
        { "PROP_NAME_MNEM", "N" },
        { "PROP_MIN_VER", "\u6700\u4F4E\u7248\u672C:" },
        { "PROP_STANDBY_DO_NOT_USE", "\u4E0D\u7528\u4F5C\u5907\u7528" },
        { "PROP_STANDBY_ALL", "\u6240\u6709\u5217" },
        { "PROP_STANDBY_COLUMNS", "\u590D\u5236\u5B9A\u4E49\u5217" },
        
        // Validation error messages
        { "BLANK_TRDNAME",
            "\u9700\u8981\u8868\u590D\u5236\u5B9A\u4E49\u540D\u79F0\u3002" },
        { "BLANK_REPL_TABLE_NAME",
            "\u9700\u8981\u590D\u5236\u8868\u540D\u3002" },
        { "BAD_OWNER_QUAL",
            "\u6B63\u5728\u521B\u5EFA\u7684\u590D\u5236\u5B9A\u4E49\u7684\u6240\u6709\u8005\u8D44\u683C\u5C5E\u6027\u4E0E\u4E3B\u8868\u4E0D\u5339\u914D\u3002" },
        { "BLANK_COLUMNS",
            "\u8868\u590D\u5236\u5B9A\u4E49\u81F3\u5C11\u9700\u8981\u9009\u62E9\u4E00\u5217\u4EE5\u8FDB\u884C\u590D\u5236\u3002" },
        { "BLANK_PRIMARY_KEY",
            "\u8868\u590D\u5236\u5B9A\u4E49\u81F3\u5C11\u9700\u8981\u4E00\u4E2A\u4E3B\u952E\u5217\u3002" },
        
        // Individual column properties editor
        { "COLUMN_PROPERTIES_TITLE", "\u5217\u5C5E\u6027" },
        { "COLUMN_NAME", "\u5217\u540D\u79F0:" },
        { "COL_INIT_TYPE", "\u8868\u6570\u636E\u7C7B\u578B:" },
        { "COL_INIT_XTYPE", "\u6269\u5C55\u7C7B\u578B:" },
        { "COL_DATATYPES_GRP", "\u6570\u636E\u7C7B\u578B" },
        { "COL_DATATYPE_TYPE", "\u590D\u5236\u5B9A\u4E49(D):" },
        { "COL_DATATYPE_TYPE_MNEM", "D" },
        { "COL_DATATYPE_TYPE_LENGTH", "\u957F\u5EA6(L):" },
        { "COL_DATATYPE_TYPE_LENGTH_MNEM", "L" },
        { "COL_DATATYPE_PUB", "\u5DF2\u53D1\u5E03(B):" },
        { "COL_DATATYPE_PUB_MNEM", "b" },
        { "COL_DATATYPE_PUB_LENGTH", "\u957F\u5EA6(G):" },
        { "COL_DATATYPE_PUB_LENGTH_MNEM", "g" },
        { "COL_COLUMN_GRP", "\u5217" },
        { "COL_COLUMN_REPLICATED", "\u5DF2\u590D\u5236(R)" },
        { "COL_COLUMN_REPLICATED_MNEM", "R" },
        { "COL_COLUMN_INROW", "\u5728\u884C\u5185(I)" },
        { "COL_COLUMN_INROW_MNEM", "I" },
        { "COL_COLUMN_PRIMARY_KEY", "\u4E3B\u952E(P)" },
        { "COL_COLUMN_PRIMARY_KEY_MNEM", "P" },
        { "COL_COLUMN_SEARCHABLE", "\u53EF\u641C\u7D22(S)" },
        { "COL_COLUMN_SEARCHABLE_MNEM", "S" },       
        { "COL_COLUMN_REP_NAME", "\u590D\u5236\u540D\u79F0(E):" },
        { "COL_COLUMN_REP_NAME_MNEM", "e" },
        { "COL_TEXT_GRP", "\u6587\u672C/\u56FE\u50CF\u5C5E\u6027" },
        { "COL_TEXT_ALWAYS", "\u603B\u662F\u590D\u5236(A)" },
        { "COL_TEXT_ALWAYS_MNEM", "A" },
        { "COL_TEXT_DO_NOT", "\u4E0D\u590D\u5236(D)" },
        { "COL_TEXT_DO_NOT_MNEM", "D" },
        { "COL_TEXT_IF_CHANGED", "\u66F4\u6539\u65F6\u590D\u5236(C)" },
        { "COL_TEXT_IF_CHANGED_MNEM", "C" },            
        { "COL_TEXT_NULLABLE", "\u5141\u8BB8\u4E3A Null(N)" },
        { "COL_TEXT_NULLABLE_MNEM", "N" },
    };
}
