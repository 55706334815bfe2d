package com.sybase.asa;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *  Extends <code>ASAMultiList</code> to allow changes made to the list to be
 *  queued before being finalized (i.e. changes are not actually made to the
 *  list). For example, when a list is used for Add, Modify and Delete
 *  operations, you would use an <code>ASABatchedMultiList</code> to prevent
 *  actual changes from being added to the list until the user completes the
 *  operation by clicking "OK" or "Apply".  So in this example, changes made
 *  using the Add, Modify and Delete buttons would not be finalized until the
 *  "Ok" or "Apply" button is pressed, at which point the changes would be
 *  applied to the list (by using the buffered changes). If the <tt>Cancel</tt>
 *  button is pressed, the changes must not be applied. It is the calling
 *  program's responsibility to clear the buffered changes.
 *
 * @see ASAMultiList
 */
public class ASABatchedMultiList extends ASAMultiList
{
    /**
     * Bit flags, so getBatchedChanges can select several kinds at once, for example ADDITION |
     * DELETION gives a mask of 5.
     */
    private static final byte ADDITION = ((byte)1);
    private static final byte MODIFICATION = ((byte)2);
    private static final byte DELETION = ((byte)4);

    private static final byte ALL = ADDITION | MODIFICATION | DELETION;

    /**
     * Maps a row key to its single pending change. Each key holds at most one entry, which merges
     * all the edits made to it.
     */
    private Hashtable _changes = new Hashtable();

    /**
     *  This specifies whether modifications of additions and deletions
     *  should be recorded
     */
    private boolean _allowModifications = false;

    /**
     * @param _allowModifications
     *                Should we allow things to be modified that have been
     *                added/modified/deleted so far.
     */
    public ASABatchedMultiList(final boolean _allowModifications)
    {
        this._allowModifications = _allowModifications;
    }

    public ASABatchedMultiList(final boolean _allowModifications,
        final Vector dataVector, final Vector columnIdentifiers)
    {
        super(dataVector, columnIdentifiers);
        this._allowModifications = _allowModifications;
    }

    public ASABatchedMultiList(final boolean _allowModifications,
        final Object[][] dataVector, final Object[] columnIdentifiers)
    {
        super(dataVector, columnIdentifiers);
        this._allowModifications = _allowModifications;
    }

    public ASABatchedMultiList(final boolean _allowModifications,
        final Vector columnIdentifiers)
    {
        super(columnIdentifiers);
        this._allowModifications = _allowModifications;
    }

    public ASABatchedMultiList(final boolean _allowModifications,
        final Object[] columnIdentifiers)
    {
        super(columnIdentifiers);
        this._allowModifications = _allowModifications;
    }

    public ASABatchedMultiList(final boolean _allowModifications,
        final ASAMultiListColumnInfo[] infoArray)
    {
        super(infoArray);
        this._allowModifications = _allowModifications;
    }

    /**
     *  Adds a row in the table to represent that the change was an addition.
     *  Delegates to the overloaded addRow(Vector rows) method.
     *
     * @param key
     *                the key to uniquely identify a row.
     * @param val
     *                a value that will be returned to the calling program when
     *                the "batched changes" are retrieved.
     * @param rows
     *                the contents of the row to be inserted
     */
    public void addBatchedAddition(final Object key, final Object val,
        final Vector rows)
    {
        if(this._markForAddition(key, val))
        {
            // The row is added only when the mark succeeds. A re-add after a modification changes
            // neither the map nor the table.
            addRow(rows);
        }
    }

    /**
     *  Adds a row in the table to represent that the change was an addition.
     *
     * @param key
     *                the key to uniquely identify a row.
     * @param val
     *                a value that will be returned to the calling program when
     *                the "batched changes" are retrieved.
     * @param rowData
     *                the contents of the row to be inserted
     */
    public void addBatchedAddition(final Object key, final Object val,
        final Object[] rowData)
    {
        if(this._markForAddition(key, val))
        {
            addRow(rowData);
        }
    }

    /**
     *  Sets a row in the table to represent that the change was a modification
     *  and delegates to the overloaded setRow(int row, Vector rowData) method.
     *
     * @param key
     *                the key to uniquely identify a row.
     * @param val
     *                a value that will be returned to the calling program when
     *                the "batched changes" are retrieved.
     * @param row
     *                the index of the row.
     * @param rows
     *                the contents of the row to be inserted.
     */
    public void addBatchedModification(final Object key, final Object val,
        final int row, final Vector rows)
    {
        if(this._markForModification(key, val))
        {
            setRow(row, rows);
        }
    }

    /**
     *  Sets a row in the table to represent that the change was a modification.
     *
     * @param key
     *                the key to uniquely identify a row.
     * @param val
     *                a value that will be returned to the calling program when
     *                the "batched changes" are retrieved.
     * @param row
     *                the index of the row.
     * @param rowData
     *                the contents of the row to be inserted.
     */
    public void addBatchedModification(final Object key, final Object val,
        final int row, final Object[] rowData)
    {
        if(this._markForModification(key, val))
        {
            setRow(row, rowData);
        }
    }

    /**
     *  Removes a row from the table to represent that the change was a
     *  deletion.
     *
     * @param key
     *                the key to uniquely identify a row.
     * @param val
     *                a value that will be returned to the calling program when
     *                the "batched changes" are retrieved.
     * @param row
     *                the index of the row.
     */
    public void addBatchedDeletion(final Object key, final Object val,
        final int row)
    {
        if(this._markForDeletion(key, val))
        {
            // The row index is the caller's. It must still match the key after any earlier
            // removals.
            removeRow(row);
        }
    }

    public boolean isBatchedAddition(final Object key)
    {
        final HashValue val = (HashValue)_changes.get(key);
        return val != null && val.type == ADDITION;
    }

    public boolean isBatchedModification(final Object key)
    {
        final HashValue val = (HashValue)_changes.get(key);
        return val != null && val.type == MODIFICATION;
    }

    public boolean isBatchedDeletion(final Object key)
    {
        final HashValue val = (HashValue)_changes.get(key);
        return val != null && val.type == DELETION;
    }

    /**
     *  Returns an enumeration to return the set of batched additions. The
     *  enumeration will allow access to the values associated with the
     *  additions, which was specified by the 'val' parameter passed into the
     *  'addBatchedAddition' method.
     *
     * @return an enumeration of the "value's" associated with "added" keys.
     */
    public Enumeration getBatchedAdditions()
    {
        return getBatchedChanges(ADDITION);
    }

    /**
     *  Returns an enumeration to return the set of batched modifications. The
     *  enumeration will allow access to the values associated with the
     *  modifications, which was specified by the 'val' parameter passed into
     *  the 'addBatchedModification' method.
     *
     * @return an enumeration of the "value's" associated with the modified
     *      keys.
     */
    public Enumeration getBatchedModifications()
    {
        return getBatchedChanges(MODIFICATION);
    }

    /**
     *  Returns an enumeration to return the set of batched deletions. The
     *  enumeration will allow access to the values associated with the
     *  deletions, which was specified by the 'val' parameter passed into the
     *  'addBatchedDeletion' method.
     *
     * @return an enumeration of the "value's" associated with "deleted" keys.
     */
    public Enumeration getBatchedDeletions()
    {
        return getBatchedChanges(DELETION);
    }

    /**
     *  Returns an enumeration to return the set of batched changes. The
     *  enumeration will allow access to the values associated with the
     *  changes of the given types.
     *
     * @param typeMask
     *                a valid bitmask defining the change types that we want to
     *                pull from our queued changes.
     * @return an enumeration of the "value's" associated with the given type of
     *      change.
     */
    public Enumeration getBatchedChanges(final int typeMask)
    {
        final Vector vals = new Vector();
        final Enumeration e = _changes.elements();
        while(e.hasMoreElements())
        {
            final HashValue next = (HashValue)e.nextElement();
            // The order of the results follows the Hashtable, not the order in which changes were
            // made.
            if((next.type & typeMask) != 0)
            {
                vals.add(next.value);
            }
        }

        return vals.elements();
    }

    /**
     *  Clears a batched change (but does not remove or modify the row in the
     *  table representing the change itself).
     */
    public void clearBatchedChange(final Object key)
    {
        _changes.remove(key);
    }

    /**
     *  Clears all of the batched changes (but does not remove or modify the rows
     *  in the table representing the changes).
     */
    public void clearBatchedChanges()
    {
        _changes.clear();
    }

    private boolean _markForAddition(final Object key, final Object val)
    {
        final HashValue existingChange = (HashValue)_changes.get(key);
        boolean result;

        if(existingChange == null)
        {
            // this is the first time modification made to a listKey
            _changes.put(key, new HashValue(ADDITION, val));
            result = true;
        } else if(existingChange.type == ADDITION)
        {
            // Adding the same key twice is treated as a caller error.
            throw new IllegalStateException();
        } else if(existingChange.type == MODIFICATION)
        {
            result = false;
        } else if(existingChange.type == DELETION)
        {
            // With modifications allowed, delete then add becomes a modification that carries the
            // new value. Without them, the two simply cancel out.
            if(this._allowModifications == true)
            {
                // If we are allowing modifications, then the deletion request
                // will be changed into a modification
                existingChange.type = MODIFICATION;
                existingChange.value = val;
                _changes.put(key, existingChange);
                result = true;
            } else
            {
                // Adding back a deleted entry cancels the deletion
                _changes.remove(key);
                result = true;
            }
        } else
        {
            throw new IllegalStateException();
        }
        
        return result;
    }

    private boolean _markForModification(final Object key, final Object val)
    {
        final HashValue existingChange = (HashValue)_changes.get(key);

        boolean result;
        // A list built with modifications disallowed rejects every modification call, whatever the
        // prior state of the key.
        if(this._allowModifications == false)
        {
            // not supported currently
            throw new IllegalStateException();
        } else if(existingChange == null)
        {
            // this is the first time modification made to a listKey
            _changes.put(key, new HashValue(MODIFICATION, val));
            result = true;
        } else if(existingChange.type == ADDITION)
        {
            // Modifying a pending addition keeps it an addition, with the latest value.
            existingChange.value = val;
            _changes.put(key, existingChange);
            result = true;
        } else if(existingChange.type == MODIFICATION)
        {
            existingChange.value = val;
            _changes.put(key, existingChange);
            result = true;
        } else if(existingChange.type == DELETION)
        {
            // A deleted row cannot be modified; it must be re-added first.
            throw new IllegalStateException();
        } else
        {
            throw new IllegalArgumentException();
        }
        return result;
    }

    private boolean _markForDeletion(final Object key, final Object val)
    {
        final HashValue existingChange = (HashValue)_changes.get(key);
        boolean result;
        if(existingChange == null)
        {
            _changes.put(key, new HashValue(DELETION, val));
            result = true;
        } else if(existingChange.type == ADDITION)
        {
            // if they add then delete, they aren't really doing anything
            _changes.remove(key);
            result = true;
        } else if(existingChange.type == MODIFICATION)
        {
            // the modification becomes a deletion
            existingChange.type = DELETION;
            _changes.put(key, existingChange);
            result = true;
        } else if(existingChange.type == DELETION)
        {
            throw new IllegalStateException();
        } else
        {
            throw new IllegalArgumentException();
        }
        return result;
    }
    
    /**
     *  Debugging hook; does nothing.
     */
    private void _dumpBatchedChanges()
    {
    	
    }

    // Store a 'type' (see static members 'ADDITION', 'MODIFICATION' and
    // 'DELETION') and a 'Value' (to pass back successful operations that occur
    // on the method specified)
    private static class HashValue
    {
        byte type;

        Object value;

        HashValue(final byte type, final Object value)
        {
            this.type = type;
            this.value = value;
        }
    }
}

// end of class ASABatchedMultiList
