/*
 * Runs a three-page property dialog (general, columns, advanced) that either edits an existing
 * table replication definition or builds a new one from a primary table. The outer class holds the
 * definition being edited, a clone taken right after loading, and the mode flag _createNewRepDef,
 * which every page checks. Each page's onInitDialog fills its panel from the shared definition and
 * then registers itself as listener. Listener callbacks only set the page's modified flag or
 * re-enable controls. Each page's onOk copies panel values back into the definition and can refuse
 * with a validation error. The outer onOk and onApply then create the definition, or alter it
 * against the clone, and refresh the tree nodes.
 */
package com.sybase.rsmplugin.components.tablerepdef;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;
import com.sybase.rsmplugin.components.table.Column;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class implements the show properties dialog for a replication definition
 */

public class TableRepDefProp extends BaseProperties
{

	/**
	 * Built on the first getPageControllers call and reused after that, so the pages and their
	 * panels live as long as this property set.
	 */
	protected SCPageController[] _pages = null;
	protected TableRepDef _tableRepDef = null;
	/**
	 * Clone of the definition taken after loading and before any page edits it. alter receives it
	 * as the unedited baseline. Only the edit constructor sets it, so it stays null in create
	 * mode.
	 */
	protected TableRepDef _soCopy = null;
	/**
	 * Set only by the edit constructor. onApply and onOk touch it only when _createNewRepDef is
	 * false, so a null value in create mode is never dereferenced.
	 */
	protected BaseItem _item = null;
	protected String _rs = null;
	/**
	 * Set only by the create constructor. GeneralPage uses it to find the semantic factory in
	 * create mode; edit mode keys the factory by the definition's domain name instead.
	 */
	protected String _connName = null;
	/**
	 * Node refreshed after a successful create. Only the create constructor sets it.
	 */
	protected BaseContainer _container;
	/**
	 * Chooses between the create and edit paths throughout the outer class and all three pages.
	 * Only the create constructor sets it to true.
	 */
	protected boolean _createNewRepDef = false;
	/**
	 * GeneralPage compares the controlling server's version number against this value. Servers
	 * that report a lower number get the replicate-SQL checkbox disabled.
	 */
	public static final int APOLLO_VERSION_NR = 1510;

	// RS specific LOB datatypes
	private static final String [] _rsLOBDatatypeList = {  
	 "varchar(max)",
	 "nvarchar(max)",
	 "varbinary(max)",
	 "rs_msss_varchar_max",
	 "rs_msss_nvarchar_max",
	 "rs_msss_varbinary_max"
	 };

	/**
	 * Edit-mode constructor. It loads the definition's full details from the server and snapshots
	 * them into _soCopy.
	 */
	TableRepDefProp(TableRepDef tableRepDef, BaseItem item, SCDialogSupport2 dialogSupport)
	{
		super(dialogSupport);

		Dbg.wassert(tableRepDef != null, "Null TableRepDefSO parameter.");
		Dbg.wassert(item != null, "Null BaseItem parameter.");

		_item = item;
		_tableRepDef = tableRepDef;
		try
		{
			// On SQLException the error is shown and construction continues, so the dialog and the
			// snapshot are built from whatever state the load left behind.
			_tableRepDef.loadTableRepDef();
		} catch (SQLException ex)
		{
			PluginSupport.showError(MessageText.formatExceptionMessage(ex), MessageText.formatSQLExceptionDetails(ex));
		}
		// The pages write into _tableRepDef directly. Cloning after the load and before any page
		// runs keeps an untouched baseline for alter in onApply and onOk.
		_soCopy = (TableRepDef) _tableRepDef.clone();
		_createNewRepDef = false;
	}

	// ----------------------------------------------------------------------

	TableRepDefProp(String domainName, String serverName, String database, String replicate, String connName, String rsName, String tableName, String tableOwner, BaseContainer container, SCDialogSupport2 dialogSupport)
	{
		// Create-mode constructor. It asks the semantic factory for the connection to build a new
		// definition for the given server, database and replicate. It then seeds the definition
		// from the primary table.
		super(dialogSupport);

		Dbg.wassert(database != null && database.length() > 0, "Null or empty replication ds parameter.");
		Dbg.wassert(replicate != null && replicate.length() > 0, "Null or empty replication db parameter.");
		Dbg.wassert(connName != null && connName.length() > 0, "Null or empty connection name parameter.");
		_connName = connName; 
		
		Dbg.wassert(rsName != null && rsName.length() > 0, "Null or empty replication server parameter.");
		_rs = rsName;
		
		Dbg.wassert(container != null, "Null or empty container parameter.");
		
		Dbg.wassert(tableName != null && tableName.length() > 0, "Null or empty table name parameter.");
		Dbg.wassert(tableOwner != null && tableOwner.length() > 0, "Null or empty table owner parameter.");

		_container = container;

		// The definition starts with a fixed placeholder name. GeneralPage.onOk replaces it with
		// the user's text through setName before create is called.
		_tableRepDef = ((DomainTableRepDef) PluginSupport.getSemanticFactory(connName).getTableRepDef("New RepDef Name", rsName, domainName, serverName, database, replicate));

		try
		{
			// The primary table name and owner are set before loadNewTableRepDef runs. A load
			// failure is reported and the defaults below are still applied.
			_tableRepDef.setPrimaryTableName(tableName);
			_tableRepDef.setPrimaryTableOwner(tableOwner);
			_tableRepDef.loadNewTableRepDef();
		} catch (SQLException ex)
		{
			PluginSupport.showError(MessageText.formatExceptionMessage(ex), MessageText.formatSQLExceptionDetails(ex));
		}
		// By default, make the replicated table name same as the primary table name.
		_tableRepDef.setReplicateTableName(tableName);
		// create new defaults to standby all  
		_tableRepDef.setStandbyType(BundleManager.getString("TableRepDefRes", "PROP_STANDBY_ALL"));
		// Set last, after the definition exists, so getTitle, the pages and onOk all take the
		// create path.
		_createNewRepDef = true;
	}

	// ----------------------------------------------------------------------

	/**
	 * Obtains the replication definition represented by this replication
	 * definition properties set instance.
	 */

	TableRepDef getTableRepDef()
	{
		Dbg.wassert(_tableRepDef != null, "Null TableRepDef attribute.");
		return _tableRepDef;
	}

	// ----------------------------------------------------------------------

	public String getTitle()
	{
		// The new-definition title has no name argument, because the definition still carries only
		// its placeholder name at this point.
		if (_createNewRepDef)
		{
			return BundleManager.getString("TableRepDefRes", "NEW_TABLEREPDEF_TITLE");
		}
		return BundleManager.getString("TableRepDefRes", "PROPERTIES_TITLE", getTableRepDef().getName());
	}

	// ----------------------------------------------------------------------

	public SCPageController[] getPageControllers()
	{
		if (_pages == null)
		{
			// The column page receives the definition's own column list. ColumnPage.onOk later
			// checks flags on that same list after saving controls into the table row objects, so
			// the rows are expected to hold those same column objects.
			_pages = new SCPageController[] { new GeneralPage(this), new ColumnPage(this, _tableRepDef.getRepDefColumns()), new AdvancedPage(this) };
		}

		return _pages;
	}

	// ----------------------------------------------------------------------

	public BaseItem getItem()
	{
		return _item;
	}

	// ----------------------------------------------------------------------

	public void onApply()
	{
		// Runs only in edit mode; GeneralPage hides and disables the Apply button in create mode.
		// super.onApply runs only after both alter and refresh succeed.
		if (!_createNewRepDef)
		{
			try
			{
				// The server-side change is computed from the edited definition and the snapshot.
				// The snapshot is not renewed after an apply.
				_tableRepDef.alter(_soCopy);
				_item.refresh();
			super.onApply();
			} catch (SQLException ex)
			{
				// SQLException chains are followed through getNextException, with one error dialog
				// for each link. For example, a chain of two linked exceptions shows two dialogs.
				for (SQLException curEx = ex; curEx != null; curEx = curEx.getNextException())
				{
					PluginSupport.showError(MessageText.formatExceptionMessage(curEx), MessageText.formatSQLExceptionDetails(curEx));
				}
			}
		}
	}

	// ----------------------------------------------------------------------

	public boolean onOk()
	{
		// Create path: create on the server, then refresh the container and its domain. Edit path:
		// alter against the snapshot, then refresh the item and its domain. Only the success paths
		// return super.onOk().
		if (_createNewRepDef)
		{
			try
			{
				_tableRepDef.create();
				_container.refresh();
				PluginSupport.refreshDomain(_container);
				return super.onOk();
			} catch (SQLException ex)
			{
				for (SQLException curEx = ex; curEx != null; curEx = curEx.getNextException())
				{
					PluginSupport.showError(MessageText.formatExceptionMessage(curEx), MessageText.formatSQLExceptionDetails(curEx));
				}
			}
		} else
		{
			try
			{
				_tableRepDef.alter(_soCopy);
				_item.refresh();
				PluginSupport.refreshDomain(_item);
				return super.onOk();
			} catch (SQLException ex)
			{
				for (SQLException curEx = ex; curEx != null; curEx = curEx.getNextException())
				{
					PluginSupport.showError(MessageText.formatExceptionMessage(curEx), MessageText.formatSQLExceptionDetails(curEx));
				}
			}
		}
		// Reached only after an SQLException. The domain of the affected node is refreshed again
		// and false is returned, so the failed create or alter never reaches super.onOk.
		if (_createNewRepDef)
		{
			PluginSupport.refreshDomain(_container);
		} else
		{
			PluginSupport.refreshDomain(_item);
		}
		return false;
	}


	// --------------------------------------------------------------------------
	// Property Sheet Codes
	// --------------------------------------------------------------------------

	class GeneralPage extends BasePropertyPage implements ActionListener, DocumentListener
	{
		/**
		 * The panel is created with the page and set to null by releaseResources. Any page method
		 * called after release would dereference null.
		 */
		private TableRepDefPropGeneralPanel _goPage = new TableRepDefPropGeneralPanel();

		// ----------------------------------------------------------------------

		public GeneralPage(BaseProperties propSet)
		{
			super(propSet, BundleManager.getString("TableRepDefRes", "GENERAL_PAGE_TAG"));
		} // ctor

		// ----------------------------------------------------------------------

		public void onInitDialog()
		{
		   // Primary table owner and name come from the definition in both modes.
		   _goPage.fld_owner.setText(getTableRepDef().getPrimaryTableOwner());
		   _goPage.fld_tableName.setText(getTableRepDef().getPrimaryTableName());
		   
			// If this is a new replication definition, we don't want the Apply button.
			if (_createNewRepDef)
			{
				// In create mode the standard button with this id is both hidden and disabled, so
				// it can neither be seen nor fire.
				JButton applyButton = getDialogSupport().getStandardButtonById(4);

				applyButton.setVisible(false);
				applyButton.setEnabled(false);
			}

			if (_createNewRepDef)
			{
				// In create mode the definition name and owner qualification are user choices.
				// Owner qualification defaults to on and minimal columns to off. Focus goes to the
				// empty name field.
				_goPage.chk_ownerQualifyTable.setEnabled(true);
				_goPage.fld_tableRepDefName.setEnabled(true);
				_goPage.fld_tableRepDefName.setEditable(true);
				_goPage.chk_repMinCols.setSelected(false);
				_goPage.chk_ownerQualifyTable.setSelected(true);
				_goPage.fld_tableRepDefName.requestFocusInWindow();
				
				// get RS version number
				if (PluginSupport.getSemanticFactory(_connName)
						.getRepServer(getTableRepDef().getControllingRS()).getVersionNumber() < APOLLO_VERSION_NR)
				{
				   // With the box disabled, onOk skips setRepSQL, so on older servers the
				   // definition's replicate-SQL setting stays as loaded.
				   _goPage.chk_repSQL.setEnabled(false);
				}else{
				   _goPage.chk_repSQL.setEnabled(true);

				}
			} else
			{
				// In edit mode the name and owner qualification are fixed. They are displayed from
				// the definition, and onOk does not copy them back.
				_goPage.chk_ownerQualifyTable.setEnabled(false);
				_goPage.fld_tableRepDefName.setEnabled(false);
				_goPage.fld_tableRepDefName.setEditable(false);
				_goPage.fld_tableRepDefName.setText(getTableRepDef().getName());
				_goPage.chk_repMinCols.setSelected(getTableRepDef().getRepMinCols());
				_goPage.chk_ownerQualifyTable.setSelected(getTableRepDef().getRepDefOwnerQual());
				_goPage.chk_repMinCols.requestFocusInWindow();
				// get RS version number
				if (PluginSupport.getSemanticFactory(getTableRepDef()
						.getDomainName()).getRepServer(getTableRepDef().getControllingRS()).getVersionNumber() < APOLLO_VERSION_NR)
				{
				   // _connName is null in edit mode, which is why this branch looks up the factory
				   // by the definition's domain name.
				   _goPage.chk_repSQL.setEnabled(false);
				}else{
				   _goPage.chk_repSQL.setEnabled(true);
				   // The stored replicate-SQL value is shown only when the server version allows
				   // the option. Otherwise the box stays unchecked and disabled.
				   _goPage.chk_repSQL.setSelected(getTableRepDef().getRepSQL());

				}
			}
			// Only these four controls report to this page. The name field has no document
			// listener, so create mode's onOk reads the fields without relying on the modified
			// flag.
			_goPage.chk_repMinCols.addActionListener(this);
			_goPage.chk_repSQL.addActionListener(this);
			_goPage.btn_properties.addActionListener(this);
			_goPage.chk_ownerQualifyTable.addActionListener(this);

		} // onInitDialog

		// ----------------------------------------------------------------------

		public JPanel getJPanel()
		{
			return _goPage;
		} // getJPanel

		// ----------------------------------------------------------------------
		
		public void releaseResources( )
		{
			// After this the page must not be used again, because _goPage is null.
			_goPage.releaseResources();
			_goPage = null;
			
			super.releaseResources();
			
		} // releaseResources

		// ----------------------------------------------------------------------

		public void onHelp()
		{
		} // onHelp

		// ----------------------------------------------------------------------

		public boolean onOk()
		{
			if (_createNewRepDef)
			{
				// These setters change the shared definition before the name is validated. If
				// validation fails, those values are already in the definition when the user
				// corrects the name.
				getTableRepDef().setRepMinCols(_goPage.chk_repMinCols.isSelected());
				getTableRepDef().setNewTableOwnerQual(_goPage.chk_ownerQualifyTable.isSelected());
				// The one owner-qualification checkbox feeds two separate properties of the new
				// definition.
				getTableRepDef().setRepDefOwnerQual(_goPage.chk_ownerQualifyTable.isSelected());
				if(_goPage.chk_repSQL.isEnabled())
				{
				   getTableRepDef().setRepSQL(_goPage.chk_repSQL.isSelected());
				}
				String repDefName = _goPage.fld_tableRepDefName.getText();
				// An empty name fails validation, and focus moves to the name field. Returning
				// false leaves the definition still holding its placeholder name.
				if (repDefName == null || repDefName.length() <= 0)
				{
					PluginSupport.showValidationError(getDialogSupport().getJDialog(),
							BundleManager.getString("TableRepDefRes", "BLANK_TRDNAME"));
					_goPage.fld_tableRepDefName.requestFocusInWindow();
					return false;
				}
				getTableRepDef().setName(_goPage.fld_tableRepDefName.getText());
			} else
			{
				// In edit mode values are copied back only after a checkbox changed. Owner
				// qualification is never copied here because its checkbox is disabled in this
				// mode.
				if (isModified())
				{
					getTableRepDef().setRepMinCols(_goPage.chk_repMinCols.isSelected());
					if(_goPage.chk_repSQL.isEnabled())
					{
					   getTableRepDef().setRepSQL(_goPage.chk_repSQL.isSelected());
					}
				}
			}
			return true;
		} // onOk

		// ----------------------------------------------------------------------

		public void changedUpdate(DocumentEvent ev)
		{
			setModified(true);
		}

		// ----------------------------------------------------------------------

		public void insertUpdate(DocumentEvent ev)
		{
			setModified(true);
		}

		// ----------------------------------------------------------------------

		public void removeUpdate(DocumentEvent ev)
		{
			setModified(true);
		}

		// ----------------------------------------------------------------------
		/**
		 * invoked as an observer when one of the enabled checkbox buttons is
		 * clicked
		 * 
		 * @param ev
		 *            ActionEvent
		 */
		public void actionPerformed(ActionEvent ev)
		{
			// Any of the three checkboxes marks the page modified. The actual values are read only
			// in onOk.
			if (ev.getSource() == _goPage.chk_repMinCols || ev.getSource() == _goPage.chk_repSQL || ev.getSource() == _goPage.chk_ownerQualifyTable)
			{
				setModified(true);
				return;
			}
		}
		
	} // class GeneralPage

	// ----------------------------------------------------------------------

	class ColumnPage extends BasePropertyPage implements ActionListener, DocumentListener, ListSelectionListener
	{
		private TableRepDefPropColumnPanel _goPage = new TableRepDefPropColumnPanel();
		/**
		 * _currentColumn is the row whose values the controls show. _previousColumn holds the row
		 * being left during a selection change, so its edits can still be saved.
		 */
		protected RepDefColumn _currentColumn;
		protected RepDefColumn _previousColumn;

		// ----------------------------------------------------------------------

		public ColumnPage(BaseProperties propSet, List columns)
		{
			super(propSet, BundleManager.getString("TableRepDefRes", "COLUMNS_PAGE_TAG"));

			Dbg.wassert(columns != null, "Null column list.");

			// The table is filled from the definition's column list once, at construction. An
			// empty list leaves the table with no rows.
			if (columns.size() > 0)
			{
				_goPage.tbl_columns.addRows(columns);
			}

		} // ctor

		// ----------------------------------------------------------------------

		public void onInitDialog()
		{
			try
			{
				// Both datatype lists depend on the controlling server. Each list has its own
				// catch, so a failed lookup leaves that combo box empty but does not stop the
				// other list or the listener setup below.
				ListIterator li = getTableRepDef().getRepDefDatatypes(getTableRepDef().getControllingRS()).listIterator();
				while (li.hasNext())
				{
					String aType = (String) li.next();
					_goPage.cbx_type.addItem(aType);
				}
			} catch (SQLException ex)
			{
				PluginSupport.showError(MessageText.formatExceptionMessage(ex), MessageText.formatSQLExceptionDetails(ex));
			}
			try
			{
				ListIterator li = getTableRepDef().getColumnPropPublishDatatypes(getTableRepDef().getControllingRS()).listIterator();
				while (li.hasNext())
				{
					String aType = (String) li.next();
					_goPage.cbx_published.addItem(aType);
				}

			} catch (SQLException ex)
			{
				PluginSupport.showError(MessageText.formatExceptionMessage(ex), MessageText.formatSQLExceptionDetails(ex));
			}
			// The selection listener is never removed by turnOFFListeners. Row changes always
			// reach valueChanged, which switches the other listeners off itself.
			_goPage.tbl_columns.addListSelectionListener(this);
			_goPage.cbx_type.addActionListener(this);
			_goPage.cbx_published.addActionListener(this);
			_goPage.chk_replicated.addActionListener(this);
			_goPage.chk_inRow.addActionListener(this);
			_goPage.chk_primaryKey.addActionListener(this);
			_goPage.chk_searchable.addActionListener(this);
			_goPage.rb_alwaysRep.addActionListener(this);
			_goPage.rb_repIfChanged.addActionListener(this);
			_goPage.chk_nullable.addActionListener(this);
			_goPage.fld_typeLength.getDocument().addDocumentListener(this);
			_goPage.fld_pubLength.getDocument().addDocumentListener(this);
			_goPage.fld_replicateName.getDocument().addDocumentListener(this);

			_goPage.tbl_columns.requestFocusInWindow();

			// Row zero is selected only when the column list is not empty; with no rows the
			// selected row lookup has nothing to return.
			if (getTableRepDef().getRepDefColumns().size() > 0)
			{
				_goPage.tbl_columns.selectRow(0);
				_currentColumn = (RepDefColumn) _goPage.tbl_columns.getRSMObjectRow(_goPage.tbl_columns.getSelectedRow());
				initSettings();
			}
			_goPage.tbl_columns.requestFocusInWindow();
			// initSettings has just run with the action listeners attached, so its combo-box
			// selections can reach actionPerformed and set the flag. Clearing it keeps onOk and
			// valueChanged from saving the first row's controls when the user changed nothing.
			setModified(false);

		} // onInitDialog

		// ----------------------------------------------------------------------

		public JPanel getJPanel()
		{
			return _goPage;
		} // getJPanel

		// ----------------------------------------------------------------------
		
		public void releaseResources( )
		{
			_goPage.releaseResources();
			_goPage = null;
			
			super.releaseResources();
			
		} // releaseResources

		// ----------------------------------------------------------------------

		public void onHelp()
		{
		} // onHelp

		// ----------------------------------------------------------------------

		public boolean onOk()
		{
			// The visible column's controls are saved first, so that column's latest edits count
			// in the checks below.
			boolean primary = false;
			boolean replicated = false;

			if (isModified())
			{
				saveColumnSettings(_currentColumn);
			}
			//
			// Have to go through each column to see if any are replicated.
			// If we don't find at least one replicated column, then don't
			// allow the query.
			//

			ListIterator literator = _tableRepDef.getRepDefColumns().listIterator();
			// A column satisfies the key check only if it is both replicated and a primary key.
			// For example, column A replicated without a key and column B a key but not replicated
			// gives replicated true and primary false, which fails with the missing-key error.
			while (literator.hasNext())
			{
				RepDefColumn aCol = (RepDefColumn) literator.next();
				if (aCol.isReplicated())
				{
					replicated = true;
					if (aCol.isPrimaryKey())
					{
						primary = true;
					}
				}
			}

			// An empty column list also ends here, because the loop never sets replicated.
			if (replicated == false)
			{
				PluginSupport.showValidationError(getDialogSupport().getJDialog(), BundleManager.getString("TableRepDefRes",
						"BLANK_COLUMNS"));
				_goPage.chk_replicated.requestFocusInWindow();
				return false;
			}
			if (primary == false)
			{
				PluginSupport.showValidationError(getDialogSupport().getJDialog(), BundleManager.getString("TableRepDefRes",
						"BLANK_PRIMARY_KEY"));
				_goPage.chk_primaryKey.requestFocusInWindow();
				return false;
			}
			return true;
		} // onOk

		// ----------------------------------------------------------------------

		public void saveColumnSettings(RepDefColumn col)
		{
			// Every control is copied, including values that setControlsForReplicated or
			// setControlsForDataType forced off. A column made non-replicated is therefore also
			// saved as non-key and non-searchable.
			col.setReplicated(_goPage.chk_replicated.isSelected());
			col.setReplColName(_goPage.fld_replicateName.getText());
			col.setRepDefDatatype(_goPage.cbx_type.getSelectedString());
			col.setPublishedDatatype(_goPage.cbx_published.getSelectedString());
			col.setInRow(_goPage.chk_inRow.isSelected());
			col.setPrimaryKey(_goPage.chk_primaryKey.isSelected());
			col.setSearchable(_goPage.chk_searchable.isSelected());
			col.setRepIfChanged(_goPage.rb_repIfChanged.isSelected());
			col.setIsNullable(_goPage.chk_nullable.isSelected());

			String val = _goPage.fld_typeLength.getText();
			int length;
			try
			{
				// Text that is not a valid int becomes length 0. This covers the empty text shown
				// for fixed-length types, non-numeric input and values beyond int range. For
				// example, "30" saves 30, while "" or "abc" saves 0.
				length = Integer.parseInt(val);
			} catch (NumberFormatException nfe)
			{
				length = 0;
			}
			col.setRepDefLength(length);

			val = _goPage.fld_pubLength.getText();
			try
			{
				length = Integer.parseInt(val);
			} catch (NumberFormatException nfe)
			{
				length = 0;
			}

			col.setPublishedLength(length);
		}

		// ----------------------------------------------------------------------

		/*
		 * Returns boolean if datatype passed as parameter is one of the RS specific LOB types
		 * listed in _rsLOBDatatypeList
		 */
		public boolean isRS_LOB_UDDType(String columnDatatype)
		{
			// Case-insensitive match against the six fixed names in _rsLOBDatatypeList. A null
			// argument matches nothing and returns false, because equalsIgnoreCase(null) is false.
			for (int i = 0; i < _rsLOBDatatypeList.length; i++)
			{
				if (_rsLOBDatatypeList[i].equalsIgnoreCase(columnDatatype))
					return true;
			}
			return false;
		}

		// ----------------------------------------------------------------------

		public boolean isOPAQUE_Type(String columnDatatype)
		{
			// Case-insensitive match on two names. The method is called on the argument itself, so
			// a null datatype throws NullPointerException.
			if( columnDatatype.equalsIgnoreCase("opaque") ||
			    columnDatatype.equalsIgnoreCase("rs_opaque"))
				return true;

			return false;
		}
		// ----------------------------------------------------------------------

		public void setControlsForReplicated(boolean replicated)
		{
			// Unchecking replication disables every per-column control. It forces key, searchable,
			// replicate-if-changed and nullable off and selects always-replicate, so those forced
			// values are what saveColumnSettings stores.
			if (!replicated)
			{
				_goPage.cbx_type.setEnabled(false);
				_goPage.fld_typeLength.setEnabled(false);
				_goPage.cbx_published.setEnabled(false);
				_goPage.fld_pubLength.setEnabled(false);
				_goPage.chk_inRow.setEnabled(false);
				_goPage.chk_primaryKey.setEnabled(false);
				_goPage.chk_primaryKey.setSelected(false);
				_goPage.chk_searchable.setEnabled(false);
				_goPage.chk_searchable.setSelected(false);
				_goPage.fld_replicateName.setEnabled(false);
				_goPage.rb_alwaysRep.setEnabled(false);
				_goPage.rb_repIfChanged.setEnabled(false);
				_goPage.rb_repIfChanged.setSelected(false);
				_goPage.rb_alwaysRep.setSelected(true);
				_goPage.chk_nullable.setEnabled(false);
				_goPage.chk_nullable.setSelected(false);
			} else
			{
				// Re-enabling leaves inRow, the two radio buttons and nullable untouched. Their
				// state depends on the datatype, not on replication.
				_goPage.cbx_type.setEnabled(true);
				_goPage.fld_typeLength.setEnabled(true);
				_goPage.cbx_published.setEnabled(true);
				_goPage.fld_pubLength.setEnabled(true);
				_goPage.chk_primaryKey.setEnabled(true);
				_goPage.chk_searchable.setEnabled(true);
				_goPage.fld_replicateName.setEnabled(true);
				// now we need to set the cbx_type to the selected item
				_goPage.cbx_type.setSelectedItem(_goPage.cbx_type.getSelectedString());
			}
		}

		// ----------------------------------------------------------------------

		public void setControlsForDataType(String selected)
		{
			// Four checks run in sequence and later ones override earlier ones. For
			// rs_msss_varchar_max, whatever the first two checks set, the LOB block then disables
			// length, key, searchable and published type and enables the change-mode radios and
			// nullable. _currentColumn must be non-null, because several branches read its stored
			// values.
			if (Column.isVariableLengthDatatype(selected))
			{
				_goPage.fld_typeLength.setEditable(true);
				_goPage.fld_typeLength.setEnabled(true);
				// Only variable-length types show the column's stored repdef length. For other
				// types the field is emptied, and saveColumnSettings turns that empty text into 0.
				_goPage.fld_typeLength.setText(String.valueOf(_currentColumn.getRepDefLength()));
			} else
			{
				_goPage.fld_typeLength.setEnabled(false);
				_goPage.fld_typeLength.setEditable(false);
				_goPage.fld_typeLength.setText("");
			}

			// Text and image types cannot be keys or searchable and have no published type. They
			// are the only types that offer replicate-if-changed and nullable.
			if (Column.isTextImageDatatype(selected))
			{
				_goPage.chk_primaryKey.setEnabled(false);
				_goPage.chk_primaryKey.setSelected(false);
				_goPage.chk_searchable.setEnabled(false);
				_goPage.chk_searchable.setSelected(false);
				_goPage.chk_inRow.setEnabled(false);
				_goPage.cbx_published.setEnabled(false);
				_goPage.fld_pubLength.setEnabled(false);
				// Matched case-insensitively. Only this type enables in-row storage, showing the
				// column's stored choice.
				if (selected.equalsIgnoreCase("rawobject"))
				{
					_goPage.chk_inRow.setEnabled(true);
					_goPage.chk_inRow.setSelected(_currentColumn.getInRow());
				}
				_goPage.rb_alwaysRep.setEnabled(true);
				_goPage.rb_repIfChanged.setEnabled(true);
				_goPage.chk_nullable.setEnabled(true);
				_goPage.rb_repIfChanged.setSelected(_currentColumn.isRepIfChanged());
				_goPage.chk_nullable.setSelected(_currentColumn.getIsNullable());
			} else
			{
				// Ordinary types restore key and searchable from the column. They force
				// always-replicate and non-nullable, because those options apply only to
				// large-object types.
				_goPage.chk_primaryKey.setEnabled(true);
				_goPage.chk_searchable.setEnabled(true);
				_goPage.rb_alwaysRep.setEnabled(false);
				_goPage.rb_repIfChanged.setEnabled(false);
				_goPage.rb_repIfChanged.setSelected(false);
				_goPage.rb_alwaysRep.setSelected(true);
				_goPage.chk_nullable.setEnabled(false);
				_goPage.chk_nullable.setSelected(false);
				_goPage.chk_inRow.setEnabled(false);
				_goPage.cbx_published.setEnabled(true);
				_goPage.fld_pubLength.setEnabled(true);
				_goPage.chk_primaryKey.setSelected(_currentColumn.isPrimaryKey());
				_goPage.chk_searchable.setSelected(_currentColumn.isSearchable());
			}

			// These server-specific large-object names get the same treatment as text and image,
			// and they also lose the length field.
			if (isRS_LOB_UDDType(selected))
			{
				_goPage.fld_typeLength.setEnabled(false);
				_goPage.fld_typeLength.setEditable(false);
				_goPage.fld_typeLength.setText("");
				_goPage.chk_primaryKey.setEnabled(false);
				_goPage.chk_primaryKey.setSelected(false);
				_goPage.chk_searchable.setEnabled(false);
				_goPage.chk_searchable.setSelected(false);
				_goPage.chk_inRow.setEnabled(false);
				_goPage.cbx_published.setEnabled(false);
				_goPage.fld_pubLength.setEnabled(false);
				_goPage.rb_alwaysRep.setEnabled(true);
				_goPage.rb_repIfChanged.setEnabled(true);
				_goPage.chk_nullable.setEnabled(true);
				_goPage.rb_repIfChanged.setSelected(_currentColumn.isRepIfChanged());
				_goPage.chk_nullable.setSelected(_currentColumn.getIsNullable());
			}

			// Opaque types have almost every control disabled. The radio and nullable selections
			// are still set from the column, so saving keeps their stored values even though they
			// cannot be edited.
			if( isOPAQUE_Type(selected))
			{
				_goPage.fld_typeLength.setEnabled(false);
				_goPage.fld_typeLength.setEditable(false);
				_goPage.fld_typeLength.setText ("");
				_goPage.cbx_published.setEnabled(false);
 				_goPage.fld_pubLength.setEnabled(false);
				_goPage.fld_pubLength.setText("");
				_goPage.chk_primaryKey.setEnabled(false);
				_goPage.chk_primaryKey.setSelected(false);
				_goPage.chk_searchable.setEnabled(false);
				_goPage.chk_searchable.setSelected(false);
				_goPage.chk_inRow.setEnabled(false);
				_goPage.cbx_published.setEnabled(false);
				_goPage.fld_pubLength.setEnabled(false);
				_goPage.rb_alwaysRep.setEnabled(false);
				_goPage.rb_repIfChanged.setEnabled(false);
				_goPage.chk_nullable.setEnabled(false);
				_goPage.rb_repIfChanged.setSelected(_currentColumn.isRepIfChanged());
				_goPage.chk_nullable.setSelected(_currentColumn.getIsNullable());
			}
		}

		// ----------------------------------------------------------------------

		public void setControlsForPublishedDataType(String selected)
		{
			// Same pattern as the repdef length: a variable-length published type shows the
			// column's stored published length, and any other type empties and disables the field.
			if (Column.isVariableLengthDatatype(selected))
			{
				_goPage.fld_pubLength.setEditable(true);
				_goPage.fld_pubLength.setEnabled(true);
				_goPage.fld_pubLength.setText(String.valueOf(_currentColumn.getPublishedLength()));
			} else
			{
				_goPage.fld_pubLength.setEnabled(false);
				_goPage.fld_pubLength.setEditable(false);
				_goPage.fld_pubLength.setText("");
			}
		}

		// ----------------------------------------------------------------------

		public void initSettings()
		{
			// Every row starts with in-row disabled. Only setControlsForDataType re-enables it,
			// and only for rawobject.
			_goPage.chk_inRow.setEnabled(false); // default disabled, unless RAW_OBJECT selected

			// In create mode every column is shown as replicated, whatever its stored flag, and
			// setControlsForReplicated is not called.
			if (_createNewRepDef)
			{
				_goPage.chk_replicated.setSelected(true);
				_goPage.fld_TableType.setText(_currentColumn.getFormattedColumnDatatype());
				String repDefDatatype = _currentColumn.getRepDefDatatype();
				_goPage.cbx_type.setSelectedItem(repDefDatatype);
				// The length text is cleared before setControlsForDataType, which refills it only
				// for variable-length types.
				_goPage.fld_typeLength.setText("");
				setControlsForDataType(_currentColumn.getRepDefDatatype());
				_goPage.fld_replicateName.setEnabled(true);
				_goPage.fld_replicateName.setText(_currentColumn.getReplColName());
				String publishedDatatype = _currentColumn.getPublishedDatatype();
				// The published type is shown blank when it equals the repdef type and the column
				// length equals the published length. For example, varchar with both lengths 30
				// shows blank, while a published length of 40 shows varchar with its own length. A
				// null published type goes to the else branch.
				if (publishedDatatype != null && publishedDatatype.equals(repDefDatatype)
						&& _currentColumn.getColumnLength() == _currentColumn.getPublishedLength())
				{
					_goPage.cbx_published.setSelectedItem("");
					_goPage.fld_pubLength.setText("");
					setControlsForPublishedDataType("");
				} else
				{
					_goPage.cbx_published.setSelectedItem(publishedDatatype);
					_goPage.fld_pubLength.setText("");
					setControlsForPublishedDataType(publishedDatatype);
				}
			} else
			{
				if (_currentColumn.isReplicated())
				{
					_goPage.fld_TableType.setText(_currentColumn.getFormattedColumnDatatype());
					_goPage.chk_replicated.setSelected(true);
					// An already replicated column stays replicated in edit mode: its checkbox is
					// checked and locked.
					_goPage.chk_replicated.setEnabled(false);
					_goPage.fld_replicateName.setEnabled(true);
					_goPage.fld_replicateName.setText(_currentColumn.getReplColName());
					String repDefDatatype = _currentColumn.getRepDefDatatype();
					_goPage.cbx_type.setSelectedItem(repDefDatatype);
					_goPage.fld_typeLength.setText("");
					setControlsForDataType(repDefDatatype);
					String publishedDatatype = _currentColumn.getPublishedDatatype();
					// Unlike the create branch, this comparison is case-insensitive and has no
					// null check. A replicated column here must carry a non-null published
					// datatype.
					if (publishedDatatype.equalsIgnoreCase(repDefDatatype)
							&& _currentColumn.getColumnLength() == _currentColumn.getPublishedLength())
					{
						_goPage.cbx_published.setSelectedItem("");
						_goPage.fld_pubLength.setText("");
						setControlsForPublishedDataType("");
					} else
					{
						_goPage.cbx_published.setSelectedItem(publishedDatatype);
						_goPage.fld_pubLength.setText("");
						setControlsForPublishedDataType(publishedDatatype);
					}

				} else
				{
					_goPage.chk_replicated.requestFocusInWindow();
					_goPage.chk_replicated.setEnabled(true);
					_goPage.chk_replicated.setSelected(false);
					// Non-replicated columns show the stored repdef datatype in the table-type
					// field instead of the formatted column datatype. The replicate name is
					// cleared.
					_goPage.fld_TableType.setText(_currentColumn.getRepDefDatatype());
					String repDefDatatype = _currentColumn.getRepDefDatatype();
					_goPage.cbx_type.setSelectedItem(repDefDatatype);
					_goPage.cbx_published.setSelectedItem("");
					_goPage.fld_replicateName.setText("");

				}
				// Applies the enable and disable rules for the checkbox state just set. This runs
				// only in edit mode.
				setControlsForReplicated(_goPage.chk_replicated.isSelected());
			}
		}

		// ----------------------------------------------------------------------

		public void turnOFFListeners()
		{
			// Mirrors the registrations in onInitDialog, except the table's selection listener. It
			// must be paired with turnONListeners.
			_goPage.cbx_type.removeActionListener(this);
			_goPage.cbx_published.removeActionListener(this);
			_goPage.chk_replicated.removeActionListener(this);
			_goPage.chk_inRow.removeActionListener(this);
			_goPage.chk_primaryKey.removeActionListener(this);
			_goPage.chk_searchable.removeActionListener(this);
			_goPage.rb_alwaysRep.removeActionListener(this);
			_goPage.rb_repIfChanged.removeActionListener(this);
			_goPage.chk_nullable.removeActionListener(this);
			_goPage.fld_typeLength.getDocument().removeDocumentListener(this);
			_goPage.fld_pubLength.getDocument().removeDocumentListener(this);
			_goPage.fld_replicateName.getDocument().removeDocumentListener(this);
		}

		// ----------------------------------------------------------------------

		public void turnONListeners()
		{
			// Swing listener lists accept duplicates. Calling this without a preceding
			// turnOFFListeners would register the page twice and deliver every event twice.
			_goPage.cbx_type.addActionListener(this);
			_goPage.cbx_published.addActionListener(this);
			_goPage.chk_replicated.addActionListener(this);
			_goPage.chk_inRow.addActionListener(this);
			_goPage.chk_primaryKey.addActionListener(this);
			_goPage.chk_searchable.addActionListener(this);
			_goPage.rb_alwaysRep.addActionListener(this);
			_goPage.rb_repIfChanged.addActionListener(this);
			_goPage.chk_nullable.addActionListener(this);
			_goPage.fld_typeLength.getDocument().addDocumentListener(this);
			_goPage.fld_pubLength.getDocument().addDocumentListener(this);
			_goPage.fld_replicateName.getDocument().addDocumentListener(this);
		}

		// ----------------------------------------------------------------------

		public void valueChanged(ListSelectionEvent ev)
		{
			// Edits to the row being left are saved before _currentColumn moves. The modified flag
			// is not cleared after the save, so later row changes save each row they leave.
			_previousColumn = _currentColumn;

			if (isModified())
			{
				saveColumnSettings(_previousColumn);
			}

			_currentColumn = (RepDefColumn) _goPage.tbl_columns.getRSMObjectRow(_goPage.tbl_columns.getSelectedRow());
			// Listeners are off while initSettings loads the new row. Its programmatic selections
			// then neither mark the page modified nor re-enter actionPerformed.
			turnOFFListeners();
			initSettings();

			// set the focus back to the table
			_goPage.tbl_columns.requestFocusInWindow();
			turnONListeners();
		}

		// ----------------------------------------------------------------------

		public void actionPerformed(ActionEvent ev)
		{

			// The source checks are independent ifs. Each control runs its own handler, and every
			// event, including combo changes, ends by marking the page modified.
			if (ev.getSource() == _goPage.chk_replicated)
			{
				setControlsForReplicated(_goPage.chk_replicated.isSelected());
			}
			if (ev.getSource() == _goPage.cbx_type)
			{
				setControlsForDataType(_goPage.cbx_type.getSelectedString());
			}
			if (ev.getSource() == _goPage.cbx_published)
			{
				setControlsForPublishedDataType(_goPage.cbx_published.getSelectedString());
			}
			if (ev.getSource() == _goPage.chk_inRow)
			{
				// Checking an enabled in-row box forces always-replicate and non-nullable and
				// locks those controls. Unchecking it unlocks them again.
				if (_goPage.chk_inRow.isSelected() && _goPage.chk_inRow.isEnabled())
				{
					_goPage.rb_alwaysRep.setEnabled(false);
					_goPage.rb_repIfChanged.setEnabled(false);
					_goPage.rb_repIfChanged.setSelected(false);
					_goPage.rb_alwaysRep.setSelected(true);
					_goPage.chk_nullable.setEnabled(false);
					_goPage.chk_nullable.setSelected(false);
				}
				if (!_goPage.chk_inRow.isSelected() && _goPage.chk_inRow.isEnabled())
				{
					_goPage.rb_alwaysRep.setEnabled(true);
					_goPage.rb_repIfChanged.setEnabled(true);
					_goPage.chk_nullable.setEnabled(true);
				}
			}

			setModified(true);
		}

		// ----------------------------------------------------------------------

		public void changedUpdate(DocumentEvent ev)
		{
			setModified(true);
		}

		// ----------------------------------------------------------------------

		public void insertUpdate(DocumentEvent ev)
		{
			setModified(true);
		}

		// ----------------------------------------------------------------------

		public void removeUpdate(DocumentEvent ev)
		{
			setModified(true);
		}

	} // ColumnPage

	// ----------------------------------------------------------------------

	class AdvancedPage extends BasePropertyPage implements ActionListener, DocumentListener
	{
		private TableRepDefPropAdvancedPanel _goPage = new TableRepDefPropAdvancedPanel();

		// ----------------------------------------------------------------------

		public AdvancedPage(BaseProperties aProperties)
		{
			// The replicate table name is set here and again in onInitDialog, so the field already
			// holds it if the panel is shown before initialisation.
			super(aProperties, BundleManager.getString("TableRepDefRes", "ADVANCED_PAGE_TAG"));
			_goPage.fld_tableName.setText(getTableRepDef().getReplicateTableName());
			
		} // ctor

		// ----------------------------------------------------------------------

		public void onInitDialog()
		{
			// The minimum-version field is shown only for an existing definition; a new one has no
			// stored value to display.
			if (_createNewRepDef)
			{
				_goPage.lbl_minVersion.setVisible(false);
				_goPage.fld_minVersion.setVisible(false);
			} else
			{
				_goPage.lbl_minVersion.setVisible(true);
				_goPage.fld_minVersion.setVisible(true);
				_goPage.fld_minVersion.setText(getTableRepDef().getMinVer());
			}
			// These labels must match the stored standby type exactly for setSelectedItem below to
			// select one. Create mode seeds the definition with the PROP_STANDBY_ALL label for
			// that reason.
			_goPage.cbx_warmStandby.addItem(BundleManager.getString("TableRepDefRes", "PROP_STANDBY_DO_NOT_USE"));
			_goPage.cbx_warmStandby.addItem(BundleManager.getString("TableRepDefRes", "PROP_STANDBY_ALL"));
			_goPage.cbx_warmStandby.addItem(BundleManager.getString("TableRepDefRes", "PROP_STANDBY_COLUMNS"));
			_goPage.fld_owner.setText(getTableRepDef().getReplicateTableOwner());
			_goPage.fld_tableName.setText(getTableRepDef().getReplicateTableName());

			_goPage.cbx_warmStandby.requestFocusInWindow();
			String standbyType = getTableRepDef().getStandbyType();
			_goPage.cbx_warmStandby.setSelectedItem(standbyType);
			// Listeners are registered after the fields and the combo are filled, so those initial
			// values do not mark the page modified.
			_goPage.cbx_warmStandby.addActionListener(this);
			_goPage.fld_owner.getDocument().addDocumentListener(this);
			_goPage.fld_tableName.getDocument().addDocumentListener(this);

		} // onInitDialog

		// ----------------------------------------------------------------------

		public JPanel getJPanel()
		{
			return _goPage;
		} // getJPanel

		// ----------------------------------------------------------------------
		
		public void releaseResources( )
		{
			_goPage.releaseResources();
			_goPage = null;
			
			super.releaseResources();
			
		} // releaseResources
		
		// ----------------------------------------------------------------------

		public void onHelp()
		{
		} // onHelp

		// ----------------------------------------------------------------------

		public boolean onOk()
		{
			// Create mode always copies values back. Edit mode copies them only after a change on
			// this page.
			if (isModified() || _createNewRepDef)
			{
				String standbyType = _goPage.cbx_warmStandby.getSelectedString();
				// An empty standby selection leaves the definition's standby type unchanged. The
				// owner text is copied even when empty.
				if (standbyType != null && standbyType.length() > 0)
				{
					getTableRepDef().setStandbyType(_goPage.cbx_warmStandby.getSelectedString());
				}
				if (_goPage.fld_owner.getText() != null)
				{
					getTableRepDef().setReplicateTableOwner(_goPage.fld_owner.getText());
				}
				String repTable = _goPage.fld_tableName.getText();
				// An empty replicate table name fails validation. The standby type and owner have
				// already been written into the definition by then.
				if (repTable == null || repTable.length() <= 0)
				{
					PluginSupport.showValidationError(getDialogSupport().getJDialog(),
							BundleManager.getString("TableRepDefRes", "BLANK_REPL_TABLE_NAME"));
					_goPage.fld_tableName.requestFocusInWindow();

					return false;
				}
				getTableRepDef().setReplicateTableName(_goPage.fld_tableName.getText());
			}
			return true;
		} // onOk

		// ----------------------------------------------------------------------

		public void changedUpdate(DocumentEvent ev)
		{
			// Typing in either the owner or the table-name field marks the page modified, which is
			// what lets edit-mode onOk copy them.
			setModified(true);
		}

		// ----------------------------------------------------------------------

		public void insertUpdate(DocumentEvent ev)
		{
			setModified(true);
		}

		// ----------------------------------------------------------------------

		public void removeUpdate(DocumentEvent ev)
		{
			setModified(true);
		}

		// ----------------------------------------------------------------------

		public void actionPerformed(ActionEvent ev)
		{
			// Only the standby combo box reports here. The text fields report through the document
			// callbacks above.
			if (ev.getSource() == _goPage.cbx_warmStandby)
			{
				setModified(true);
			}
		}

	} // AdvancedPage

}
