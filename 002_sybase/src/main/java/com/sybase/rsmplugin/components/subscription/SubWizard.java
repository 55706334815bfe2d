package com.sybase.rsmplugin.components.subscription;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.components.functionrepdef.FunctionRepDef;
import com.sybase.rsmplugin.components.logical.LogConnection;
import com.sybase.rsmplugin.components.storedprocedure.StoredProcedure;
import com.sybase.rsmplugin.components.table.Table;
import com.sybase.rsmplugin.components.tablerepdef.TableRepDef;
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

/**
 * This class is used for creating new Subscriptions, and has 2 pages:<br>
 * <ul>
 * <li>General - Where to collect the info to create the subscription
 * <li>Where Clause - Other filters that have to be met.
 * </ul>
 */
public class SubWizard extends BaseProperties {

	protected SCPageController[] _pages = null;
	protected BaseContainer _parent;
	protected String _controllingRS;
	protected String _repDS;
	protected String _repDB;
	protected String _repOwner;
	protected String _repName;
	protected String _env;
	protected String _name;
	protected String _repdef;
	protected boolean _isTable;
	protected String _where;
	protected String _method;
	protected boolean _truncateTable = false;
	protected boolean _autoCorrection = false;

	public SubWizard(String controllingRS, String repDS, String repDB,
			String repOwner, String repObject, boolean isTable,
			BaseContainer parent, SCDialogSupport2 support, String env) {

		super(support);
		// Preconditions: the parent is not null and all names are non-empty; they are checked only
		// through debug assertions.
		Dbg.wassert(parent != null, "Null parent BaseContainer parameter.");
		Dbg.wassert(controllingRS != null && controllingRS.length() > 0,
				"Null or empty controlling rs, parameter.");
		Dbg.wassert(repDS != null && repDS.length() > 0,
				"Null or empty rep DS parameter.");
		Dbg.wassert(repDB != null && repDB.length() > 0,
				"Null or empty rep DB parameter.");
		Dbg.wassert(repOwner != null && repOwner.length() > 0,
				"Null or empty rep owner parameter.");
		Dbg.wassert(repObject != null && repObject.length() > 0,
				"Null or empty rep object name parameter.");
		Dbg.wassert(env != null && env.length() > 0,
				"Null or empty environment name parameter.");

		_parent = parent;
		_controllingRS = controllingRS;
		_repDS = repDS;
		_repDB = repDB;
		_repOwner = repOwner;
		_repName = repObject;
		_isTable = isTable;
		_env = env;
	}

	public String getTitle() {
		return BundleManager.getString("SubRes", "ADD_SUB_TITLE");
	}

	public String getDomainName() {
		return _env;
	}

	public String getControllingRS() {
		return _controllingRS;
	}

	/**
	 * Returns the property pages of the wizard, creating them on first use.
	 * 
	 * @return SCPageController[] Array of the 2 property page panel classses.
	 */
	public SCPageController[] getPageControllers() {
		// Pages are created once and cached; later calls return the same instances.
		if (_pages == null)
			_pages = new SCPageController[] { new GeneralPage(this),
					new WherePage(this) };

		return _pages;
	}

	public BaseItem getItem() {
		return _parent;
	}

	/**
	 * Handles the Ok event by creating the subscription.
	 */
	public boolean onOk() {
		// The subscription is created before super.onOk runs, so a SQLException shows an error and
		// keeps the dialog open with its data.
		boolean success = false;
		getDialogSupport().startWait();
		SemanticFactory semanticFactory = PluginSupport
				.getSemanticFactory(getDomainName());
		try {
			semanticFactory.getSubscription(_name, _controllingRS, _repDS,
					_repDB, _repdef).create(_method == null ? "" : _method,
					_truncateTable, _autoCorrection,
					_where == null ? "" : _where);
			success = true;
		} catch (SQLException e) {
			PluginSupport.showError(MessageText.formatExceptionMessage(e),
					MessageText.formatSQLExceptionDetails(e));
		} finally {
			// The wait state ends in finally, so it is cleared even when creation throws.
			getDialogSupport().endWait();
		}

		if (success) {
			success = super.onOk();

			// The domain is refreshed only after a successful create, so the new subscription
			// shows in the tree.
			PluginSupport.refreshDomain(_parent);
		}

		return success;
	}

	public void onApply() {
		super.onApply();
	}

	/**
	 * Button mask of the enabled standard buttons; the extra bit is set only
	 * when the page has been modified.
	 */
	public int getEnabledStandardButtons() {
		// Returns 11 when modified and 10 otherwise; the two values differ only in bit 0.
		return isModified() ? 11 : 10;
	}

	/**
	 * General Page
	 * 
	 * Collects common info required of all Subs, such as name, controlling RS,
	 * materialization method and primary object info.
	 * 
	 */
	class GeneralPage extends BasePropertyPage implements ActionListener,
			DocumentListener {

		private SubWizGeneralPanel _goPage = new SubWizGeneralPanel();
		private List _connList;
		private List _objList;

		public GeneralPage(BaseProperties properties) {
			super(properties, BundleManager.getString("SubRes",
					"GENERAL_PAGE_TAG"));
			setPreferredWidth();
		}

		/**
		 * Initialize the page components. Load the dropdown lists appropriately
		 * and fixup labels.
		 */
		public void onInitDialog() {

			SCDialogSupport2 dialogSupport = getDialogSupport();
			// Standard button id 4 is hidden and disabled on this wizard.
			JButton standardButtonById = dialogSupport
					.getStandardButtonById(4);
			standardButtonById.setVisible(false);
			standardButtonById.setEnabled(false);

			// The replicate connection and object are fixed by the constructor arguments, so each
			// combo holds one item and is disabled.
			_goPage.cbx_repConn.addItem(_repDS + "." + _repDB);
			_goPage.cbx_repConn.setEnabled(false);
			_goPage.cbx_repObj.addItem(_repOwner + "." + _repName);
			_goPage.cbx_repObj.setEnabled(false);

			if (_isTable) {
				_goPage.cbx_method.addItem(BundleManager.getString("SubRes",
						"MATERIAL_NONE"));
				_goPage.cbx_method.addItem(BundleManager.getString("SubRes",
						"MATERIAL_ATOMIC"));
				_goPage.cbx_method.addItem(BundleManager.getString("SubRes",
						"MATERIAL_NON_ATOMIC"));
				_goPage.cbx_method.addItem(BundleManager.getString("SubRes",
						"MATERIAL_INCREMENT"));
				_goPage.cbx_method.addItem(BundleManager.getString("SubRes",
						"MATERIAL_BULK"));
			} else {
				_goPage.cbx_method.addItem(BundleManager.getString("SubRes",
						"MATERIAL_NONE"));
				_goPage.cbx_method.addItem(BundleManager.getString("SubRes",
						"MATERIAL_BULK"));
				// Update labels and mnemonics if the replicate object is a
				// stored proc.
				_goPage.lbl_priObj.setText(BundleManager.getString("SubRes",
						"STORED_PROCEDURE"));
				_goPage.lbl_priObj.setDisplayedMnemonic(BundleManager
						.getMnemonic("SubRes", "STORED_PROCEDURE_MNEM"));
				// Stored procedure subscriptions have no truncate or autocorrection option; onOk
				// forces both flags to false for them.
				_goPage.chk_truncTable.setVisible(false);//No truncate table
															// option for procs
				_goPage.chk_autoCorrect.setVisible(false);//No autocorrection
															// option for procs
			}

			//Populate primary connection list
			try {
				loadConns();
			} catch (SQLException e) {
				PluginSupport.showError(MessageText.formatExceptionMessage(e),
						MessageText.formatSQLExceptionDetails(e));
			}

			_goPage.fld_name.getDocument().addDocumentListener(this);
			_goPage.fld_name.requestFocusInWindow();

			// Checked once at start in case the fields already hold values; later changes are
			// picked up by the document and action listeners.
			setModified(isInfoSet());
		}

		/**
		 * OK button handling. Store all the materials from the dialog page into
		 * here or pass them off to the parent for storing there.
		 */
		public boolean onOk() {

			// The values are copied into the enclosing wizard so that SubWizard.onOk can build the
			// subscription after the pages have stored them.
			_name = _goPage.fld_name.getText();

			_repdef = _goPage.cbx_priRepDef.getSelectedString();

			_method = _goPage.cbx_method.getSelectedString();

			if (_isTable) {
				_truncateTable = _goPage.chk_truncTable.isSelected();
				_autoCorrection = _goPage.chk_autoCorrect.isSelected();
			} else {
				_truncateTable = false;
				_autoCorrection = false;
			}

			return true;
		}

		public JPanel getJPanel() {
			return _goPage;
		}

		public void releaseResources() {
			// Nulled after release; later listener callbacks on this page would fail on _goPage.
			_goPage.releaseResources();
			_goPage = null;

			super.releaseResources();
		}

		public void actionPerformed(ActionEvent e) {
			try {
				if (e.getSource() == _goPage.cbx_priConn) {
					loadObjects();
				}

				if (e.getSource() == _goPage.cbx_priObj) {
					if (_isTable)
						loadTableRepDefs();
					else
						loadFunctionRepDefs();
				}
			} catch (SQLException ex) {
				PluginSupport.showError(MessageText.formatExceptionMessage(ex),
						MessageText.formatSQLExceptionDetails(ex));
			}

			setModified(isInfoSet());
		}

		public void changedUpdate(DocumentEvent e) {
			setModified(isInfoSet());
		}

		public void insertUpdate(DocumentEvent e) {
			setModified(isInfoSet());
		}

		public void removeUpdate(DocumentEvent e) {
			setModified(isInfoSet());
		}

		/**
		 * OK is enabled only when a non-empty name and a repdef are both present; the
		 * materialization method and where clause may be left empty.
		 */
		public boolean isInfoSet() {
			String name = _goPage.fld_name.getText();
			String repdef = _goPage.cbx_priRepDef.getSelectedString();

			return (name != null && name.length() > 0 && repdef != null && repdef
					.length() > 0);
		}

		/**
		 * Populate the primary connection drop down box.
		 * 
		 */
		protected void loadConns() throws SQLException {
			// The listener is detached while the combo is rebuilt, so removeAllItems and addItem
			// do not fire actionPerformed and recurse into loadObjects.
			_goPage.cbx_priConn.removeActionListener(this);
			_goPage.cbx_priConn.removeAllItems();
			SemanticFactory semanticFactory = PluginSupport
					.getSemanticFactory(getDomainName());
			if (semanticFactory != null) {
				_connList = semanticFactory.getKnownPhyConnections(getControllingRS());

				// Entries are removed from _connList as they are filtered out, so each remaining
				// list index matches the combo box index; getSelectedConn relies on this
				// alignment.
				ListIterator li = _connList.listIterator();
				while (li.hasNext()) {
					PhyConnection pconn = (PhyConnection) li.next();
					//Eliminate the connection to the rep DB from the
					// list
					//as well.
					if (pconn.getDS().equals(_repDS)
							&& pconn.getDB().equals(_repDB)) {
						li.remove();
						continue;
					}

					//Items that should fall out:
					//- RSSD connection
					//- Non-primary connections
					//- Members of logical connections (replaced by the
					// logical connection)

					//Remove the RSSD connection from the list.
					if (pconn.isRSSD()) {
						li.remove();
						continue;
					}

					//Only primary connections are kept.
					if (!pconn.isPrimary()) {
						li.remove();
						continue;
					}

					//Ignore part of logical connections, we will add the 
					// logical connection.
					if (pconn.isPartOfLogicalConnection()) {
						// Both physical members of a logical connection are dropped; only the
						// standby member triggers adding the logical connection, so it is added at
						// most once.
						li.remove();
						// The logical connection is added once, when its
						// standby member is reached.
						if (pconn.isStandby()) {
							LogConnection lconn = semanticFactory
									.getLogConnection(pconn.getControllingRS(),
											pconn.getLDS(), pconn.getLDB());

							//Eliminate the logical connection if the
							// logical DS is the RepDS and logical DB is the
							// RepDB
							if (lconn.getLDS().equals(_repDS)
									&& lconn.getLDB().equals(_repDB))
								continue;

							// Refresh the logical connection before checking
							// that it exists.
							lconn.load();
							
							//Add the logical connection in place of its
							// physical members.
							if (lconn.exists()) {
								// ListIterator.add inserts the logical connection before the
								// cursor, so next() does not return it and its combo item lines up
								// with its list position.
								li.add(lconn);
								_goPage.cbx_priConn.addItem(lconn.getName());
							}
						}

						continue;
					}

					_goPage.cbx_priConn.addItem(pconn.getName());
				}
			}

			_goPage.cbx_priConn.addActionListener(this);

			// Rebuilding connections cascades to objects and then to repdefs, so every dependent
			// list matches the current selection.
			loadObjects();
		}

		/**
		 * Return the currently selected connection object.
		 * 
		 * @return Object A PhyConnection or a LogConnection object.
		 */
		protected Object getSelectedConn() throws SQLException {
			Object rc = null;
			int pos = _goPage.cbx_priConn.getSelectedIndex();
			// The index is bounds-checked against the list, so an empty combo (index -1) or a
			// shorter list gives null.
			if (pos >= 0 && _connList != null && _connList.size() > pos)
				rc = _connList.get(pos);
			return rc;
		}

		/**
		 * Populate the Objects drop down list with the tables or stored
		 * procedures of the selected connection.
		 */
		protected void loadObjects() throws SQLException {
			// Detached during the rebuild so that clearing the object list does not trigger a
			// repdef reload for a stale selection.
			_goPage.cbx_priObj.removeActionListener(this);
			_goPage.cbx_priObj.removeAllItems();
			SemanticFactory semanticFactory = PluginSupport
					.getSemanticFactory(getDomainName());
			if (semanticFactory != null) {
				Object conn = getSelectedConn();
				if (conn != null) {
					String activeDS = null;
					String activeDB = null;
					
					//Determine which DS/DB to use for collecting the objects.
					if (conn instanceof PhyConnection) {
						activeDS = ((PhyConnection)conn).getDS();
						activeDB = ((PhyConnection)conn).getDB();
					}
					else if (conn instanceof LogConnection) {
						activeDS = ((LogConnection)conn).getActiveDS();
						activeDB = ((LogConnection)conn).getActiveDB();
					}
					else {
						Dbg.wassert(false, "Unexpected object type in connection list.");
					}
					
					if (activeDS != null && activeDS.length() > 0) {
						if (_isTable) {
							//Objects are tables
							_objList = semanticFactory.getTables(activeDS,
									activeDB);
							ListIterator li = _objList.listIterator();
							while (li.hasNext()) {
								Table t = (Table) li.next();
								// Objects whose names start with "rs_" are removed from _objList
								// as well as left out of the combo, keeping list and combo indexes
								// aligned for getSelectedTable and getSelectedProc.
								if (t.getName().startsWith("rs_")) {
									li.remove();
									continue;
								}
								_goPage.cbx_priObj.addItem(t.getOwner() + "."
										+ t.getName());
							}
						} else {
							//Objects are stored procedures
							_objList = semanticFactory.getStoredProcedures(
									activeDS, activeDB);
							ListIterator li = _objList.listIterator();
							while (li.hasNext()) {
								StoredProcedure sp = (StoredProcedure) li
										.next();
								if (sp.getName().startsWith("rs_")) {
									li.remove();
									continue;
								}
								_goPage.cbx_priObj.addItem(sp.getOwner() + "."
										+ sp.getName());
							}
						}
					}
				}
			}

			_goPage.cbx_priObj.addActionListener(this);
			// The repdef list is always reloaded, even when there is no connection or object, so
			// an empty selection clears stale repdefs.
			if (_isTable)
				loadTableRepDefs();
			else
				loadFunctionRepDefs();
		}

		/**
		 * Get the currently selected Table object
		 * 
		 * @return the selected Table, or null if none is selected
		 */
		protected Table getSelectedTable() throws SQLException {
			Table rc = null;
			int pos = _goPage.cbx_priObj.getSelectedIndex();
			if (pos >= 0 && _objList != null && _objList.size() > pos)
				rc = (Table) _objList.get(pos);
			return rc;
		}

		/**
		 * Get the currently selected StoredProcedure object
		 * 
		 * @return the selected StoredProcedure, or null if none is selected
		 */
		protected StoredProcedure getSelectedProc() throws SQLException {
			StoredProcedure rc = null;
			int pos = _goPage.cbx_priObj.getSelectedIndex();
			if (pos >= 0 && _objList != null && _objList.size() > pos)
				rc = (StoredProcedure) _objList.get(pos);
			return rc;
		}

		/**
		 * Load the replication definitions from the selected table.
		 * 
		 */
		protected void loadTableRepDefs() throws SQLException {
			_goPage.cbx_priRepDef.removeActionListener(this);
			_goPage.cbx_priRepDef.removeAllItems();
			SemanticFactory semanticFactory = PluginSupport
					.getSemanticFactory(getDomainName());
			if (semanticFactory != null) {
				Object conn = getSelectedConn();
				Table t = getSelectedTable();
				if (conn != null && t != null) {
					String infoRS = null;
					String activeDS = null;
					String activeDB = null;
					String primaryDS = null;
					String primaryDB = null;
					
					//Determine which DS/DB to use for collecting replication definitions.
					if (conn instanceof PhyConnection) {
						infoRS = ((PhyConnection)conn).getControllingRS();
						activeDS = ((PhyConnection)conn).getDS();
						activeDB = ((PhyConnection)conn).getDB();
						// A physical connection has no logical DS/DB, so null primary values are
						// passed; a logical connection passes its LDS/LDB together with the active
						// pair.
						primaryDS = null;
						primaryDB = null;
					}
					else if (conn instanceof LogConnection) {
						infoRS = ((LogConnection)conn).getControllingRS();
						activeDS = ((LogConnection)conn).getActiveDS();
						activeDB = ((LogConnection)conn).getActiveDB();
						primaryDS = ((LogConnection)conn).getLDS();
						primaryDB = ((LogConnection)conn).getLDB();
					}
					else {
						Dbg.wassert(false, "Unexpected object type in connection list.");
					}
					
					if (activeDS != null && activeDS.length() > 0) {
						List repDefList = semanticFactory.getTableRepDefs(infoRS, primaryDS, primaryDB, activeDS, activeDB, t
								.getName(), t.getOwner());
						ListIterator li = repDefList.listIterator();
						while (li.hasNext()) {
							TableRepDef trd = (TableRepDef) li.next();
							// Each repdef is loaded before its replicate and primary fields are
							// read.
							trd.loadTableRepDef();
							String repOwner;
							String repName;

							repOwner = trd.getReplicateTableOwner();
							// An empty replicate owner or name falls back to the primary table's
							// value; for example, a repdef with no replicate name that maps
							// primary table t is matched as t.
							if (repOwner == null || repOwner.length() == 0)
								repOwner = trd.getPrimaryTableOwner();

							repName = trd.getReplicateTableName();
							if (repName == null || repName.length() == 0)
								repName = trd.getPrimaryTableName();

							// Enforce the owner qualifier if it is set.
							if (trd.getRepDefOwnerQual()) {
								// With the owner qualifier set, a repdef whose owner resolves to
								// empty still matches on name alone; a non-empty owner must equal
								// _repOwner.
								if (repName.equals(_repName)) {
									if (repOwner != null
											&& repOwner.length() > 0) {
										if (repOwner.equals(_repOwner)) {
											_goPage.cbx_priRepDef.addItem(trd
													.getName());
										}
									} else {
										//There was no owner so accept
										_goPage.cbx_priRepDef.addItem(trd
												.getName());
									}
								}
							} else {
								//Owner Qualifier is not set, so dont filter
								// on the owner
								if (repName.equals(_repName)) {
									_goPage.cbx_priRepDef.addItem(trd.getName());
								}
							}
						}
					}
				}
			}

			_goPage.cbx_priRepDef.addActionListener(this);
		}

		/**
		 * Load the replication definitions in from the selected stored
		 * procedure.
		 * 
		 */
		protected void loadFunctionRepDefs() throws SQLException {
			_goPage.cbx_priRepDef.removeActionListener(this);
			_goPage.cbx_priRepDef.removeAllItems();
			SemanticFactory semanticFactory = PluginSupport
					.getSemanticFactory(getDomainName());
			if (semanticFactory != null) {
				Object conn = getSelectedConn();
				StoredProcedure sp = getSelectedProc();
				if (conn != null && sp != null) {
					String infoRS = null;
					String activeDS = null;
					String activeDB = null;
					String primaryDS = null;
					String primaryDB = null;
					
					//Determine which DS/DB to use for collecting replication definitions.
					if (conn instanceof PhyConnection) {
						infoRS = ((PhyConnection)conn).getControllingRS();
						activeDS = ((PhyConnection)conn).getDS();
						activeDB = ((PhyConnection)conn).getDB();
						primaryDS = null;
						primaryDB = null;
					}
					else if (conn instanceof LogConnection) {
						infoRS = ((LogConnection)conn).getControllingRS();
						activeDS = ((LogConnection)conn).getActiveDS();
						activeDB = ((LogConnection)conn).getActiveDB();
						primaryDS = ((LogConnection)conn).getLDS();
						primaryDB = ((LogConnection)conn).getLDB();
					}
					else {
						Dbg.wassert(false, "Unexpected object type in connection list.");
					}
					
					if (activeDS != null && activeDS.length() > 0) {
						List repDefList = semanticFactory.getFunctionRepDefs(infoRS, primaryDS, primaryDB, activeDS, activeDB, sp
								.getName(), sp.getOwner());
						ListIterator li = repDefList.listIterator();
						while (li.hasNext()) {
							FunctionRepDef frd = (FunctionRepDef) li.next();
							frd.loadFunctionRepDef();
							//Only the replicate proc name is matched, owners
							// are ignored.
							String repName = frd.getReplicateProcName();
							// Only the replicate proc name is compared; a null name never matches.
							if (repName != null && repName.equals(_repName)) {
								_goPage.cbx_priRepDef.addItem(frd.getName());
							}
						}
					}
				}
			}

			_goPage.cbx_priRepDef.addActionListener(this);
		}				
	}

	/**
	 * Where Clause Property Page.
	 * 
	 */
	class WherePage extends BasePropertyPage {

		private SubPropWherePanel _goPage = new SubPropWherePanel();

		public WherePage(BaseProperties properties) {
			super(properties, BundleManager.getString("SubRes",
					"WHERE_PAGE_TAG"));
			setPreferredWidth();
		}

		public void onInitDialog() {
		}

		public boolean onOk() {
			_where = _goPage.txt_editor.getText();
			return true;
		}

		public JPanel getJPanel() {
			return _goPage;
		}

		public void releaseResources() {
			_goPage.releaseResources();
			_goPage = null;

			super.releaseResources();
		}
	}
}
