/*
 * Declares the lookup keys for partition text, where each key's value is its own name, and keeps
 * the inherited ComponentResConst keys usable through this interface.
 */
package com.sybase.rsmplugin.resources;

/** Partition specific resource keys. */
public interface PartitionResConst
    extends ComponentResConst
{
    /**
     * Equals the simple name of the PartitionRes class; the _ja and _zh classes add locale
     * suffixes to it, following the usual ResourceBundle naming.
     */
    public static final String BUNDLE_NAME = "PartitionRes";

    // folder
    public static final String COL_FOLDER_NAME = "COL_FOLDER_NAME";

    // column headings
    public static final String COL_HEADER_PARTITION = "COL_HEADER_PARTITION";
    public static final String COL_HEADER_SIZE = "COL_HEADER_SIZE";
    public static final String COL_HEADER_USED = "COL_HEADER_USED";

    // Partition Items
    public static final String ADD_PARTITION_ITEM = "ADD_PARTITION_ITEM";

    // Actions
    public static final String MENU_ADD_PARTITION = "MENU_ADD_PARTITION";
    public static final String MENU_HINT_ADD_PARTITION =
        "MENU_HINT_ADD_PARTITION";
    public static final String MENU_MNEM_ADD_PARTITION =
        "MENU_MNEM_ADD_PARTITION";
}
