/*
 * Names the lookup keys shared by RepAgentRes and its _ja and _zh variants, and each constant's
 * value is its own name. BUNDLE_NAME equals the class name of the default bundle. The interface
 * extends ComponentResConst, so implementers also see that interface's constants.
 */
package com.sybase.rsmplugin.resources;

/**
 * Constants for resources used in Replication Agent nodes.
 */
public interface RepAgentResConst extends ComponentResConst {
    public static final String BUNDLE_NAME = "RepAgentRes"; 	
    
    // RepAgent Properties Dialog ----------------------------------------
    public static final String PROPERTIES_TITLE = "PROPERTIES_TITLE";
    /**
     * The RA_PROP_ keys are the labels and group titles of the properties dialog.
     */
    public static final String RA_PROP_STATE = "RA_PROP_STATE";    
    public static final String RA_PROP_REP_SERVER_GRP = "RA_PROP_REP_SERVER_GRP";    
    public static final String RA_PROP_RS_NAME = "RA_PROP_RS_NAME";
    public static final String RA_PROP_SOURCE_GRP = "RA_PROP_SOURCE_GRP";    
 
    // Log messages -----------------------------------------------------------------
    public static final String LOG_STARTED = "LOG_STARTED";
    public static final String LOG_STOPPED = "LOG_STOPPED";
    
    /**
     * In all three bundles shown, each of these four state keys maps to text with exactly one {0}
     * placeholder.
     */
    public static final String RA_UNKNOWN_MSG = "RA_UNKNOWN_MSG";    
    public static final String RA_DISABLED_MSG = "RA_DISABLED_MSG";
    public static final String RA_STOPPED_MSG = "RA_STOPPED_MSG";
    public static final String RA_STARTED_MSG = "RA_STARTED_MSG";
 }
