/*
 * Uses a read-only, non-focusable JTable as a grid of labels: it takes the system control colors,
 * its selection colors match them so selecting changes nothing visible, and no grid is drawn. Each
 * setDataVector call takes the row and column counts from the data, replaces the model with blank
 * column names and, depending on two flags, installs one shared renderer on every column and fixes
 * each column's width to its widest cell. The table's preferred, minimum and maximum sizes are
 * then pinned to the resulting width plus spacing.
 */
package com.sybase.asa;

import java.awt.Dimension;
import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class ASAMultiColumnLabel extends JTable {
    private static final String STR_EMPTY = "";

    /**
     * One instance serves every column and also measures cells in _calculateColumnWidths, so drawn
     * and measured widths agree.
     */
    private ASAMultiColumnLabelTableCellRenderer _renderer = new ASAMultiColumnLabelTableCellRenderer();

    private boolean _useDefaultRenderer = true;
    private boolean _calculateColumnWidths = true;
    private int _rowCount;
    private int _columnCount;
    private TableColumnModel _tableColumnModel;
    /**
     * Extra pixels added per column index; columns past its length get none.
     */
    private int[] _extraIntercolumnSpacing;

    // Cached length of _extraIntercolumnSpacing.
    private int _extraIntercolumnSpacingCount;

    public ASAMultiColumnLabel() {
        super();
        _init();
    }

    public ASAMultiColumnLabel(Vector dataVector) {
        super();
        setDataVector(dataVector);
        _init();
    }

    public ASAMultiColumnLabel(Object[][] dataVector) {
        super();
        setDataVector(dataVector);
        _init();
    }

    private void _init() {
        setForeground(SystemColor.controlText);
        setBackground(SystemColor.control);
        setSelectionForeground(getForeground());
        setSelectionBackground(getBackground());
        setShowGrid(false);
        setFocusable(false);
    }

    // Public accessor methods.

    public boolean getUseDefaultRenderer() {
        return _useDefaultRenderer;
    }

    /**
     * Turning the flag off leaves renderers already installed in place; only later setDataVector
     * calls skip reinstalling them.
     */
    public void setUseDefaultRenderer(boolean useDefaultRenderer) {
        _useDefaultRenderer = useDefaultRenderer;
        if (useDefaultRenderer) {
            _useDefaultRenderer();
        }
    }

    public boolean getCalculateColumnWidths() {
        return _calculateColumnWidths;
    }

    public void setCalculateColumnWidths(boolean calculateColumnWidths) {
        _calculateColumnWidths = calculateColumnWidths;
        if (calculateColumnWidths) {
            _calculateColumnWidths();
        }
    }

    public int[] getExtraIntercolumnSpacing() {
        return _extraIntercolumnSpacing;
    }

    /**
     * Recalculates widths at once even when width calculation is turned off; passing null clears
     * the array and leaves the current widths as they are.
     */
    public void setExtraIntercolumnSpacing(int[] extraIntercolumnSpacing) {
        _extraIntercolumnSpacing = extraIntercolumnSpacing;
        if (extraIntercolumnSpacing != null) {
            _extraIntercolumnSpacingCount = extraIntercolumnSpacing.length;
            _calculateColumnWidths();
        }
    }

    // Public model data changing methods.

    public void setDataVector(Vector dataVector) {
        // Counts must be set before the model is replaced, because the blank column names are
        // sized from _columnCount, which is read from the first row only.
        _rowCount = ((dataVector == null) ? 0 : dataVector.size());
        _columnCount = (_rowCount == 0) ? 0 : ((Vector)dataVector.get(0)).size();
        ((DefaultTableModel)getModel()).setDataVector(dataVector, _createEmptyColumnNamesVector());
        // Read again after the model change, whose columns are rebuilt; this is why the renderer
        // is installed again below.
        _tableColumnModel = getColumnModel();
        if (_useDefaultRenderer) {
            _useDefaultRenderer();
        }
        if (_calculateColumnWidths) {
            _calculateColumnWidths();
        }
    }

    public void setDataVector(Object[][] dataVector) {
        _rowCount = ((dataVector == null) ? 0 : dataVector.length);
        _columnCount = (_rowCount == 0) ? 0 : dataVector[0].length;
        ((DefaultTableModel)getModel()).setDataVector(dataVector, _createEmptyColumnNamesArray());
        _tableColumnModel = getColumnModel();
        if (_useDefaultRenderer) {
            _useDefaultRenderer();
        }
        if (_calculateColumnWidths) {
            _calculateColumnWidths();
        }
    }

    // Overridden JTable methods.

    public boolean isCellEditable(int row, int column) {
        // No cell is ever editable, keeping the table display-only.
        return false;
    }

    // Private methods.

    private Vector _createEmptyColumnNamesVector() {
        Vector<String> emptyColumnNames = new Vector<String>(_columnCount);
        for (int i=0; i<_columnCount; i++) {
            emptyColumnNames.add("");
        }
        return emptyColumnNames;
    }

    private String[] _createEmptyColumnNamesArray() {
        String[] emptyColumnNames = new String[_columnCount];
        for (int i=0; i<_columnCount; i++) {
            emptyColumnNames[i] = "";
        }
        return emptyColumnNames;
    }

    private void _useDefaultRenderer() {
        int i;

        for (i=0; i<_columnCount; i++) {
            _tableColumnModel.getColumn(i).setCellRenderer(_renderer);
        }
    }

    private void _calculateColumnWidths() {
        int i,j;
        int w, maxw, totalExtraSpacing = 0;

        // Each column gets the width of its widest non-null cell as measured by the renderer, plus
        // its extra spacing, plus 5; cells 40 and 52 wide with extra spacing 8 give 52 + 8 + 5 =
        // 65, and setting min, max and preferred to that value stops the column from resizing.
        for (i=0; i<_columnCount; i++) {
            maxw = 0;
            for (j=0; j<_rowCount; j++) {
                Object item = getValueAt(j, i);
                if (item != null) {
                    w = (_renderer.getTableCellRendererComponent(
                        this, item, false, false, j, i)).getPreferredSize().width;
                    if (w > maxw) {
                        maxw = w;
                    }
                }
            }
            if ((_extraIntercolumnSpacing != null) &&
                (i < _extraIntercolumnSpacingCount)) {
                    maxw += _extraIntercolumnSpacing[i];
                    totalExtraSpacing += _extraIntercolumnSpacing[i];
            }
            maxw += 5;
            TableColumn tc = _tableColumnModel.getColumn(i);
            tc.setPreferredWidth(maxw);
            tc.setMinWidth(maxw);
            tc.setMaxWidth(maxw);
        }

        // Clearing the preferred size first lets getPreferredSize compute it from the new column
        // widths instead of returning the size pinned by an earlier call; intercell spacing for
        // each column and the total extra spacing are then added before the size is pinned.
        setPreferredSize(null);
        Dimension d = getPreferredSize();
        d.width += getIntercellSpacing().width * _columnCount;
        d.width += totalExtraSpacing;
        setPreferredSize(d);
        setMinimumSize(d);
        setMaximumSize(d);
    }

}
