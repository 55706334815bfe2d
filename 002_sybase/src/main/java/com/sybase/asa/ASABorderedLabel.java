package com.sybase.asa;

import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.border.BevelBorder;

/**
 *  This class displays a lowered BevelBorder around a non-editable text
 *  string. This border was added to highlight some minimal data on a page,
 *  such as a database name or charset.
 *
 */
public class ASABorderedLabel extends ASALabel
{
    /**
     * Shared by every bordered label. A BevelBorder can be shared because it holds no
     * per-component state.
     */
    private static final BevelBorder BEVEL_BORDER = new BevelBorder(
    		BevelBorder.LOWERED);

    /**
     *  Constructor for ASABorderedLabel.
     */
    public ASABorderedLabel()
    {
        super();
        _init();
    }

    /**
     *  Constructor for ASABorderedLabel with an Icon.
     *
     * @param icon the image to display on the label.
     */
    public ASABorderedLabel(final Icon icon)
    {
        super(icon);
        _init();
    }

    /**
     *  Constructor for ASABorderedLabel with an Icon and alignment.
     *
     * @param icon the image to display on the label.
     * @param horizontalAlignment The alignment for the icon.
     */
    public ASABorderedLabel(final Icon icon, final int horizontalAlignment)
    {
        super(icon, horizontalAlignment);
        _init();
    }

    /**
     *  Constructor for ASABorderedLabel with a String.
     *
     * @param text the text to display on the label.
     */
    public ASABorderedLabel(final String text)
    {
        super(text);
        _init();
    }

    /**
     *  Constructor for ASABorderedLabel with a String and alignment.
     *
     * @param text the text to display on the label.
     * @param horizontalAlignment The alignment for the text.
     */
    public ASABorderedLabel(final String text, final int horizontalAlignment)
    {
        super(text, horizontalAlignment);
        _init();
    }

    /**
     *  Constructor for ASABorderedLabel with a String, Icon and alignment.
     *
     * @param text the text to display on the label.
     * @param icon the image to display on the label.
     * @param horizontalAlignment The alignment for the icon.
     */
    public ASABorderedLabel(final String text, final Icon icon,
        final int horizontalAlignment)
    {
        super(text, icon, horizontalAlignment);
        _init();
    }

    private void _init()
    {
        this.setBorder(BEVEL_BORDER);
        // The height is fixed at 24 while the width follows the text at construction time. Later
        // text changes do not resize the width.
        setPreferredSize(new Dimension(getPreferredSize().width, 24));
    }

    /**
     *  Sets the preferred width of this border label, while maintaining the
     *  same height.
     *
     * @param width the new preferred width for the border label
     */
    public void setPreferredWidth(final int width)
    {
        setPreferredSize(new Dimension(width, getPreferredSize().height));
    }

    /**
     *  Updates the icon and text. Sets the icon to null if the text doesn't
     *  exist. This prevents the icon from expanding the label.
     *
     * @param icon the icon to display
     * @param text the text to display
     */
    public void setIconAndText(final Icon icon, final String text)
    {
        // Empty or null text hides the icon, so a blank label does not show a lone icon.
        this.setIcon((text == null || text.length() == 0) ? null : icon);
        this.setText(text);
    }

}

// end of class ASABorderedLabel
