package com.sybase.asa;

import javax.swing.Icon;

/**
 * Pairs an icon with a text for the kit's icon-and-text renderers. The fields are public and are
 * changed in place by the lists and tables that show them.
 */
public class ASAIconTextData
{
    public Icon icon;
    public String text;

    public ASAIconTextData()
    {
    }

    public ASAIconTextData(String text)
    {
        this.text = text;
    }

    public ASAIconTextData(Icon icon, String text)
    {
        this.icon = icon;
        this.text = text;
    }

    /**
     * Returns the text as is (null when built without text), so sorting, searching and plain
     * renderers see the text only.
     */
    public String toString()
    {
        return text;
    }
}

//eof
