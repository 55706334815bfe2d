/*
 * Immutable event carrying the source list and the row and column of a property cell whose editing
 * stopped or was cancelled; it holds no value.
 */
package com.sybase.asa;

import java.util.EventObject;

public class ASAPropertyListEditorEvent extends EventObject
{
    private int _row;
    private int _column;

    public ASAPropertyListEditorEvent(Object source, int row, int column)
    {
        super(source);

        _row    = row;
        _column = column;
    }

    public int getRow()
    {
        return _row;
    }

    public int getColumn()
    {
        return _column;
    }
}
