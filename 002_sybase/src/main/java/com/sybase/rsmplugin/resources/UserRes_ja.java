/*
 * Supplies the _ja-locale text for the user folder, the add-user menu and dialog, the property
 * sheet permissions and the blank-name message, keyed by UserResConst. The values are Unicode
 * escapes so the source stays ASCII. getContents returns the shared static table, and the
 * constructor links the "ComponentRes" resource from BundleManager as parent.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class UserRes_ja extends ExtensibleListResource
    implements UserResConst
{

    public UserRes_ja()
    {
        super();
        // Every instance fetches its parent by the same name, so all instances share one parent
        // name.
        setParent(BundleManager.getResource("ComponentRes"));
    }

    @Override
    public Object[][] getContents()
    {
        // Returns the array directly, so callers must not modify it, since every instance sees the
        // same rows.
        return contents;
    }

    /**
     * The four permission labels end with "(S)", "(O)", "(C)" and "(U)", each equal to the letter
     * in the *_MNEM row after it, so keep each label and its letter in step when editing.
     * MENU_HINT_ADD_USER and PROP_REP_SERVER keep the server name in Latin script inside the
     * escaped text, as the English does.
     */
    static final Object[][] contents =
    {
        {
            COL_FOLDER_NAME,
            "\u30e6\u30fc\u30b6"
        },
        {
            COL_HEADER_PERMISSION,
            "\u30d1\u30fc\u30df\u30c3\u30b7\u30e7\u30f3"
        },
        {
            ADD_USER_ITEM,
            "\u30e6\u30fc\u30b6\u306e\u8ffd\u52a0"
        },
        {
            MENU_ADD_USER,
            "\u30e6\u30fc\u30b6"
        },
        {
            MENU_HINT_ADD_USER,
            "Replication Server \u306e\u30e6\u30fc\u30b6\u3092\u65b0\u898f\u4f5c\u6210\u3057\u307e\u3059\u3002"
        },
        {
            MENU_MNEM_ADD_USER,
            "U"
        },
        {
            PROPERTIES_TITLE,
            "{0} \u2212 \u30e6\u30fc\u30b6\u30fb\u30d7\u30ed\u30d1\u30c6\u30a3"
        },
        {
            NEW_USER_TITLE,
            "\u65b0\u3057\u3044\u30e6\u30fc\u30b6\u306e\u8ffd\u52a0"
        },
        {
            PROP_REP_SERVER,
            "Replication Server\uff1a"
        },
        {
            PROP_PERMISSIONS,
            "\u30d1\u30fc\u30df\u30c3\u30b7\u30e7\u30f3"
        },
        {
            PROP_SA_PERM,
            "\u30b7\u30b9\u30c6\u30e0\u7ba1\u7406\u8005(S)"
        },
        {
            PROP_SA_PERM_MNEM,
            "S"
        },
        {
            PROP_CREATE_PERM,
            "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u4f5c\u6210(O)"
        },
        {
            PROP_CREATE_PERM_MNEM,
            "O"
        },
        {
            PROP_CONNECT_PERM,
            "\u63a5\u7d9a\u30bd\u30fc\u30b9(C)"
        },
        {
            PROP_CONNECT_PERM_MNEM,
            "C"
        },
        {
            PROP_SUBSCRIBE_PERM,
            "\u30d7\u30e9\u30a4\u30de\u30ea\u30fb\u30b5\u30d6\u30b9\u30af\u30e9\u30a4\u30d6(U)"
        },
        {
            PROP_SUBSCRIBE_PERM_MNEM,
            "U"
        },
        {
            BLANK_USERNAME,
            "\u30e6\u30fc\u30b6\u540d\u306f\u5fc5\u9808\u3067\u3059\u3002"
        }
    };
}
