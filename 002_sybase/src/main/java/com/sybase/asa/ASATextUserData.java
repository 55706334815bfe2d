/*
 * A mutable pair of display text and an attached object. toString returns the text, so anything
 * that displays items through toString shows it. Both fields are public and may be null.
 */
package com.sybase.asa;

public class ASATextUserData implements ASAUserData
{ // ASATextUserData

    public String text;
    public Object userData;

    public ASATextUserData()
    { // ASATextUserData()
        // empty
    } // ASATextUserData()

    public ASATextUserData(String text)
    { // ASATextUserData()
        this.text = text;
    } // ASATextUserData()

    public ASATextUserData(String text, Object userData)
    { // ASATextUserData()
        this.text = text;
        this.userData = userData;
    } // ASATextUserData()

    /**
     * Returns null when no text was set, as with the no-argument constructor.
     */
    public String toString()
    { // toString()
        return text;
    } // toString()

    public Object getUserData()
    { // getUserData()
        return userData;
    } // getUserData()

    public void setUserData(Object userData)
    { // setUserData()
        this.userData = userData;
    } // setUserData()
} // ASATextUserData
