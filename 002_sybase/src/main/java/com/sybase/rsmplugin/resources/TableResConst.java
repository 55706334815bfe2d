package com.sybase.rsmplugin.resources;

/**
 * Declares the keys for strings used in the table folder and table property sheet.
 */
public interface TableResConst extends ComponentResConst {

    /**
     * Base name of this bundle family; the _ja and _zh classes are locale variants found by
     * appending the locale suffix to this name.
     */
    static final String BUNDLE_NAME = "TableRes"; //$NON-NLS-1$

    // Table folder text.
    static final String COL_FOLDER_NAME = "COL_FOLDER_NAME"; //$NON-NLS-1$

    /**
     * Each constant's value equals its own name, so the key string can be searched for directly in
     * every language table.
     */
    static final String COL_HEADER_NAME = "COL_HEADER_NAME"; //$NON-NLS-1$

    static final String COL_HEADER_OWNER = "COL_HEADER_OWNER"; //$NON-NLS-1$

    static final String COL_HEADER_STATUS = "COL_HEADER_STATUS"; //$NON-NLS-1$

    /**
     * Shown in the status column; the two status keys are meant to be a matching pair.
     */
    static final String COL_STATUS_REPLICATED = "COL_STATUS_REPLICATED"; //$NON-NLS-1$

    static final String COL_STATUS_NOT_REPLICATED = "COL_STATUS_NOT_REPLICATED"; //$NON-NLS-1$

    static final String TABLE = "TABLE"; //$NON-NLS-1$

    // Table property sheet.
    static final String COLUMN_PAGE_TAG = "COLUMN_PAGE_TAG"; //$NON-NLS-1$

    static final String PROPERTIES_TITLE = "PROPERTIES_TITLE"; //$NON-NLS-1$

    static final String PROP_OWNER = "PROP_OWNER"; //$NON-NLS-1$

    static final String PROP_DSDB = "PROP_DSDB"; //$NON-NLS-1$

    static final String PROP_ENABLE_REP = "PROP_ENABLE_REP"; //$NON-NLS-1$

    /**
     * Mnemonic keys hold the single letter that the matching label marks, so label and letter must
     * change together.
     */
    static final String PROP_ENABLE_REP_MNEM = "PROP_ENABLE_REP_MNEM"; //$NON-NLS-1$

    static final String PROP_COLUMN_LIST = "PROP_COLUMN_LIST"; //$NON-NLS-1$

    static final String PROP_COLUMN_LIST_MNEM = "PROP_COLUMN_LIST_MNEM"; //$NON-NLS-1$

    static final String HDR_NAME = "HDR_NAME"; //$NON-NLS-1$

    static final String HDR_TYPE = "HDR_TYPE"; //$NON-NLS-1$

    static final String HDR_EXTENDED_TYPE = "HDR_EXTENDED_TYPE"; //$NON-NLS-1$

}
