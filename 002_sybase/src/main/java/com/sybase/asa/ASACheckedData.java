/*
 * Mutable holder pairing any object with enabled and checked flags, which are public fields read
 * and written directly. The constructors default isEnabled to true and leave isChecked false
 * unless it is given.
 */
package com.sybase.asa;

public class ASACheckedData {
    public boolean isEnabled;

    public boolean isChecked;

    public Object object;

    public ASACheckedData() {
        isEnabled = true;
    }

    public ASACheckedData(Object object) {
        isEnabled = true;
        this.object = object;
    }

    public ASACheckedData(boolean isChecked, Object object) {
        isEnabled = true;
        this.isChecked = isChecked;
        this.object = object;
    }

    public ASACheckedData(boolean isEnabled, boolean isChecked, Object object) {
        this.isEnabled = isEnabled;
        this.isChecked = isChecked;
        this.object = object;
    }

    /**
     * Shows the wrapped object's text, so object must be non-null when this is called.
     */
    public String toString() {
        return object.toString();
    }
}
