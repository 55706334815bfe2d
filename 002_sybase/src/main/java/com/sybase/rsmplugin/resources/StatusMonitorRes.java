/*
 * Supplies the English message patterns for status and trigger notifications, keyed by the
 * StatusMonitorResConst constants. The constructor attaches the "ComponentRes" resource from
 * BundleManager as parent, and getContents returns the static key-to-pattern table.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class StatusMonitorRes extends ExtensibleListResource implements
		StatusMonitorResConst {

	public StatusMonitorRes() {
		setParent(BundleManager.getResource("ComponentRes"));
	}
	
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is a key followed by its pattern; placeholders are numbered from {0} and filled by
	 * index, so STATUS_LOG_DETAILS needs eight values, {0} to {7}.
	 */
	static final Object[][] contents = { 
		{STATUS_LOG_MSG, "Status notification for {0} {1} Status: {2} - {3}"},
		{STATUS_LOG_DETAILS, "RMS: {0}\n{1}: {2} {3}\nOld State: {4}\nNew State: {5}\nLast Monitored: {6}\nReason: {7}"},
		{STATUS_INVALID_NAME, "RMS monitor received an invalid {0} named {1}"},
		{TRIGGER_LOG_MSG, "{0} Trigger executed for {1} {2} - {3}"},
		{TRIGGER_LOG_DETAILS, "RMS: {0}\n{1}: {2}\n{3}: {4}\nTrigger: {5}\nState: {6}\nStatus: {7}\nScript: {8}\nServer Date: {9}"},
		{TRIGGER_EXECUTION_MSG, "Executed: {0}"}, 
		{LATENCY_TRIGGER_STATE, "Threshold: {0} seconds"}, 
		{QUEUE_SIZE_TRIGGER_STATE, "Threshold: {0} MB"}, 
		{PARTITION_SIZE_TRIGGER_STATE, "Threshold: {0}%"},
	};

}
