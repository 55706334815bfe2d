/*
 * Event sent to ASACalendarChangeListeners, carrying the Calendar given at construction as its new
 * value.
 */
package com.sybase.asa;

import java.util.Calendar;
import java.util.EventObject;

public class ASACalendarChangeEvent extends EventObject {
    private Calendar _newValue;

    public ASACalendarChangeEvent(Object source, Calendar calendar) {
        super(source);
        _newValue = calendar;
    }

    public Calendar getNewValue() {
        return _newValue;
    }
}
