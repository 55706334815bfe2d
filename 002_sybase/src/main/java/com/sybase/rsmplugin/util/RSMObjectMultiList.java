/*
 * Wraps a Swing table around an RSMObjectTableModel, adding a scroll pane, type-ahead row
 * selection, sort delegation and column width fitting. Both constructors install the model through
 * the typed setModel, which also puts in the custom header renderer, and then _init builds the
 * scroll pane and starts a 500 ms timer. Key presses pass through processKeyBinding, which appends
 * to a typed-text buffer and selects a row whose first-column text starts with it, while
 * actionPerformed clears that buffer after two idle timer ticks. Sorting, adding and removing rows
 * go to the model, and sort-state changes repaint the header.
 */
package com.sybase.rsmplugin.util;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextDataTableCellRenderer;
import com.sybase.asa.ASAMultiListTableCellRenderer;
import com.sybase.asa.ASAScrollPane;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class RSMObjectMultiList extends JTable implements ActionListener 
{
  protected static final String STR_EMPTY                = "";
  protected static final String STR_LIST_DELIMITER       = ",";
  protected static final String STR_BORDER = "TableHeader.cellBorder";

  protected static final String[] DEFAULT_COLUMN_NAMES   = { " " };
  
  protected ASAScrollPane _scrollPane;
  protected RSMObjectTableModel _tableModel;

  /**
   * Holds the caller's choice for type-ahead, so re-enabling the table restarts the timer only
   * when this is true.
   */
  private boolean _autoKeySelectionEnabled = true;
  private Timer _timer = null;
  /**
   * Characters typed since the buffer was last cleared by two idle timer ticks.
   */
  private StringBuffer _typedSoFar = null;
  private boolean _sameKeyChar = true;  // true if the same key is typed repeatedly.
  private int _ticksWithoutActivity = 0;  // number of ticks since last activity.
  
  /**
   * Tips indexed by column; a null or empty entry falls back to the column name.
   */
  private String[] _columnToolTips;
  private boolean _ascendingSortOrder = true;
  /**
   * -1 means no sorted column; callers read it through getSortedColumnNumber.
   */
  private int _sortedColumnNumber = -1;

  // Constructor with model data/column data.
  public RSMObjectMultiList(List data, List columnNames) 
  {
    // The model receives this table as well as the data, and it does so before _init has run.
    setModel(new RSMObjectTableModel(columnNames, data, this));
    _init();
  }

  public RSMObjectMultiList(List data)
  {
    setModel(new RSMObjectTableModel(data, this));
    _init();
  }
  
  private void _init()
  {
    // Create a scroll pane for the table.
    _scrollPane = new ASAScrollPane(this);
    // Giving the viewport the table's background makes the area below the last row look like part
    // of the table.
    _scrollPane.getViewport().setBackground(this.getBackground());
    
    // Default configurations.
    setShowGrid(true);
    // Users cannot drag columns out of model order. This keeps the view column indices passed to
    // getValueAt in step with the model indices used by getStringAt, getIconAt and
    // selectMatchingRow.
    getTableHeader().setReorderingAllowed(false);

    _typedSoFar = new StringBuffer();
    
    // Timer for awakening the auto key selection.    
    _timer = new Timer(500, this);
    _timer.start();
  }
  
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    // Re-enabling clears any half-typed text so an old prefix does not carry over. Disabling stops
    // the timer, which also switches type-ahead off until the table is enabled again.
    if (enabled && !_timer.isRunning() && _autoKeySelectionEnabled)
    {
      _typedSoFar.setLength(0);
      _sameKeyChar = true;
      _timer.restart();
    }
    else if (!enabled && _timer.isRunning())
      _timer.stop();
      
    JTableHeader tableHeader = null;
    // columnMarginChanged makes the header resize and repaint, so it is redrawn for the new state.
    if ((tableHeader = getTableHeader()) != null)
      tableHeader.columnMarginChanged(new ChangeEvent(this));
  }
  
  /**
   * Stopping or restarting the timer is what switches type-ahead, since processKeyBinding checks
   * the timer and not the flag.
   */
  public void setAutoKeySelectionEnabled(boolean enabled)
  {
    if (enabled && !_timer.isRunning())
      _timer.restart();
      
    if (!enabled && _timer.isRunning())
      _timer.stop();
      
    _autoKeySelectionEnabled = enabled;
  }
  
  /**
   * Returns false while the table is disabled, even if type-ahead was requested, because
   * setEnabled(false) stops the timer.
   */
  public boolean isAutoKeySelectionEnabled()
  {
    // Auto key selection is enabled when the timer is running.
    return _timer.isRunning();
  }
  
  public void setSorting(boolean sorting)
  {
    _tableModel.setSorting(sorting);
    JTableHeader tableHeader = getTableHeader();
    if (tableHeader != null)
      tableHeader.repaint();
  }

  public int getSortedColumnNumber()
  {
    // While the model is not sorting this reports -1, whatever column is stored.
    return isSorting() ? _sortedColumnNumber : -1;
  }
  
  /**
   * Only records the column and repaints the header; the rows are not reordered.
   */
  public void setSortedColumnNumber(int column)
  {
    JTableHeader tableHeader = getTableHeader();
    _sortedColumnNumber = column;
    if (tableHeader != null)
      tableHeader.repaint();
  }
  
  public boolean isAscendingSortOrder()
  {
    return _ascendingSortOrder;
  }
  
  public void setAscendingSortOrder(boolean ascending)
  {
    _ascendingSortOrder = ascending;
    JTableHeader tableHeader = getTableHeader();
    if (tableHeader != null)
      tableHeader.repaint();
  }
  
  public boolean isSorting()
  {
    return _tableModel.isSorting();
  }
  
  /**
   * Overloads rather than overrides JTable.setModel, so only this form sets _tableModel and
   * installs the header renderer, which is given this table.
   */
  protected void setModel(RSMObjectTableModel tableModel)
  {
    Dbg.wassert(tableModel != null, "Null table model parameter.");

    _tableModel = tableModel;
    super.setModel(tableModel);
    
    // Install the custom header renderer.
    JTableHeader tableHeader = getTableHeader();
    if (tableHeader != null)
      tableHeader.setDefaultRenderer(new RSMObjectTableHeaderRenderer(this));
  }
  
  public RSMObjectTableModel getTableModel()
  {
    Dbg.wassert(_tableModel != null, "Null table model attribute.");
    return _tableModel; 
  }
  
  public boolean getColumnHasIconTextData (int column) 
  {
    // Icon-text mode is detected from the class of the column's renderer, not from the cell data.
    TableColumn fixIt = getColumnModel().getColumn(column);
    return (fixIt.getCellRenderer() instanceof 
            ASAIconTextDataTableCellRenderer);
  }
  
  public void setColumnHasIconTextData(int column, boolean value) 
  {
    TableColumn fixIt = getColumnModel().getColumn(column);
    // Each call installs a new renderer instance; false installs the plain multi-list renderer
    // rather than clearing the renderer.
    fixIt.setCellRenderer(value ? 
                          (TableCellRenderer)
                            new ASAIconTextDataTableCellRenderer() :
                          (TableCellRenderer)
                            new ASAMultiListTableCellRenderer());
  }

  public ASAScrollPane getScrollPane()
  {
    return _scrollPane; 
  }
  
  public void setColumnWidth (int column, int width) 
  {
    getColumnModel().getColumn(column).setPreferredWidth(width);
  }

  public void setColumnWidths (int[] widths) 
  {
    // The widths array needs an entry for every column in the column model. Extra entries are
    // ignored, and a shorter array throws ArrayIndexOutOfBoundsException.
    for (int ic = 0; ic < getColumnModel().getColumnCount(); ic++) 
    {
      getColumnModel().getColumn(ic).setPreferredWidth(widths[ic]);
    }
  }

  /**
   * Sizes a column to its widest content. The header is rendered with the column's own header
   * renderer or the table header default, and every row is rendered with the column's cell
   * renderer, which falls back to the header renderer. The widest preferred width plus the
   * intercell spacing becomes the preferred width only, so the user can still resize the column;
   * e.g. header 40, cells 55 and 62, spacing 1 gives 63.
   */
  public void setColumnWidthToFit (int column) 
  {
    int nWidth = 0;
    
    TableColumn tableFix = getColumnModel().getColumn(column);
    // Use the column renderer first 
    TableCellRenderer renderer = tableFix.getHeaderRenderer();
    TableCellRenderer renderer2 = tableFix.getCellRenderer();
    if (renderer == null) 
    {
      JTableHeader tableHeader = getTableHeader();
      if (tableHeader != null)
        renderer = tableHeader.getDefaultRenderer();
    }
    if (renderer2 == null)
      renderer2 = renderer;
    
    if (renderer != null) 
    {
      // Row -1 stands for the header here, and the header value is cast to String.
      Component comp = renderer.getTableCellRendererComponent(
                  this, 
                  (String)tableFix.getHeaderValue(), 
                  false, 
                  false, 
                  -1, 
                  column);
      nWidth = comp.getPreferredSize().width;
    }
    
    int rows = getRowCount();
    int ic;
    for (ic = 0; ic < rows; ic++) 
    {
      // Each cell is rendered unselected and without focus, so selection styling does not affect
      // the measured width.
      Component comp = renderer2.getTableCellRendererComponent(
                  this, 
                  getValueAt(ic, column), 
                  false, 
                  false, 
                  -1, 
                  column);
      int nTmp = comp.getPreferredSize().width;
      nWidth = Math.max(nWidth, nTmp);
    }  

    nWidth += getIntercellSpacing().width;
    tableFix.setPreferredWidth(nWidth);
  }

  /**
   * Measures the same way as the single-argument form, but over the given sample strings instead
   * of the table rows. The result also becomes the minimum and the maximum width, which fixes the
   * column so it cannot be resized. An empty array sizes the column to its header.
   */
  public void setColumnWidthToFit (int column, String[] strData) 
  {
    int nWidth = 0;
    
    TableColumn tableFix = getColumnModel().getColumn(column);
    // Use the column renderer first 
    TableCellRenderer renderer = tableFix.getHeaderRenderer();
    TableCellRenderer renderer2 = tableFix.getCellRenderer();
    if (renderer == null) 
    {
      JTableHeader tableHeader = getTableHeader();
      if (tableHeader != null)
        renderer = tableHeader.getDefaultRenderer();
    }
    if (renderer2 == null)
      renderer2 = renderer;
    
    if (renderer != null) 
    {
      Component comp = renderer.getTableCellRendererComponent(
                  this, 
                  (String)tableFix.getHeaderValue(), 
                  false, 
                  false, 
                  -1, 
                  column);
      nWidth = comp.getPreferredSize().width;
    }
    
    for (String str : strData)
    {
      Component comp = renderer2.getTableCellRendererComponent(
                  this, 
                  str, 
                  false, 
                  false, 
                  -1, 
                  column);
      int nTmp = comp.getPreferredSize().width;
      nWidth = Math.max(nWidth, nTmp);
    }  

    nWidth += getIntercellSpacing().width;
    tableFix.setPreferredWidth(nWidth);
    tableFix.setMinWidth(nWidth);
    tableFix.setMaxWidth(nWidth);
  }
  
  /**
   * Sizes a fixed-width column for numbers with the given digit count. It renders one sample
   * number of that length alongside the header, then fixes the width as the string-array form
   * does.
   */
  public void setColumnWidthToFit (int column, int digits) 
  {
    int nWidth = 0;
    
    TableColumn tableFix = getColumnModel().getColumn(column);
    // Use the column renderer first 
    TableCellRenderer renderer = tableFix.getHeaderRenderer();
    TableCellRenderer renderer2 = tableFix.getCellRenderer();
    if (renderer == null) 
    {
      JTableHeader tableHeader = getTableHeader();
      if (tableHeader != null)
        renderer = tableHeader.getDefaultRenderer();
    }
    if (renderer2 == null)
      renderer2 = renderer;
    
    if (renderer != null) 
    {
      Component comp = renderer.getTableCellRendererComponent(
                  this, 
                  (String)tableFix.getHeaderValue(), 
                  false, 
                  false, 
                  -1, 
                  column);
      nWidth = comp.getPreferredSize().width;
    }
    
    String newStr = null;
    int power = 0;
    try
    {
      power = digits - 1;
      // The sample is 10 raised to digits minus one, so 3 digits gives 100. Zero or fewer digits
      // gives 0 after the int cast, and more than 10 digits is capped at Integer.MAX_VALUE, which
      // has 10 digits.
      int number = (int)Math.pow(10, power);
      newStr = new Integer(number).toString();
    }
    catch (ArithmeticException ae)
    {
      Dbg.wassert(false, "Arithmetic exception thrown.");
      return;
    }
    
    Component comp = renderer2.getTableCellRendererComponent(
                  this, 
                  newStr, 
                  false, 
                  false, 
                  -1, 
                  column);
    int nTmp = comp.getPreferredSize().width;
    nWidth = Math.max(nWidth, nTmp);
    
    nWidth += getIntercellSpacing().width;
    tableFix.setPreferredWidth(nWidth);
    tableFix.setMinWidth(nWidth);
    tableFix.setMaxWidth(nWidth);
  }
  
  public void selectRow(int row) 
  {
    setRowSelectionInterval(row, row);
  }

  public void selectRows(int fromRow, int toRow) 
  {
    setRowSelectionInterval(fromRow, toRow);
  }

  /**
   * Replaces the selection with exactly the listed rows. They need not be contiguous, duplicates
   * do no harm, and an empty array leaves nothing selected.
   */
  public void selectRows(int[] selArray) 
  {
    clearSelection();
    for (int ii : selArray) 
      addRowSelectionInterval(ii, ii);
  }

  public int getMinSelectionIndex() 
  {
    return (getSelectionModel()).getMinSelectionIndex();
  }
  
  public int getMaxSelectionIndex() 
  {
    return (getSelectionModel()).getMaxSelectionIndex();
  }
  
  /**
   * Reads the model directly, so nRow and nColumn are model indices. It returns a cell that is
   * itself an Icon, or the icon inside an icon-text cell; any other value gives null.
   */
  public Icon getIconAt(int nRow, int nColumn) 
  {
    Object value = _tableModel.getValueAt(nRow, nColumn);
    
    if (value == null)
      return null;
    
    if (value instanceof Icon)
      return (Icon)value;
    
    if (value instanceof ASAIconTextData)
      return ((ASAIconTextData)value).icon;

    return null;
  }
  
  /**
   * Icon-text cells are changed in place and only a cell-update event is fired, so they keep their
   * text. Any other cell, including a null or text cell, is replaced outright by the icon.
   */
  public void setIconAt(Icon icon, int nRow, int nColumn) 
  {
    Object value = _tableModel.getValueAt(nRow, nColumn);
    
    if (value == null)
    {
      _tableModel.setValueAt(icon, nRow, nColumn);
    }
    else if (value instanceof ASAIconTextData)
    {
      ASAIconTextData data = (ASAIconTextData)value;
      data.icon = icon;
      _tableModel.fireTableCellUpdated(nRow, nColumn);
    }
    else
    {
      _tableModel.setValueAt(icon, nRow, nColumn);
    }
  }
  
  /**
   * Never returns null: a null cell gives an empty string and other values give their toString,
   * which lets findRow call equals on the result.
   */
  public String getStringAt(int nRow, int nColumn) 
  {
    Object value = _tableModel.getValueAt(nRow, nColumn);
    
    if (value == null)
      return new String();
    
    if (value instanceof String)
      return (String)value;
    
    return value.toString();
  }
  
  /**
   * Mirrors setIconAt: icon-text cells keep their icon and get the new text, and any other cell is
   * replaced by the string.
   */
  public void setStringAt(String text, int nRow, int nColumn) 
  {
    Object value = _tableModel.getValueAt(nRow, nColumn);
    
    if (value == null)
    {
      _tableModel.setValueAt(text, nRow, nColumn);
    }
    else if (value instanceof ASAIconTextData)
    {
      ASAIconTextData data = (ASAIconTextData)value;
      data.text = text;
      _tableModel.fireTableCellUpdated(nRow, nColumn);
    }
    else
    {
      _tableModel.setValueAt(text, nRow, nColumn);
    }
  }

  public RSMObjectRow getRSMObjectRow(int row)
  {
    return _tableModel.GetRowAt(row);
  }

  /**
   * getRow and getRowAsArray read through JTable.getValueAt, while the string variants use
   * getStringAt on the model. The row width is the column-model count.
   */
  public Vector getRow(int row) 
  {
    Vector rowVector = new Vector(getColumnModel().getColumnCount());
    
    for (int i = 0; i < getColumnModel().getColumnCount(); i++)
      rowVector.add(getValueAt(row, i));

    return rowVector;
  }
  
  public Vector getRowAsStringData(int row) 
  {
    Vector rowVector = new Vector(getColumnModel().getColumnCount());
    
    for (int i = 0; i < getColumnModel().getColumnCount(); i++)
      rowVector.add(getStringAt(row, i));
    
    return rowVector;
  }
  
  public Object[] getRowAsArray(int row)
  {
    Object[] rowArray = new Object[getColumnModel().getColumnCount()];
    
    for (int i = 0; i < getColumnModel().getColumnCount(); i++)
      rowArray[i] = getValueAt(row, i);
    
    return rowArray;
  }
  
  public Object getRowAsStringDataArray(int row)
  {
    Object[] rowArray = new Object[getColumnModel().getColumnCount()];
    
    for (int i = 0; i < getColumnModel().getColumnCount(); i++)
      rowArray[i] = getStringAt(row, i);
    
    return rowArray;
  }
  
  /**
   * Returns whatever list the model hands back from getRows.
   */
  public List getData()
  {
    return _tableModel.getRows();
  }

  /**
   * A non-empty explicit tip wins; otherwise the model's column name is used. colIndex must lie
   * inside the tips array whenever one is set.
   */
  public String getColumnToolTip(int colIndex) 
  {
    String tip = null;

    if (_columnToolTips != null) 
    {
        tip = _columnToolTips[colIndex];
        if (tip != null && tip.length() > 0)
          return tip;
    }

    if (_tableModel != null)
    {
      tip = _tableModel.getColumnName(colIndex);
      return tip;
    }

    return null;
  }
  
  public void setColumnToolTips (String[] tips) 
  {
    _columnToolTips = tips;
  }
  
  public int findRow(String matchStr)
  {
    return findRow(matchStr, 0);
  }
  
  /**
   * Exact, case-sensitive match on the first column's text, searching from startRow to the end
   * without wrapping. For example, rows a, b, a with startRow 1 and matchStr a return 2. A
   * startRow at or past the row count returns -1.
   */
  public int findRow(String matchStr, int startRow)
  {    
    for (int row = startRow; row < getRowCount(); row++)
    {
      String cellStr = getStringAt(row, 0);
      if (cellStr.equals(matchStr))
        return row;
    }
      
    return -1;
  }
  
  public int findRow(String[] matchStrArray)
  {
    return findRow(matchStrArray, 0);
  }

  /**
   * A row matches when its leading columns equal the array entries in order; the while loop stops
   * at the first mismatch, and columns beyond the array are ignored. An empty array matches
   * startRow at once when that row exists.
   */
  public int findRow(String[] matchStrArray, int startRow)
  {
    int columns = matchStrArray.length;
    
    for (int row = startRow; row < getRowCount(); row++)
    {
      int column = 0;
      while ((column < columns) && 
             (getStringAt(row, column).equals(matchStrArray[column])))
        column++;

      if (column == columns)
        return row;
    }
      
    return -1;
  }

  public RSMColumnSort getSortComparator()
  {
    return _tableModel.getSortComparator();
  }

  public void setSortComparator(RSMColumnSort comparator)
  {
    _tableModel.setSortComparator(comparator);
  }
  
  // Sorts the table model by the first column with ascending order.
  public void sort()
  {
    // Sorting goes through the model and the header is repainted afterwards; _sortedColumnNumber
    // and _ascendingSortOrder are not changed here.
    _tableModel.sortByColumn(0, true);
    final JTableHeader tableHeader = getTableHeader();
    if (tableHeader != null)
      tableHeader.repaint();
  }
  
  // Sorts the table model by a column with ascending order.
  public void sort(int column)  
  {
    _tableModel.sortByColumn(column, true);    
    final JTableHeader tableHeader = getTableHeader();
    if (tableHeader != null)
      tableHeader.repaint();
  }
  
  // Sorts the table model by the first column with a custom sort order.
  public void sort(boolean ascending)
  {
    _tableModel.sortByColumn(0, ascending);
    final JTableHeader tableHeader = getTableHeader();
    if (tableHeader != null)
      tableHeader.repaint();
  }
  
  // Sorts the table model by a column with a custom sort order.
  public void sort(int column, boolean ascending)  
  {
    _tableModel.sortByColumn(column, ascending);
    final JTableHeader tableHeader = getTableHeader();
    if (tableHeader != null)
      tableHeader.repaint();
  }
  
  public void addRow(RSMObjectRow newRow)
  {
    // Selection is cleared after every add, so callers must reselect any rows they need.
    _tableModel.add(newRow);
    clearSelection();
  }
  
  public void addRows(List newRows)
  {
    _tableModel.add(newRows);
    clearSelection();
  }
  
  public void removeRow(int row)
  {
    _tableModel.remove(row);
  }
  
  public void clear ()
  { 
    _tableModel.clear(); 
  }
  
  public void refresh()
  {
    // After editing, sorting or setting a new data set, it is best to inform
    // the table to refresh itself.  
    _tableModel.fireTableDataChanged();
  }
  
  public void addListSelectionListener (ListSelectionListener stol)
  {
    getSelectionModel().addListSelectionListener (stol);
  }  
  
  public void removeListSelectionListener (ListSelectionListener stol)
  {
    getSelectionModel().removeListSelectionListener(stol);
  }
  
  /**
   * Does type-ahead before the normal bindings, then passes the event on to super in every case
   * except Tab in an empty table. Key-typed events arrive with a key code of VK_UNDEFINED and a
   * defined character, so presses and releases of the same key are not counted again.
   */
  protected boolean processKeyBinding (KeyStroke ks, KeyEvent e, int condition,
                                       boolean pressed) 
  {
    // Auto selection only handles typed characters without modifiers or with
    // Shift, so that keystrokes combined with Alt and Ctrl (i.e., Save, Exit,
    // Open, etc.) are left to the regular key bindings.  It is active only
    // while the timer is running.
    if (_timer.isRunning() &&
        (0 == e.getModifiers() || 
         (e.getModifiers() & InputEvent.SHIFT_MASK) != 0) &&	
        JComponent.WHEN_FOCUSED == condition &&
        KeyEvent.VK_UNDEFINED == e.getKeyCode() &&
        KeyEvent.CHAR_UNDEFINED != e.getKeyChar())
    {
      // "Listen" for key strokes to implement this custom auto selection.
      int rows;
      if ((rows = getRowCount()) > 0)
      {
        // The timer is stopped while the key is handled and the idle tick count is reset. After
        // the restart below, the buffer therefore lasts for two more ticks.
        _timer.stop();
        char typed = e.getKeyChar();
        _ticksWithoutActivity = 0;
        
        // Decide if the same key character is being repetitevely typed.
        if (_typedSoFar.length() > 0 && 
            _typedSoFar.charAt(_typedSoFar.length() - 1) != typed)
          _sameKeyChar = false;
         
        _typedSoFar.append(typed);
        boolean repaint = false;
        int fromRow = 0;
        // getSelectedRows is in ascending order, so the search starts from the last selected row,
        // or from row 0 when nothing is selected.
        if (getSelectedRows().length > 0)
          fromRow = getSelectedRows()[getSelectedRows().length - 1];
        
        // If the user has not typed the same key character more than
        // once, select the first row that starts with _typedSoFar, otherwise,
        // select the next row which starts with the character matching
        // the last key typed.
        if (_sameKeyChar)
        {
          // Starting one past the selected row makes repeated presses of one key step to the next
          // match. For example, with rows Alpha, Apple, Avocado and Alpha selected, a selects
          // Apple, a second a selects Avocado, and a third a wraps round to Alpha.
          fromRow++;
          repaint = selectMatchingRow(fromRow, rows, 
                                      String.valueOf(typed));
        }
        else
            repaint = selectMatchingRow(fromRow, rows, 
                                        _typedSoFar.toString());
        
        // If no rows were found, start at the beginning of the list.
        if (!repaint)
        {
          // The wrap search covers the rows before fromRow. In the same-key case fromRow was
          // already advanced, so the originally selected row is tested last. A longer prefix is
          // first searched from the selected row itself, which keeps that row selected if it still
          // matches.
          if (_sameKeyChar)
            repaint = selectMatchingRow(0, fromRow, String.valueOf(typed));
          else
            repaint = selectMatchingRow(0, fromRow, _typedSoFar.toString());
        }
        
        // Restart the timer to iterate later.
        _timer.restart();
      }
    }

    // Keep forward focus traversal working properly.
    if ((KeyEvent.VK_TAB == e.getKeyCode()) && (0 == getRowCount()))
      return true;

    return super.processKeyBinding(ks, e, condition, pressed);
  }
  
  /**
   * Selects the first row in the range from fromRow up to but not including toRow whose
   * first-column model value, as text, starts with typed regardless of case, scrolls it into view
   * and returns true. Null cells are skipped, and an empty or inverted range returns false without
   * changing the selection.
   */
  private boolean selectMatchingRow (int fromRow, int toRow, String typed) 
  {
    boolean found = false;
    int matchLen = typed.length();
      
    for (int ii = fromRow; ii < toRow; ii++) 
    {
      Object value = _tableModel.getValueAt(ii, 0);
      if (value == null)
        continue;

      String text = value.toString();
      
      // skip strings shorter than the typed text
      if (text.length () < matchLen)
        continue;

      if (text.regionMatches(true, 0, typed, 0, matchLen))
      {
        setRowSelectionInterval(ii, ii);
        scrollRectToVisible(getCellRect(ii, 0, true));
        found = true;
        break;
      }
    }
    
    return found;
  }
  
  /**
   * Stops and detaches the timer, releases the model and drops the references; afterwards any
   * method here that touches the timer or the model throws NullPointerException, so the table must
   * not be used again.
   */
  public void releaseResources()
  {
    if (_timer.isRunning())
      _timer.stop();
    
    _timer.removeActionListener(this);
    _tableModel.releaseResources();
    
    _timer = null;
    _typedSoFar = null;

    _scrollPane = null;
    _tableModel = null;
  }
  
  /**
   * Ticks arrive every 500 ms. The second tick without a key press, about one second after the
   * last one, clears the buffer and resets same-key mode. The count keeps rising after that, so
   * the reset happens once per idle spell.
   */
  public void actionPerformed(ActionEvent event) 
  {
    if (event.getSource() == _timer)
    {
      _ticksWithoutActivity++;
      if (_ticksWithoutActivity == 2)
      {
        _typedSoFar.setLength(0);
        _sameKeyChar = true;
      }
    }
  }
}
