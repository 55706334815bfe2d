/*
 * Supplies the _zh-locale text for the user folder and the user property sheet under the keys of
 * UserResConst, written as literal characters. getContents returns the static table, and the
 * constructor makes the "ComponentRes" resource from BundleManager its parent.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class UserRes_zh extends ExtensibleListResource implements UserResConst
{
    public UserRes_zh()
    {
        super();
        // Runs after super(), so the parent link exists before any lookup on this instance.
        setParent(BundleManager.getResource("ComponentRes"));
    }

    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array, not a copy.
        return contents;
    }

    /**
     * Unlike the English table, MENU_ADD_USER here carries "(U)", which matches
     * MENU_MNEM_ADD_USER, and each permission label ends with its mnemonic letter in parentheses.
     * The literal non-ASCII text means the file must be compiled in the encoding it was saved in.
     */
    static final Object[][] contents =
    {
        {
            COL_FOLDER_NAME,
            "用户"
        },
        {
            COL_HEADER_PERMISSION,
            "权限"
        },
        {
            ADD_USER_ITEM,
            "添加用户"
        },
        {
            MENU_ADD_USER,
            "用户(U)"
        },
        {
            MENU_HINT_ADD_USER,
            "为 Replication Server 新建用户。"
        },
        {
            MENU_MNEM_ADD_USER,
            "U"
        },
        {
            PROPERTIES_TITLE,
            "{0} -- 用户属性"
        },
        {
            NEW_USER_TITLE,
            "添加新用户"
        },
        {
            PROP_REP_SERVER,
            "Replication Server:"
        },
        {
            PROP_PERMISSIONS,
            "权限"
        },
        {
            PROP_SA_PERM,
            "系统管理员(S)"
        },
        {
            PROP_SA_PERM_MNEM,
            "S"
        },
        {
            PROP_CREATE_PERM,
            "创建对象(O)"
        },
        {
            PROP_CREATE_PERM_MNEM,
            "O"
        },
        {
            PROP_CONNECT_PERM,
            "连接源(C)"
        },
        {
            PROP_CONNECT_PERM_MNEM,
            "C"
        },
        {
            PROP_SUBSCRIBE_PERM,
            "主预订(U)"
        },
        {
            PROP_SUBSCRIBE_PERM_MNEM,
            "U"
        },
        {
            BLANK_USERNAME,
            "需要用户名。"
        }
    };
}
