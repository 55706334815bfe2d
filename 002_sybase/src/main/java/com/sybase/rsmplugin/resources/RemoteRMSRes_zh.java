/*
 * Simplified Chinese counterpart of the remote RMS bundle. It maps the same RemoteRMSResConst keys
 * to other text, serves them through getContents, and takes the "ComponentRes" bundle from
 * BundleManager as its parent.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Simplified Chinese Resource Bundle for Remote RMS component.
 */
public class RemoteRMSRes_zh extends ExtensibleListResource implements RemoteRMSResConst {
	public RemoteRMSRes_zh() {
		setParent(BundleManager.getResource("ComponentRes"));
	}

	public Object[][] getContents() { return contents; }

    /**
     * The rows use the same keys and the same {0} placeholders as the Japanese table. One call
     * with one argument therefore fits either locale.
     */
    static final Object[][] contents = {
    	{COL_HEADER_STATUS, "\u72B6\u6001"},
        {COL_HEADER_REASON, "\u539F\u56E0"}, 	

        // Properties Dialog -----------------------------------------
        {PROPERTIES_TITLE, "{0} - \u8FDC\u7A0B RMS \u5C5E\u6027"},
        {MRX_SERVER, "\u8FDC\u7A0B RMS:"},        
        {CONFIRM_RESUME, "\u662F\u5426\u6062\u590D\u8FDC\u7A0B RMS {0}?"},
        {RESUME_DLG_TITLE, "{0} - \u6062\u590D\u8FDC\u7A0B RMS"},
        {CONFIRM_SUSPEND, "\u662F\u5426\u6302\u8D77\u8FDC\u7A0B RMS {0}?"},
        {SUSPEND_DLG_TITLE, "{0} - \u6302\u8D77\u8FDC\u7A0B RMS"},
    };    
}
