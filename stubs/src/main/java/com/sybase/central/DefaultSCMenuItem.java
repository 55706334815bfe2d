/*
 * Stand-in for the host console's API: the console's plain menu item.
 */
package com.sybase.central;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

/**
 * A menu item holding its name, hint, command id, type, state, mnemonic and accelerator, and
 * building a fresh Swing component from them on request.
 */
public class DefaultSCMenuItem implements SCMenuItem
{
    public static final int MENU = 0;
    public static final int SEPARATOR = 1;
    public static final int ITEM = 2;
    public static final int RADIO = 3;
    public static final int CHECK = 4;

    protected char _mnemonic = 0;
    protected KeyStroke _accelerator = null;

    private int _type = SEPARATOR;
    private String _label = null;
    private String _hint = null;
    private int _commandId = 0;
    private boolean _isSelected = false;
    private boolean _isEnabled = true;

    /** A separator. */
    public DefaultSCMenuItem()
    {
    }

    /**
     * @param itemType 0 menu, 1 separator, 2 plain, 3 radio, 4 check box
     * @param name the text shown
     * @param hint the description (tool tip)
     * @param commandId the command id passed to onCommand
     * @param selected the state of a radio or check box item
     */
    public DefaultSCMenuItem(int itemType, String name, String hint, int commandId, boolean selected)
    {
        _type = itemType;
        _label = name;
        _hint = hint;
        _commandId = commandId;
        _isSelected = selected;
    }

    public String getName()
    {
        return _label;
    }

    public String getHint()
    {
        return _hint;
    }

    public int getItemType()
    {
        return _type;
    }

    public int getCommandId()
    {
        return _commandId;
    }

    public void setMnemonic(char mnemonic)
    {
        _mnemonic = mnemonic;
    }

    public char getMnemonic()
    {
        return _mnemonic;
    }

    public void setAccelerator(KeyStroke accelerator)
    {
        _accelerator = accelerator;
    }

    public KeyStroke getAccelerator()
    {
        return _accelerator;
    }

    public void setEnabled(boolean enabled)
    {
        _isEnabled = enabled;
    }

    public boolean isEnabled()
    {
        return _isEnabled;
    }

    public void setSelected(boolean selected)
    {
        _isSelected = selected;
    }

    public boolean isSelected()
    {
        return _isSelected;
    }

    public JMenuItem getJMenuItem()
    {
        JMenuItem item;
        switch (_type)
        {
            case MENU:
                item = new JMenu(_label);
                break;
            case ITEM:
                item = new JMenuItem(_label);
                break;
            case RADIO:
                item = new JRadioButtonMenuItem(_label, _isSelected);
                break;
            case CHECK:
                item = new JCheckBoxMenuItem(_label, _isSelected);
                break;
            default:
                return null;
        }
        item.setEnabled(_isEnabled);
        if (_hint != null && _hint.length() > 0)
            item.setToolTipText(_hint);
        if (_mnemonic != 0)
            item.setMnemonic(_mnemonic);
        if (_accelerator != null && _type != MENU)
            item.setAccelerator(_accelerator);
        return item;
    }

    public String toString()
    {
        return _type == SEPARATOR ? "-" : _label + " (" + _commandId + ")";
    }
}
