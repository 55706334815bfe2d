package com.sybase.rsmplugin;

import java.awt.Image;

public final class RSMImages
{
    public static final Image getClosedFolder()
    {
        char[] imageData = (""
            ).toCharArray();
        return unpackImage(18, 18, 1323, new char[][]{imageData}, 121);
    }

    public static final Image getConnectionDown()
    {
        char[] imageData = (""
            ).toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 198);
    }

    public static final Image getConnectionLarge()
    {
        char[] imageData = (""
            ).toCharArray();
        return unpackImage(32, 32, 4123, new char[][]{imageData}, 405);
    }

    public static final Image getConnectionLargeDown()
    {
        char[] imageData = (""
            ).toCharArray();
        return unpackImage(32, 32, 4123, new char[][]{imageData}, 477);
    }

    public static final Image getConnectionSuspect()
    {
        char[] imageData = (""
            ).toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 196);
    }

    public static final Image getConnectionUp()
    {
        char[] imageData = (""
            ).toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 174);
    }

    public static final Image getDBRepDef()
    {
        char[] imageData = (""
            ).toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 189);
    }

    public static final Image getDBRepDefLarge()
    {
        char[] imageData = (""
            ).toCharArray();
        return unpackImage(32, 32, 4123, new char[][]{imageData}, 403);
    }

    public static final Image getDBSub()
    {
        char[] imageData = (""
            ).toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 197);
    }

}
