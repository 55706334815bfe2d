package com.sybase.asa;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * The kit's label: a JLabel that passes its constructor arguments through, so the kit's panels
 * and ASABorderedLabel share one label type.
 */
public class ASALabel extends JLabel
{
    /**
     * Every constructor passes its arguments to JLabel unchanged. The class adds no state.
     */
    public ASALabel()
    {
        super();
    }

    public ASALabel(Icon icon)
    {
        super(icon);
    }

    public ASALabel(Icon icon, int horizontalAlignment)
    {
        super(icon, horizontalAlignment);
    }

    public ASALabel(String text)
    {
        super(text);
    }

    public ASALabel(String text, int horizontalAlignment)
    {
        super(text, horizontalAlignment);
    }

    public ASALabel(String text, Icon icon, int horizontalAlignment)
    {
        super(text, icon, horizontalAlignment);
    }
}

//eof
