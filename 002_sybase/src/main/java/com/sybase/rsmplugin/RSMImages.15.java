package com.sybase.rsmplugin;

import java.awt.Image;

/**
 * Image getters, each of which unpacks its icon from encoded character data.
 */
public final class RSMImages {

    public static final Image getAddFunctionRepDef()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 193);
    }

    public static final Image getAddFunctionString()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 156);
    }

    public static final Image getAddFunctionSub()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 203);
    }

    public static final Image getAddLogConn()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 163);
    }

    public static final Image getAddPartition()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 136);
    }

    public static final Image getAddPub()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 214);
    }

    public static final Image getAddPubSub()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 226);
    }

    public static final Image getAddRepWizard()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 144);
    }

    public static final Image getAddRoute()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 209);
    }

    public static final Image getAddTableRepDef()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 169);
    }

    public static final Image getAddTableSub()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 167);
    }

    public static final Image getAddTrigger()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 155);
    }

    public static final Image getAddUser()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 147);
    }
}
