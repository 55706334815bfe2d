/*
 * Records a source object and a first and last index, set once in the constructor and read back
 * through the two getters.
 */
package com.sybase.asa;

import java.util.EventObject;

public class ASAListCheckEvent extends EventObject
{
    private int _firstIndex;
    private int _lastIndex;

    public ASAListCheckEvent(Object source, int firstIndex, int lastIndex)
    {
        super(source);
        _firstIndex = firstIndex;
        _lastIndex = lastIndex;
    }

    public int getFirstIndex()
    {
        return _firstIndex;
    }

    public int getLastIndex()
    {
        return _lastIndex;
    }
}
