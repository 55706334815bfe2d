package com.sybase.asa;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

/**
 * This class is used to create a multiple-exclusion scope for a set of
 * buttons. Creating a set of buttons with the same ASAButtonGroup object
 * means that turning "on" one of those buttons turns off all other buttons in
 * group.
 *
 * <p> A ASAButtonGroup can be used with any set of objects that inherit from
 * AbstractButton.  Typically a button group contains instances of
 * ASARadioButton, ASAToggleButton, or ASARadioButtonMenuItem.
 * Although all objects contained in an ASAButtonGroup should have
 * the same UI, this is not enforced.
 *
 *
 * @see AbstractButton
 * @see ASARadioButton
 * @see ASARadioButtonMenuItem
 */
public class ASAButtonGroup extends ButtonGroup
{
    /**
     * Creates a new <code>ButtonGroup</code>.
     */
    public ASAButtonGroup()
    {
    }
    
	/**
	 * Creates a new <code>ASAButtonGroup</code> with an array of 
	 * <code>AbstractButtons</code> and selects the first one.
	 *
	 * @param buttons an Array of AbstractButton objects to add to the
	 *                ButtonGroup
	 */
    public ASAButtonGroup(AbstractButton buttons[])
    {
        // Selects the first button, so the array must not be empty or this throws.
        createButtonGroup(this, buttons, 0);
    }
    
    /**
	 * Utility method to create an ASAButtonGroup with an array of 
	 * <code>AbstractButtons</code>, selecting the first one.
	 *
	 * @param buttons an Array of AbstractButton objects to add to the
	 *                ButtonGroup
	 *
	 * @return            an instance of <code>ASAButtonGroup</code>
	 */
    static public ASAButtonGroup createButtonGroup(AbstractButton buttons[])
    {
        return createButtonGroup(new ASAButtonGroup(), buttons, 0);
    }

    /**
	 * Utility method to create an ASAButtonGroup with an array of 
	 * <code>AbstractButtons</code> and selected button index.
	 *
	 * @param buttons an Array of AbstractButton objects to add to the
	 *                ButtonGroup
	 * @param selectedIndex Index of the button to select, or -1 for none
	 *
	 * @return            an instance of <code>ASAButtonGroup</code>
	 */
    static public ASAButtonGroup createButtonGroup(AbstractButton buttons[], int selectedIndex)
    {
        return createButtonGroup(new ASAButtonGroup(), buttons, selectedIndex);
    }

    static private ASAButtonGroup createButtonGroup(ASAButtonGroup buttonModel,
        AbstractButton buttons[], int selectedIndex)
    {
        for (AbstractButton button: buttons)
        {
             buttonModel.add(button);
        }
        // Any index other than -1 must be within the array bounds. A null or empty array fails in
        // the loop or at this selection.
        if (selectedIndex != -1)
        {
             // Selection happens after every button has been added, so the group deselects any
             // button that was already selected.
             buttons[selectedIndex].setSelected(true);
        }
        return buttonModel;
    }
} // end of class ASAButtonGroup
