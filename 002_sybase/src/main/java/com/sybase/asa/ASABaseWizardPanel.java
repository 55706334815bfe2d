package com.sybase.asa;

import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.ImageIcon;

/**
 *  A base class for a wizard panel. This class provides a side image in a
 *  grid bag layout.
 *
 */
public class ASABaseWizardPanel extends ASABaseGridBagPanel
{

    private ASALabel _imageLabel = new ASALabel();
    private Image _image;

    /**
     *  The default constructor for ASABaseWizardPanel. The default image for
     *  the panel is blank.
     *.
     */
    public ASABaseWizardPanel()
    {
        super();
        _init();
    }

    /**
     *  Constructs an ASABaseWizardPanel with the specified image and a grid
     *  bag layout.
     *.
     *
     * @param image the specified image for this wizard panel
     */
    public ASABaseWizardPanel(final Image image)
    {
        super();
        _image = image;
        _init();
    }

    /**
     *  Constructs an ASABaseWizardPanel with the specified image, which is
     *  double-buffered or not.
     *
     *@param image the specified image for this wizard panel
     *@param isDoubleBuffered true to set the panel double-buffered, false
     *      otherwise
     */
    public ASABaseWizardPanel(final Image image, final boolean isDoubleBuffered)
    {
        super(isDoubleBuffered);
        _image = image;
        _init();
    }

    /**
     *  Constructs an ASABaseWizardPanel with the specified image and a set of
     *  insets to be used for the border.
     *
     *@param image the specified image for this wizard panel
     *@param insets the insets to be used for the border
     */
    public ASABaseWizardPanel(final Image image, final Insets insets)
    {
        super(insets);
        _image = image;
        _init();
    }

    /**
     *  Constructs an ASABaseWizardPanel with the specified image, double
     *  buffering and border insets.
     *
     * @param image the specified image for this wizard panel
     * @param isDoubleBuffered boolean, true if the panel is double buffered,
     *      otherwise false
     * @param insets the insets to be used for the border
     */
    public ASABaseWizardPanel(final Image image, final boolean isDoubleBuffered,
        final Insets insets)
    {
        super(isDoubleBuffered, insets);
        _image = image;
        _init();
    }

    private void _init()
    {
        setImage(_image);
        // The image sits at cell (0,0). A gridheight of 0 is GridBagConstraints.RELATIVE, so the
        // label spans down to the last row. Subclasses should place content from column 1.
        this.add(_imageLabel, 0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
    }

    /**
     *  Gets the image for this wizard panel.
     *
     * @return the image for this wizard panel
     */
    public Image getImage()
    {
        return _image;
    }

    /**
     *  Sets the image for this wizard panel.
     *
     * @param image the new image for this wizard panel
     */
    public void setImage(final Image image)
    {
        _image = image;
        // A null image leaves the previous icon on the label, while getImage then returns null.
        if(image != null)
        {
            _imageLabel.setIcon(new ImageIcon(image));
        }
    }
}

// end of class ASABaseWizardPanel
