package com.sybase.asa;

import javax.swing.Icon;

/**
 * An icon and a text that carry a user data object along, as ASATextUserData does for a text.
 */
public class ASAIconTextUserData extends ASAIconTextData implements ASAUserData
{
    /**
     * Public, and the same field is read and written through the ASAUserData accessors.
     */
    public Object userData;

    public ASAIconTextUserData()
    {
    }

    public ASAIconTextUserData(Icon icon, String text)
    {
        super(icon, text);
    }

    public ASAIconTextUserData(Icon icon, String text, Object userData)
    {
        super(icon, text);
        this.userData = userData;
    }

    public Object getUserData()
    {
        return userData;
    }

    public void setUserData(Object userData)
    {
        this.userData = userData;
    }
}

//eof
