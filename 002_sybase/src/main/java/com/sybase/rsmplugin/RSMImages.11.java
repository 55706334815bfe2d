package com.sybase.rsmplugin;

import java.awt.Image;

/**
 * Accessors that each return one image, built by unpacking encoded character
 * data at a fixed size.
 */
public final class RSMImages
{

    public static final Image getRepServerLargeDown()
    {
        char[] imageData = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][]{imageData}, 331);
    }

    public static final Image getRepServerLargeSuspect()
    {
        char[] imageData = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][]{imageData}, 313);
    }

    public static final Image getRepServerSuspect()
    {
        char[] imageData = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 161);
    }

    public static final Image getRepServerUp()
    {
        char[] imageData = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 139);
    }

    public static final Image getRouteUp()
    {
        char[] imageData = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 326);
    }

    public static final Image getRouteDown()
    {
        char[] imageData = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 301);
    }

    public static final Image getRouteSuspect()
    {
        char[] imageData = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 315);
    }

    public static final Image getRouteLarge()
    {
        char[] imageData = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][]{imageData}, 368);
    }

    public static final Image getStoredProcedure()
    {
        char[] imageData = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 189);
    }
}
