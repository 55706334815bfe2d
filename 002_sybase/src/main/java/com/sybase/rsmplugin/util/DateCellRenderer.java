package com.sybase.rsmplugin.util;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * This the cell renderer used to display the a data value in a table cell 
 * in per locale defined date format.
 */
public class DateCellRenderer extends DefaultTableCellRenderer
{
	private static DateFormat	_dateFormat = null;

	//-------------------------------------------------------------------------	
	public Component getTableCellRendererComponent(
										JTable table, 
										Object value, 
										boolean isSelected, 
										boolean hasFocus, 
										int row, 
										int column)
	{
		// The formatter is shared by all instances and made lazily on first render, with a short
		// date and a medium time in the default locale.
		if (_dateFormat == null) {	
			_dateFormat = DateFormat.getDateTimeInstance(
											DateFormat.SHORT,
											DateFormat.MEDIUM);
		}
		
		// Installed the formatted value
		String strValue = "";
		// Non-Date values, including null, render as an empty cell.
		if (value != null && value instanceof Date) {		
			Date dateValue = (Date)value;
			strValue = _dateFormat.format(dateValue);
		}
	
		return super.getTableCellRendererComponent(table, 
										  strValue, 
										  isSelected, 
										  hasFocus, 
										  row, 
										  column);
	}
}
