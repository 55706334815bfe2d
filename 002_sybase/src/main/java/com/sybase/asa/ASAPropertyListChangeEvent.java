/*
 * Immutable event that gives change listeners the source list, the cell's row and column, and the
 * new value. The editor sends null as the value for type codes it does not read.
 */
package com.sybase.asa;

import java.util.EventObject;

public class ASAPropertyListChangeEvent extends EventObject
{
    private int    _row;
    private int    _column;
    private Object _newValue;

    public ASAPropertyListChangeEvent(Object source, int row, int column, Object newValue)
    {
        super(source);

        _row      = row;
        _column   = column;
        _newValue = newValue;
    }

    public int getRow()
    {
        return _row;
    }

    public int getColumn()
    {
        return _column;
    }

    public Object getValue()
    {
        return _newValue;
    }
}
