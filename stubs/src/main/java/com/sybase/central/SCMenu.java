/*
 * Stand-in for the host console's API: a menu (context, creation or help menu) of a plug-in.
 */
package com.sybase.central;

public interface SCMenu extends SCMenuItem
{
    SCMenuItem[] getMenuItems();
}
