/*
 * Stand-in for the host library's UIUtils: the screen and look-and-feel helpers the kit calls.
 */
package com.sybase.util;

import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Rectangle;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class UIUtils
{
    private UIUtils()
    {
    }

    /**
     * The usable screen area (the screen less task bars); 1024x768 when there is no screen.
     */
    public static Rectangle getWorkArea()
    {
        try
        {
            return GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        }
        catch (HeadlessException e)
        {
            return new Rectangle(0, 0, 1024, 768);
        }
    }

    /**
     * True when sort arrows in table headers are drawn filled: everywhere but the Windows look and
     * feel, which draws them as lines.
     */
    public static boolean shouldDrawSolidSortArrow()
    {
        LookAndFeel laf = UIManager.getLookAndFeel();
        return laf == null || !"Windows".equals(laf.getID());
    }
}
