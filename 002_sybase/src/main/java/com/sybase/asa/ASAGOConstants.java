package com.sybase.asa;

import java.awt.Insets;

/**
 * Insets shared by the kit's grid bag panels. ASABaseGridBagPanel implements this interface, so
 * its subclasses use the bare names. The instances are shared: never change their fields.
 */
public interface ASAGOConstants
{
    /** Default spacing around a cell, and the default border of a grid bag panel. */
    public static final Insets INSETS = new Insets(4, 4, 4, 4);

    /** No spacing at all. */
    public static final Insets INSETS_NONE = new Insets(0, 0, 0, 0);

    /** First row of a group: the usual space above, half of it below. */
    public static final Insets INSETS_FIRST = new Insets(4, 4, 2, 4);

    /** Rows between the first and the last of a group: half spacing above and below. */
    public static final Insets INSETS_MIDDLE = new Insets(2, 4, 2, 4);

    /** Last row of a group: half spacing above, the usual space below. */
    public static final Insets INSETS_LAST = new Insets(2, 4, 4, 4);

    /** Like INSETS, but set in from the left to show an option that belongs to the row above. */
    public static final Insets INSETS_INDENT = new Insets(4, 24, 4, 4);
}

//eof
