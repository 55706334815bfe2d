/*
 * Edits table cells that hold ASAPropertyData, choosing one of four reused components (check box,
 * text field, integer text field or combo box) by the data's type code.
 * getTableCellEditorComponent loads the chosen component and records the data, row and column.
 * stopCellEditing then copies the component's content back into that same data object, and
 * getCellEditorValue returns that object. During editing, document and item events are forwarded
 * to the owning ASAPropertyList as value-changed notifications, and stop and cancel are forwarded
 * as editor events. A flag mutes the value notifications while the editor fills its own
 * components, and Escape in any text or combo component cancels editing.
 */
package com.sybase.asa;

import java.awt.Component;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableCellEditor;

public class ASAPropertyDataTableCellEditor
    extends AbstractCellEditor
    implements TableCellEditor, DocumentListener, ItemListener, ActionListener
{
    /**
     * Action command attached to every Escape binding below; actionPerformed compares against it
     * to recognise a cancel request.
     */
    private static final String ACTN_CANCEL_EDITING = "0";

    /**
     * Owning list that receives every notification; it must stay set, because every event path
     * dereferences it.
     */
    private ASAPropertyList _propertyList;
    /**
     * Data object being edited. It is mutated in place on stop and is itself the value handed back
     * to the table.
     */
    private ASAPropertyData _data;
    /**
     * Row and column exactly as JTable passed them in, echoed unchanged in every event sent to the
     * list.
     */
    private int _editingRow;
    private int _editingColumn;

    /**
     * Cleared while getTableCellEditorComponent sets a component's content, so that programmatic
     * setText, setSelected and addItem calls are not reported to listeners as user edits. It is
     * false until the first edit starts.
     */
    private boolean _firePropertyListChangeEvents;

    private ASACheckBox _checkBox;
    private ASATextField _textField;
    private ASAIntegerTextField _intTextField;
    private ASAComboBox _comboBox;
    /**
     * Text field inside the combo box's editor, used for type 5 where the typed text is the value.
     * The cast requires the combo's editor component to be a JTextField.
     */
    private JTextField _comboBoxEditor;

    /**
     * Plain renderer for combo options; _getRendererForOptions picks between it and the icon-text
     * renderer below.
     */
    private DefaultListCellRenderer _comboBoxRenderer;
    private ASAIconTextDataListCellRenderer _comboBoxIconTextDataRenderer;

    public ASAPropertyDataTableCellEditor(ASAPropertyList list)
    {
        //
        //	init class members
        //
        _propertyList                   = list;
        _checkBox                       = new ASACheckBox();
        _checkBox.setBackground(SystemColor.window);
        _checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        _checkBox.setVerticalAlignment(SwingConstants.CENTER);
        _textField                      = new ASATextField();
        _intTextField                   = new ASAIntegerTextField();
        _intTextField.setHorizontalAlignment(SwingConstants.LEFT);
        _comboBox                       = new ASAComboBox();
        // The editor's own field is kept so its document can be listened to and its text set and
        // read directly.
        _comboBoxEditor                 = (JTextField)_comboBox.getEditor().getEditorComponent();
        _comboBoxRenderer               = new DefaultListCellRenderer();
        _comboBoxIconTextDataRenderer   = new ASAIconTextDataListCellRenderer();

        //
        //	set cell editors' borders
        //
        _checkBox.setBorder(
            BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(_textField.getForeground(), 1),
                BorderFactory.createEmptyBorder(1, 1, 1, 1)
            )
        );
        // Each editor gets a one-pixel line in its foreground colour plus one pixel of padding, so
        // the cell being edited is outlined inside the table.
        _textField.setBorder(
            BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(_textField.getForeground(), 1),
                BorderFactory.createEmptyBorder(1, 1, 1, 1)
            )
        );
        _intTextField.setBorder(
            BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(_intTextField.getForeground(), 1),
                BorderFactory.createEmptyBorder(1, 1, 1, 1)
            )
        );
        _comboBox.setBorder(
            BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(_comboBox.getForeground(), 1),
                BorderFactory.createEmptyBorder(1, 1, 1, 1)
            )
        );

        //
        //	add listeners
        //
        _checkBox.addItemListener(this);

        // Document events fire on every insertion or removal, so listeners see each keystroke
        // rather than only the final value.
        _textField.getDocument().addDocumentListener(this);
        // WHEN_FOCUSED means Escape cancels only while this field itself has keyboard focus.
        _textField.registerKeyboardAction(
            this,
            ACTN_CANCEL_EDITING,
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
            JComponent.WHEN_FOCUSED
        );

        _intTextField.getDocument().addDocumentListener(this);
        _intTextField.registerKeyboardAction(
            this,
            ACTN_CANCEL_EDITING,
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
            JComponent.WHEN_FOCUSED
        );

        // Selection changes in the combo box are reported through itemStateChanged for types 4 and
        // 5.
        _comboBox.addItemListener(this);
        _comboBox.registerKeyboardAction(
            this,
            ACTN_CANCEL_EDITING,
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
            JComponent.WHEN_FOCUSED
        );

        _comboBoxEditor.getDocument().addDocumentListener(this);
        // This binding uses the ancestor condition, unlike the others, so Escape cancels whenever
        // focus is in this field or inside it.
        _comboBoxEditor.registerKeyboardAction(
            this,
            ACTN_CANCEL_EDITING,
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
            JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT
        );
    }

    /**
     * Undoes every listener and Escape binding added by the constructor, then drops all
     * references. After this call the editor cannot be used again, since its methods dereference
     * the nulled fields.
     */
    public void releaseResources()
    {
        //
        //	remove listeners
        //
        _checkBox.removeItemListener(this);

        _textField.getDocument().removeDocumentListener(this);
        _textField.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

        _intTextField.getDocument().removeDocumentListener(this);
        _intTextField.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

        _comboBox.removeItemListener(this);
        _comboBox.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

        _comboBoxEditor.getDocument().removeDocumentListener(this);
        _comboBoxEditor.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

        //
        //	release objects referenced by class members
        //
        _propertyList                    = null;
        _data                            = null;
        _checkBox                        = null;
        _textField                       = null;
        _intTextField					 = null;
        _comboBox                        = null;
        _comboBoxEditor                  = null;
        _comboBoxRenderer                = null;
        _comboBoxIconTextDataRenderer    = null;
    }

    /**
     * Writes the component's content into _data.value according to the type code. Type 1 becomes a
     * Boolean, types 2, 3 and 5 become the field text as a String (the integer field's text is not
     * converted to a number), and type 4 becomes the selected option object. Type 0 and unknown
     * codes leave the value unchanged.
     */
    public boolean stopCellEditing()
    {
        if (_data != null)
        {
            //
            //	set the new value for the current ASAPropertyData before stopping cell editing
            //
            switch (_data.type)
            {
                case 0:

                    break;

                case 1:

                    _data.value = new Boolean(_checkBox.isSelected());

                    break;

                case 2:

                    _data.value = _textField.getText();

                    break;

                case 3:

                    _data.value = _intTextField.getText();

                    break;

                case 4:

                    _data.value = _comboBox.getSelectedItem();

                    break;

                case 5:

                    _data.value = _comboBoxEditor.getText();

                    break;
            }
        }

        //
        //	notify the ASAPropertyList editor listeners of stop cell editing event
        //
        _propertyList.firePropertyListEditingStopped(_editingRow, _editingColumn);

        // List editor listeners are told first; AbstractCellEditor then notifies the table's cell
        // editor listeners and returns true.
        return super.stopCellEditing();
    }

    /**
     * _data.value is not touched, so a cancelled edit keeps the value it had before editing; only
     * the notifications are sent.
     */
    public void cancelCellEditing()
    {
        //
        //	notify the ASAPropertyList editor listeners of cancel cell editing event
        //
        _propertyList.firePropertyListEditingCanceled(_editingRow, _editingColumn);

        super.cancelCellEditing();
    }

    /**
     * Only the first option is inspected: icon-text options get the icon-text renderer. An empty
     * array always gets the plain renderer.
     */
    private ListCellRenderer _getRendererForOptions(Object options[])
    {
        //
        //	check if we need to deal with ASAIconTextData data type
        //
        if ((options.length > 0) && (options[0] instanceof ASAIconTextData))
        {
            return _comboBoxIconTextDataRenderer;
        }
        else
        {
            return _comboBoxRenderer;
        }
    }

    /**
     * Returns null for values that are not ASAPropertyData, for type 0 and for any code outside 1
     * to 5. Data, row and column are stored before the switch, so later stop or cancel calls
     * report this cell even when null is returned.
     */
    public Component getTableCellEditorComponent(
        JTable  table,
        Object  value,
        boolean isSelected,
        int     row,
        int     column
    ) {
        if (value instanceof ASAPropertyData)
        {
            //
            //	set members for further use
            //
            _data           = (ASAPropertyData)value;
            _editingRow     = row;
            _editingColumn  = column;

            if (_data != null)
            {
                //
                //	set given data's new value
                //
                switch (_data.type)
                {
                    case 0:

                        return null;

                    case 1:

                        // The flag is cleared before and restored after each content change;
                        // otherwise setSelected would fire an item event that looks like a user
                        // change.
                        _firePropertyListChangeEvents = false;
                        // For type 1, value must be a non-null Boolean, or the cast and unboxing
                        // fail.
                        _checkBox.setSelected(((Boolean)_data.value).booleanValue());
                        _firePropertyListChangeEvents = true;
                        return _checkBox;

                    case 2:

                        _firePropertyListChangeEvents = false;
                        // The field shows the data object's string form, not value itself.
                        _textField.setText(_data.toString());
                        _firePropertyListChangeEvents = true;
                        return _textField;

                    case 3:

                        _firePropertyListChangeEvents = false;
                        _intTextField.setText(_data.toString());
                        _firePropertyListChangeEvents = true;
                        return _intTextField;

                    case 4:

                    {
                        _firePropertyListChangeEvents = false;
                        // Non-editable, so the user can only pick one of the listed options.
                        _comboBox.setEditable(false);
                        _comboBox.setRenderer(_getRendererForOptions(_data.options));
                        // The single combo box is shared by every cell, so its items are rebuilt
                        // from this cell's options on each edit.
                        _comboBox.removeAllItems();
                        int length = _data.options.length;
                        for (int i = 0; i < length; ++i)
                        {
                            _comboBox.addItem(_data.options[i]);
                        }
                        // With a null value the selection produced by adding the items is kept.
                        if (_data.value != null)
                        {
                            _comboBox.setSelectedItem(_data.value);
                        }
                        _firePropertyListChangeEvents = true;
                    }

                    return _comboBox;

                    case 5:

                    {
                        _firePropertyListChangeEvents = false;
                        // Editable, so the user may type text that is not among the options; that
                        // text, not the selection, is stored on stop.
                        _comboBox.setEditable(true);
                        _comboBox.setRenderer(_getRendererForOptions(_data.options));
                        _comboBox.removeAllItems();
                        int length = _data.options.length;
                        for (int i = 0; i < length; ++i)
                        {
                            _comboBox.addItem(_data.options[i]);
                        }
                        // The text is set after the items are added, so the editor shows the
                        // data's string form whatever selection adding the items produced.
                        _comboBoxEditor.setText(_data.toString());
                        _firePropertyListChangeEvents = true;
                    }

                    return _comboBox;
                }
            }
        }

        return null;
    }

    /**
     * Returns the mutated data object rather than a raw value, so the table receives the same
     * ASAPropertyData it supplied.
     */
    public Object getCellEditorValue()
    {
        return _data;
    }

    /**
     * All three document callbacks route to one handler; the kind of change does not matter, only
     * the resulting text.
     */
    public void changedUpdate(DocumentEvent event)
    {
        _handleDocumentEvent();
    }

    public void insertUpdate(DocumentEvent event)
    {
        _handleDocumentEvent();
    }

    public void removeUpdate(DocumentEvent event)
    {
        _handleDocumentEvent();
    }

    /**
     * Reads the full current text of the component for types 2, 3 and 5 and reports it. For
     * example, typing 4 after 12 in the integer field reports "124". For other types newValue
     * stays null.
     */
    private void _handleDocumentEvent()
    {
        //
        //	notify the ASAPropertyList listeners of value change event
        //
        if (_firePropertyListChangeEvents == true)
        {
            String newValue = null;

            switch (_data.type)
            {
                case 2:

                    newValue = _textField.getText();

                    break;

                case 3:

                    newValue = _intTextField.getText();

                    break;

				case 5:

                    newValue = _comboBoxEditor.getText();

                    break;
            }

            _propertyList.firePropertyListValueChanged(_editingRow, _editingColumn, newValue);
        }
    }

    /**
     * Reports the check box state as a Boolean for type 1, and the combo's current selection for
     * types 4 and 5. JComboBox fires separate deselect and select item events, so one selection
     * change may be reported twice with the same selected item.
     */
    public void itemStateChanged(ItemEvent event)
    {
        //
        //	notify the ASAPropertyList listeners of value change event
        //
        if (_firePropertyListChangeEvents == true)
        {
            Object newValue = null;

            switch (_data.type)
            {
                case 1:

                    newValue = new Boolean(_checkBox.isSelected());
                    _propertyList.firePropertyListValueChanged(_editingRow, _editingColumn, newValue);

                    break;

                case 4:
                case 5:

                    newValue = _comboBox.getSelectedItem();
                    _propertyList.firePropertyListValueChanged(_editingRow, _editingColumn, newValue);

                    break;
            }
        }
    }

    /**
     * Only the cancel command from the four Escape-bound components is handled; the check box has
     * no Escape binding, so it never reaches this branch.
     */
    public void actionPerformed(ActionEvent event)
    {
        Object source       = event.getSource();
        String actionName   = event.getActionCommand();

        if (
            ((source == _textField) ||
             (source == _intTextField) ||
             (source == _comboBox) ||
             (source == _comboBoxEditor)) &&
            actionName.equals(ACTN_CANCEL_EDITING)
        ) {
            cancelCellEditing();
        }
    }
}
