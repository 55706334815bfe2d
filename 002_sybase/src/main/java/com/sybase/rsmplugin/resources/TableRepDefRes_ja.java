/*
 * Supplies a fixed table of key/text pairs that serve as folder names, column headers, menu
 * entries, window titles, property-page labels and validation messages for the table replication
 * definition screens. Each instance is linked at construction to the resource BundleManager
 * returns for "ComponentRes" as its parent. getContents then hands back the one static array that
 * every instance shares. The display text is written as Unicode escapes, so the source stays ASCII
 * while carrying non-Latin characters, and the keys match those in TableRepDefRes_zh row for row
 * and in the same order.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * This provides the labels for the UI components for table replication
 * definitions.
 */

public class TableRepDefRes_ja
extends ExtensibleListResource implements TableRepDefResConst
{
    /**
     * A public no-argument constructor; every instance gets its parent set here, so no instance
     * exists without that link.
     */
    public TableRepDefRes_ja()
    {
        // The superclass constructor runs first, as Java requires, so whatever state
        // ExtensibleListResource sets up is in place before setParent is called on this object.
        super();
        
        // Looks up "ComponentRes" through BundleManager on each construction instead of holding it
        // in a field of this class; whatever getResource returns, null included, is passed
        // straight to setParent.
        this.setParent(BundleManager.getResource("ComponentRes"));
    }
    
    /**
     * Each row of the returned table is a two-element array: the String key first, the display
     * text second.
     */
    public Object[][] getContents()
    {
        // Hands out the static array itself, not a copy, so every instance and every caller reads
        // the same rows; writing into a row would change that text for all users of this class.
        return contents;
    }
    
    /**
     * Built once when the class is initialised; final fixes only the array reference, not the rows
     * inside it. A label shows its mnemonic letter in parentheses, and a row whose key contains
     * MNEM holds that letter: MENU_ADD_TABLEREPDEF ends in "(C)" and MENU_MNEM_ADD_TABLEREPDEF is
     * "C", so changing one means changing the other. Pairs are tied by key name, not position;
     * PROP_OWNER_MNEM and PROP_NAME_MNEM sit in the advanced-page block, though their labels
     * PROP_OWNER "(O)" and PROP_NAME "(N)" come earlier. The comma after the last row is legal
     * Java.
     */
    static final Object[][] contents = new Object[][]
    {
            // Folder name, list column headers and menu labels.
            { "COL_FOLDER_NAME", "\u30c6\u30fc\u30d6\u30eb\u8907\u5199\u5b9a\u7fa9" },
            { "COL_HEADER_NAME", "\u540d\u524d" },
            { "COL_HEADER_OBJECT", "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8" },
            { "COL_HEADER_REPLICATE_OBJ", "\u8907\u5199\u30aa\u30d6\u30b8\u30a7\u30af\u30c8" },
            { "ADD_TABLEREPDEF_ITEM", "\u30c6\u30fc\u30d6\u30eb\u8907\u5199\u5b9a\u7fa9\u306e\u8ffd\u52a0" },
            { "MENU_ADD_TABLEREPDEF", "\u30c6\u30fc\u30d6\u30eb\u8907\u5199\u5b9a\u7fa9(C)" },
            { "MENU_HINT_ADD_TABLEREPDEF",
              "\u30c6\u30fc\u30d6\u30eb\u8907\u5199\u5b9a\u7fa9\u3092\u65b0\u898f\u4f5c\u6210\u3057\u307e\u3059\u3002" },
            { "MENU_MNEM_ADD_TABLEREPDEF", "C" },
            { "MENU_ADD_FUNCTION_STRING_CLASS",
              "\u30d5\u30a1\u30f3\u30af\u30b7\u30e7\u30f3\u6587\u5b57\u5217\u30af\u30e9\u30b9\u306e\u8ffd\u52a0(F)..." },
            { "MENU_HINT_ADD_FUNCTION_STRING_CLASS",
              "\u9078\u629e\u3057\u305f\u8907\u5199\u5b9a\u7fa9\u306e\u65b0\u3057\u3044\u30d5\u30a1\u30f3\u30af\u30b7\u30e7\u30f3\u6587\u5b57\u5217\u30af\u30e9\u30b9\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002" },
            { "MENU_MNEM_ADD_FUNCTION_STRING_CLASS", "F" },
            { "MENU_SUBSCRIBE_TO", "\u30b5\u30d6\u30b9\u30af\u30ea\u30d7\u30b7\u30e7\u30f3\u4f5c\u6210\u5148(S)..." },
            { "MENU_HINT_SUBSCRIBE_TO",
              "\u9078\u629e\u3057\u305f\u8907\u5199\u5b9a\u7fa9\u306e\u65b0\u3057\u3044\u30b5\u30d6\u30b9\u30af\u30ea\u30d7\u30b7\u30e7\u30f3\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002" },
            { "MENU_MNEM_SUBSCRIBE_TO", "S" },
            
            // Window title for the table rep-def property window.
            { "PROPERTIES_TITLE",
                "{0} \u2212 \u30c6\u30fc\u30d6\u30eb\u8907\u5199\u5b9a\u7fa9\u306e\u30d7\u30ed\u30d1\u30c6\u30a3" },
            // Window title for the new table rep-def window.
            { "NEW_TABLEREPDEF_TITLE",
                "\u65b0\u3057\u3044\u30c6\u30fc\u30d6\u30eb\u8907\u5199\u5b9a\u7fa9\u306e\u8ffd\u52a0" },
            
            { "TABLE_REPDEF_NAME", "\u8907\u5199\u5b9a\u7fa9(R)\uff1a" },
            { "TABLE_REPDEF_NAME_MNEM", "R" },
            // Prop page for rep-def. Replicate dynamic sql and replicate
            // minimal columns checkboxes.
            { "PROP_REP_MIN_COLS",
                "\u6700\u5c11\u30ab\u30e9\u30e0\u306e\u307f\u306e\u8907\u5199(M)" },
            { "PROP_REP_MIN_COLS_MNEM", "M" },
            { "PROP_PRIMARY_TABLE", "\u30d7\u30e9\u30a4\u30de\u30ea\u30fb\u30c6\u30fc\u30d6\u30eb" },
            { "PROP_OWNER", "\u6240\u6709\u8005(O)\uff1a" },
            { "PROP_NAME", "\u540d\u524d(N)\uff1a" },
            { "PROP_QUAL_TABLE_NAME",
                "\u6240\u6709\u8005\u540d\u4fee\u98fe\u30c6\u30fc\u30d6\u30eb\u540d(O)" },
            { "PROP_QUAL_TABLE_NAME_MNEM", "O" },
            { "PROP_REP_DYNAMIC_SQL", "\u52d5\u7684 SQL \u306e\u8907\u5199(D)" },
            { "PROP_REP_DYNAMIC_SQL_MNEM", "D" },
            
            // Columns page labels.
            { "COLUMNS_PAGE_TAG", "\u30ab\u30e9\u30e0" },
            { "PROP_COLUMN_LIST", "\u30ab\u30e9\u30e0(C)\uff1a" },
            { "PROP_COLUMN_LIST_MNEM", "C" },
            { "HDR_NAME", "\u540d\u524d" },
            { "HDR_REPLICATED", "\u8907\u5199\u6e08\u307f" },
            { "HDR_SEARCHABLE", "\u30b5\u30fc\u30c1\u30e3\u30d6\u30eb" },
            { "HDR_TYPE", "\u8907\u5199\u5b9a\u7fa9\u30bf\u30a4\u30d7" },
            { "HDR_XTYPE", "\u62e1\u5f35\u30bf\u30a4\u30d7" },
            { "PROP_COLUMN_PROPERTIES",
                "\u30ab\u30e9\u30e0\u306e\u30d7\u30ed\u30d1\u30c6\u30a3(P)" },
            { "PROP_COLUMN_PROPERTIES_MNEM", "P" },
            
            // Advanced page labels
            { "ADVANCED_PAGE_TAG", "\u8a73\u7d30" },
            { "PROP_WARM_STANDBY", "\u30a6\u30a9\u30fc\u30e0\u30fb\u30b9\u30bf\u30f3\u30d0\u30a4(W)\uff1a" },
            { "PROP_WARM_STANDBY_MNEM", "W" },
            { "PROP_REPLICATE_TABLE", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30c8\u30fb\u30c6\u30fc\u30d6\u30eb" },
            { "PROP_OWNER_MNEM", "O" },
            { "PROP_NAME_MNEM", "N" },
            { "PROP_MIN_VER", "\u6700\u5c0f\u30d0\u30fc\u30b8\u30e7\u30f3\uff1a" },
            { "PROP_STANDBY_DO_NOT_USE", "\u30b9\u30bf\u30f3\u30d0\u30a4\u3067\u306f\u4e0d\u4f7f\u7528" },
            { "PROP_STANDBY_ALL", "\u3059\u3079\u3066\u306e\u30ab\u30e9\u30e0" },
            { "PROP_STANDBY_COLUMNS", "\u8907\u5199\u5b9a\u7fa9\u30ab\u30e9\u30e0" },
            
            // Validation error messages
            { "BLANK_TRDNAME",
                "\u30c6\u30fc\u30d6\u30eb\u8907\u5199\u5b9a\u7fa9\u306e\u540d\u524d\u306f\u5fc5\u9808\u3067\u3059\u3002" },
            { "BLANK_REPL_TABLE_NAME",
                "\u30ec\u30d7\u30ea\u30b1\u30fc\u30c8\u30fb\u30c6\u30fc\u30d6\u30eb\u540d\u306f\u5fc5\u9808\u3067\u3059\u3002" },
            { "BAD_OWNER_QUAL",
                "\u4f5c\u6210\u3055\u308c\u3066\u3044\u308b\u8907\u5199\u5b9a\u7fa9\u306e\u6240\u6709\u8005\u540d\u4fee\u98fe\u5c5e\u6027\u304c\u3001\u30d7\u30e9\u30a4\u30de\u30ea\u30fb\u30c6\u30fc\u30d6\u30eb\u306e\u5c5e\u6027\u3068\u4e00\u81f4\u3057\u307e\u305b\u3093\u3002" },
            { "BLANK_COLUMNS",
                "\u30c6\u30fc\u30d6\u30eb\u8907\u5199\u5b9a\u7fa9\u306b\u306f\u3001\u30ab\u30e9\u30e0\u3092\u6700\u4f4e\u3067\u3082 1 \u3064\u8907\u5199\u7528\u306b\u9078\u629e\u3059\u308b\u3053\u3068\u304c\u5fc5\u8981\u3067\u3059\u3002" },
            { "BLANK_PRIMARY_KEY",
                "\u30c6\u30fc\u30d6\u30eb\u8907\u5199\u5b9a\u7fa9\u306b\u306f\u3001\u6700\u4f4e\u3067\u3082 1 \u3064\u306e\u30d7\u30e9\u30a4\u30de\u30ea\u30fb\u30ad\u30fc\u30fb\u30ab\u30e9\u30e0\u304c\u5fc5\u8981\u3067\u3059\u3002" },
            
            // Individual column properties editor
            { "COLUMN_PROPERTIES_TITLE", "\u30ab\u30e9\u30e0\u306e\u30d7\u30ed\u30d1\u30c6\u30a3" },
            { "COLUMN_NAME", "\u30ab\u30e9\u30e0\u540d\uff1a" },
            { "COL_INIT_TYPE", "\u30c6\u30fc\u30d6\u30eb\u3067\u306e\u30c7\u30fc\u30bf\u578b\uff1a" },
            { "COL_INIT_XTYPE", "\u62e1\u5f35\u578b\uff1a" },
            { "COL_DATATYPES_GRP", "\u30c7\u30fc\u30bf\u578b" },
            { "COL_DATATYPE_TYPE", "\u8907\u5199\u5b9a\u7fa9(D)\uff1a" },
            { "COL_DATATYPE_TYPE_MNEM", "D" },
            { "COL_DATATYPE_TYPE_LENGTH", "\u9577\u3055(L)\uff1a" },
            { "COL_DATATYPE_TYPE_LENGTH_MNEM", "L" },
            { "COL_DATATYPE_PUB", "\u30d1\u30d6\u30ea\u30c3\u30b7\u30e5\u6e08\u307f(B)\uff1a" },
            { "COL_DATATYPE_PUB_MNEM", "b" },
            { "COL_DATATYPE_PUB_LENGTH", "\u9577\u3055(G)\uff1a" },
            { "COL_DATATYPE_PUB_LENGTH_MNEM", "g" },
            { "COL_COLUMN_GRP", "\u30ab\u30e9\u30e0" },
            { "COL_COLUMN_REPLICATED", "\u8907\u5199\u6e08\u307f(R)" },
            { "COL_COLUMN_REPLICATED_MNEM", "R" },
            { "COL_COLUMN_INROW", "\u30ed\u30fc\u72b6\u614b(I)" },
            { "COL_COLUMN_INROW_MNEM", "I" },
            { "COL_COLUMN_PRIMARY_KEY", "\u30d7\u30e9\u30a4\u30de\u30ea\u30fb\u30ad\u30fc(P)" },
            { "COL_COLUMN_PRIMARY_KEY_MNEM", "P" },
            { "COL_COLUMN_SEARCHABLE", "\u30b5\u30fc\u30c1\u30e3\u30d6\u30eb(S)" },
            { "COL_COLUMN_SEARCHABLE_MNEM", "S" },       
            { "COL_COLUMN_REP_NAME", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30c8\u540d(E)\uff1a" },
            { "COL_COLUMN_REP_NAME_MNEM", "e" },
            { "COL_TEXT_GRP", "text\uff0fimage \u30d7\u30ed\u30d1\u30c6\u30a3" },
            { "COL_TEXT_ALWAYS", "\u5e38\u306b\u8907\u5199\u3059\u308b(A)" },
            { "COL_TEXT_ALWAYS_MNEM", "A" },
            { "COL_TEXT_DO_NOT", "\u8907\u5199\u3057\u306a\u3044(D)" },
            { "COL_TEXT_DO_NOT_MNEM", "D" },
            { "COL_TEXT_IF_CHANGED", "\u5909\u66f4\u304c\u3042\u308c\u3070\u8907\u5199\u3059\u308b(C)" },
            { "COL_TEXT_IF_CHANGED_MNEM", "C" },            
            { "COL_TEXT_NULLABLE", "Null \u3092\u8a31\u53ef(N)" },
            { "COL_TEXT_NULLABLE_MNEM", "N" },
    };
}
