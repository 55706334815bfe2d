package com.sybase.rsmplugin;

import java.awt.Image;

/*
 * Each getter returns one image, unpacked from its encoded character data
 * by a shared helper.
 */
public final class RSMImages
{

    public static final Image getDBSubLarge()
    {
        char data[] = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][] { data }, 393);
    }

    public static final Image getDatabase()
    {
        char data[] = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][] { data }, 154);
    }

    public static final Image getDatabaseLarge()
    {
        char data[] = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][] { data }, 334);
    }

    public static final Image getDirectConnectDown()
    {
        char data[] = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][] { data }, 160);
    }

    public static final Image getDirectConnectLarge()
    {
        char data[] = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][] { data }, 209);
    }

    public static final Image getDirectConnectLargeDown()
    {
        char data[] = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][] { data }, 319);
    }

    public static final Image getDirectConnectLargeSuspect()
    {
        char data[] = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][] { data }, 282);
    }

    public static final Image getDirectConnectSuspect()
    {
        char data[] = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][] { data }, 162);
    }

    public static final Image getDirectConnectUp()
    {
        char data[] = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][] { data }, 125);
    }

    public static final Image getEnvironmentDisconnected()
    {
        char data[] = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][] { data }, 160);
    }

    public static final Image getEnvironmentDown()
    {
        char data[] = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][] { data }, 182);
    }

}
