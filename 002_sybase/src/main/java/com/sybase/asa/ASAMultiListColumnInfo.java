/*
 * Holds a column's display name and tooltip text as public mutable fields.
 */
package com.sybase.asa;

public class ASAMultiListColumnInfo
{
    public ASAMultiListColumnInfo(String name, String toolTip)
    {
        this.name = name;
        this.toolTip = toolTip;
    }
    
    public String name;
    public String toolTip;
}

//eof
