package com.sybase.rsmplugin;

import java.awt.Image;

/**
 * A class used to define the images used in the <code>RSMPlugin</code> plugin.
 */
public final class RSMImages {
    /**
     * Returns an <code>Image</code> object for the <code>Rep Server Down Icon</code>.
     * 
     * @return the <code>Rep Server Down Icon</code> image for the plugin.
     */
    public static final Image getRepServerDown() {
        int width = 16;
        int height = 16;
        int numBytes = 1051;
        int base = 159;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

    /**
     * Returns an <code>Image</code> object for the <code>large Rep Server Icon</code>.
     * 
     * @return the <code>large Rep Server Icon</code> image for the plugin.
     */
    public static final Image getRepServerLarge() {
        int width = 32;
        int height = 32;
        int numBytes = 4123;
        int base = 279;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

    /**
     * Returns an <code>Image</code> object for the <code>large Rep Agent Icon</code>.
     * 
     * @return the <code>large Rep Agent Icon</code> image for the plugin.
     */
    public static final Image getRepAgentLarge() {
        int width = 32;
        int height = 32;
        int numBytes = 4123;
        int base = 258;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

    /**
     * Returns an <code>Image</code> object for the <code>large Rep Agent Down Icon</code>.
     * 
     * @return the <code>large Rep Agent Down Icon</code> image for the plugin.
     */
    public static final Image getRepAgentLargeDown() {
        int width = 32;
        int height = 32;
        int numBytes = 4123;
        int base = 327;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

    /**
     * Returns an <code>Image</code> object for the <code>large Rep Agent Suspect Icon</code>.
     * 
     * @return the <code>large Rep Agent Suspect Icon</code> image for the plugin.
     */
    public static final Image getRepAgentLargeSuspect() {
        int width = 32;
        int height = 32;
        int numBytes = 4123;
        int base = 311;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

    /**
     * Returns an <code>Image</code> object for the <code>Rep Agent Suspect Icon</code>.
     * 
     * @return the <code>Rep Agent Suspect Icon</code> image for the plugin.
     */
    public static final Image getRepAgentSuspect() {
        int width = 16;
        int height = 16;
        int numBytes = 1051;
        int base = 168;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

    /**
     * Returns an <code>Image</code> object for the <code>Rep Agent Down Icon</code>.
     * 
     * @return the <code>Rep Agent Down Icon</code> image for the plugin.
     */
    public static final Image getRepAgentDown() {
        int width = 16;
        int height = 16;
        int numBytes = 1051;
        int base = 162;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

    /**
     * Returns an <code>Image</code> object for the <code>Rep Agent Up Icon</code>.
     * 
     * @return the <code>Rep Agent Up Icon</code> image for the plugin.
     */
    public static final Image getRepAgentUp() {
        int width = 16;
        int height = 16;
        int numBytes = 1051;
        int base = 145;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

    /**
     * Returns an <code>Image</code> object for the <code>RSMS Suspect Icon</code>.
     * 
     * @return the <code>RSMS Suspect Icon</code> image for the plugin.
     */
    public static final Image getRSMSSuspect() {
        int width = 16;
        int height = 16;
        int numBytes = 1051;
        int base = 186;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

    /**
     * Returns an <code>Image</code> object for the <code>large RSMS Suspect Icon</code>.
     * 
     * @return the <code>large RSMS Suspect Icon</code> image for the plugin.
     */
    public static final Image getRSMSLargeSuspect() {
        int width = 32;
        int height = 32;
        int numBytes = 4123;
        int base = 463;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

    /**
     * Returns an <code>Image</code> object for the <code>RSMS Up Icon</code>.
     * 
     * @return the <code>RSMS Up Icon</code> image for the plugin.
     */
    public static final Image getRSMSUp() {
        int width = 16;
        int height = 16;
        int numBytes = 1051;
        int base = 165;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

}
