/*
 * Event holding a source plus the row and column indexes given at construction, which its getters
 * return unchanged.
 */
package com.sybase.asa;

import java.util.EventObject;

public class ASACellCheckEvent extends EventObject {

    private int _row;

    private int _column;

    public ASACellCheckEvent(Object source, int row, int column) {
        super(source);
        _row = row;

        _column = column;

    }

    public int getRowIndex() {
        return _row;

    }

    public int getColumnIndex() {
        return _column;

    }

}
