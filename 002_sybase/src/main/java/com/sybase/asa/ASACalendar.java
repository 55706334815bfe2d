/*
 * A date picker panel that keeps one GregorianCalendar, _calendar, in step with four child
 * controls: a date text field, a month combo box, a year spin box and a six-by-seven day grid.
 * Each control's listener sends a user edit to a _set method. That method updates _calendar,
 * refreshes the other controls and then notifies ASACalendarChangeListeners. Each refresh writes
 * to its control with _isAdjusting set, so the listener callbacks that the write triggers return
 * at once instead of feeding the change back. The inner classes read and write the outer _calendar
 * directly, so it must exist before any of them is built.
 */
package com.sybase.asa;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public class ASACalendar extends ASABaseGridBagPanel implements DocumentListener, ItemListener,
        ASASpinBoxChangeListener, ListSelectionListener, TableColumnModelListener {
    /**
     * Range the year spin box accepts; it is applied in YearSpinBox._init.
     */
    private static final int YEAR_MIN = 1;
    private static final int YEAR_MAX = 3000;

    /**
     * Six week rows fit any month. The largest offset is 5, for a month starting on Saturday, so
     * day 31 lands at cell 36, which is row 5, the last of six.
     */
    private static final int ROW_COUNT = 6;

    /**
     * One column per weekday, Sunday first.
     */
    private static final int COLUMN_COUNT = 7;

    /**
     * Format used to write the date into the text field; typed text is instead accepted in any of
     * the styles below.
     */
    private static final DateFormat DISPLAY_DATE_FORMAT = DateFormat.getDateInstance(DateFormat.MEDIUM);

    /**
     * _setDate tries these in order from SHORT to FULL, so typed text in any of the default
     * locale's four date styles is recognized.
     */
    private static final DateFormat[] PARSING_DATE_FORMATS = new DateFormat[] {
            DateFormat.getDateInstance(DateFormat.SHORT), DateFormat.getDateInstance(DateFormat.MEDIUM),
            DateFormat.getDateInstance(DateFormat.LONG), DateFormat.getDateInstance(DateFormat.FULL) };

    private static final int PARSING_DATE_FORMAT_CNT = PARSING_DATE_FORMATS.length;

    /**
     * The selected date; the inner controls share it and change it in place, and getCalendar and
     * change events hand it out as-is.
     */
    private GregorianCalendar _calendar;

    /**
     * Holds ASACalendarChangeListeners in the order they were added; fireCalendarValueChanged
     * calls them in that order.
     */
    private Vector _calendarChangeListeners;

    /**
     * Only records the last value given to setEnabled; the child controls keep their own enabled
     * state.
     */
    private boolean _isEnabled;

    /**
     * Set by each inner refresh while it writes to a control, so the listener methods and
     * fireCalendarValueChanged ignore the change events caused by that write.
     */
    private boolean _isAdjusting;

    private DateTextField _dateTextField;

    private MonthComboBox _monthComboBox;

    private YearSpinBox _yearSpinBox;

    private MonthTable _monthTable;

    public ASACalendar() {
        // Created first because each child constructor in _init calls its refresh, which reads
        // _calendar.
        _calendar = new GregorianCalendar();
        _calendarChangeListeners = new Vector();
        _isAdjusting = false;
        _init();
    }

    /**
     * Lays out the text field across row 0, the month box and year box on row 1, and the day grid
     * on row 2. This panel registers as listener on the controls only after all of them are built
     * and filled.
     */
    private void _init() {
        _dateTextField = new DateTextField();
        add(_dateTextField, 0, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 1, 0), 0, 0);

        _monthComboBox = new MonthComboBox();
        add(_monthComboBox, 0, 1, 1, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0,
                1, 1), 0, 0);

        _yearSpinBox = new YearSpinBox();
        // Wide enough for four digits, matching YEAR_MAX.
        _yearSpinBox.setPreferredWidthToDigits(4);
        add(_yearSpinBox, 1, 1, 1, 1, 0, 1.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(1, 1, 1,
                0), 0, 0);

        _monthTable = new MonthTable();
        ASAScrollPane scrollPane = _monthTable.getScrollPane();
        Dimension dim = _monthTable.getPreferredSize();
        // Header height plus six rows of row height and row margin; preferred, minimum and maximum
        // are all set to this, so the pane is sized to the whole grid.
        dim.height = _monthTable.getTableHeader().getPreferredSize().height
                + (_monthTable.getRowHeight() + _monthTable.getRowMargin()) * ROW_COUNT;
        scrollPane.setPreferredSize(dim);
        scrollPane.setMinimumSize(dim);
        scrollPane.setMaximumSize(dim);
        add(scrollPane, 0, 2, GridBagConstraints.REMAINDER, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(1, 0, 0, 0), 0, 0);

        _dateTextField.getDocument().addDocumentListener(this);
        _monthComboBox.addItemListener(this);
        _yearSpinBox.addSpinBoxChangeListener(this);
        _monthTable.getSelectionModel().addListSelectionListener(this);
        // The column model listener is needed because, with cell selection, a move within one row
        // changes only the column selection, which the row selection model does not report.
        _monthTable.getColumnModel().addColumnModelListener(this);
    }

    /**
     * Detaches this panel from every child control and drops its references. Afterward most
     * methods would dereference the nulled fields, so the panel must not be used again.
     */
    public void releaseResources() {
        _dateTextField.getDocument().removeDocumentListener(this);
        _monthComboBox.removeItemListener(this);
        _yearSpinBox.removeSpinBoxChangeListener(this);
        _monthTable.getSelectionModel().removeListSelectionListener(this);
        _monthTable.getColumnModel().removeColumnModelListener(this);
        _yearSpinBox.releaseResources();
        _dateTextField = null;
        _monthComboBox = null;
        _yearSpinBox = null;
        _monthTable = null;
        _calendar = null;
        _calendarChangeListeners = null;
    }

    /**
     * Returns the live object; changing it directly updates no control and notifies no listener,
     * unlike setCalendar.
     */
    public GregorianCalendar getCalendar() {
        return _calendar;
    }

    /**
     * Keeps the caller's object itself, refreshes every control from it and then notifies
     * listeners.
     */
    public void setCalendar(GregorianCalendar calendar) {
        _calendar = calendar;
        _yearSpinBox.refresh();
        _monthComboBox.refresh();
        _monthTable.refresh();
        _dateTextField.refresh();
        fireCalendarValueChanged(_calendar);
    }

    public ASATextField getTextField() {
        return _dateTextField;
    }

    public boolean getEnabled() {
        return _isEnabled;
    }

    /**
     * Applies the flag to all four child controls and records it for getEnabled.
     */
    public void setEnabled(boolean isEnabled) {
        _isEnabled = isEnabled;
        _dateTextField.setEnabled(isEnabled);
        _monthComboBox.setEnabled(isEnabled);
        _yearSpinBox.setEnabled(isEnabled);
        _monthTable.setEnabled(isEnabled);
    }

    public void addCalendarChangeListener(ASACalendarChangeListener l) {
        _calendarChangeListeners.add(l);
    }

    public void removeCalendarChangeListener(ASACalendarChangeListener l) {
        _calendarChangeListeners.remove(l);
    }

    /**
     * Does nothing while a refresh is in progress. Otherwise each listener gets an event carrying
     * the live _calendar object, so a listener that keeps it sees later changes.
     */
    protected void fireCalendarValueChanged(GregorianCalendar calendar) {
        if (_isAdjusting)
            return;

        ASACalendarChangeEvent event = new ASACalendarChangeEvent(this, calendar);
        int cnt = _calendarChangeListeners.size();
        for (int i = 0; i < cnt; ++i) {
            ASACalendarChangeListener l = (ASACalendarChangeListener) _calendarChangeListeners.get(i);
            l.valueChanged(event);
        }
    }

    /**
     * Changes only the year, except that February 29 becomes February 28 when the target year is
     * not a leap year. For example, 29 Feb 2024 set to 2023 gives 28 Feb 2023 instead of the
     * lenient calendar's 1 Mar 2023. The spin box made the change and the month stays the same, so
     * only the grid and text are refreshed.
     */
    private void _setYear(int newYear) {
        if (_calendar.get(Calendar.MONTH) == Calendar.FEBRUARY && _calendar.get(Calendar.DAY_OF_MONTH) == 29
                && !_calendar.isLeapYear(newYear))
            _calendar.set(newYear, Calendar.FEBRUARY, 28);
        else
            _calendar.set(Calendar.YEAR, newYear);
        _monthTable.refresh();
        _dateTextField.refresh();
        fireCalendarValueChanged(_calendar);
    }

    /**
     * roll shifts the month by the difference without touching the year and pins the day to the
     * new month's length. So 31 January picked as April (index 3) gives 30 April. The combo box
     * made the change and the year is unchanged, so neither it nor the spin box is refreshed.
     */
    private void _setMonth(int newMonth) {
        _calendar.roll(Calendar.MONTH, newMonth - _calendar.get(Calendar.MONTH));
        _monthTable.refresh();
        _dateTextField.refresh();
        fireCalendarValueChanged(_calendar);
    }

    /**
     * Grid cells outside the month map to -1 and are ignored. Otherwise only the day changes, so
     * the grid, which made the selection, and the month and year controls are left as they are.
     */
    private void _setDayOfMonth(int rowIdx, int colIdx) {
        int dayOfMonth = _monthTable.getDayOfMonthAt(rowIdx, colIdx);
        if (dayOfMonth != -1) {
            _calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            _dateTextField.refresh();
            fireCalendarValueChanged(_calendar);
        }
    }

    /**
     * Tries each format in PARSING_DATE_FORMATS on the typed text. Every format that parses
     * replaces _calendar with a new calendar, refreshes the year, month and grid controls, and
     * notifies listeners. Text that no format accepts leaves the date unchanged. The text field is
     * not refreshed: it is the source, and Swing does not allow a document to be changed during
     * its own notification.
     */
    private void _setDate(String dateString) {
        for (int i = 0; i < PARSING_DATE_FORMAT_CNT; ++i) {
            Date initialDate = null;
            try {
                initialDate = PARSING_DATE_FORMATS[i].parse(dateString);
                GregorianCalendar calendar = new GregorianCalendar();
                calendar.setTime(initialDate);
                _calendar = calendar;
                _yearSpinBox.refresh();
                _monthComboBox.refresh();
                _monthTable.refresh();
                fireCalendarValueChanged(_calendar);
            } catch (ParseException e) {
            }
        }
    }

    /**
     * All three document callbacks reparse the whole trimmed text, so every edit, including one
     * that leaves a partial date, is tried against the formats.
     */
    public void changedUpdate(DocumentEvent e) {
        if (_isAdjusting)
            return;

        _setDate(_dateTextField.getText().trim());
    }

    public void insertUpdate(DocumentEvent e) {
        if (_isAdjusting)
            return;

        _setDate(_dateTextField.getText().trim());
    }

    public void removeUpdate(DocumentEvent e) {
        if (_isAdjusting)
            return;

        _setDate(_dateTextField.getText().trim());
    }

    /**
     * Only selection events act, so the deselect event for the old month is skipped. The combo
     * index equals Calendar.MONTH because the model holds exactly twelve names starting with
     * January.
     */
    public void itemStateChanged(ItemEvent e) {
        if (_isAdjusting)
            return;

        if (e.getStateChange() == ItemEvent.SELECTED)
            _setMonth(_monthComboBox.getSelectedIndex());
    }

    public void valueChanged(ASASpinBoxChangeEvent e) {
        if (_isAdjusting)
            return;

        // A new value of 0 is ignored; any other value becomes the year.
        int newYear = e.getNewValue();
        if (newYear != 0)
            _setYear(newYear);
    }

    /**
     * Waits for the final event of a selection gesture, then reads both the row and column
     * selection to find the chosen cell.
     */
    public void valueChanged(ListSelectionEvent e) {
        if (_isAdjusting)
            return;

        if (!e.getValueIsAdjusting())
            _setDayOfMonth(_monthTable.getSelectedRow(), _monthTable.getSelectedColumn());
    }

    /**
     * Column add, margin, move and remove events need no handling; only columnSelectionChanged
     * acts.
     */
    public void columnAdded(TableColumnModelEvent e) {
    }

    public void columnMarginChanged(ChangeEvent e) {
    }

    public void columnMoved(TableColumnModelEvent e) {
    }

    public void columnRemoved(TableColumnModelEvent e) {
    }

    /**
     * Mirrors the row selection handler, so moving between cells of the same row also updates the
     * day.
     */
    public void columnSelectionChanged(ListSelectionEvent e) {
        if (_isAdjusting)
            return;

        if (!e.getValueIsAdjusting())
            _setDayOfMonth(_monthTable.getSelectedRow(), _monthTable.getSelectedColumn());
    }

    /**
     * Text field showing _calendar in the medium date style.
     */
    private class DateTextField extends ASATextField {
        DateTextField() {
            _init();
        }

        private void _init() {
            refresh();
        }

        /**
         * Guarded by _isAdjusting so that setText does not come back through the document
         * callbacks and reparse the date.
         */
        void refresh() {
            _isAdjusting = true;
            setText(DISPLAY_DATE_FORMAT.format(_calendar.getTime()));
            _isAdjusting = false;
        }
    }

    private class MonthComboBox extends ASAComboBox {
        MonthComboBox() {
            _init();
        }

        private void _init() {
            // getMonths can return a thirteenth entry for calendars with thirteen months. Copying
            // the first twelve keeps the combo indexes equal to the Calendar.MONTH values 0 to 11.
            String[] months = new DateFormatSymbols().getMonths();
            String[] actualMonths = new String[12];
            System.arraycopy(months, 0, actualMonths, 0, 12);

            setModel(new DefaultComboBoxModel(actualMonths));
            refresh();
        }

        /**
         * Selects the month of _calendar without itemStateChanged acting on it.
         */
        void refresh() {
            _isAdjusting = true;
            setSelectedIndex(_calendar.get(Calendar.MONTH));
            _isAdjusting = false;
        }
    }

    private class YearSpinBox extends ASASpinBox {
        YearSpinBox() {
            _init();
        }

        private void _init() {
            setMinimum(YEAR_MIN);
            setMaximum(YEAR_MAX);
            refresh();
        }

        /**
         * Shows the year of _calendar; _isAdjusting keeps the resulting spin box change event from
         * calling _setYear.
         */
        void refresh() {
            _isAdjusting = true;
            setValue(_calendar.get(Calendar.YEAR));
            _isAdjusting = false;
        }
    }

    /**
     * Day grid whose cells are computed from the month offset rather than stored. Its mouse and
     * key handling keeps the selection on cells that hold a day.
     */
    private class MonthTable extends ASAMultiList {
        /**
         * Scratch calendar set to the first of the displayed month to find its weekday, so
         * _calendar itself is not moved.
         */
        private GregorianCalendar _workDate;

        private ASAMultiListTableModel _tableModel;

        private ASAMultiListTableCellRenderer _cellRenderer;

        // Cell index (row * 7 + column) of a day is day + offset; columns start on Sunday
        private int _firstDayOfMonthOffset;

        /**
         * Length of the displayed month, 28 to 31, bounding the valid day numbers.
         */
        private int _lastDayOfMonth;

        MonthTable() {
            _workDate = new GregorianCalendar();
            _init();
        }

        private void _init() {
            DateFormatSymbols symbols = new DateFormatSymbols();
            String[] shortNames = symbols.getShortWeekdays();
            String[] longNames = symbols.getWeekdays();
            String[] colNames = new String[COLUMN_COUNT];
            String[] colToolTips = new String[COLUMN_COUNT];
            // Weekday arrays are indexed by Calendar constants from SUNDAY (1) to SATURDAY (7), so
            // copying seven entries from SUNDAY fills the columns Sunday to Saturday.
            System.arraycopy(shortNames, Calendar.SUNDAY, colNames, 0, COLUMN_COUNT);
            System.arraycopy(longNames, Calendar.SUNDAY, colToolTips, 0, COLUMN_COUNT);

            // Declares ROW_COUNT rows; the cell text comes from the getValueAt override below.
            _tableModel = new ASAMultiListTableModel(colNames, ROW_COUNT);
            setModel(_tableModel);
            setColumnToolTips(colToolTips);
            // Single selection together with cell selection allows at most one selected cell, that
            // is, one day.
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            setSorting(false);
            setCellSelectionEnabled(true);
            setShowGrid(false);
            setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            setAutoColumnWidths(false);

            // Centres the day numbers by adjusting the renderer used for column class 0.
            _cellRenderer = (ASAMultiListTableCellRenderer) getDefaultRenderer(getColumnClass(0));
            _cellRenderer.setHorizontalAlignment(SwingConstants.CENTER);
            _setColumnWidths();

            JTableHeader header = getTableHeader();
            header.setReorderingAllowed(false);
            header.setResizingAllowed(false);
            header.setDefaultRenderer(new ASAMultiListTableHeaderRenderer(this, 0));

            refresh();
        }

        /**
         * Gives every column one width that fits the widest weekday header or day number "1" to
         * "31". It adds 8 pixels plus twice the sum of the column margin and the intercell
         * spacing.
         */
        private void _setColumnWidths() {
            FontMetrics metrics = getFontMetrics(_cellRenderer.getFont());
            int maxStrWidth = 0;
            TableColumnModel columnModel = getColumnModel();
            for (int i = 0; i < COLUMN_COUNT; ++i)
                maxStrWidth = Math.max(maxStrWidth, metrics.stringWidth(getColumnName(i)));
            for (int i = 1; i <= 31; ++i)
                maxStrWidth = Math.max(maxStrWidth, metrics.stringWidth(String.valueOf(i)));
            int prefColWidth = maxStrWidth + 8 + (columnModel.getColumnMargin() + getIntercellSpacing().width) * 2;
            for (int i = 0; i < COLUMN_COUNT; ++i)
                setColumnWidth(i, prefColWidth);
        }

        /**
         * Recomputes the offset and month length from _calendar and tells the table that all cells
         * changed, so they re-read getValueAt. It then selects the current day's cell with
         * _isAdjusting set, so valueChanged does not call _setDayOfMonth. For a month whose first
         * falls on Wednesday (DAY_OF_WEEK 4), the offset is 2, so day 15 is cell 17: row 2, column
         * 3.
         */
        void refresh() {
            _isAdjusting = true;
            _workDate.set(_calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH), 1);
            _firstDayOfMonthOffset = _workDate.get(Calendar.DAY_OF_WEEK) - 2;
            _lastDayOfMonth = _calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            _tableModel.fireTableChanged(new TableModelEvent(_tableModel));
            int selectedDayOfMonth = _calendar.get(Calendar.DAY_OF_MONTH);
            int selectedRowIdx = getRowForDayOfMonth(selectedDayOfMonth);
            int selectedColIdx = getColumnForDayOfMonth(selectedDayOfMonth);
            setRowSelectionInterval(selectedRowIdx, selectedRowIdx);
            setColumnSelectionInterval(selectedColIdx, selectedColIdx);
            _isAdjusting = false;
        }

        /**
         * Inverse of the cell index rule: row 0, column 3 with offset 2 gives day 1. Cells before
         * day 1 or after _lastDayOfMonth, and the -1 indexes of an empty selection, give -1.
         */
        int getDayOfMonthAt(int rowIdx, int colIdx) {
            if (rowIdx >= 0 && colIdx >= 0) {
                int dayOfMonth = rowIdx * 7 + colIdx - _firstDayOfMonthOffset;
                if (dayOfMonth > 0 && dayOfMonth <= _lastDayOfMonth)
                    return dayOfMonth;
            }
            return -1;
        }

        /**
         * Integer division of the cell index by seven; day 31 with offset 2 is cell 33, row 4.
         */
        int getRowForDayOfMonth(int dayOfMonth) {
            return (dayOfMonth + _firstDayOfMonthOffset) / COLUMN_COUNT;
        }

        /**
         * The remainder of that division; day 31 with offset 2 falls in column 5.
         */
        int getColumnForDayOfMonth(int dayOfMonth) {
            return dayOfMonth + _firstDayOfMonthOffset - getRowForDayOfMonth(dayOfMonth) * COLUMN_COUNT;
        }

        public boolean isCellEditable(int rowIdx, int colIdx) {
            return false;
        }

        /**
         * Blank cells return null, which the mouse and key handlers use to tell empty cells from
         * days.
         */
        public Object getValueAt(int rowIdx, int colIdx) {
            int dayOfMonth = getDayOfMonthAt(rowIdx, colIdx);
            if (dayOfMonth != -1)
                return String.valueOf(dayOfMonth);
            else
                return null;
        }

        /**
         * A press on a blank cell is consumed before the table sees it, so it cannot select that
         * cell. Presses outside the grid and all other mouse events go to the default handling.
         */
        protected void processMouseEvent(MouseEvent e) {
            switch (e.getID()) {
            case MouseEvent.MOUSE_PRESSED:
                Point pt = e.getPoint();
                int rowIdx = rowAtPoint(pt);
                int colIdx = columnAtPoint(pt);
                if (rowIdx >= 0 && colIdx >= 0) {
                    if (getValueAt(rowIdx, colIdx) == null) {
                        e.consume();
                        return;
                    }
                }
                break;
            }

            super.processMouseEvent(e);
        }

        /**
         * Applies the same rule to drags, so dragging over blank cells does not move the selection
         * there.
         */
        protected void processMouseMotionEvent(MouseEvent e) {
            switch (e.getID()) {
            case MouseEvent.MOUSE_DRAGGED:
                Point pt = e.getPoint();
                int rowIdx = rowAtPoint(pt);
                int colIdx = columnAtPoint(pt);
                if (rowIdx >= 0 && colIdx >= 0) {
                    if (getValueAt(rowIdx, colIdx) == null) {
                        e.consume();
                        return;
                    }
                }
                break;
            }

            super.processMouseMotionEvent(e);
        }

        /**
         * Navigation keys go to handlers that either pass the event to the default table handling
         * themselves or consume it, so the method returns without passing them on again. Other
         * keys and non-press key events go to the default handling.
         */
        protected void processKeyEvent(KeyEvent e) {
            switch (e.getID()) {
            case KeyEvent.KEY_PRESSED:
                int rowIdx = getSelectedRow();
                int colIdx = getSelectedColumn();
                switch (e.getKeyCode()) {
                case KeyEvent.VK_LEFT:
                    --colIdx;
                    _handleArrowKeyPressed(e, rowIdx, colIdx);
                    break;
                case KeyEvent.VK_UP:
                    --rowIdx;
                    _handleArrowKeyPressed(e, rowIdx, colIdx);
                    break;
                case KeyEvent.VK_RIGHT:
                    ++colIdx;
                    _handleArrowKeyPressed(e, rowIdx, colIdx);
                    break;
                case KeyEvent.VK_DOWN:
                    ++rowIdx;
                    _handleArrowKeyPressed(e, rowIdx, colIdx);
                    break;
                case KeyEvent.VK_HOME:
                    _handleHomeOrEndKeyPressed(e, rowIdx, true);
                    break;
                case KeyEvent.VK_END:
                    _handleHomeOrEndKeyPressed(e, rowIdx, false);
                    break;
                case KeyEvent.VK_PAGE_UP:
                    _handlePageUpOrPageDownKeyPressed(e, colIdx, true);
                    break;
                case KeyEvent.VK_PAGE_DOWN:
                    _handlePageUpOrPageDownKeyPressed(e, colIdx, false);
                    break;
                case KeyEvent.VK_TAB:
                    _handleTabOrShiftTabKeyPressed(e, rowIdx, colIdx);
                    break;
                default:
                    super.processKeyEvent(e);
                    break;
                }
                return;
            }

            super.processKeyEvent(e);
        }

        /**
         * Receives the target cell already moved. A move off the grid goes to the default table
         * handling, a move onto a day is allowed, and a move onto a blank cell is consumed. For
         * example, with day 1 in column 3, Left targets blank column 2 and is ignored.
         */
        private void _handleArrowKeyPressed(KeyEvent e, int rowIdx, int colIdx) {
            if ((rowIdx < 0 || rowIdx >= ROW_COUNT) || (colIdx < 0 || colIdx >= COLUMN_COUNT)
                    || (getValueAt(rowIdx, colIdx) != null))
                super.processKeyEvent(e);
            else
                e.consume();
        }

        /**
         * Selects the first day found when scanning the current row from the left (Home) or the
         * right (End). The key is consumed in every case, also when the row has no day or no row
         * is selected, since getValueAt then returns null.
         */
        private void _handleHomeOrEndKeyPressed(KeyEvent e, int rowIdx, boolean isHome) {
            int start, end, step;
            if (isHome) {
                start = 0;
                end = COLUMN_COUNT;
                step = 1;
            } else {
                start = COLUMN_COUNT - 1;
                end = -1;
                step = -1;
            }
            for (int i = start; i != end; i += step) {
                if (getValueAt(rowIdx, i) != null) {
                    setRowSelectionInterval(rowIdx, rowIdx);
                    setColumnSelectionInterval(i, i);
                    e.consume();
                    return;
                }
            }
            e.consume();
        }

        /**
         * Does the same scan down a column, from the top for Page Up and from the bottom for Page
         * Down. In a month starting on Wednesday, Page Up in the Sunday column skips blank row 0
         * and selects row 1.
         */
        private void _handlePageUpOrPageDownKeyPressed(KeyEvent e, int colIdx, boolean isUp) {
            int start, end, step;
            if (isUp) {
                start = 0;
                end = ROW_COUNT;
                step = 1;
            } else {
                start = ROW_COUNT - 1;
                end = -1;
                step = -1;
            }
            for (int i = start; i != end; i += step) {
                if (getValueAt(i, colIdx) != null) {
                    setRowSelectionInterval(i, i);
                    setColumnSelectionInterval(colIdx, colIdx);
                    e.consume();
                    return;
                }
            }
            e.consume();
        }

        /**
         * Tab moves to the next day and wraps from the last day to 1; Shift+Tab moves back and
         * wraps from 1 to the last day. With no valid day selected, Tab picks 1 and Shift+Tab the
         * last day. Any other modifier combination, such as Ctrl+Tab, goes to the default
         * handling.
         */
        private void _handleTabOrShiftTabKeyPressed(KeyEvent e, int rowIdx, int colIdx) {
            int modifiers = e.getModifiers();
            int newDayOfMonth;
            if (modifiers == 0) {
                int dayOfMonth = getDayOfMonthAt(rowIdx, colIdx);
                if (dayOfMonth == -1 || dayOfMonth == _lastDayOfMonth)
                    newDayOfMonth = 1;
                else
                    newDayOfMonth = dayOfMonth + 1;
            } else if (modifiers == InputEvent.SHIFT_MASK) {
                int dayOfMonth = getDayOfMonthAt(rowIdx, colIdx);
                if (dayOfMonth == -1 || dayOfMonth == 1)
                    newDayOfMonth = _lastDayOfMonth;
                else
                    newDayOfMonth = dayOfMonth - 1;
            } else {
                super.processKeyEvent(e);
                return;
            }
            rowIdx = getRowForDayOfMonth(newDayOfMonth);
            colIdx = getColumnForDayOfMonth(newDayOfMonth);
            setRowSelectionInterval(rowIdx, rowIdx);
            setColumnSelectionInterval(colIdx, colIdx);
            e.consume();
        }
    }
}
