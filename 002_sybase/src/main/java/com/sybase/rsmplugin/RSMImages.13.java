package com.sybase.rsmplugin;

import java.awt.Image;

/*
 * Plugin icons and backgrounds, each decoded from embedded character data
 * by the shared helper unpackImage.
 */
public final class RSMImages {

    public static final Image getBkgndThreadCanceled() {
        char[] imagedata2 =
            "".toCharArray();

        return unpackImage(16, 16, 1051, new char[][] {
            imagedata2
        }, 157);
    }

    public static final Image getBkgndThreadLarge1() {
        char[] imagedata2 =
            "".toCharArray();

        return unpackImage(32, 32, 4123, new char[][] {
            imagedata2
        }, 259);
    }

    public static final Image getBkgndThreadLarge2() {
        char[] imagedata2 =
            "".toCharArray();

        return unpackImage(32, 32, 4123, new char[][] {
            imagedata2
        }, 259);
    }

    public static final Image getBkgndThreadLarge3() {
        char[] imagedata2 =
            "".toCharArray();

        return unpackImage(32, 32, 4123, new char[][] {
            imagedata2
        }, 260);
    }

    public static final Image getBkgndThreadLarge4() {
        char[] imagedata2 =
            "".toCharArray();

        return unpackImage(32, 32, 4123, new char[][] {
            imagedata2
        }, 266);
    }

    public static final Image getBkgndThreadLarge5() {
        char[] imagedata2 =
            "".toCharArray();

        return unpackImage(32, 32, 4123, new char[][] {
            imagedata2
        }, 260);
    }

    public static final Image getBkgndThreadLarge6() {
        char[] imagedata2 =
            "".toCharArray();

        return unpackImage(32, 32, 4123, new char[][] {
            imagedata2
        }, 265);
    }

    public static final Image getBkgndThreadLarge7() {
        char[] imagedata2 =
            "".toCharArray();

        return unpackImage(32, 32, 4123, new char[][] {
            imagedata2
        }, 253);
    }

    public static final Image getBkgndThreadLarge8() {
        char[] imagedata2 =
            "".toCharArray();

        return unpackImage(32, 32, 4123, new char[][] {
            imagedata2
        }, 264);
    }

    public static final Image getFind() {
        char[] imagedata2 =
            "".toCharArray();

        return unpackImage(16, 16, 1051, new char[][] {
            imagedata2
        }, 277);
    }

}
