/*
 * Supplies the Japanese text for the DirectConnect columns, dialog titles and resume and suspend
 * prompts under the keys of DirectConnectResConst, linked to the ComponentRes bundle.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * DirectConnectRes_ja
 * 
 */
public class DirectConnectRes_ja extends ExtensibleListResource implements
        DirectConnectResConst {
    public DirectConnectRes_ja() {
        super();
        setParent(BundleManager.getResource("ComponentRes"));
    }

    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
            { COL_HEADER_STATUS, "ステータス" },
            { COL_HEADER_REASON, "理由" },
            { PROPERTIES_TITLE, "{0} \u2212 DirectConnect プロパティ" },
            { MRX_SERVER, "DirectConnect：" },          
            { CONFIRM_RESUME, "DirectConnect {0} を再開しますか?" },
            { RESUME_DLG_TITLE, "{0} \u2212 DirectConnect の再開" },
            { CONFIRM_SUSPEND, "DirectConnect {0} をサスペンドしますか?" },
            { SUSPEND_DLG_TITLE, "{0} \u2212 DirectConnect のサスペンド" },
            { ADMIN_STATE, "管理" },
          
    };
}
