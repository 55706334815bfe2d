package com.sybase.rsmplugin.util;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * The model for a the table that displays data.
 */
public class RSMObjectTableModel extends AbstractTableModel
{
	// This class handles column sorting in response to selection of columns
	// in the table header by the user via mouse click. Normally this is done
	// sorting by string representations of the objects in each cell. But
	// this doesn't allow sorting of date/time rows, for example. This code
	// provides the basic functionality to solve these kinds of problems.
	//
	// To custom sort one or more columns, supply a comparator derived from
	// RSMColumnSort. The framework uses that comparator implementation to
	// sort data types other than strings.

    /** Array containing of each row of data in the table. */
	List _rows = null;
    
    /** Array of headings in the table. */
	List _headings;

	/** Table displaying the data in the RSMObjectTableModel. */
	private RSMObjectMultiList _table = null;

	/** Sort enabled flag. */
	private boolean _sorting = false;

	/** Column is sorted in ascending order column flag. */
	private boolean _ascending = true;

	/** Index of the last column that was sorted. */
	private int _lastSortedColumn = -1;
	
    /** Mouse event listener for a headed table. */
    private MouseAdapter _listMouseListener = null;	

	/** Custom comparator object used for sorting each column. */
	protected RSMColumnSort _comparator = new RSMColumnSort();
    
	/**
	 * Create a new instance of this model with the specified list of rows
	 * (rows).
	 * 
	 * @param rows 
	 *        the array holding the data displayed in the table; each object in
	 *        the array should be an instance of the RSMObjectRow class or
	 *        derived from it
	 * @param headings 
	 *        column heading names for the table
	 * @param table 
	 *        reference to the multi-list to associate with this table model
	 */
	public RSMObjectTableModel( List rows, List headings, RSMObjectMultiList table )
	{
        // These checks only report through Dbg; execution goes on, and with null rows diagnose or
        // later calls will throw.
        Dbg.wassert( headings != null && headings.size() > 0,
                     "Null or empty column name list parameter." );
        Dbg.wassert( rows != null && rows.size() > 0, 
                     "Null or empty row list parameter." );
        Dbg.wassert( table != null, "Null RSMObjectMultiList table parameter." );

		// The rows list is kept, not copied, so later changes by the caller show up in the table.
		diagnose( rows );
		_rows = rows;
       	_headings = headings;
		_table = table;

		// Both constructors hook the header listener, so every model owns one listener that
		// releaseResources must remove.
		addMouseListenerToHeaderInTable();
	}

	/**
	 * Create a new instance of this model with an empty list of rows.
	 * 
	 * @param headings 
	 *        column heading names for the table
	 * @param table 
	 *        reference to the multi-list to associate with this table model
	 */
	public RSMObjectTableModel( List headings, RSMObjectMultiList table )
	{
        Dbg.wassert( headings != null && headings.size() > 0,
                     "Null or empty column name list parameter." );
        Dbg.wassert( table != null, "Null RSMObjectMultiList table parameter." );

		// Rows start empty, so add() can be used right away.
		_rows = new ArrayList();
       	_headings = headings;
		_table = table;

		addMouseListenerToHeaderInTable();
	}	
	
    /**
     * Retrieve sort comparator used for sorting table.
     * 
     * @return		custom comparator object; may be the default instance, or
     * 				a derived instance.
     */
    public RSMColumnSort getSortComparator()
    {
        return _comparator;
    }
    
    /**
     * Set sort comparator used for sorting table. A derived custom comparator object should override
     * the compare() method to add custom data or column data type specific sorts.
     * 
     * @param newComparator	a new instance of this class, or a class derived from RSMColumnSort 
     * 						with custom implementation.
     */
    public void setSortComparator( RSMColumnSort newComparator )
    {
        // Dbg only reports here, so a null comparator is still stored and sortByColumn would then
        // fail.
        Dbg.wassert( newComparator != null, "Null table comparator object." );
        _comparator = newComparator;
    }

	/**
	 * Get the number of rows in the table.
	 * 
	 * @return the number of rows one per object in the _rows array 
	 */
	public int getRowCount()
	{
        int rowcount = 0;
        
        // Rows become null after releaseResources; zero is returned then instead of throwing.
        if ( ( _rows == null ) == false )
        {
		    rowcount = _rows.size();
        }
        
        return rowcount;
	}

	/**
	 * Get the number of columns in the table.
	 * 
     * @return the column width of each row based on the size of the array
     *         containing column headings
	 */
	public int getColumnCount()
	{
        int colcount = 0;
        
        // Headings also become null after releaseResources; zero columns are reported then.
        if ( ( _headings == null ) == false )
        {
            colcount = _headings.size();
        }
        
        return colcount;
	}

	/**
	 * Get the value for the cell at the index specified by the row and column
	 * parameters.
	 * 
	 * @param row
	 *        the row index (starting from zero) of the cell containing data.
	 *           Must be 0 or greater and be less than the row array size.
	 * @param col
	 *        the column index (starting from zero) of the cell containing data.
	 *           Must be 0 or greater and be less than the column array size.
	 *
	 * @return the value of the specified row and column
	 */
	public Object getValueAt( int row, int col )
	{
		Dbg.wassert( row >= 0, "Invalid row index." );
		Dbg.wassert( col >= 0, "Invalid column index." );
        
        // There are times when the list of rows is being 
        // changed while this method is being called. Need
        // ensure we don't access row's that no longer exist.
        
        if ( getRowCount() <= row )
        {
            // A row past the end, as happens while the list is being changed, reads as an empty
            // cell rather than throwing.
            return null;
        }
        
		Dbg.wassert( col < getColumnCount(), "Invalid column index." );

		// Each element must be an RSMObjectRow; any other type throws ClassCastException here.
		return ( ( RSMObjectRow )_rows.get( row ) ).getValueAt( col );
	}

	/**
	 * Set the value for the cell at the index specified by the row and column
	 * parameters.
	 * 
	 * @param value
     *        the value for the specified row and column
	 * @param row
	 *        the row index (starting from zero) of the cell containing data.
	 *           Must be 0 or greater and be less than the row array size.
	 * @param col
	 *        the column index (starting from zero) of the cell containing data.
	 *           Must be 0 or greater and be less than the column array size.
	 */
	public void setValueAt( Object value, int row, int col )
	{
		( ( RSMObjectRow )_rows.get( row ) ).setValueAt( value, col );
	}

	/**
	 * Get a reference to the rows that the model is using.
	 */
	public List getRows()
	{
		// The live list is returned; changing it changes the model with no table event fired.
		Dbg.wassert( _rows != null, "Null row array." );

		return _rows;
	}

	/**
	 * Get a reference to the row at index specified within the row array.
     * 
     * @param row The row index for the object to be returned. Must be greater than
     * 		  or equal to zero and less than the number of rows in the table or this method
     * 		  will return null.
	 */
	public RSMObjectRow GetRowAt( int row )
	{
		// A negative index is only reported; _rows.get then throws.
		Dbg.wassert( row >= 0, "Invalid row index." );

        // An index past the end gives null, not an exception.
        if ( getRowCount() <= row )
        {
            return null;
        }
        
        return ( RSMObjectRow )_rows.get( row );
	}
    
    /**
	 * Get the column name at the index specified by the col parameter.
	 * 
	 * @param col
	 *        the column index (starting from zero) of the cell containing data.
	 *           Must be 0 or greater and be less than the column array size.
	 * 
	 * @return the column name at the specified heading
	 */
    public String getColumnName( int col )
    {
		Dbg.wassert( col >= 0, "Invalid column index." );
        
		// Tolerate null headings and short arrays, and return a space if the
		// column does not have a name.
        
        if ( _headings == null || _headings.size() <= col )
        {
            // The bad index is reported, yet a single space is still returned so the header can
            // paint.
            Dbg.wassert( false, "Null headings or column size mismatch" );
            
            return " ";
        }
        else
        {
            String columnName = ( String )_headings.get( col );
            
            // Null or empty names turn into a space, so the header cell keeps its height.
            if ( columnName == null || columnName.length() == 0 )
            {
                columnName = " ";
            }
            
            return columnName;
        }
    }
    
	/**
	 * Get the column class type at the index specified by the col parameter. An
     * attempt is made to extract the column type from the value stored at row
	 * 0, column x. If that contains a null value, we simply return Object.class,
     * which could be true but not very interesting.
	 * 
	 * @param col
	 *        the column index (starting from zero) of the cell containing data.
	 *           Must be 0 or greater and be less than the column array size.
     *                 
     * @return the class type for the column
	 */
    public Class getColumnClass( int col )
    {
		// With no rows getValueAt returns null, so the column class falls back to Object.
		Dbg.wassert( col >= 0, "Invalid column index." );
        
        // Use row 0 to extract the type from a cell. If a null value is
        // stored here, we will simply return a class of type Object.
        
        Object cellValue = getValueAt( 0, col );
        
        // Only row 0 is checked; a column of mixed types reports whatever row 0 holds.
        if ( cellValue != null )
        {
            return cellValue.getClass();
        }  
        else
        {
            return Object.class;   
        }
    }	
	
	/**
	 * Append the specified row to the end of the array holding rows of data.
	 * 
	 * @param row
	 *        the row holding the data displayed as a single row in the table
	 */
	public void add( RSMObjectRow row )
	{
		Dbg.wassert( row != null, "Null row parameter." );
		Dbg.wassert( _rows != null, "Null rows array attribute." );

		// The row is traced before it is added.
		diagnose( row );
		_rows.add( row );
	}
	
	/**
	 * Append the specified objects to the end of the array holding rows of
	 * data. Each element in the parameter should be of type RSMObjectRow or
	 * derived from it.
	 * 
	 * @param rows
	 *        the array of rows holding the data displayed as rows in the table
	 */
	public void add( List rows )
	{
		// An empty list only draws a Dbg report; the loop then adds nothing.
		Dbg.wassert( rows != null && rows.size() > 0, "Null or empty new row list parameter." );
		Dbg.wassert( _rows != null, "Null rows array attribute." );
		
		diagnose( rows );
		
		ListIterator	rowIter = rows.listIterator();
		
		while( rowIter.hasNext() )
		{
			// Rows are appended in order and no table change event is fired; the caller must
			// refresh the view.
			_rows.add( rowIter.next() );
		}
	}
	
	/**
	 * Remove the specified row object from the row array. It will not be
	 * removed if the row parameter is an invalid array index.
	 * 
	 * @param row 
     *        index into row array of row object to remove; may be from zero up
     *        to the row array size
	 */
	public void remove( int row )
	{
		Dbg.wassert( row >= 0, "Invalid row index." );

		// Indexes past the end are ignored without any error.
		if ( row < getRowCount() )
		{
			// Tracing shows column 0 of the row before it is removed; a null cell is shown as
			// "null".
			Dbg.trace( 1, "Remove row '" +
                          String.valueOf( getValueAt( row, 0 ) ) + "'" );
			_rows.remove( row );
		}
	}

	/**
	 * Remove all rows from the table model.
	 */
	public void clear()
	{
		// Throws once releaseResources has set _rows to null.
		_rows.clear();
	}

	/**
	 * Set flag controlling sorting of table column selection.
	 * 
	 * @param enabled 
     *        true to enable sorting, false to disable
	 */
	public void setSorting( boolean enabled )
	{
		_sorting = enabled;
	}

	/**
	 * Return the flag enabling or disabling table column selection and sorting.
     * 
	 * @return sorting enabled flag; true-sorting is enabled, false sorting is disabled
	 */
	public boolean isSorting()
	{
		return _sorting;
	}

	/**
	 * Remove all objects from _rows and remove the header mouse listener
	 * from the table.
	 */
	public void releaseResources()
	{
        // Remove the mouse listener if one exists.
                
        JTableHeader header = _table.getTableHeader();

		// The listener is removed before the fields are nulled, since _table is needed to find the
		// header.
		if ( header != null )
		{
			header.removeMouseListener( _listMouseListener );
		}
        
		clear();
       	// The headings list passed in by the caller is emptied too, not just dropped.
       	_headings.clear();  

		// After this the model reports zero rows and columns, and add, clear and sortByColumn will
		// throw.
		_rows = null;
		_headings = null; 
		_table = null;
	}

	/**
	 * Display the passed-in list of available rows to the trace buffer.
	 */
	private void diagnose( List rows )
	{
		// All row tracing is skipped when debug is off, so the row type check below only runs in
		// debug mode.
		if ( Dbg.isOn() )
		{
			String dataCell = null;
            
			Dbg.wassert( rows != null, "Null row list parameter." );
			Dbg.trace( 1, "New TableModel Rows." );

            // Walk the list of individual rows.
            
			ListIterator row = rows.listIterator();

			while( row.hasNext() )
			{
				Object columnEntry = row.next();
                
                // Display this row by acquiring and listing each of the data cells in each columnn.
                
                Dbg.wassert( columnEntry instanceof RSMObjectRow, "Invalid row. Row objects must be of type RSMObjectRow.");
                
                // The loop is bounded by the column count, so one cell is traced per column of
                // each row.
                for( int colCount = 0; colCount < getColumnCount(); colCount++ )
                {
                    dataCell = (( RSMObjectRow )columnEntry).getValueAt( colCount ).toString();
					Dbg.traceBuffer( 1, dataCell );    
                }
                
                // Each row's buffered cells are written out as one trace entry.
                Dbg.traceDumpBuffer( 1 );
			}
		}
	}	
	
	/**
	 * Display the passed-in row to the trace buffer.
	 */
	private void diagnose( RSMObjectRow newRow )
	{
		if ( Dbg.isOn() )
		{
			String dataCell = null;
            
			Dbg.wassert( newRow != null, "Null row parameter." );
			Dbg.trace( 1, "New TableModel Row." );

            // Display this row by acquiring and listing each of the data cells in each columnn.
            
			for( int colCount = 0; colCount < getColumnCount(); colCount++ )
                {
                    // A null cell throws NullPointerException here, but only when debug is on.
                    dataCell = (( RSMObjectRow )newRow).getValueAt( colCount ).toString();
					Dbg.traceBuffer( 1, dataCell );    
                }
                
            Dbg.traceDumpBuffer( 1 );
		}
	}
	
	
    /**
     * Sort the table by the specified column, and the direction of the sort by the 
     * boolean value. The multi-list table is also told the sorted column and order
     * so it can display the sort icon in the appropriate column.
     * 
     * @param column The column to sort.
     * @param ascending a boolean flag where true indicates and ascending sort order and 
     *				false indicates a descending sort order
     */
    public void sortByColumn( int column, boolean ascending )
    {		
       	// Save the current sort order and the column number being sorted.

        _ascending = ascending;
		// The saved column and direction decide whether the next header click flips the order or
		// starts ascending.
		_lastSortedColumn = column; 
        
        // The list of items to sort should exist.
        
        Dbg.wassert( _rows != null, "Null rows array attribute." );
        
        Dbg.trace( 1, "Sort TableModel by column: " + String.valueOf( column ) );
        
        // Display the sort order. Currently we do not support multi-column sort
        // order or show a column is part of a sort sequence.
        
        _table.setSortedColumnNumber( _lastSortedColumn );
        // The table is told the sort before sorting, so the header renderer can draw the arrow on
        // repaint.
        _table.setAscendingSortOrder( _ascending );
            
        // Set the sort order and sort the list of objects in the row data array.
        
        getSortComparator().setColumn( column );
        // The shared comparator holds column and direction as state, so both must be set before
        // each sort.
        getSortComparator().setAscending( ascending );
        
        // The sort is done in place on the caller's list, and no model change event is fired, only
        // a repaint.
        Collections.sort( _rows, getSortComparator() );
        
		// Repaint the table with its new sort order.
        
        _table.repaint();
    }

    /**
     * Add a mouse listener to the header in the table to handle sort requests and drawing the
     * sort icons.
     */    
    private void addMouseListenerToHeaderInTable()
    {
        // Do not allow the selection of columns.

        _table.setColumnSelectionAllowed( false );
        
        // This listener will sort the table by the column that was selected. It is only active
        // when sorting has been enabled.
        
        _listMouseListener = new MouseAdapter()
		{
			// A click only sorts when the table is enabled and sorting is on; otherwise it is
			// ignored.
			public void mouseClicked( MouseEvent e )
			{
				if ( _table.isEnabled() && _sorting )
				{
					// Selection is cleared because row indexes change after a sort.
					_table.getSelectionModel().clearSelection();
					TableColumnModel columnModel = _table.getColumnModel();
					// -1 is returned when the click is right of the last column; that case is
					// skipped below.
					int viewColumn = columnModel.getColumnIndexAtX( e.getX() );
					// View and model column order differ once columns are dragged, so the model
					// index is sorted.
					int column = _table.convertColumnIndexToModel( viewColumn );

					// Only single clicks sort, so a double click does not flip the order twice.
					if ( e.getClickCount() == 1 && column != -1 )
					{
						// Clicking the sorted column again flips the direction; a new column
						// always starts ascending.
						if ( column == _lastSortedColumn )
						{
						    // Perform this call within the mouse listener in case the overridden
						    // sortByColumn() method provides a sort filter that does this just for 
						    // single column sorts.
						    // 
						    // Toggle the current sort order between ascending and descending.
						    
							sortByColumn( column, !_ascending );
						}
						else
						{
						    // Perform this call within the mouse listener in case the overridden
						    // sortByColumn() method provides a sort filter that does this just for 
						    // single column sorts.
							sortByColumn( column, true );
						}
					}
				}
			}
		};
        
        // Throws if the table has no header yet; the model needs a header before it is built.
        _table.getTableHeader().addMouseListener( _listMouseListener );
    }
}
