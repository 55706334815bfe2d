/*
 * Orders String-array rows numerically by their first element, so a row starting "9" sorts before
 * one starting "10".
 */
package com.sybase.rsmplugin.components.rsthread;

import java.util.Comparator;

class SpidComparator implements Comparator {

    SpidComparator() {
    }

    public int compare(Object o1, Object o2) {
        if (!(o1 instanceof String[]) || !(o2 instanceof String[]))
            return 0;

        // A first element that fails to parse keeps its default 0, so comparing "abc" with "5"
        // gives -5.
        int i1 = 0;
        int i2 = 0;
        try {
            i1 = Integer.parseInt(((String[])o1)[0]);
        } catch (NumberFormatException e) {
        }

        try {
            i2 = Integer.parseInt(((String[])o2)[0]);
        } catch (NumberFormatException e) {
        }

        return i1 - i2;
    }
}
