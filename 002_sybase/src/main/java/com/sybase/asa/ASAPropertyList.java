/*
 * Turns ASAMultiList into a property grid whose ASAPropertyData cells use this package's renderer
 * and editor, and wraps every property model in ASASortingTableModel. Each constructor builds the
 * renderer, the editor (given this list) and the two listener vectors, then sets the model and
 * calls _init, so these members exist before the table is configured. The editor calls back into
 * the protected fire methods, which forward value changes and stop or cancel events to registered
 * listeners.
 */
package com.sybase.asa;

import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.ListSelectionModel;

public class ASAPropertyList extends ASAMultiList
{
    /**
     * The editor is built with this list so it can call the protected fire methods below.
     */
    private ASAPropertyDataTableCellRenderer _cellRenderer;
    private ASAPropertyDataTableCellEditor   _cellEditor;

    /**
     * Listeners are called in registration order. Vector.add does not check duplicates, so a
     * listener added twice is called twice, and remove drops only the first match.
     */
    private Vector _propertyListChangeListeners;
    private Vector _propertyListEditorListeners;

    public ASAPropertyList()
    {
        super();

        //
        //	init members
        //
        _cellRenderer                = new ASAPropertyDataTableCellRenderer();
        _cellEditor                  = new ASAPropertyDataTableCellEditor(this);
        _propertyListChangeListeners = new Vector();
        _propertyListEditorListeners = new Vector();

        // This resolves to the overload that wraps the property model in a sorting model; the
        // column names come from the superclass.
        setModel(new ASAPropertyListTableModel(DEFAULT_COLUMN_NAMES, 0));

        _init();
    }

    public ASAPropertyList(Vector columnNames, Vector rowData)
    {
        super(columnNames, rowData);

        //
        //	init members
        //
        _cellRenderer                = new ASAPropertyDataTableCellRenderer();
        _cellEditor                  = new ASAPropertyDataTableCellEditor(this);
        _propertyListChangeListeners = new Vector();
        _propertyListEditorListeners = new Vector();

        // Installs a property model built from the same arguments, wrapped for sorting.
        setModel(new ASAPropertyListTableModel(columnNames, rowData));

        _init();
    }

    public ASAPropertyList(Object[][] rowData, Object[] columnNames)
    {
        super(rowData, columnNames);

        //
        //	init members
        //
        _cellRenderer                = new ASAPropertyDataTableCellRenderer();
        _cellEditor                  = new ASAPropertyDataTableCellEditor(this);
        _propertyListChangeListeners = new Vector();
        _propertyListEditorListeners = new Vector();

        setModel(new ASAPropertyListTableModel(rowData, columnNames));

        _init();
    }

    public ASAPropertyList(Vector columnNames)
    {
        super();

        //
        //	init members
        //
        _cellRenderer                = new ASAPropertyDataTableCellRenderer();
        _cellEditor                  = new ASAPropertyDataTableCellEditor(this);
        _propertyListChangeListeners = new Vector();
        _propertyListEditorListeners = new Vector();

        setModel(new ASAPropertyListTableModel(columnNames, 0));

        _init();
    }

    public ASAPropertyList(Object[] columnNames)
    {
        super();

        //
        //	init members
        //
        _cellRenderer                = new ASAPropertyDataTableCellRenderer();
        _cellEditor                  = new ASAPropertyDataTableCellEditor(this);
        _propertyListChangeListeners = new Vector();
        _propertyListEditorListeners = new Vector();

        setModel(new ASAPropertyListTableModel(columnNames, 0));

        _init();
    }

    public ASAPropertyList(ASAMultiListColumnInfo[] columns)
    {
        super();

        //
        //	init members
        //
        _cellRenderer                = new ASAPropertyDataTableCellRenderer();
        _cellEditor                  = new ASAPropertyDataTableCellEditor(this);
        _propertyListChangeListeners = new Vector();
        _propertyListEditorListeners = new Vector();

        // Names and tooltips are copied into parallel arrays, so index i of each matches column i;
        // an empty array gives a table with no columns.
        int length = columns.length;
        String[] columnNames   = new String[length];
        String[] columnToolTip = new String[length];

        for (int i = 0; i < length; ++i)
        {
            columnNames[i] = columns[i].name;
            columnToolTip[i] = columns[i].toolTip;
        }

        ASAPropertyListTableModel model;
        model = new ASAPropertyListTableModel(columnNames, 0);
        setModel(model);

        setColumnToolTips(columnToolTip);

        _init();
    }

    /**
     * Shared set-up for all constructors: grid lines, control-coloured table and viewport, single
     * row selection, and the property renderer and editor. JTable looks up default renderers and
     * editors by column class, so they apply to columns whose class is ASAPropertyData.
     */
    private void _init()
    {
        //
        //	misc
        //
        setShowGrid(true);

        setBackground(SystemColor.control);
        scrollPane.getViewport().setBackground(SystemColor.control);

        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        //
        //	cell rendering and editing
        //
        setDefaultRenderer(ASAPropertyData.class, _cellRenderer);
        setDefaultEditor(ASAPropertyData.class, _cellEditor);

        setAutoKeySelectionEnabled(false);
    }

    public void releaseResources()
    {
        // The editor is detached from the table before it releases its own resources, then the
        // references are dropped; the list must not fire events afterwards.
        setDefaultEditor(ASAPropertyData.class, null);
        _cellEditor.releaseResources();
        _cellRenderer                = null;
        _cellEditor                  = null;
        _propertyListChangeListeners = null;
        _propertyListEditorListeners = null;

        super.releaseResources();
    }

    /**
     * Every property model passes through here and ends up inside an ASASortingTableModel built
     * with this list.
     */
    public void setModel(ASAPropertyListTableModel model)
    {
        setModel(new ASASortingTableModel(this, model));
    }

    /**
     * Delegates to the editor, so the edited value is written into the data object and both list
     * and table listeners are notified.
     */
    public boolean stopCellEditing()
    {
        return _cellEditor.stopCellEditing();
    }

    public void cancelCellEditing()
    {
        _cellEditor.cancelCellEditing();
    }

    public void addPropertyListChangeListener(ASAPropertyListChangeListener listener)
    {
        _propertyListChangeListeners.add(listener);
    }

    public void removePropertyListChangeListener(ASAPropertyListChangeListener listener)
    {
        _propertyListChangeListeners.remove(listener);
    }

    /**
     * One event object is shared by all listeners. The size is read once, so a listener added
     * during dispatch is not called in this round.
     */
    protected void firePropertyListValueChanged(int row, int column, Object newValue)
    {
        ASAPropertyListChangeEvent event = new ASAPropertyListChangeEvent(this, row, column, newValue);

        int length = _propertyListChangeListeners.size();

        for (int i = 0; i < length; ++i)
        {
            ((ASAPropertyListChangeListener)_propertyListChangeListeners.get(i)).valueChanged(event);
        }
    }

    public void addPropertyListEditorListener(ASAPropertyListEditorListener listener)
    {
        _propertyListEditorListeners.add(listener);
    }

    public void removePropertyListEditorListener(ASAPropertyListEditorListener listener)
    {
        _propertyListEditorListeners.remove(listener);
    }

    /**
     * Called by the editor before its own table notification; carries only the cell position.
     */
    protected void firePropertyListEditingStopped(int row, int column)
    {
        ASAPropertyListEditorEvent event = new ASAPropertyListEditorEvent(this, row, column);

        int length = _propertyListEditorListeners.size();

        for (int i = 0; i < length; ++i)
        {
            ((ASAPropertyListEditorListener)_propertyListEditorListeners.get(i)).editingStopped(event);
        }
    }

    protected void firePropertyListEditingCanceled(int row, int column)
    {
        ASAPropertyListEditorEvent event = new ASAPropertyListEditorEvent(this, row, column);

        int length = _propertyListEditorListeners.size();

        for (int i = 0; i < length; ++i)
        {
            ((ASAPropertyListEditorListener)_propertyListEditorListeners.get(i)).editingCanceled(event);
        }
    }
}
