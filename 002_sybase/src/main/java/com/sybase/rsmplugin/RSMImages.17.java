package com.sybase.rsmplugin;

import java.awt.Image;

public final class RSMImages {

    // Unpacks the replicate wizard image from packed character data.
    public static final Image getReplicateWizard() {
        String data0 = (
            "" +
            "" +
            ""
        );

        String data1 = (
            "" +
            "" +
            ""
        );

        String data2 = (
            "" +
            "" +
            ""
        );

        String data3 = (
            "" +
            "" +
            ""
        );

        String data4 = (
            "" +
            "" +
            ""
        );

        String data5 = (
            "" +
            "" +
            ""
        );

        String data6 = (
            "" +
            "" +
            ""
        );
        char[] chars0 = data0.toCharArray();
        char[] chars1 = data1.toCharArray();
        char[] chars2 = data2.toCharArray();
        char[] chars3 = data3.toCharArray();
        char[] chars4 = data4.toCharArray();
        char[] chars5 = data5.toCharArray();
        char[] chars6 = data6.toCharArray();
        return unpackImage(
            125,
            234,
            117027,
            new char[][] {
                chars0, chars1, chars2, chars3, chars4, chars5, chars6
            },
            17592
        );
    }
}
