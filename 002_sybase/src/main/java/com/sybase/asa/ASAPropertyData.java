/*
 * Describes one property: a type code from the constants, its current value, and for list types
 * the allowed options. The type is STRING unless one is given. toString shows the value's text, or
 * an empty string when the value is null.
 */
package com.sybase.asa;

public class ASAPropertyData
{
    public static final int READ_ONLY = 0;
    public static final int BOOLEAN = 1;
    public static final int STRING = 2;
    public static final int INTEGER = 3;
    public static final int LIST = 4;
    public static final int EDITABLE_LIST = 5;

    public ASAPropertyData()
    {
    }

    public ASAPropertyData(int type)
    {
        this.type = type;
    }

    public ASAPropertyData(Object value)
    {
        this.value = value;
    }

    public ASAPropertyData(int type, Object value)
    {
        this.type = type;
        this.value = value;
    }

    public ASAPropertyData(int type, Object value, Object[] listOptions)
    {
        // Options are accepted only for LIST and EDITABLE_LIST; any other type with non-null
        // options throws IllegalArgumentException, while a list type with null options is allowed.
        if (((type != LIST) && (type != EDITABLE_LIST))
                && (listOptions != null)) {
            throw new IllegalArgumentException();
        }

        this.type = type;
        this.value = value;
        options = listOptions;
    }

    public String toString()
    {
        return value == null ? STR_EMPTY : value.toString();
    }

    public int type = STRING;
    public Object value = null;
    public Object[] options = null;

    private static final String STR_EMPTY = "";
}

//eof
