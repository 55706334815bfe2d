package com.sybase.asa;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * <p>A multi-column list, implemented as a <code>JTable</code>.</p>
 * <p>You should not directly modify the table model, which is an
 * instance of <code>ASAMultiListTableModel</code> or of a subclass,
 * unless you know exactly what you are doing.</p>
 * @see ASAMultiListTableModel
 */

public class ASAMultiList
extends JTable
implements ComponentListener, ActionListener
{
    /*
     * Constants.
     */

    // Generic strings.
    protected static final String STR_EMPTY = "";
    protected static final String STR_COMMA = ",";
    protected static final String STR_BORDER = "TableHeader.cellBorder";

    // Default column names (if none supplied).
    protected static final String[] DEFAULT_COLUMN_NAMES = { " " };

    // Focus traversal keys: Tab moves forward, Shift+Tab moves backward.
    protected static Set FORWARD_TRAVERSAL_KEYSTROKES = new HashSet();
    static { FORWARD_TRAVERSAL_KEYSTROKES.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0)); }
    protected static Set BACKWARD_TRAVERSAL_KEYSTROKES = new HashSet();
    static { BACKWARD_TRAVERSAL_KEYSTROKES.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK)); }

    /*
     * Instance members.
     */

    // Auto key selection.
    private boolean _autoKeySelectionEnabled;
    private Timer _timer;
    private StringBuffer _typedSoFar;

    // Sort order.
    private boolean _ascendingSortOrder = true;

    // Sorted column number.
    private int _sortedColumnNumber = -1;

    // Table model.
    protected ASASortingTableModel tableModel;

    // Table column model.
    protected TableColumnModel tableColumnModel;

    // Column count.
    protected int columnCount;

    // This <code>ASAMultiList</code>'s scroll pane.
    // Set by <code>_init</code>.
    protected ASAScrollPane scrollPane;

    // Auto column widths flag.
    private boolean _autoColumnWidths = true;

    // Savable list of wanted column widths.
    // Actual column widths can change dynamically to fill up unused space.
    private int[] _columnWidths;

    // Column tool-tips.
    private String[] _columnToolTips;

    // Default Escape key and Enter key bindings.
    protected Object _defaultEscapeKeyBinding;
    protected Object _defaultEnterKeyBinding;

    public ASAMultiList()
    {
	super();
	// JTable's constructor has already installed its own model; replacing it here routes every
	// list through the sorting wrapper.
	setModel(new ASAMultiListTableModel(DEFAULT_COLUMN_NAMES, 0));
	_init();
    }

    public ASAMultiList(Vector rowData, Vector columnNames)
    {
	// The data is passed to the superclass and then handed over again to the replacement model
	// built on the next line.
	super(rowData, columnNames);
	setModel(new ASAMultiListTableModel(rowData, columnNames));
	_init();
    }

    public ASAMultiList(Object[][] rowData, Object[] columnNames)
    {
	super(rowData, columnNames);
	setModel(new ASAMultiListTableModel(rowData, columnNames));
	_init();
    }

    public ASAMultiList(Vector columnNames)
    {
	super();
	setModel(new ASAMultiListTableModel(columnNames, 0));
	_init();
    }

    public ASAMultiList(Object[] columnNames)
    {
	super();
	setModel(new ASAMultiListTableModel(columnNames, 0));
	_init();
    }

    public ASAMultiList(ASAMultiListColumnInfo[] columnInfos)
    {
	super();

	int count = columnInfos.length;
	String[] columnNames = new String[count];
	String[] columnToolTips = new String[count];

	for (int i = 0; i < count; i++) {
	    columnNames[i] = columnInfos[i].name;
	    columnToolTips[i] = columnInfos[i].toolTip;
	}

	setModel(new ASAMultiListTableModel(columnNames, 0));
	// Tool-tips are set after the model, and each is indexed by the column number in
	// getColumnToolTip.
	setColumnToolTips(columnToolTips);
	_init();
    }

    private void _init()
    {
	// Build the parent scroll pane.
	scrollPane = new ASAScrollPane(this);

	// Apply default settings.
	setShowGrid(false);
	// Automatic resizing is off so the widths from calculateColumnWidths and the column-width
	// setters are kept as set.
	setAutoResizeMode(AUTO_RESIZE_OFF);
	scrollPane.getViewport().setBackground(getBackground());
	getTableHeader().setReorderingAllowed(false);

	// Store the default Escape and Enter key bindings, if set by the
	// L&F, then remove them.
	InputMap inputMap = getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	_defaultEscapeKeyBinding = inputMap.get(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
	_defaultEnterKeyBinding = inputMap.get(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
	// Mapping the keys to "none" hides the look-and-feel actions so Escape and Enter can reach
	// enclosing components such as dialog buttons; the saved bindings can be put back with
	// restoreDefaultEscapeAndEnterKeyBindings.
	inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "none");
	inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "none");

	// Change focus traversal keys.
	setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, FORWARD_TRAVERSAL_KEYSTROKES);
	setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, BACKWARD_TRAVERSAL_KEYSTROKES);

	// Listen for resize events.
	addComponentListener(this);

	// Set up auto key selection.
	_autoKeySelectionEnabled = true;
	// Fires once a second while running; each firing clears the keys typed so far, which ends the
	// typed prefix used by auto key selection.
	_timer = new Timer(1000, this);
	_typedSoFar = new StringBuffer();
	_timer.start();
    }

    // Stop the timer, then release its resources to prevent any possible
    // memory leaks.

    public void releaseResources()
    {
	// After this call the timer, buffer and models are null, so any later use of the list that
	// reaches them fails.
	if (_timer.isRunning()) {
	    _timer.stop();
	}
	_timer.removeActionListener(this);
	tableModel.releaseResources();
	_timer = null;
	_typedSoFar = null;
	tableModel = null;
	tableColumnModel = null;
	scrollPane = null;
    }

    // Parses a delimited string list into a String array.
    // <code>delims</code> is a <code>String</code> of one or more
    // delimiters.
    private static String[] _parseStringList(String str, String delims)
    {
	StringTokenizer strTok = new StringTokenizer(str, delims);
	int count = strTok.countTokens();
	String[] strList = new String[count];

	// If the tokenizer fails part way, null is returned instead of a partly filled array.
	try {
	    for (int i = 0; i < count; i++) {
		strList[i] = strTok.nextToken().trim();
	    }
	}

	catch (Exception e) {
	    strList = null;
	}

	return strList;
    }

    // Set the table model.  This method is used to type-match the table
    // model against its expected value of <code>ASAMultiListTableModel</code>.

    public void setModel(ASAMultiListTableModel model)
    {
	// Every plain model is wrapped in an ASASortingTableModel, which is what the tableModel field
	// always holds.
	setModel(new ASASortingTableModel(this, model));
    }

    // Installs an <code>ASASortingTableModel</code>.

    protected void setModel(ASASortingTableModel model)
    {
	// Clears the rows of the old model before replacing it; on the first call from a constructor
	// tableModel is still null.
	if (tableModel != null) {
	    clear();
	}
	super.setModel(model);
	tableModel = model;
	tableColumnModel = getColumnModel();
	columnCount = tableColumnModel.getColumnCount();

	// A new model resets every stored column width to 0, which puts all columns back on automatic
	// width.
	_columnWidths = new int[columnCount];

	setDefaultRenderer(Object.class, new ASAMultiListTableCellRenderer());

	JTableHeader tableHeader = getTableHeader();
	if (tableHeader != null) {
	    tableHeader.setDefaultRenderer(new ASAMultiListTableHeaderRenderer(this));
	}
    }

    /**
     * Indicates whether auto key selection is enabled.
     */

    public boolean isAutoKeySelectionEnabled()
    {
	return _autoKeySelectionEnabled;
    }

    /**
     * Enables or disables auto key selection.
     * If <code>enable=true</code> and auto key selection is currently disabled,
     * the internal timer is restarted; if <code>enable=false</code> and auto
     * key selection is currectly enable, the internal timer is stopped;
     * otherwise, nothing happens.
     *
     * @param enable <code>true</code> or <code>false</code>
     */

    public void setAutoKeySelectionEnabled(boolean enable)
    {
	_autoKeySelectionEnabled = enable;

	if (enable && !_timer.isRunning()) {
	    _timer.restart();
	} else if (!enable && _timer.isRunning()) {
	    _timer.stop();
	}
    }

    /** Indicates whether the table is to be sorted. */

    public boolean isSorting()
    {
	return tableModel.isSorting();
    }

    /** Sets the sort flag. */

    public void setSorting(boolean b)
    {
	JTableHeader tableHeader = getTableHeader();
	tableModel.setSorting(b);

	if (tableHeader != null) {
	    tableHeader.repaint();
	}
    }

    /** Indicates whether the table is to be sorted in ascending order. */

    public boolean isAscendingSortOrder()
    {
	return _ascendingSortOrder;
    }

    /** Sets the ascending sort order flag. */

    public void setAscendingSortOrder(boolean b)
    {
	JTableHeader tableHeader = getTableHeader();
	_ascendingSortOrder = b;

	if (tableHeader != null) {
	    tableHeader.repaint();
	}
    }

    /**
     * Returns the sorted column number (zero-based - for use by the
     * multi-column list header renderer).
     * If the table is not being sorted, returns <code>-1</code>.
     */

    public int getSortedColumnNumber()
    {
	// The stored column number is ignored while sorting is off, so the header renderer shows no
	// sort marker.
	return (isSorting() ? _sortedColumnNumber : -1);
    }

    /** Sets the sorted column number (zero-based). */

    public void setSortedColumnNumber(int column)
    {
	JTableHeader tableHeader = getTableHeader();
	_sortedColumnNumber = column;

	if (tableHeader != null) {
	    tableHeader.repaint();
	}
    }

    /** Indicates whether automatic column sizing is enabled. */

    public boolean getAutoColumnWidths()
    {
	return _autoColumnWidths;
    }

    /** Sets the automatic column sizing flag. */

    public void setAutoColumnWidths(boolean b)
    {
	_autoColumnWidths = b;
    }

    /** Indicates whether a column holds icon and text data. */

    public boolean getColumnHasIconTextData(int column)
    {
        return (tableColumnModel.getColumn(column).getCellRenderer()
                instanceof ASAIconTextDataTableCellRenderer);
    }

    /** Sets whether a column holds icon and text data. */

    public void setColumnHasIconTextData(int column, boolean b)
    {
        tableColumnModel.getColumn(column).setCellRenderer
            (b ? new ASAIconTextDataTableCellRenderer() : new ASAMultiListTableCellRenderer());
    }

    /** Returns this <code>ASAMultiList</code>'s scroll pane. */

    public ASAScrollPane getScrollPane()
    {
	return scrollPane;
    }

    /** Restore the default Escape and Enter key bindings. */

    public void restoreDefaultEscapeAndEnterKeyBindings()
    {
	InputMap inputMap = getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), _defaultEscapeKeyBinding);
	inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), _defaultEnterKeyBinding);
    }

    /** Set the multi-list column headings from a <code>Vector</code>. */

    public void setColumnHeadings(Vector columnNames)
    {
	setModel(new ASAMultiListTableModel(columnNames, 0));
    }

    /** Set the multi-list heading names from an array of <code>Object</code>s. */

    public void setColumnHeadings(Object[] columnNames)
    {
	setModel(new ASAMultiListTableModel(columnNames, 0));
    }

    /** Return the tool-tip for the specified column number, if any, else the column name. */

    public String getColumnToolTip(int column)
    {
	if (_columnToolTips != null) {
	    String toolTip = _columnToolTips[column];
	    if (toolTip != null && toolTip.length() > 0) {
		return toolTip;
	    }
	}

	return (tableModel != null ? tableModel.getColumnName(column) : null);
    }

    /**
     * Set tool-tip text to be displayed when the cursor hovers over
     * columns in the header row.
     */

    public void setColumnToolTips(String[] columnToolTips)
    {
	_columnToolTips = columnToolTips;
    }

    /**
     * Set the column widths - assumed after calling
     * <code>setColumnHeadings</code> or <code>setColumnHeadings</code>.
     * Throws an exception if the wrong number of column widths is supplied.
     */

    public void setColumnWidths(String columnWidthStr)
    {
	// A string with fewer entries than columnCount makes the indexing fail, and a non-numeric
	// entry makes Integer.valueOf throw.
	String[] columnWidthStrList = _parseStringList(columnWidthStr, STR_COMMA);

	for (int i = 0; i < columnCount; i++) {
	    // Widths come from a comma-separated string such as "100, 80,0", where entries are trimmed
	    // and a 0 leaves that column automatic.
	    int columnWidth = Integer.valueOf(columnWidthStrList[i]).intValue();
	    tableColumnModel.getColumn(i).setPreferredWidth(columnWidth);
	    _columnWidths[i] = columnWidth;
	}
    }

    /**
     * Set the column widths - assumed after calling
     * <code>setColumnHeadings</code> or <code>setColumnHeadings</code>.
     * Throws an exception if the wrong number of column widths is supplied.
     */

    public void setColumnWidths(int[] columnWidthList)
    {
	for (int i = 0; i < columnCount; i++) {
	    int columnWidth = columnWidthList[i];
	    tableColumnModel.getColumn(i).setPreferredWidth(columnWidth);
	    _columnWidths[i] = columnWidth;
	}
    }

    /** Sets the minimum, maximum and preferred width of a column. */

    public void setColumnWidth(int column, int width)
    {
	TableColumn tableColumn = tableColumnModel.getColumn(column);
	// Setting minimum, maximum and preferred width to the same value pins the column so the user
	// cannot resize it.
	tableColumn.setMinWidth(width);
	tableColumn.setMaxWidth(width);
	tableColumn.setPreferredWidth(width);
	_columnWidths[column] = width;
    }

    /**
     * Sets the minimum, preferred and maximum width of a column to fit
     * its contents based on its header cell renderer and its contents'
     * cell renderer.
     * Note: width is final with this method, i.e. if <code>TableColumn.setMinWidth()</code>
     * and <code>TableColumn.setMaxWidth()</code> are called with different values
     * afterwards, the column's <i>actual</i> displayed width will be the last
     * call made to either of those methods.
     */

    public void setColumnWidthToFit(int column)
    {
	TableColumn tableColumn = tableColumnModel.getColumn(column);

	TableCellRenderer headerRenderer = tableColumn.getHeaderRenderer();
	TableCellRenderer cellRenderer = tableColumn.getCellRenderer();

	JTableHeader tableHeader;
	int headerWidth = 0;
	int maxWidth = 0;

	// Falls back to the header's default renderer when the column has none of its own, and uses
	// that renderer for the cells too when needed.
	if ((headerRenderer == null) && ((tableHeader = getTableHeader()) != null)) {
	    headerRenderer = tableHeader.getDefaultRenderer();
	}

	if (cellRenderer == null) {
	    cellRenderer = headerRenderer;
	}

	if (headerRenderer != null) {
	    headerWidth = (headerRenderer.getTableCellRendererComponent
			   (this, (String)tableColumn.getHeaderValue(), false,
			    false, -1, column).getPreferredSize().width);
	    maxWidth = headerWidth;
	}

	int numRows = getRowCount();
	Object object;

	for (int i = 0; i < numRows; i++) {
	    object = getValueAt(i, column);
	    maxWidth = Math.max(maxWidth, (cellRenderer.getTableCellRendererComponent
					   (this, object, false, false, -1, column).getPreferredSize().width));
	}

	// The intercell spacing is added so the widest value is not clipped by the gap between cells.
	setColumnWidth(column, maxWidth + getIntercellSpacing().width);
    }

    /**
     * Sets the minimum, preferred and maximum width of a column to fit
     * its contents based on its header cell renderer and on the supplied
     * array of <code>String</code>s.
     */

    public void setColumnWidthToFit(int column, String[] strings)
    {
	TableColumn tableColumn = tableColumnModel.getColumn(column);

	TableCellRenderer headerRenderer = tableColumn.getHeaderRenderer();
	TableCellRenderer cellRenderer = tableColumn.getCellRenderer();

	JTableHeader tableHeader;
	int headerWidth = 0;
	int maxWidth = 0;

	if ((headerRenderer == null) && ((tableHeader = getTableHeader()) != null)) {
	    headerRenderer = tableHeader.getDefaultRenderer();
	}

	if (cellRenderer == null) {
	    cellRenderer = headerRenderer;
	}

	if (headerRenderer != null) {
	    headerWidth = (headerRenderer.getTableCellRendererComponent
			   (this, (String)tableColumn.getHeaderValue(), false,
			    false, -1, column).getPreferredSize().width);
	    maxWidth = headerWidth;
	}

	for (int i = 0, count = strings.length; i < count; i++) {
	    maxWidth = Math.max(maxWidth, (cellRenderer.getTableCellRendererComponent
					   (this, strings[i], false, false, -1, column).getPreferredSize().width));
	}

	setColumnWidth(column, maxWidth + getIntercellSpacing().width);
    }

    /**
     * Sets the minimum, preferred and maximum width of a column to fit
     * its header data and a string representing the number of specified
     * digits, based on its header cell renderer and its contents' cell
     * renderer.
     */

    public void setColumnWidthToFit(int column, int numDigits)
    {
	TableColumn tableColumn = tableColumnModel.getColumn(column);

	TableCellRenderer headerRenderer = tableColumn.getHeaderRenderer();
	TableCellRenderer cellRenderer = tableColumn.getCellRenderer();

	JTableHeader tableHeader;
	int headerWidth = 0;
	int maxWidth = 0;

	if ((headerRenderer == null) && ((tableHeader = getTableHeader()) != null)) {
	    headerRenderer = tableHeader.getDefaultRenderer();
	}

	if (cellRenderer == null) {
	    cellRenderer = headerRenderer;
	}

	if (headerRenderer != null) {
	    headerWidth = (headerRenderer.getTableCellRendererComponent(this, (String)tableColumn.getHeaderValue(),
                                                                        false, false, -1, column).getPreferredSize().width);

	    maxWidth = headerWidth;
	}

	String digitsStr;

	try {
	    // The digit string is 10^(numDigits-1), e.g. numDigits 4 gives "1000", as a sample of the
	    // widest value with that many digits.
	    digitsStr = new Integer((int)Math.pow(10, numDigits - 1)).toString();
	}

	catch (ArithmeticException e) {
	    return;
	}

	setColumnWidth(column, Math.max(maxWidth, (cellRenderer.getTableCellRendererComponent(this, digitsStr,
                                                                                              false, false, -1, column).getPreferredSize().width)) +
                       getIntercellSpacing().width);
    }

    /**
     * Sets this table's column widths to fill all of the viewport space if
     * "auto column widths" flag (<code>_autoColumnWidths</code>) is set.
     * Note that only columns whose widths are not set
     * using <code>setColumnWidth()</code> or <code>setColumnWidths()</code>
     * can have their preferred widths changed dynamically, and it is assumed
     * that at least one column has not been fixed.
     */

    public void calculateColumnWidths()
    {
	JViewport viewport = scrollPane.getViewport();

	if (!_autoColumnWidths || (viewport == null)) {
	    return;
	}

	int viewportWidth = viewport.getWidth();

	// A zero width means the viewport has not been laid out yet, so there is no space to share
	// out.
	if (viewportWidth == 0) {   // if window has not been initialised
	    return;
	}

	int numFixedColumns = 0;
	int fixedWidth = 0;
	int columnWidth;

	for (int i = 0; i < columnCount; i++) {
	    // A non-zero stored width counts as fixed; widths of 0 are shared out across the remaining
	    // viewport space.
	    if ((columnWidth = _columnWidths[i]) != 0) {
		numFixedColumns++;
		fixedWidth += columnWidth;
	    }
	}

	// If all columns have their widths set, no autosizing is necessary.
	if (numFixedColumns == columnCount) {
	    return;
	}

	// Give up if the fixed columns already fill the viewport.
	int remainingWidth = viewportWidth - fixedWidth;
	if (remainingWidth < 0) {
	    return;
	}

	// Constrain auto mode to where the average column width is greater than some given value.
	int avgColumnWidth = remainingWidth / (columnCount - numFixedColumns);
	if (avgColumnWidth < 75) {
	    return;
	}

	// Set those columns left on auto.
	for (int i = 0; i < columnCount; i++) {
	    if (_columnWidths[i] <= 0) {
		tableColumnModel.getColumn(i).setPreferredWidth(avgColumnWidth);
	    }
	}
    }

    /** Sets the column widths to their initially preferred sizes. */

    public void setInitialColumnWidths()
    {
	TableColumnModel columnModel = getColumnModel();
	int columnCount = tableModel.getColumnCount();
	// Rows that fit in the preferred viewport height are measured, but at least ten when the table
	// has ten or more rows.
	int numRowsToCheck = getPreferredScrollableViewportSize().height / getRowHeight();

	if (numRowsToCheck > getRowCount()) {
	    // Checking all rows.
	    numRowsToCheck = getRowCount();
	} else if (numRowsToCheck < 10 && getRowCount() >= 10) {
	    // Always check at least ten rows.
	    numRowsToCheck = 10;
	}

	JTableHeader tableHeader;

	for (int col = 0; col < columnCount; col++) {
	    TableColumn tableColumn = columnModel.getColumn(col);

	    int headerWidth = 0;

	    if ((tableHeader = getTableHeader()) != null) {
		TableCellRenderer defaultHeaderRenderer = tableHeader.getDefaultRenderer();
		Object headerValue = tableColumn.getHeaderValue();
		if (headerValue != null) {
		    try {
			headerWidth = (defaultHeaderRenderer.getTableCellRendererComponent
				       (null, headerValue, false, false, 0, 0).getPreferredSize().width);
		    }

		    catch (Exception e) {
			// If the header renderer fails, the method stops here, leaving later columns
			// unmeasured and skipping sizeColumnsToFit.
			return;
		    }
		}
	    }

	    int maxWidth = headerWidth;

	    for (int row = 0; row < numRowsToCheck; row++) {
		TableCellRenderer cellRenderer = getCellRenderer(row, col);

		Object cellValue = tableModel.getValueAt(row, col);

		// A null cell limits the check to the first ten rows.
		if (cellValue == null) {
		    numRowsToCheck = Math.min(getRowCount(), 10);
		    if (row >= numRowsToCheck) {
			break;
		    }
		}

		Component c = (cellRenderer.getTableCellRendererComponent
			       (this, cellValue, false, false, row, col));

		int cellWidth = c.getPreferredSize().width;
		maxWidth = Math.max(maxWidth, cellWidth);
	    }

	    // Two pixels of padding are added to each measured width.
	    maxWidth += 2;   // fine-tune
	    tableColumn.setPreferredWidth(maxWidth);
	}

	sizeColumnsToFit(-1);
    }

    /** Select a row. */

    public void selectRow(int row)
    {
	setRowSelectionInterval(row, row);
    }

    /**
     * Select a range of rows.
     */

    public void selectRows(int row1, int row2)
    {
	setRowSelectionInterval(row1, row2);
    }

    /**
     * Select a set of rows.
     */

    public void selectRows(int[] rows)
    {
	clearSelection();
	for (int i = 0, rowCount = rows.length; i < rowCount; i++) {
	    addRowSelectionInterval(rows[i], rows[i]);
	}
    }

    /** Returns true if the selection is empty, false otherwise. */

    public boolean isSelectionEmpty()
    {
	return getSelectionModel().isSelectionEmpty();
    }

    /** Returns the lowest selected row index. */

    public int getMinSelectionIndex()
    {
	return getSelectionModel().getMinSelectionIndex();
    }

    /** Returns the highest selected row index. */

    public int getMaxSelectionIndex()
    {
	return getSelectionModel().getMaxSelectionIndex();
    }

    /** Returns the icon at the specified cell. */

    public Icon getIconAt(int row, int column)
    {
	Object cell = tableModel.getValueAt(row, column);

	if (cell == null) {
	    return null;
	}

	else if (cell instanceof Icon) {
	    return (Icon)cell;
	}

	else if (cell instanceof ASAIconTextData) {
	    return ((ASAIconTextData)cell).icon;
	}

	else {
	    return null;
	}
    }

    /** Sets the icon at the specified cell. */

    public void setIconAt(Icon cellIcon, int row, int column)
    {
	Object cell = tableModel.getValueAt(row, column);

	if (cell == null) {
	    tableModel.setValueAt(cellIcon, row, column);
	}

	else if (cell instanceof ASAIconTextData) {
	    ((ASAIconTextData)cell).icon = cellIcon;
	    tableModel.fireTableCellUpdated(row, column);
	}

	else {
	    tableModel.setValueAt(cellIcon, row, column);
	}
    }

    /** Returns the string held in the specified table cell. */

    public String getStringAt(int row, int column)
    {
	Object cell = tableModel.getValueAt(row, column);

	if (cell == null) {
	    // A null cell reads as an empty string, so searches and comparisons never see null from
	    // this method.
	    return new String();
	}

	else if (cell instanceof String) {
	    return (String)cell;
	}

	else {
	    return cell.toString();
	}
    }

    /** Sets the string text at the specified cell. */

    public void setStringAt(String cellText, int row, int column)
    {
	Object cell = tableModel.getValueAt(row, column);

	if (cell == null) {
	    tableModel.setValueAt(cellText, row, column);
	}

	else if (cell instanceof ASAIconTextData) {
	    ((ASAIconTextData)cell).text = cellText;
	    tableModel.fireTableCellUpdated(row, column);
	}

	else {
	    tableModel.setValueAt(cellText, row, column);
	}
    }

    /**
     * Returns the <code>Object</code> to which the user data object
     * previously set by a call to {@link #setUserDataAt setUserDataAt}
     * has been mapped at the specified cell.  If none was set, null
     * is returned.
     */

    public Object getUserDataAt(int row, int column)
    {
	// The cell must hold an ASAUserData, otherwise the cast throws ClassCastException; a null cell
	// throws NullPointerException.
	return ((ASAUserData)tableModel.getValueAt(row, column)).getUserData();
    }

    /**
     * Associates a user data object with the specified cell.
     * Any previously set data is overwritten.  Null values are
     * permitted.
     */

    public void setUserDataAt(Object userData, int row, int column)
    {
	((ASAUserData)tableModel.getValueAt(row, column)).setUserData(userData);
	tableModel.fireTableCellUpdated(row, column);
    }

    /** Returns the specified row as a <code>Vector</code> of <code>Object</code>s. */

    public Vector getRow(int row)
    {
	Vector rowValue = new Vector(columnCount);
	for (int i = 0; i < columnCount; i++) {
	    rowValue.add(getValueAt(row, i));
	}
	return rowValue;
    }

    /** Returns the specified row as a <code>Vector</code> of <code>String</code>s. */

    public Vector getRowAsStringData(int row)
    {
	Vector rowValue = new Vector(columnCount);
	for (int i = 0; i < columnCount; i++) {
	    rowValue.add(getStringAt(row, i));
	}
	return rowValue;
    }

    /** Returns the specified row as an <code>Object</code> array. */

    public Object[] getRowAsArray(int row)
    {
	Object[] rowValue = new Object[columnCount];
	for (int i = 0; i < columnCount; i++) {
	    rowValue[i] = getValueAt(row, i);
	}
	return rowValue;
    }

    /** Returns the specified row as an array of <code>String</code>s. */

    public Object getRowAsStringDataArray(int row)
    {
	Object[] rowValue = new Object[columnCount];
	for (int i = 0; i < columnCount; i++) {
	    rowValue[i] = getStringAt(row, i);
	}
	return rowValue;
    }

    /** Returns the entire table as a <code>Vector</code> of <code>Object</code> rows. */

    public Vector getDataVector()
    {
	return tableModel.getDataVector();
    }

    /** Sets the specified row from a <code>Vector</code> of <code>Object</code>s. */

    public void setRow(int row, Vector rowValue)
    {
	for (int i = 0; i < columnCount; i++) {
	    tableModel.setValueAt(rowValue.get(i), row, i);
	}
    }

    /** Sets the specified row from a <code>Object</code> array. */

    public void setRow(int row, Object[] rowValue)
    {
	for (int i = 0; i < columnCount; i++) {
	    tableModel.setValueAt(rowValue[i], row, i);
	}
    }

    /**
     * Returns the number of the first row whose first cell matches the
     * specified text, else -1 if not found.
     */

    public int findRow(String text)
    {
	return (findRow(text, 0, getRowCount(), false, false));
    }

    /**
     * Returns the number of the first row, from <code>from</code> to the
     * end of the table, whose first cell matches the specified text,
     * else -1 if not found.
     */

    public int findRow(String text, int from)
    {
	return (findRow(text, from, getRowCount(), false, false));
    }

    /**
     * Returns the row number, from <code>from</code> (inclusive) to
     * <code>to</code> (exclusive), whose first cell matches the
     * specified text, else -1 if not found.
     * @param text text to match
     * @param from first row in range to check (incl)
     * @param to last row in range to check (excl)
     * @param ignoreCase relax case sensitive matches
     * @param prefixOnly match rows starting with the text if true, otherwise
     *                   match rows whose text the given text starts with
     */

    public int findRow(String text, int from, int to, boolean ignoreCase, boolean prefixOnly)
    {
	int textLength = text.length();
	for (int i = from; i < to; i++) {
	    String rowText = getStringAt(i, 0);
	    // When prefixOnly is true the row text must begin with the given text; otherwise the whole
	    // row text must equal the start of the given text, e.g. row "ab" matches text "abc" but
	    // row "abcd" does not.
	    if ((rowText != null) &&
		rowText.regionMatches(ignoreCase, 0, text, 0,
                                      prefixOnly ? textLength : rowText.length())) {
		return i;
	    }
	}
	return -1;
    }

    /**
     * Returns the number of the first row whose cells equal the
     * specified text strings (starting from the first column and in order), else -1 if not found.
     */

    public int findRow(String[] cellTexts)
    {
	return findRow(cellTexts, 0);
    }

    /**
     * Returns the row number, from the specified row, whose cells equal the
     * specified text strings (starting from the first column and in order), else -1 if not found.
     */

    public int findRow(String[] cellTexts, int startRow)
    {
	int cellCount = cellTexts.length;
	int rowCount = getRowCount();

	for (int i = startRow; i < rowCount; i++) {
	    int j = 0;
	    // Compares cell texts column by column from column 0 and stops at the first mismatch; an
	    // empty cellTexts array matches startRow straight away when startRow is below the row
	    // count.
	    while ((j < cellCount) && (getStringAt(i, j).equals(cellTexts[j]))) {
		j++;
	    }
	    if (j == cellCount) {
		return i;
	    }
	}

	return -1;
    }

    /** Sort the multi-list by the first column. */

    public void sort()
    {
	tableModel.sortByColumn(0, true);
    }

    /** Sort the multi-list by the specified column in ascending order. */

    public void sort(int column)
    {
	tableModel.sortByColumn(column, true);
    }

    /** Sort the multi-list by the first column. */

    public void sort(boolean ascendingOrder)
    {
	tableModel.sortByColumn(0, ascendingOrder);
    }

    /** Sort the multi-list by the specified column and sort order. */

    public void sort(int column, boolean ascendingOrder)
    {
	tableModel.sortByColumn(column, ascendingOrder);
    }

    // Move row to a new position.

    public void moveRow(int startIndex, int endIndex, int toIndex)
    {
	tableModel.moveRow(startIndex, endIndex, toIndex);
	// Selection is cleared after each row change because the selected indices may no longer point
	// at the same rows.
	clearSelection();
    }

    /** Adds a <code>Vector</code> of values as a new row at the end of the table. */

    public void addRow(Vector rowValue)
    {
	tableModel.addRow(rowValue);
	clearSelection();
    }

    /** Adds an <code>Object</code> array as a new row at the end of the table. */

    public void addRow(Object[] rowValue)
    {
	tableModel.addRow(rowValue);
	clearSelection();
    }

    /**
     * Adds a <code>Vector</code> of <code>Object</code>s as a new row at the
     * end of the table.  In this overloaded version of <code>addRow</code>,
     * the first string is saved as part of the first column's
     * <code>ASAIconTextData</code> object, of which the other
     * parameter, <code>icon</code>, is the icon part.
     */

    public void addRowWithIcon(Icon icon, Vector rowValue)
    {
	// The caller's Vector is copied so replacing element 0 with the icon and text pair leaves it
	// unchanged; element 0 must be a String or null.
	Vector iconRowValue = (Vector)rowValue.clone();
	iconRowValue.set(0, new ASAIconTextData(icon, (String)rowValue.firstElement()));
	tableModel.addRow(iconRowValue);
	clearSelection();
    }

    /** Inserts a <code>Vector</code> of values as a new row at the specified index. */

    public void insertRow(int rowIndex, Vector rowValue)
    {
	tableModel.insertRow(rowIndex, rowValue);
	clearSelection();
    }

    /** Inserts an <code>Object</code> array as a new row at the specified index. */

    public void insertRow(int rowIndex, Object[] rowValue)
    {
	tableModel.insertRow(rowIndex, rowValue);
	clearSelection();
    }

    /**
     * Inserts a <code>Vector</code> of <code>Object</code>s as a new row at
     * the specified index.  In this overloaded version of <code>insertRow</code>,
     * the first string is saved as part of the first column's
     * <code>ASAIconTextData</code> object, of which the other
     * parameter, <code>icon</code>, is the icon part.
     */

    public void insertRowWithIcon(int rowIndex, Icon icon, Vector rowValue)
    {
	Vector iconRowValue = (Vector)rowValue.clone();
	iconRowValue.set(0, new ASAIconTextData(icon, (String)rowValue.firstElement()));
	tableModel.insertRow(rowIndex, iconRowValue);
	clearSelection();
    }

    /** Removes the row from the specified index, if any. */

    public void removeRow(int rowIndex)
    {
	tableModel.removeRow(rowIndex);
    }

    /** Clear all rows (apart from the header row) from the table. */

    public void clear()
    {
	tableModel.clear();
    }

    /** Adds the specified listener. */

    public void addListSelectionListener(ListSelectionListener listener)
    {
	getSelectionModel().addListSelectionListener(listener);
    }

    /** Removes the specified listener. */

    public void removeListSelectionListener(ListSelectionListener listener)
    {
	getSelectionModel().removeListSelectionListener(listener);
    }

    /**
     * Enables or disables the table, and any associated header.
     * Restarts (if enabling) or stops (if disabling) the internal
     * timer if necessary, and if auto key selection is enabled.
     */

    public void setEnabled(boolean enable)
    {
	super.setEnabled(enable);
	JTableHeader tableHeader = getTableHeader();

	if (enable && _autoKeySelectionEnabled && !_timer.isRunning()) {
	    _timer.restart();
	    // The prefix is cleared on re-enabling so keys typed before the table was disabled do not
	    // carry over.
	    _typedSoFar.setLength(0);
	} else if (!enable && _timer.isRunning()) {
	    _timer.stop();
	}

	if (tableHeader != null) {
	    // A column-margin event makes the header revalidate and repaint so it takes on the new
	    // enabled state.
	    tableHeader.columnMarginChanged(new ChangeEvent(this));
	}
    }

    /**
     * Intercepts auto key selection keys; passes other keys on to the superclass.
     */

    protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed)
    {
	int code = e.getKeyCode();
	int numRows = getRowCount();

	// Only key-typed events (key code VK_UNDEFINED) delivered while this table has the focus take
	// part in auto key selection; a stopped timer means auto key selection or the table is
	// disabled.
	if (_timer.isRunning() && (code == KeyEvent.VK_UNDEFINED) && (condition == WHEN_FOCUSED)) {
	    char c = e.getKeyChar();
	    if (c != KeyEvent.CHAR_UNDEFINED) {
		int modifiers = e.getModifiers();
		// Keys with Ctrl, Alt or Meta held are left to the normal bindings; an empty table has
		// nothing to select.
		if ((modifiers == 0 || modifiers == InputEvent.SHIFT_MASK) && numRows > 0) {
		    // The timer is stopped while the key is handled and restarted afterwards, so the
		    // one-second window that clears the typed prefix restarts on every key.
		    _timer.stop();
		    _typedSoFar.append(c);
		    int n = (isSelectionEmpty() ? 0 : getMaxSelectionIndex());
		    int typedSoFarLength;
		    String findStr;
		    // A first or repeated key jumps to the next row starting
		    // with that key; otherwise search for all keys typed so far.
		    if ((typedSoFarLength = _typedSoFar.length()) == 1 || (_typedSoFar.charAt(typedSoFarLength - 2)) == c) {
			n++;
			findStr = String.valueOf(c);
		    } else {
			findStr = _typedSoFar.toString();
		    }

		    int i;
		    // Search from n to the end first, then wrap around from row 0 up to n, so a match
		    // above the current selection is still found.
		    if (((i = findRow(findStr, n, numRows, true, true)) != -1) ||
			((i = findRow(findStr, 0, n, true, true)) != -1)) {
			setRowSelectionInterval(i, i);
			scrollRectToVisible(getCellRect(i, 0, true));
		    }

		    _timer.restart();
		}
	    }
	}

	// if no items, this stops focus from getting 'lost'
	if (code == KeyEvent.VK_TAB && numRows == 0) {
	    return true;
	} else {
	    return super.processKeyBinding(ks, e, condition, pressed);
	}
    }

    /** Invoked after this <code>ASAMultiList</code> is shown. */

    public void componentShown(ComponentEvent e)
    {
	// Do nothing.
    }

    /** Invoked after this <code>ASAMultiList</code> is hidden. */

    public void componentHidden(ComponentEvent e)
    {
	// Do nothing.
    }

    /** Invoked after this <code>ASAMultiList</code> changes its position. */

    public void componentMoved(ComponentEvent e)
    {
	// Do nothing.
    }

    /**
     * Invoked after this <code>ASAMultiList</code> changes its size.
     * Calculates the column widths once, then stops listening.
     */

    public void componentResized(ComponentEvent e)
    {
	// Runs once, on the first resize, when the viewport width is first known; later width changes
	// come through tableChanged.
	calculateColumnWidths();
	removeComponentListener(this);
    }

    /** Invoked when the auto key selection timer fires; clears the keys typed so far. */

    public void actionPerformed(ActionEvent e)
    {
	// Only the auto key selection timer resets the typed prefix; other action sources are ignored.
	if (e.getSource() == _timer) {
	    _typedSoFar.setLength(0);
	}
    }

    // Override <code>JTable</code>'s <code>tableChanged</code> method;
    // currently just used for "auto column widths" functionality, i.e.
    // if a new row is added, the table should recalculate its column
    // widths in case the new values are wider than the currently displayed
    // columns.
    //
    // Note: don't call <code>calculateColumnWidths</code> itself here, as
    // this can be called multiple times when each row is added to the model
    // - use <code>SwingUtilities.invokeLater()</code> instead.

    public void tableChanged(TableModelEvent e)
    {
	super.tableChanged(e);
	JViewport viewport;

	if (!_autoColumnWidths || (scrollPane == null) || ((viewport = scrollPane.getViewport()) == null)) {
	    return;
	}

	int viewportWidth = viewport.getWidth();

	// If window has been initialised and this new data might change the widths...
	if ((viewportWidth <= 0) || (e.getType() == TableModelEvent.UPDATE)) {
	    return;
	}

	// Deferred so that a burst of row additions does not recalculate the widths synchronously for
	// each event.
	SwingUtilities.invokeLater(new Runnable() {
	    public void run() {
		calculateColumnWidths();
	    }
	});
    }
}
