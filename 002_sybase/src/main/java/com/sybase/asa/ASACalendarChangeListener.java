/*
 * Callback for ASACalendar date changes, receiving the changed calendar inside the event.
 */
package com.sybase.asa;

public interface ASACalendarChangeListener {
    public void valueChanged(ASACalendarChangeEvent e);
}
