/*
 * Adds setPreferredWidth to a Swing progress bar; every constructor forwards to the matching
 * JProgressBar constructor.
 */
package com.sybase.asa;

import java.awt.Dimension;

import javax.swing.BoundedRangeModel;
import javax.swing.JProgressBar;

/**
 * JProgressBar subclass which provides an additional 'setPreferredWidth' method.
 */
public class ASAProgressBar extends JProgressBar
{
    public ASAProgressBar()
    {
        super();
    }
    
    public ASAProgressBar(int orientation)
    {
        super(orientation);
    }
    
    public ASAProgressBar(int min, int max)
    {
        super(min, max);
    }
    
    public ASAProgressBar(int orientation, int min, int max)
    {
        super(orientation, min, max);
    }
    
    public ASAProgressBar(BoundedRangeModel newModel)
    {
        super(newModel);
    }

    /**
     * Takes the current preferred height and fixes the width. Example: 200 on a bar whose
     * preferred height is 14 sets 200 by 14. That explicit size is then returned in place of a
     * computed one.
     */
    public void setPreferredWidth(int width)
    {
        setPreferredSize(
                new Dimension(width, getPreferredSize().height));
    }
}

//eof
