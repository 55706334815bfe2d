/*
 * Serves as the _zh-locale counterpart of TopLevelRes: it has the same keys, texts written as
 * literal characters, and the same parent link to "ComponentRes" through BundleManager.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class TopLevelRes_zh extends ExtensibleListResource
    implements TopLevelResConst
{

    public TopLevelRes_zh()
    {
        super();
        setParent(BundleManager.getResource("ComponentRes"));
    }

    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Declared in the C-style contents[][] form, which has the same Object[][] type as the other
     * tables, and each brace pair is still one {key, text} row. The literal non-ASCII text needs
     * the file compiled with the encoding it was saved in.
     */
    static final Object contents[][] =
    {
        {
            DOMAIN_HDR, "环境"
        }, {
            MENU_ADD_DOMAIN, "复制环境(D)"
        }, {
            MENU_HINT_ADD_DOMAIN, "新建复制环境。"
        }, {
            MENU_MNEM_ADD_DOMAIN, "D"
        }, {
            ADD_DOMAIN_ITEM, "添加复制环境"
        }, {
            PROPERTIES_TITLE, "{0} - 属性"
        }, {
            FORMAT_PAGE_TITLE, "名称格式"
        }, {
            LB_ITEM_NAME, "Sybase Central 的 Replication Manager 插件"
        }, {
            LB_VERSION, "版本:"
        }, {
            CB_EVENT, "显示客户端事件(D)"
        }, {
            CB_EVENT_MNEM, "D"
        }, {
            LOG_SQL, "编写 SQL 命令进行记录(S)"
        }, {
            LOG_SQL_MNEM, "S"
        }
    };
}
