/*
 * Check box that adds no behavior of its own: each of its seven constructors passes its text, icon
 * and initial selected state straight to the SybCheckBox constructor with the same parameters.
 */
package com.sybase.asa;

import com.sybase.util.SybCheckBox;

import javax.swing.Icon;

public class ASACheckBox extends SybCheckBox {
    /**
     * Relies on the implicit no-argument SybCheckBox constructor.
     */
    public ASACheckBox() {
    }

    public ASACheckBox(Icon icon) {
        super(icon);
    }

    public ASACheckBox(Icon icon, boolean selected) {
        super(icon, selected);
    }

    public ASACheckBox(String text) {
        super(text);
    }

    public ASACheckBox(String text, boolean selected) {
        super(text, selected);
    }

    public ASACheckBox(String text, Icon icon) {
        super(text, icon);
    }

    public ASACheckBox(String text, Icon icon, boolean selected) {
        super(text, icon, selected);
    }
}
