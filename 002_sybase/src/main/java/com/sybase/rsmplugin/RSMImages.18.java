package com.sybase.rsmplugin;

import java.awt.Image;

public final class RSMImages
{
    public final static Image getBiDirectionalButton() {

        char[] pis = new char[] {

        };

        return unpackImage(40, 40, 6427, new char[][] { pis }, 376);
    }

    public final static Image getMSAButton() {

        char[] pis = new char[] {

        };

        return unpackImage(40, 40, 6427, new char[][] { pis }, 329);
    }

    public final static Image getWSButton() {

        char[] pis = new char[] {

        };

        return unpackImage(40, 40, 6427, new char[][] { pis }, 238);
    }

}
