/*
 * Drives a one-page dialog that creates a database subscription for a given replicate data server
 * and database. The wizard keeps the target names, along with the subscription name, primary
 * connection, replication definition, bulk method and truncate flag that the page's onOk copies
 * from the form, in shared fields. Its own onOk then asks the domain's SemanticFactory for a DBSub
 * built from those fields, sets its options, creates it and refreshes the container. The inner
 * page fills the primary connection list, filtered against the target, and reloads the replication
 * definitions whenever another primary connection is selected.
 */
package com.sybase.rsmplugin.components.dbsubscription;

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
import com.sybase.rsmplugin.components.dbrepdef.DBRepDef;
import com.sybase.rsmplugin.components.logical.LogConnection;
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

public class DBSubWiz extends BaseProperties {

    protected SCPageController[] _pages = null;
    protected DBSub _dbSub = null;
    /**
     * _env picks the SemanticFactory for the domain and _rs is the controlling replication server
     * passed to it. Both are set once by the constructor.
     */
    protected String _env = null;
    protected String _rs = null;
    /**
     * _ds and _db name the replicate target. The target is shown in the disabled replicate box and
     * is kept out of the primary connection list.
     */
    protected String _ds = null;
    protected String _db = null;
    protected BaseContainer _container;
    /**
     * _name through _repConn are written by SubscriptionPage.onOk and read by the wizard's onOk.
     * They stay null until the page has accepted its input.
     */
    protected String _name = null;
    protected String _repdef = null;
    protected String _priConn = null;
    protected boolean _subTrunc = false;
    protected String _subMethod = null;
    protected String _repConn = null;

    /**
     * Wizard to create a new database subscription.
     * 
     * @param ds
     *            replication data server.
     * @param db
     *            replication database.
     * @param envName
     *            environment name.
     * @param rsName
     *            replication server name.
     * @param container
     *            this is the container.
     * @param dialog
     *            the dialog support.
     * 
     */
    DBSubWiz(String ds, String db, String envName, String rsName,
            BaseContainer container, SCDialogSupport2 dialog) {

        super(dialog);
        // Each argument is checked with Dbg.wassert before being stored. ds and db reappear in the
        // page as the text "ds.db".
        Dbg.wassert(ds != null && ds.length() > 0, "Null or empty replication ds parameter.");
        Dbg.wassert(db != null && db.length() > 0, "Null or empty replication db parameter.");
        Dbg.wassert(envName != null && envName.length() > 0, "Null or empty domain environment name parameter.");
        Dbg.wassert(rsName != null && rsName.length() > 0, "Null or empty replication server parameter.");
        Dbg.wassert(container != null, "Null or empty container parameter.");

        _env = envName;
        _rs = rsName;
        _container = container;
        _ds = ds;
        _db = db;

    }

    DBSub getDBSub() {

        Dbg.wassert(_dbSub != null, "Null DBSub attribute.");

        return _dbSub;
    }

    public String getTitle() {
        return BundleManager.getString("DBSubRes", "ADD_DBSUB_ITEM");
    }

    public String getDomainName() {
        return _env;
    }

    public String getControllingRS() {
        return _rs;
    }

    /**
     * Builds the single SubscriptionPage on the first call and returns the same array afterwards,
     * so the page and its panel keep their state between calls.
     */
    public SCPageController[] getPageControllers() {
        if (_pages == null) {
            _pages = new SCPageController[] { new SubscriptionPage(this) };
        }
        return _pages;
    }

    public BaseItem getItem() {
        return null;
    }

    public void onApply() {
        super.onApply();
    }

    /**
     * Shows the wait state, builds the DBSub from the fields the page stored, and creates it.
     * endWait is called on both the failure path and the success path, so the dialog leaves wait
     * mode either way.
     */
    public boolean onOk() {
        getDialogSupport().startWait();

        SemanticFactory sf = PluginSupport.getSemanticFactory(this
                .getDomainName());

        DBSub dbsub = sf.getDBSub(this._rs, _repConn, _priConn, _name, _repdef);

        dbsub.setbulkMethod(_subMethod);
        // Only the "Use Dump Marker" method passes a value to setUseDumpMarkerCommand, and that
        // value is the method text itself. The two bulk methods get an empty string: for example,
        // "Bulk Create" sets bulkMethod to "Bulk Create" and the dump marker command to "".
        if (_subMethod.equalsIgnoreCase("Use Dump Marker"))
            dbsub.setUseDumpMarkerCommand(_subMethod);
        else
            dbsub.setUseDumpMarkerCommand("");

        // The checkbox state is passed to setTruncateTable as the string "Yes" or "No".
        if (_subTrunc)
            dbsub.setTruncateTable("Yes");
        else
            dbsub.setTruncateTable("No");

        // On SQLException the error is shown and false is returned before both the domain refresh
        // and super.onOk() are reached.
        try {
            dbsub.create();
        } catch (SQLException se) {
            getDialogSupport().endWait();
            PluginSupport.showError(MessageText
                    .formatExceptionMessage(se), MessageText
                    .formatSQLExceptionDetails(se));
            return false;
        }

        // The refresh runs only after a successful create, so the container reflects the new
        // subscription.
        PluginSupport.refreshDomain(_container);
        getDialogSupport().endWait();
        return super.onOk();

    }

    /**
     * Holds the DBSubWizSubPanel form and keeps _connList aligned index by index with the primary
     * connection combo box. Its onOk copies the form's values into the enclosing wizard's fields.
     */
    class SubscriptionPage extends BasePropertyPage implements
            ActionListener, DocumentListener {

        private DBSubWizSubPanel _goPage = new DBSubWizSubPanel();
        /**
         * Holds a PhyConnection or LogConnection for each entry of cbx_priConn, in the same order;
         * getSelectedConn depends on that order.
         */
        private List _connList;

        public SubscriptionPage(BaseProperties itemProperties) {
            super(itemProperties, BundleManager.getString("DBSubRes",
                    "GENERAL_PAGE_TAG"));

            setPreferredWidth();
        }

        @Override
        public void onInitDialog() {

            // hide and disable standard button 4
            SCDialogSupport2 dialog = getDialogSupport();
            JButton applyButton = dialog
                    .getStandardButtonById(4);
            applyButton.setVisible(false);
            applyButton.setEnabled(false);

            // Clears the name field and loads the primary connections, which also loads the
            // repdefs for the first connection. A SQLException there is shown, and the page still
            // opens with whatever was loaded.
            _goPage.fld_subName.setText("");
            _goPage.fld_subName.requestFocus();
            try {
                loadConns();
            } catch (SQLException se) {
                PluginSupport.showError(MessageText.formatExceptionMessage(se),
                        MessageText.formatSQLExceptionDetails(se));
            }

            //Display the repdb connection
            _goPage.cbx_repConn.addItem(_ds + "." + _db);
            // The replicate side is fixed to the wizard's target and disabled so it cannot be
            // changed. onOk reads it back as _repConn.
            _goPage.cbx_repConn.setEnabled(false);

            // The wizard's onOk compares the chosen text with "Use Dump Marker", so that string
            // must match exactly in both places.
            _goPage.cbx_subMethod.addItem("Bulk");
            _goPage.cbx_subMethod.addItem("Bulk Create");
            _goPage.cbx_subMethod.addItem("Use Dump Marker");

            _goPage.cbx_priConn.addActionListener(this);
            _goPage.cbx_repdefName.addActionListener(this);

        }

        @Override
        public void releaseResources() {
            super.releaseResources();
        }

        @Override
        public JPanel getJPanel() {

            return _goPage;
        }

        @Override
        public void onHelp() {

            return;
        }

        /**
         * Validates the form and copies it into the wizard's fields. A blank name or a missing
         * repdef shows a validation error, focuses a field and returns false without storing the
         * remaining values.
         */
        @Override
        public boolean onOk() {

            String temp;
            temp = _goPage.fld_subName.getText();
            if (temp.length() > 0 && temp != null) {
                _name = temp;
            } else {
                PluginSupport
                        .showValidationError(getDialogSupport()
                                .getJDialog(), BundleManager
                                .getString("DBSubRes",
                                        "BLANK_DBSUBNAME")); 
                _goPage.fld_subName.requestFocus();
                return false;
            }

            // The connection name is not checked here. Without a connection the repdef box stays
            // empty, so the repdef check below fails instead.
            _priConn = _goPage.cbx_priConn.getSelectedString();

            Object selDBRepDef = _goPage.cbx_repdefName.getSelectedItem();
            if (selDBRepDef == null) {
                PluginSupport.showValidationError(getDialogSupport().getJDialog(),
                        BundleManager
                                .getString("DBSubRes", "BLANK_DBREPDEF"));
                _goPage.cbx_priConn.requestFocus();
                return false;
            }
            _repdef = selDBRepDef.toString();
            _subTrunc = _goPage.chk_TruncTable.isSelected();

            Object selSubMethod = _goPage.cbx_subMethod.getSelectedItem();
            // The method box was filled in onInitDialog, and a JComboBox selects the first item
            // added to it, so a selection exists here.
            _subMethod = selSubMethod.toString();

            _repConn = _goPage.cbx_repConn.getSelectedString();

            return true;
        }

        /**
         * Only changes of cbx_priConn matter: each new selection reloads the repdef list for that
         * connection, and events from cbx_repdefName have no effect. A SQLException while loading
         * is shown, and the repdef box is left as loadRepDefs left it.
         */
        public void actionPerformed(ActionEvent ae) {
            if (ae.getSource() == _goPage.cbx_priConn) {

                //reload repdef based on selected connection
                try {

                    Object o = _goPage.cbx_priConn.getSelectedItem();
                    if (o != null) {
                        loadRepDefs();

                    }
                } catch (SQLException sqle) {
                    PluginSupport
                            .showError(MessageText
                                    .formatExceptionMessage(sqle),
                                    MessageText
                                            .formatSQLExceptionDetails(sqle));
                }

            }

        }

        /**
         * Each of the three document callbacks marks the page modified.
         */
        public void changedUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void insertUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent e) {
            setModified(true);
        }

        /**
         * Loads any known Physical/Logical connections into the cbx_priconn
         * combo-box.
         * 
         * @throws SQLException
         */
        protected void loadConns() throws SQLException {
            // Remove all previous listeners and entries.
            _goPage.cbx_priConn.removeActionListener(this);
            // The listener is removed first because removeAllItems and addItem change the
            // selection and fire action events, which would otherwise reload repdefs at every
            // step. loadRepDefs is called once at the end instead.
            _goPage.cbx_priConn.removeAllItems();

            SemanticFactory sf = PluginSupport
                    .getSemanticFactory(getDomainName());
            if (sf != null) {
                // Get the physical connection list...

                _connList = sf.getKnownPhyConnections(getControllingRS());

                // A connection is kept only if it is a primary, non-RSSD connection to a database
                // other than the target. Plain connections are listed under their own name.
                // Members of a logical connection are removed; for a standby member, the logical
                // connection is loaded and, if it exists and is not the target, put in its place.
                // For example, [A primary, B standby of logical L, C the target] becomes [A, L] in
                // both _connList and the combo box.
                for (ListIterator li = _connList.listIterator(); li.hasNext();) {

                    PhyConnection pc = (PhyConnection) li.next();
                    if (pc.getDS().equals(_ds) && pc.getDB().equals(_db)) {
                        // Remove matching ds/db

                        li.remove();
                    } else if (pc.isRSSD()) {
                        // Skip RSSD connections.

                        li.remove();
                    } else if (!pc.isPrimary()) {

                        li.remove();
                    } else if (pc.isPartOfLogicalConnection()) {
                        li.remove();
                        if (pc.isStandby()) {
                            LogConnection lc = sf.getLogConnection(pc
                                    .getControllingRS(), pc.getLDS(), pc
                                    .getLDB());

                            //Exclude replicate connection
                            if (lc.getLDS().equals(_ds)
                                    && lc.getLDB().equals(_db)) {
                                // pc was already removed, so neither the list nor the combo box
                                // gets an entry and the two stay aligned.
                                continue;
                            }

                            lc.load();

                            if (lc.exists()) {
                                // ListIterator.add inserts lc where pc was and moves the cursor
                                // past it, so next() does not visit lc. Its name is added to the
                                // combo box at the same moment, keeping list position equal to
                                // combo index.
                                li.add(lc);
                                _goPage.cbx_priConn.addItem(lc.getName());
                            }
                        }
                    } else {
                        _goPage.cbx_priConn.addItem(pc.getName());
                    }
                }
            }

            _goPage.cbx_priConn.addActionListener(this);
            // Fills the repdefs for whichever connection the combo box now selects, because adding
            // items with the listener off raised no event.
            loadRepDefs();
        }

        /**
         * Retrieves the currently selected physical/logical connection
         * 
         * @return An object of either type PhyConnection or LogConnection
         *         depending on the type of connection referenced by the
         *         currently selected connection name.
         * @throws SQLException
         */
        protected Object getSelectedConn() throws SQLException {
            Object selectedConn = null;

            // Maps the combo index to _connList by position. Returns null when nothing is
            // selected, the list was never loaded or the index is past its end.
            int index = _goPage.cbx_priConn.getSelectedIndex();
            if (index >= 0 && _connList != null && _connList.size() > index) {
                selectedConn = _connList.get(index);
            }

            return selectedConn;
        }

        protected void loadRepDefs() throws SQLException {
            // Remove all previous listeners and existing items.
            _goPage.cbx_repdefName.removeActionListener(this);
            _goPage.cbx_repdefName.removeAllItems();

            SemanticFactory sf = PluginSupport
                    .getSemanticFactory(getDomainName());
            if (sf != null) {

                Object selConn = getSelectedConn();
                if (selConn != null) {
                    // get the related repdefs
                    List repdefList;

                    // Repdefs are looked up by the DS/DB of the selected
                    // connection.

                    String rs;
                    String tds = null;
                    String tdb = null;

                    // A physical connection gives its DS/DB and a logical connection gives its
                    // logical DS/DB. Either pair, plus the controlling RS, selects the repdefs.
                    if (selConn instanceof PhyConnection) {
                        rs = ((PhyConnection) selConn).getControllingRS();
                        tds = ((PhyConnection) selConn).getDS();
                        tdb = ((PhyConnection) selConn).getDB();

                    } else if (selConn instanceof LogConnection) {
                        rs = ((LogConnection) selConn).getControllingRS();
                        tds = ((LogConnection) selConn).getLDS();
                        tdb = ((LogConnection) selConn).getLDB();

                    } else {
                        Dbg.wassert(false,
                                "Unexpected connection type in connection list.");
                        rs = null;
                    }

                    // For an unexpected connection type tds stays null, so the repdef box is left
                    // empty.
                    if (tds != null && tds.length() > 0) {
                        repdefList = sf.getDBRepDefs(rs, tds, tdb);
                        for (ListIterator li = repdefList.listIterator(); li
                                .hasNext();) {

                            // Display the repdef name.

                            DBRepDef info = (DBRepDef) li.next();
                            // Only the repdef names are kept; the page's onOk stores the selected
                            // name as _repdef.
                            _goPage.cbx_repdefName.addItem(info.getName());

                        }
                    }
                }
            }

            // The listener is re-added only after filling, as in loadConns.
            _goPage.cbx_repdefName.addActionListener(this);
        }

    }
}
