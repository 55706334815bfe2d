package com.sybase.asa;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/**
 *  This is the base class for a grid bag panel. It automatically sets the layout
 *  to be a grid bag and provides a convenience method to add using all the
 *  normal parameters. It also sets the panel to have empty borders.
 *
 */
public class ASABaseGridBagPanel extends ASAPanel
    implements ASAGOConstants
{

    /**
     * Every panel shares this one Insets instance unless a constructor replaces it. Mutating it
     * would change the border of all default panels.
     */
    private Insets _insets = ASAGOConstants.INSETS;
    /**
     * One constraints object is reused for every add. This works because GridBagLayout copies the
     * constraints when a component is added, and each add overwrites every field it uses.
     */
    private GridBagConstraints _gbc = new GridBagConstraints();

    /**
     *  The default constructor for the ASABaseGridBagPanel. It uses a default
     *  set of insets for the border.
     */
    public ASABaseGridBagPanel()
    {
        super();
        _init();
    }

    /**
     *  The constructor that takes a parameter for whether the panel is double
     *  buffered. This is useful since overriding the paintComponent() method
     *  requires non double buffering. For example, overriding the
     *  paintComponent() method is done when trying to style the background for
     *  a themed look and feel. It uses a default set of insets for the border.
     *
     *@param isDoubleBuffered boolean, true if the panel is double buffered,
     *      otherwise false
     */
    public ASABaseGridBagPanel(final boolean isDoubleBuffered)
    {
        super(isDoubleBuffered);
        _init();
    }

    /**
     *  The constructor that takes a set of insets to be used for the border.
     *
     *@param insets the insets to be used for the border
     */
    public ASABaseGridBagPanel(final Insets insets)
    {
        super();
        _insets = insets;
        _init();
    }

    /**
     *  The constructor that takes a parameter for whether the panel is double
     *  buffered and has a set of insets to be used for the border.
     *.
     *
     * @param isDoubleBuffered boolean, true if the panel is double buffered,
     *      otherwise false
     * @param insets the insets to be used for the border
     */
    public ASABaseGridBagPanel(final boolean isDoubleBuffered, final Insets insets)
    {
        super(isDoubleBuffered);
        _insets = insets;
        _init();
    }

    private void _init()
    {
        // Runs after the optional insets assignment in each constructor, so the border always
        // reflects the chosen insets.
        setBorder(new EmptyBorder(_insets));
        setLayout(new GridBagLayout());
    }

    /**
     *  Adds the given Component to the space indicated by the given parameters.
     *  This helps reduce the amount of setup required to fill this window.
     *
     * @param comp the Component to be added to the panel
     * @param gridx the index of the column to place this component
     * @param gridy the index of the row to place this component
     * @param gridwidth how many columns this component will be spreading across
     * @param gridheight how many rows this component will be spreading across
     * @param weightx used for determining how to divide up extra space
     * @param weighty used for determining how to divide up extra space
     * @param anchor determines how to fill in this space if the column/row
     *      corner is larger than the preferred size of this component
     * @param fill determines how to fill in this space if the column/row is
     *      larger than the preferred size of this component
     * @param insets specifies how to place a component within its space
     * @param ipadx specifies how much padding to add to the width of the
     *      preferred size of the component
     * @param ipady specifies how much padding to add to the height of the
     *      preferred size of the component
     */
    public void add(final Component comp, final int gridx, final int gridy,
        final int gridwidth, final int gridheight, final double weightx,
        final double weighty, final int anchor, final int fill,
        final Insets insets, final int ipadx, final int ipady)
    {

        _gbc.gridx = gridx;
        _gbc.gridy = gridy;
        _gbc.gridwidth = gridwidth;
        _gbc.gridheight = gridheight;

        _gbc.weightx = weightx;
        _gbc.weighty = weighty;

        _gbc.anchor = anchor;
        _gbc.fill = fill;

        // The insets object is stored by reference here, not copied before it is handed to the
        // layout.
        _gbc.insets = insets;

        _gbc.ipadx = ipadx;
        _gbc.ipady = ipady;

        // The explicit super call goes to Container.add(Component, Object), so it does not
        // re-enter this overload.
        super.add(comp, _gbc);
    }
}

// end of class ASABaseGridBagPanel
