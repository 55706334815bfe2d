/*
 * Wraps a JList around its own DefaultListModel, adding index-based item access and type-ahead
 * selection. Every item method reads and writes the _model field. The Object[] and Vector setModel
 * overloads keep that field current, but a model installed through the inherited
 * setModel(ListModel) is not seen by those methods. Typed characters collect in a buffer that a
 * one-second repeating Swing timer clears through actionPerformed, and processKeyEvent searches
 * the buffer as a case-insensitive prefix and selects the match. Type-ahead is on only while the
 * timer runs, so setEnabled and setAutoKeySelectionEnabled start and stop it, and releaseResources
 * must be the last call.
 */
package com.sybase.asa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.Timer;

public class ASAList extends JList
    implements ActionListener
{
    /**
     * Returned by getStringAt for a null item instead of null.
     */
    private static final String STR_EMPTY = "";

    /**
     * Holds the requested type-ahead setting; processKeyEvent itself checks only whether _timer is
     * running.
     */
    private boolean _autoKeySelectionEnabled;

    /**
     * Fires every 1000 ms on the event thread and clears _typedSoFar, so a one-second pause after
     * the last handled keystroke starts a new search.
     */
    private Timer _timer;
    /**
     * Characters typed since the last timer tick, in typing order, repeats included.
     */
    private StringBuffer _typedSoFar;

    /**
     * Backing store for all item methods; each setModel overload replaces it with a fresh copy.
     */
    private DefaultListModel _model;
    /**
     * Created around this list in _init and handed out by getScrollPane.
     */
    private ASAScrollPane _scrollPane;

    public ASAList()
    {
        super();

        _model = new DefaultListModel();
        setModel(_model);
        _init();
    }

    /**
     * JList's no-argument constructor runs first; the elements are then copied into a new model
     * before _init creates the timer and scroll pane.
     */
    public ASAList(Object[] items)
    {
        setModel(items);    // Use local version of setModel() for ASA functionality
        _init();
    }

    public ASAList(Vector items)
    {
        setModel(items);    // Use local version of setModel() for ASA functionality
        _init();
    }

    /**
     * Every constructor calls this after the model is in place, so lists start with type-ahead on
     * and the timer running.
     */
    private void _init()
    {
        _scrollPane = new ASAScrollPane(this);

        _autoKeySelectionEnabled = true;
        // The timer repeats and this list is its listener, so actionPerformed empties the buffer
        // on each tick.
        _timer = new Timer(1000, this);
        _typedSoFar = new StringBuffer();

        _timer.start();
    }

    /**
     * Stops and detaches the timer, then drops the references. Key handling, setEnabled,
     * setAutoKeySelectionEnabled and the item methods dereference these fields, so the list must
     * not be used after this call.
     */
    public void releaseResources()
    {
        if (_timer.isRunning())
        {
            _timer.stop();
        }

        _timer.removeActionListener(this);

        _timer = null;
        _typedSoFar = null;
        _model = null;
        _scrollPane = null;
    }

    /**
     * Copies the elements one by one, so later changes to the array do not reach the list; a null
     * array throws NullPointerException at items.length.
     */
    public void setModel(Object[] items)
    {
        _model = new DefaultListModel();

        int count = items.length;

        for (int i=0; i<count; i++)
        {
            _model.addElement(items[i]);
        }

        // Resolves to JList.setModel(ListModel), because DefaultListModel matches neither local
        // overload, and installs the copy in the view.
        setModel(_model);
    }

    /**
     * Same copy as the array overload, reading the Vector by index.
     */
    public void setModel(Vector items)
    {
        _model = new DefaultListModel();

        int size = items.size();

        for (int i=0; i<size; i++)
        {
            _model.addElement(items.get(i));
        }

        setModel(_model);
    }

    public boolean isAutoKeySelectionEnabled()
    {
        return _autoKeySelectionEnabled;
    }

    /**
     * Keeps the timer in step with the flag; restart also drops any pending tick, so the buffer
     * clears a full second after enabling.
     */
    public void setAutoKeySelectionEnabled(boolean enabled)
    {
        _autoKeySelectionEnabled = enabled;

        if (enabled && (!_timer.isRunning()))
        {
            _timer.restart();
        }
        else if ((!enabled) && _timer.isRunning())
        {
            _timer.stop();
        }

    }

    /**
     * True only while the installed renderer is an ASAIconTextDataListCellRenderer, so setting any
     * other renderer turns it off.
     */
    public boolean getHasIconTextData()
    {
        return (getCellRenderer() instanceof ASAIconTextDataListCellRenderer);
    }

    public void setHasIconTextData(boolean value)
    {
        setCellRenderer(value ? new ASAIconTextDataListCellRenderer() : new DefaultListCellRenderer());
    }

    public ASAScrollPane getScrollPane()
    {
        return _scrollPane;
    }

    public int getItemCount()
    {
        // Count comes straight from the list model.

        return _model.getSize();
    }

    public void selectItem(int index)
    {
        setSelectionInterval(index, index);
    }

    /**
     * Selects the inclusive range between the two indices and replaces any current selection.
     */
    public void selectRows(int fromIndex, int toIndex)
    {
        setSelectionInterval(fromIndex, toIndex);
    }

    /**
     * Clears first, then adds each index as a one-row interval, so the result is exactly the given
     * indices; repeated indices are harmless.
     */
    public void selectItems(int[] indices)
    {
        clearSelection();

        for (int index : indices)
        {
            addSelectionInterval(index, index);
        }
    }

    public Object getValueAt(int index)
    {
        return _model.get(index);
    }

    public void setValueAt(int index, Object item)
    {
        _model.set(index, item);
    }

    /**
     * A null slot gives the empty string and any other object gives its toString, so an Icon slot
     * returns the icon's string form.
     */
    public String getStringAt(int index)
    {
        Object item = _model.get(index);

        return ((item == null) ? STR_EMPTY : item.toString());
    }

    /**
     * Plain strings and empty slots are replaced by item. An ASAIconTextData keeps its icon and
     * only its text changes. Any other stored type throws UnsupportedOperationException.
     */
    public void setStringAt(int index, String item)
    {
        Object toStore;
        Object current = _model.get(index);

        if (current == null || current instanceof String)
        {
            toStore = item;
        }
        else if (current instanceof ASAIconTextData)
        {
            ASAIconTextData iconTextData = (ASAIconTextData)current;

            iconTextData.text = item;

            toStore = iconTextData;
        }
        else
        {
            // Must have been set to something other than a string.

            throw new UnsupportedOperationException();
        }

        // Storing the same ASAIconTextData object again still fires a contents-changed event from
        // DefaultListModel.set, so the view repaints the row.
        _model.set(index, toStore);
    }

    /**
     * Null slots give null, Icon slots give themselves and ASAIconTextData gives its icon; a
     * String slot throws UnsupportedOperationException.
     */
    public Icon getIconAt(int index)
    {
        Icon result;
        Object item = _model.get(index);

        if (item == null)
        {
            result = null;
        }
        else if (item instanceof Icon)
        {
            result = (Icon)item;
        }
        else if (item instanceof ASAIconTextData)
        {
            result = ((ASAIconTextData)item).icon;
        }
        else
        {
            throw new UnsupportedOperationException();
        }

        return result;
    }

    /**
     * Mirrors setStringAt: null or Icon slots are replaced, an ASAIconTextData gets only its icon
     * changed, and anything else throws.
     */
    public void setIconAt(int index, Icon icon)
    {
        Object toStore;
        Object current = _model.get(index);

        if (current == null || current instanceof Icon)
        {
            toStore = icon;
        }
        else if (current instanceof ASAIconTextData)
        {
            ASAIconTextData iconTextData = (ASAIconTextData)current;

            iconTextData.icon = icon;
        
            toStore = iconTextData;
        }
        else
        {
            // Must have been set to something other than an Icon.

            throw new UnsupportedOperationException();
        }

        _model.set(index, toStore);
    }

    /**
     * Only ASAUserData slots carry user data; any other content, null included, throws
     * UnsupportedOperationException.
     */
    public Object getUserDataAt(int index)
    {
        Object result;
        Object item = _model.get(index);

        if (item == null || (!(item instanceof ASAUserData)))
        {
            // Must have been set to something other than an ASAUserData.

            throw new UnsupportedOperationException();
        }
        else
        {
            result = ((ASAUserData)item).getUserData();
        }

        return result;
    }

    public void setUserDataAt(int index, Object data)
    {
        Object item = _model.get(index);

        if (item == null || (!(item instanceof ASAUserData)))
        {
            // Must have been set to something other than an ASAUserData.

            throw new UnsupportedOperationException();
        }

        ASAUserData userData = (ASAUserData)item;

        userData.setUserData(data);

        // Sets the same object back so the model fires a change event for this row.
        _model.set(index, userData);
    }

    public int findItem(String item)
    {
        return findItem(item, 0, _model.getSize(), false, false);
    }

    public int findItem(String item, int start)
    {
        return findItem(item, start, _model.getSize(), false, false);
    }

    /**
     * Scans start to end - 1 and returns the first matching index, or -1 when none matches or
     * start >= end. With iMatchOnly the compared length is item's length, so an entry matches when
     * it starts with item: "Apple" matches "ap" with ignoreCase. Otherwise the compared length is
     * the entry's own, so the entry must equal the first characters of item: entry "ab" matches
     * item "abc".
     */
    public int findItem(String item,
                         int start, int end,
                         boolean ignoreCase, boolean iMatchOnly)
    {
        String current;
        int match = -1;
        int length = item.length();

        for (int i=start; i<end; i++)
        {
            current = getStringAt(i);

            // getStringAt maps null items to the empty string, so this skip is reached only when
            // an item's toString returns null.
            if (current == null)
            {
                continue;
            }

            if (current.regionMatches(ignoreCase, 0,
                                      item, 0,
                                      (iMatchOnly ? length : current.length())))
            {
                match = i;

                break;
            }
        }

        return match;
    }

    /**
     * The item is removed first, so toIndex counts positions in the shortened list: moving 0 to 2
     * in A,B,C,D gives B,C,A,D.
     */
    public void moveItem(int fromIndex, int toIndex)
    {
        Object item = _model.remove(fromIndex);

        _model.add(toIndex, item);
    }

    public void addItem(Object item)
    {
        _model.addElement(item);
    }

    public void insertItem(int index, Object item)
    {
        _model.add(index, item);
    }

    public void removeItem(int index)
    {
        _model.remove(index);
    }

    public void clear()
    {
        _model.clear();
    }

    /**
     * Disabling stops the timer, which also turns off type-ahead in processKeyEvent. Enabling
     * restarts the timer only when auto key selection is on, and empties the buffer so keys typed
     * earlier do not join the next search.
     */
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);

        if (enabled && _autoKeySelectionEnabled && (!_timer.isRunning()))
        {
            _timer.restart();
            _typedSoFar.setLength(0);
        }
        else if ((!enabled) && _timer.isRunning())
        {
            _timer.stop();
        }
    }

    /**
     * Handles a key here only when the timer runs, the event is a typed character (key code
     * VK_UNDEFINED), no modifier other than Shift is held, and the list has items. Every other
     * event gets the default JList handling.
     */
    protected void processKeyEvent(KeyEvent event)
    {
        if (_timer.isRunning()) /* Auto Key Selection Enabled */
        {
            if (event.getKeyCode() == KeyEvent.VK_UNDEFINED)
            {
                // If typed character is valid then handling it.

                char key = event.getKeyChar();

                if (key == KeyEvent.CHAR_UNDEFINED)
                {
                    // Unknown characters get the default handling.

                    super.processKeyEvent(event);
                }
                else
                {
                    int modifiers = event.getModifiers();

                    if (modifiers == 0 || modifiers == InputEvent.SHIFT_MASK)
                    {
                        // Not a control key or modifiers like ctrl and/or alt that
                        // affect code.
                        // Handling only modifiers that modify character on a keybd.

                        int count = getItemCount();

                        if (count > 0)
                        {
                            int start, match;
                            String toSearch;

                            // Pausing timer while processing event.

                            _timer.stop();

                            // The buffer keeps the whole burst, so after "be" a typed "a" searches
                            // "bea".
                            _typedSoFar.append(key);

                            // Setting start cursor to be the next character given that
                            // same character has been typed.

                            if (isSelectionEmpty())
                            {
                                start = 0;
                            }
                            else
                            {
                                // The search starts at the last selected row, so while the growing
                                // prefix still matches that row, it stays selected.
                                start = getMaxSelectionIndex();
                            }

                            int length = _typedSoFar.length();

                            // A first character, or a repeat of the previous one, cycles: that
                            // single character is searched from one row below the selection.
                            // Typing "b" twice with "Bay" selected moves to the next entry
                            // starting with "b". With no selection, start becomes 1, so row 0 is
                            // tried only in the wrap-around pass.
                            if (length == 1 || _typedSoFar.charAt(length - 2) == key)
                            {
                                // Starting next lookup one down from match.

                                start++;
                                toSearch = String.valueOf(key);
                            }
                            else 
                            {
                                // Differing characters extend the prefix, which is searched from
                                // the selected row itself.
                                toSearch = _typedSoFar.toString();
                            }

                            // First search from cursor to end.

                            if ((match = findItem(toSearch, start, count, true, true)) == -1)
                            {
                                // Didn't find it. Then search from beginning to cursor.

                                match = findItem(toSearch, 0, start, true, true);
                            }

                            // No match leaves the selection unchanged. When start equals count, as
                            // after start++ on the last row, the first pass scans nothing and the
                            // wrap-around pass covers the whole list.
                            if (match != -1)
                            {
                                // Selecting one index replaces any multi-row selection;
                                // ensureIndexIsVisible scrolls the row into view.
                                setSelectedIndex(match);
                                ensureIndexIsVisible(match);
                            }

                            // Restarting timer to collect keystrokes.

                            _timer.restart();

                            // Consuming keeps JList's own key handling from acting on the same
                            // character.
                            event.consume();    // Do nothing else
                        }
                        else
                        {
                            super.processKeyEvent(event);
                        }
                    }
                    else
                    {
                        super.processKeyEvent(event);
                    }
                }
            }
            else
            {
                super.processKeyEvent(event);
            }
        }
        else
        {
            super.processKeyEvent(event);
        }
    }

    /**
     * Only the list's own timer clears the buffer; other action sources are ignored.
     */
    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == _timer)
        {
            _typedSoFar.setLength(0);
        }
    }

}
