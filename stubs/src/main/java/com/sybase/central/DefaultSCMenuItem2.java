/*
 * Stand-in for the host console's API: a menu item made with an enabled state.
 */
package com.sybase.central;

import javax.swing.KeyStroke;

public class DefaultSCMenuItem2 extends DefaultSCMenuItem
{
    /** A separator. */
    public DefaultSCMenuItem2()
    {
        super();
    }

    public DefaultSCMenuItem2(int itemType, String name, String hint, int commandId, char mnemonic)
    {
        this(itemType, name, hint, commandId, true, mnemonic, null);
    }

    public DefaultSCMenuItem2(int itemType, String name, String hint, int commandId, char mnemonic,
        KeyStroke accelerator)
    {
        this(itemType, name, hint, commandId, true, mnemonic, accelerator);
    }

    public DefaultSCMenuItem2(int itemType, String name, String hint, int commandId, boolean enabled,
        char mnemonic)
    {
        this(itemType, name, hint, commandId, enabled, mnemonic, null);
    }

    public DefaultSCMenuItem2(int itemType, String name, String hint, int commandId, boolean enabled,
        char mnemonic, KeyStroke accelerator)
    {
        super(itemType, name, hint, commandId, false);
        setEnabled(enabled);
        if (mnemonic != 0)
            setMnemonic(mnemonic);
        setAccelerator(accelerator);
    }
}
