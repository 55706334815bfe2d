/*
 * Stand-in for the host console's API: an item with a standard image for the details list.
 */
package com.sybase.central;

import javax.swing.Icon;

public interface SCItem4 extends SCItem2
{
    /** Icon shown for the item in the details list. */
    Icon getStandardImage();

    SCItem4 getDuplicateItem();
}
