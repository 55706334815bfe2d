package com.sybase.rsmplugin;

import java.awt.Image;

/**
 * Image accessors; each one unpacks its encoded image data through unpackImage.
 */
public final class RSMImages
{
    public static final Image getFString()
    {
        char[] data = ""
                .toCharArray();

        return unpackImage( 16, 16, 1051, new char[][]
        {
            data
        }, 140 );
    }

    public static final Image getFStringLarge()
    {
        char[] data = ""
                .toCharArray();

        return unpackImage( 32, 32, 4123, new char[][]
        {
            data
        }, 186 );
    }

    public static final Image getErrorAction()
    {
        char[] data = ""
                .toCharArray();

        return unpackImage( 16, 16, 1051, new char[][]
        {
            data
        }, 253 );
    }

    public static final Image getErrorActionLarge()
    {
        char[] data = ""
                .toCharArray();

        return unpackImage( 32, 32, 4123, new char[][]
        {
            data
        }, 349 );
    }

    public static final Image getErrorClass()
    {
        char[] data = ""
                .toCharArray();

        return unpackImage( 16, 16, 1051, new char[][]
        {
            data
        }, 189 );
    }

    public static final Image getErrorClassLarge()
    {
        char[] data = ""
                .toCharArray();

        return unpackImage( 32, 32, 4123, new char[][]
        {
            data
        }, 294 );
    }

    public static final Image getFStringClass()
    {
        char[] data = ""
                .toCharArray();

        return unpackImage( 16, 16, 1051, new char[][]
        {
            data
        }, 214 );
    }

    public static final Image getFStringClassLarge()
    {
        char[] data = ""
                .toCharArray();

        return unpackImage( 32, 32, 4123, new char[][]
        {
            data
        }, 271 );
    }

    public static final Image getEnvironmentUp()
    {
        char[] data = ""
                .toCharArray();

        return unpackImage( 16, 16, 1051, new char[][]
        {
            data
        }, 159 );
    }

    public static final Image getEnvironmentSuspect()
    {
        char[] data = ""
                .toCharArray();

        return unpackImage( 16, 16, 1051, new char[][]
        {
            data
        }, 187 );
    }

    public static final Image getEnvironmentLarge()
    {
        char[] data = ""
                .toCharArray();

        return unpackImage( 32, 32, 4123, new char[][]
        {
            data
        }, 336 );
    }

}
