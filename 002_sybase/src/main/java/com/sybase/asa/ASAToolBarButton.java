/*
 * A SybToolBarButton that also implements SCToolBarButton. It returns itself as the AbstractButton
 * and carries an integer command id.
 */
package com.sybase.asa;

import com.sybase.central.SCToolBarButton;
import com.sybase.util.SybToolBarButton;

import javax.swing.AbstractButton;
import javax.swing.Icon;

public class ASAToolBarButton extends SybToolBarButton
    implements SCToolBarButton
{ // ASAToolBarButton

    private int _cmdId;

    /**
     * Only this constructor calls init. The icon-only constructor leaves the command id at 0.
     */
    public ASAToolBarButton()
    { // ASAToolBarButton()
        init();
    } // ASAToolBarButton()

    public ASAToolBarButton(Icon icon)
    { // ASAToolBarButton()
        super(icon);
    } // ASAToolBarButton()

    /**
     * The text becomes the tooltip rather than a visible label, and the id is returned by
     * getCommandId.
     */
    public ASAToolBarButton(int cmdId, Icon icon, String text)
    { // ASAToolBarButton()
        super(icon);
        _cmdId = cmdId;
        setToolTipText(text);
    } // ASAToolBarButton()

    public AbstractButton getButton()
    { // getButton()
        return this;
    } // getButton()

    public int getCommandId()
    { // getCommandId()
        return _cmdId;
    } // getCommandId()
} // ASAToolBarButton
