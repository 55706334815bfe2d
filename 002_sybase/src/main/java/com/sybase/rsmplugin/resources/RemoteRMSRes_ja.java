/*
 * Supplies Japanese text for the remote RMS screens as key and text pairs. The keys are the
 * RemoteRMSResConst constants, and getContents hands the static contents table to the
 * ExtensibleListResource base. The constructor links the bundle that BundleManager returns for
 * "ComponentRes" as the parent.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Japanese Resource Bundle for Remote RMS component.
 */
public class RemoteRMSRes_ja extends ExtensibleListResource implements RemoteRMSResConst {

	/**
	 * Sets the parent during construction, so the link is in place before any lookup made through
	 * this instance.
	 */
	public RemoteRMSRes_ja() {
		setParent(BundleManager.getResource("ComponentRes"));
	}
	
	public Object[][] getContents() { return contents; }
	
    /**
     * Each row is {key, text}. A {0} marks where the caller's single argument goes.
     */
    static final Object[][] contents = {

    	{COL_HEADER_STATUS, "\u30b9\u30c6\u30fc\u30bf\u30b9"},
        {COL_HEADER_REASON, "\u7406\u7531"}, 	

        // Properties Dialog -----------------------------------------
        {PROPERTIES_TITLE,  "{0} \u2212 \u30ea\u30e2\u30fc\u30c8 RMS \u30d7\u30ed\u30d1\u30c6\u30a3"},
     	{MRX_SERVER, "\u30ea\u30e2\u30fc\u30c8 RMS\uff1a"},       
        {CONFIRM_RESUME, "\u30ea\u30e2\u30fc\u30c8 RMS {0} \u3092\u518d\u958b\u3057\u307e\u3059\u304b?"},
        {RESUME_DLG_TITLE, "{0} \u2212 \u30ea\u30e2\u30fc\u30c8 RMS \u306e\u518d\u958b"},
        {CONFIRM_SUSPEND, "\u30ea\u30e2\u30fc\u30c8 RMS {0} \u3092\u30b5\u30b9\u30da\u30f3\u30c9\u3057\u307e\u3059\u304b?"},
        {SUSPEND_DLG_TITLE, "{0} \u2212 \u30ea\u30e2\u30fc\u30c8 RMS \u306e\u30b5\u30b9\u30da\u30f3\u30c9"},
    };    
}
