/*
 * Holds an optional owner and a name, and formats them as owner.name, or as the name alone when
 * the owner is null or empty.
 */
package com.sybase.asa;

public class ASAOwnerNameData
{
    public static String buildString(String owner, String name)
    {
        String data;

        // Example: owner "dba" and name "t1" give "dba.t1"; owner "" with name "t1" gives just
        // "t1".
        if ((owner == null) || (owner.length() == 0))
            data = name;
        else
            data = owner + '.' + name;

        return data;
    }

    public ASAOwnerNameData()
    {
    }

    public ASAOwnerNameData(String name)
    {
        this.name = name;
    }

    public ASAOwnerNameData(String owner, String name)
    {
        this.owner = owner;
        this.name = name;
    }

    public String toString()
    {
        return buildString(owner, name);
    }

    public String owner;
    public String name;
}

//eof
