/*
 * Wraps one database replication definition object as an item under a parent container, supplying
 * its name, icon, display columns and context menu, and handling the menu commands. The delete,
 * properties and RCL generation commands all go through onCommand. That method calls back into the
 * wrapped object to drop or reload it before it refreshes the view, opens the properties dialog or
 * opens the RCL editor. getRCLScript builds a create database replication definition statement one
 * line at a time and hands each filter clause to a format method. Each format method reads its
 * include/exclude and filter-present flags from the same wrapped object. The icon and the context
 * menu are static, so every instance shares one copy.
 */
package com.sybase.rsmplugin.components.dbrepdef;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCMenu;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.DeleteItemsDlg;
import com.sybase.rsmplugin.components.MenuItem;
import com.sybase.rsmplugin.components.RMItem;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;
import com.sybase.rsmplugin.util.RCLEditor;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.ListIterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class DBRepDefItem extends BaseItem implements RMItem {
	private static final String CLASS_ID =
		"dbrepdef.DBRepDefContainer";

	private static final int CMD_EXCEPTIONS = 3008;
	private static final int CMD_RA_PROPS = 3009;

	/**
	 * The wrapped definition; the constructor asserts it is non-null, and the name, display,
	 * command and script methods all read it.
	 */
	private DBRepDef _so;
	private String _rs;
	private String _ds;
	private String _db;

	/**
	 * Both statics are built lazily on first use and then shared by every instance, so one icon
	 * and one menu serve all definitions.
	 */
	private static ImageIcon _icon = null;
	private static DefaultSCMenu _contextMenu = null;

	public DBRepDefItem(DBRepDef so,
		BaseContainer parent,
		String rs,
		String ds,
		String db)
	{
		super(parent);
		Dbg.wassert(so != null, "Null physical connection semantic object parameter.");
		_so = so;
		_rs = rs;
		_ds = ds;
		_db = db;
	}

	public DBRepDef getDBRepDef()
	{
		return _so;
	}

	public String getName()
	{
		return _so.getName();
	}

	public String getPkgAndClass()
	{
		return CLASS_ID;
	}

	public Icon getImage(boolean opened)
	{
		if (_icon == null)
			_icon = new ImageIcon(RSMImages.getDBRepDef());
		return _icon;
	}

	/**
	 * Column 0 shows the definition name and column 1 shows the primary as DS.DB, read from the
	 * wrapped object, for example ds1.db1; any other column index gets an empty string.
	 */
	public String getDisplayName(int col)
	{
		switch (col)
		{
			case 0 :
				return getName();
			case 1 :
				return _so.getDS()+"."+_so.getDB();
			default :
				return "";
		}
	}

	public SCMenu getContextMenu()
	{
		if (_contextMenu == null)
		{

			_contextMenu = new DefaultSCMenu();

			_contextMenu.addItem(MenuItem.getRCLGenMenuItem());
			_contextMenu.addItem(MenuItem.getDeleteMenuItem());
			_contextMenu.addItem(MenuItem.getSeparatorMenuItem());
			_contextMenu.addItem(MenuItem.getPropertiesMenuItem());
		}

		return _contextMenu;

	}

	public int getEnabledViewerToolBarButtons(Enumeration items)
	{
		return 96;
	}

	/**
	 * Only the delete command, 106, may be applied to several selected items at once; every other
	 * command returns false.
	 */
	public boolean isOkToBatch(int command)
	{
		boolean retValue = false;

		switch (command)
		{
		// delete command
		case 106:
			retValue = true;
			break;
		}

		return retValue;
	}



	public void onCommand(
		final JFrame frame,
		int command,
		Enumeration items,
		int extValue)
	{
		switch (command)
		{
			// delete command
			case 106 :
				{
					// The enumeration is copied into a list so the dialog can show the selection
					// and the loop below can walk and prune that same list.
					List itemList = CollectionUtility.enumToList(items);
					DeleteItemsDlg d =
						new DeleteItemsDlg(
							PluginSupport.getDialogSupport(frame),
							itemList);
					if (d.showDialog())
					{
						PluginSupport.getViewerSupport().startWait();

						ListIterator itemsIterator = itemList.listIterator();
						while (itemsIterator.hasNext())
						{
							// Only DBRepDefItem entries are dropped and removed from the list, and
							// other item types are skipped; drop reports its own SQL errors, so
							// one failure does not stop the remaining drops.
							BaseItem selectedItem = (BaseItem) itemsIterator.next();
							if (selectedItem instanceof DBRepDefItem)
							{
								((DBRepDefItem) selectedItem).drop();
								itemsIterator.remove();
							}
						}

						// The domain is refreshed once, after every drop has been attempted, not
						// after each one.
						PluginSupport.refreshDomain(this);

						PluginSupport.getViewerSupport().endWait();
					}
					break;
				}

			// properties commands
			case 100 :
			case 107 :
				{
					try {
						// A load failure is shown to the user, and the properties dialog still
						// opens afterwards.
						_so.loadDBRepDef();
					} catch (SQLException sqle) {
						PluginSupport.showError(
							MessageText.formatExceptionMessage(sqle),
							MessageText.formatSQLExceptionDetails(sqle));
					}
					// If a properties dialog for this name is already open, it gets focus instead
					// of a second one being opened.
					BaseController controller = PluginSupport.getDialog(DBRepDefProp.class, getName());
									
					if (controller != null)
						controller.requestFocus();
					else 
					{
						SCDialogSupport2 ds= PluginSupport.getDialogSupport(frame);
						new DBRepDefProp(this, ds).showDialog();
					}

					break;
				}

			// RCL generation command
			case 3001:
				{
					try 
					{
						// Reloads from the database so the script reflects its current contents;
						// if loading fails, the error is shown and the editor still opens with a
						// script built from the object as it stands.
						_so.loadDBRepDef();
					} catch (SQLException sqle) 
					{
						PluginSupport.showError(
							MessageText.formatExceptionMessage(sqle),
							MessageText.formatSQLExceptionDetails(sqle));
					}
					RCLEditor.open(getRCLScript());
					break;
				}
			default :
				break;
		}
	}

	/**
	 * SQL errors from the drop are shown in an error dialog and not rethrown, so callers such as
	 * the delete loop carry on.
	 */
	public void drop()
	{
		try
		{
			_so.drop();
		}
		catch (SQLException sqle)
		{
			PluginSupport.showError(
				MessageText.formatExceptionMessage(sqle),
				MessageText.formatSQLExceptionDetails(sqle));
		}
	}

	/** Get a hash table of properties for this object.  The table
	 * will contain at least one entry (NAME, <object name>).
	 */
	public Hashtable getPropertyHashtable()
	{
		Hashtable result = new Hashtable(1);
		result.put("NAME", _so.getName());
		return result;
	}

	/**
	 * Every line ends in a newline and each clause line starts with a tab. For example, take
	 * definition rd1 at ds1.db1 with DDL replicated and no filters or exclusions. After a comment
	 * line, the result reads create database replication definition rd1, with primary at ds1.db1,
	 * replicate DDL, replicate tables, replicate functions, replicate transactions and replicate
	 * system procedures.
	 */
	public String getRCLScript() {
		String rclScript;

		rclScript = "-- Create Database Replication Definition " + _so.getName() + "\n";
		rclScript += "create database replication definition " + _so.getName() + "\n";
		rclScript += "\twith primary at " + _so.getDS() + "." + _so.getDB() + "\n";
		rclScript += "\t"+ formatDDLFilter(_so.getDDLFilter()) +"\n";
		rclScript += "\t"+ formatTablesFilter(_so.getTableFilters()) +"\n";
		rclScript += "\t"+ formatFunctionsFilter(_so.getFunctionFilters()) +"\n";
		rclScript += "\t"+ formatTransactionsFilter(_so.getTransactionFilters()) +"\n";
		rclScript += "\t"+ formatSysProcsFilter(_so.getSysProcFilters()) +"\n";

		return (rclScript);
	}

	/**
	 * Yields the with dsi_suspended clause only when the wrapped object's suspend flag is set,
	 * otherwise an empty string.
	 */
	public String formatSuspendDSI()
	{
		if (_so.getSuspendDSI() == false)
			return "";
		else
			return "with dsi_suspended";
	}

	public String formatDDLFilter(boolean ddlFilter)
	{
		if (ddlFilter == false)
			return "not replicate DDL";
		else
			return "replicate DDL";
	}
	
	/**
	 * With no filter present, the exclude flag alone picks replicate tables or not replicate
	 * tables. With a filter present, list entries and then any free-form text go inside the
	 * parentheses: owner dbo, tables t1 and t2 and free-form dbo.t3 in include mode give replicate
	 * tables in (dbo.t1,dbo.t2,dbo.t3). A present filter with an empty list and no free-form text
	 * yields an empty string. The list is read only when a filter is present, so it must be
	 * non-null then.
	 */
	public String formatTablesFilter(List tableFilters)
	{
		String tableFilterRCL = "";
		if (	(_so.isTableFilterPresent() == false ) &&
				(_so.isExcludeTables() == false ))
		{
			return "replicate tables";
		}
		else if (	(_so.isTableFilterPresent() == false) &&
				(_so.isExcludeTables() == true ) )
		{
			return "not replicate tables";
		}
			
		if (!tableFilters.isEmpty() && 
				(_so.isExcludeTables() == true) &&
				(_so.isTableFilterPresent() == true))
		{
			tableFilterRCL = "not replicate tables in (";
		}
		else if (!tableFilters.isEmpty() &&
				(_so.isExcludeTables() == false) && 
				(_so.isTableFilterPresent() == true ))
		{
			tableFilterRCL = "replicate tables in (";
		}
		
		if (!tableFilters.isEmpty())
		{
			// Iterate over the list and get all the tables in the list
			for (ListIterator li = tableFilters.listIterator(); li.hasNext(); )
			{
				// Each entry is a two-element array, with the owner at index 0 and the object name
				// at index 1.
				String[] table = {""};
				table = (String[]) li.next();
				tableFilterRCL += table[0] + "." + table[1];
				if (li.hasNext())
					tableFilterRCL += ",";
			}
			// Free-form text is appended verbatim after a comma, with no parsing or quoting.
			if ((_so.getFreeFormTables() != null ) &&
				 (_so.getFreeFormTables().length() > 0 ))
			{
				tableFilterRCL += ",";
				tableFilterRCL += _so.getFreeFormTables();
			}
			tableFilterRCL += ")";
		}
			
		else if ( (_so.getFreeFormTables() != null ) &&
				   (_so.getFreeFormTables().length() > 0 ))
		{
			// Reached only when there are no listed tables but there is free-form text; the
			// exclude flag picks the prefix and the text alone fills the parentheses.
			if (_so.isExcludeTables() == true ) 
				tableFilterRCL = "not replicate tables in (";
			else if (_so.isExcludeTables() == false ) 
				tableFilterRCL = "replicate tables in (";
			tableFilterRCL += _so.getFreeFormTables();
			tableFilterRCL += ")";
		}
		
		return tableFilterRCL;
	}

	/**
	 * Works like formatTablesFilter but has no free-form text, so a present filter with an empty
	 * list yields an empty string.
	 */
	public String formatFunctionsFilter(List functionFilters)
	{
		String functionFilterRCL = "";
		
		if (	(_so.isFunctionFilterPresent() == false) &&
				(_so.isExcludeFunctions() == false) )
		{
			return "replicate functions";
		}
		else if (	(_so.isFunctionFilterPresent() == false) &&
				(_so.isExcludeFunctions() == true) )
		{
			return "not replicate functions";
		}
		
		if (!functionFilters.isEmpty() && 
				(_so.isExcludeFunctions() == true) &&
				(_so.isFunctionFilterPresent()  == true))
		{
			functionFilterRCL = "not replicate functions in (";
		}
		else if (!functionFilters.isEmpty() &&
				(_so.isExcludeFunctions() == false) &&
				(_so.isFunctionFilterPresent() == true) )
		{
			functionFilterRCL = "replicate functions in (";
		}
		if (!functionFilters.isEmpty())
		{
			for (ListIterator li = functionFilters.listIterator(); li.hasNext(); )
			{
				String[] function = {""};
				function = (String[]) li.next();
				functionFilterRCL += function[0] + "." + function[1];
				if (li.hasNext())
					functionFilterRCL += ",";
			}			
			functionFilterRCL += ")";
		}
		return functionFilterRCL;
	}
	
	/**
	 * Same rules as formatTablesFilter, with free-form transaction text appended after the listed
	 * entries, or used alone when the list is empty.
	 */
	public String formatTransactionsFilter(List transactionFilters)
	{
		String transactionFilterRCL = "";
		if (	(_so.isTransactionFilterPresent() == false) &&
				(_so.isExcludeTransactions() == false))
		{
			return "replicate transactions";
		}
		else if (	(_so.isTransactionFilterPresent() == false) &&
				(_so.isExcludeTransactions() == true ))
		{
			return "not replicate transactions";
		}
		if (!transactionFilters.isEmpty() && 
				(_so.isExcludeTransactions() == true ) &&
				(_so.isTransactionFilterPresent()  == true))
		{
			transactionFilterRCL = "not replicate transactions in (";
		}
		else if (!transactionFilters.isEmpty() && 
					(_so.isExcludeTransactions() == false) &&
					(_so.isTransactionFilterPresent() == true ))
		{
			transactionFilterRCL = "replicate transactions in (";
		}
		if (!transactionFilters.isEmpty())
		{
			for (ListIterator li = transactionFilters.listIterator(); li.hasNext(); )
			{
				String[] transaction = {""};
				transaction = (String[]) li.next();
				transactionFilterRCL += transaction[0] + "." + transaction[1];
				if (li.hasNext())
					transactionFilterRCL += ",";
			}
			if ((_so.getFreeFormTransactions() != null ) &&
				(_so.getFreeFormTransactions().length() > 0 ))
			{
				transactionFilterRCL += ","; 
				transactionFilterRCL += _so.getFreeFormTransactions();
			}
			transactionFilterRCL += ")";
		}
		else if ((_so.getFreeFormTransactions() != null ) &&
				   (_so.getFreeFormTransactions().length() > 0 ))
		{
			if (_so.isExcludeTransactions() == true)
				transactionFilterRCL = "not replicate transactions in (";
			else if (_so.isExcludeTransactions() == false)
				transactionFilterRCL = "replicate transactions in (";
			transactionFilterRCL += _so.getFreeFormTransactions();
			transactionFilterRCL += ")";
		}
		return transactionFilterRCL;
	}
	
	/**
	 * Same rules as formatFunctionsFilter: there is no free-form text, and the result is an empty
	 * string when a filter is present but the list is empty.
	 */
	public String formatSysProcsFilter(List sysprocFilters)
	{
		String sysprocsFilterRCL = "";
		if (	(_so.isSysProcFilterPresent() == false) &&
				(_so.isExcludeSysProcs() == false))
		{
			return "replicate system procedures";
		}
		else if (	(_so.isSysProcFilterPresent() == false) &&
				(_so.isExcludeSysProcs() == true ))
		{
			return "not replicate system procedures";
		}
		if (!sysprocFilters.isEmpty() &&
				(_so.isExcludeSysProcs() == true) &&
				(_so.isSysProcFilterPresent() == true))
		{
			sysprocsFilterRCL = "not replicate system procedures in (";
		}
		else if (!sysprocFilters.isEmpty() && 
				(_so.isExcludeSysProcs() == false) &&
				(_so.isSysProcFilterPresent() == true ))
		{
			sysprocsFilterRCL = "replicate system procedures in (";
		}
		if (!sysprocFilters.isEmpty())
		{
			for (ListIterator li = sysprocFilters.listIterator(); li.hasNext(); )
			{
				String[] sysproc = {""};
				sysproc = (String[]) li.next();
				sysprocsFilterRCL += sysproc[0] + "." + sysproc[1];
				if (li.hasNext())
					sysprocsFilterRCL += ",";
			}			
			sysprocsFilterRCL += ")";
		}
		return sysprocsFilterRCL;		
	}

}
