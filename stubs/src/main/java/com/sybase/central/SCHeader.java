/*
 * Stand-in for the host console's API: a column heading of the details list.
 */
package com.sybase.central;

public class SCHeader
{
    private final String _name;
    private final int _index;
    private final int _width;

    /**
     * @param name the heading text
     * @param index the column number passed to SCItem.getDisplayName
     * @param width the column width in pixels
     */
    public SCHeader(String name, int index, int width)
    {
        _name = name;
        _index = index;
        _width = width;
    }

    public String getName()
    {
        return _name;
    }

    public int getIndex()
    {
        return _index;
    }

    public int getWidth()
    {
        return _width;
    }

    public String toString()
    {
        return _name;
    }
}
