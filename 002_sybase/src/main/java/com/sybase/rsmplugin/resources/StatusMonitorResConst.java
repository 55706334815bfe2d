/*
 * Declares the lookup keys for the status monitor bundles; each key's value is its own name, and
 * BUNDLE_NAME is the base name the English, _ja and _zh classes share.
 */
package com.sybase.rsmplugin.resources;

/**
 * Extending ComponentResConst makes that interface's keys usable here under the same names.
 */
public interface StatusMonitorResConst extends ComponentResConst {
	String BUNDLE_NAME = "StatusMonitorRes";
	
	String STATUS_LOG_MSG     = "STATUS_LOG_MSG";
	String STATUS_LOG_DETAILS = "STATUS_LOG_DETAILS";
	String STATUS_INVALID_NAME = "STATUS_INVALID_NAME";
	
	String TRIGGER_LOG_MSG          = "TRIGGER_LOG_MSG";
	String TRIGGER_LOG_DETAILS      = "TRIGGER_LOG_DETAILS";
	String TRIGGER_EXECUTION_MSG    = "TRIGGER_EXECUTION_MSG";
	String LATENCY_TRIGGER_STATE    = "LATENCY_TRIGGER_STATE";
	String QUEUE_SIZE_TRIGGER_STATE = "QUEUE_SIZE_TRIGGER_STATE";
	String PARTITION_SIZE_TRIGGER_STATE = "PARTITION_SIZE_TRIGGER_STATE";
}
