/*
 * Checks the sorting of an ASAMultiList: sorting by a column of Integers or of text, sorting rows
 * added with an icon, and sorting by a header click. The list made for each test is released after
 * it, so a list's resources never outlive its test.
 */
package com.sybase.asa;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.table.JTableHeader;

import org.junit.After;
import org.junit.Test;

public class ASASortingTableModelTest
{
    private ASAMultiList _list = new ASAMultiList(new Object[] { "Name", "Size" });

    @After
    public void tearDown()
    {
        _list.releaseResources();
    }

    /**
     * Joins the first column's text in the order the list shows now, so a test can compare a whole
     * ordering in one assert.
     */
    private String _column0()
    {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < _list.getRowCount(); i++) {
            names.append(_list.getStringAt(i, 0)).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void sortsNumbersByValueAndTextIgnoringCase()
    {
        _list.addRow(new Object[] { "beta", Integer.valueOf(10) });
        _list.addRow(new Object[] { "Alpha", Integer.valueOf(9) });
        _list.addRow(new Object[] { "gamma", Integer.valueOf(100) });

        // Sorting by value gives 9, 10, 100; sorting the same numbers as text would give "10",
        // "100", "9" and put beta first.
        _list.sort(1, true);
        assertEquals("Alpha beta gamma", _column0());

        // Descending by name with case ignored gives gamma, beta, Alpha; a case-sensitive order
        // would rank "Alpha" first.
        _list.sort(0, false);
        assertEquals("gamma beta Alpha", _column0());
        // The wrapped model's rows moved too, so a row index means the same row everywhere.
        assertEquals("gamma", ((Vector)_list.getDataVector().get(0)).get(0));
    }

    @Test
    public void iconTextCellsSortByTheirText()
    {
        Vector row1 = new Vector();
        row1.add("zeta");
        row1.add(null);
        Vector row2 = new Vector();
        row2.add("Eta");
        row2.add(null);
        _list.addRowWithIcon(null, row1);
        _list.addRowWithIcon(null, row2);

        _list.sort();

        assertEquals("Eta zeta", _column0());
    }

    @Test
    public void headerClickSortsOnlyWhileSortingAndTogglesOrder()
    {
        _list.addRow(new Object[] { "b", Integer.valueOf(1) });
        _list.addRow(new Object[] { "a", Integer.valueOf(2) });
        JTableHeader header = _list.getTableHeader();

        // Sorting is still off, so this click must leave the insertion order "b a".
        _click(header);
        assertEquals("b a", _column0());

        _list.setSorting(true);
        _click(header);
        assertEquals("a b", _column0());
        assertEquals(0, _list.getSortedColumnNumber());

        _click(header);
        assertEquals("b a", _column0());
    }

    private static void _click(JTableHeader header)
    {
        // A single click at (5, 5) falls inside the header's first column, which is column 0.
        header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 5, 5, 1, false));
    }
}
