/*
 * Stand-in for the host console's API: a tool bar button that runs a command.
 */
package com.sybase.central;

import javax.swing.AbstractButton;

public interface SCToolBarButton
{
    AbstractButton getButton();

    int getCommandId();
}
