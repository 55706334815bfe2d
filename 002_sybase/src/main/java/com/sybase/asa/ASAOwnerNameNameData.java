/*
 * Holds an owner and two names and formats them as owner.name1.name2.
 */
package com.sybase.asa;

public class ASAOwnerNameNameData
{
    public static String buildString(String owner, String name1, String name2)
    {
        // No part is skipped here: by Java string concatenation a null owner yields "null.a.b" for
        // names "a" and "b".
        return (owner + '.' + name1 + '.' + name2);
    }

    public ASAOwnerNameNameData()
    {
    }

    public ASAOwnerNameNameData(String owner, String name1, String name2)
    {
        this.owner = owner;
        this.name1 = name1;
        this.name2 = name2;
    }

    public String toString()
    {
        return buildString(owner, name1, name2);
    }

    public String owner;
    public String name1;
    public String name2;
}

//eof
