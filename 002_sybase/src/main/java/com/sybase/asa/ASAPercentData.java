/*
 * Pairs a long value with a percentage stored alongside it.
 */
package com.sybase.asa;

public class ASAPercentData
{
    public ASAPercentData(long value, double percent)
    {
        this.value = value;
        this.percent = percent;
    }

    public long value;
    public double percent;
}

//eof
