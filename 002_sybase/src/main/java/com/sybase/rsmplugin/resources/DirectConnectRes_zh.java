/*
 * Supplies the Chinese text for the DirectConnect columns, dialog titles and resume and suspend
 * prompts under the keys of DirectConnectResConst, linked to the ComponentRes bundle.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * DirectConnectRes_zh
 * 
 */
public class DirectConnectRes_zh extends ExtensibleListResource implements
        DirectConnectResConst {
    public DirectConnectRes_zh() {
        super();
        setParent(BundleManager.getResource("ComponentRes"));
    }

    public Object[][] getContents() {
        return contents;
    }

    /**
     * No key appears twice here, and each prompt or title keeps the single {0} slot that callers
     * fill, matching the English and Japanese tables.
     */
    static final Object[][] contents = {
            { COL_HEADER_STATUS, "状态" },
            { COL_HEADER_REASON, "原因" },
            { PROPERTIES_TITLE, "{0} - DirectConnect 属性" },
            { MRX_SERVER, "DirectConnect:" },
            { CONFIRM_RESUME, "是否要恢复 DirectConnect {0}?" },
            { RESUME_DLG_TITLE, "{0} - 恢复 DirectConnect" },
            { CONFIRM_SUSPEND, "是否要挂起 DirectConnect {0}?" },
            { SUSPEND_DLG_TITLE, "{0} - 挂起 DirectConnect" },
            { ADMIN_STATE, "管理" },
    };
}
