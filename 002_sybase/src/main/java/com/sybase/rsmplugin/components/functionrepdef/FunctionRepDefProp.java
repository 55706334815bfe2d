/*
 * Drives a three-page property dialog (general, columns, advanced) that either creates a new
 * function replication definition or edits a loaded one; which constructor ran is recorded in
 * _createNewRepDef and every page branches on it. Each page fills its controls from the shared
 * _functionRepDef in onInitDialog, marks itself modified through listeners attached after that
 * fill, and copies control values back into the same object in its own onOk. The outer onOk then
 * sends that object to the server, with create() in new mode or alter() with the _soCopy snapshot
 * in edit mode, and refreshes the affected node and its domain. SQL failures are shown to the user
 * rather than thrown.
 */
package com.sybase.rsmplugin.components.functionrepdef;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;
import com.sybase.rsmplugin.components.storedprocedure.Parameter;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class FunctionRepDefProp extends BaseProperties
{
    /**
     * Built once, on the first getPageControllers call, and reused after that.
     */
    protected SCPageController[] _pages = null;
    protected FunctionRepDef _functionRepDef = null;
    /**
     * Clone taken in the edit constructor right after loading and before any page edits; alter()
     * receives it next to the edited object. It stays null in create mode.
     */
    protected FunctionRepDef _soCopy = null;
    /**
     * Only the edit constructor sets _item and only the create constructor sets _container, so
     * each is null in the other mode.
     */
    protected BaseItem _item = null;
    protected BaseContainer _container = null;
    protected boolean _createNewRepDef = false;
    /**
     * Rows of {connection name in "ds.db" form, controlling RS name}, filled by
     * GeneralPage.onInitDialog and read again in its onOk. It starts with zero rows, so both loops
     * do nothing if loading the names fails.
     */
    protected String[][] _connCRSPair = new String[0][2];
    
    /**
     * Edits the definition name, the physical and replicate procedure names, the applied/request
     * kind and, for request definitions, the primary connection.
     */
    class GeneralPage extends BasePropertyPage
            implements ActionListener, DocumentListener
    {
        private FunctionRepDefPropGeneralPanel _goPage = new FunctionRepDefPropGeneralPanel();

        public GeneralPage(BaseProperties base_properties)
        {
            super(base_properties, BundleManager.getString("FunctionRepDefRes", "GENERAL_PAGE_TAG"));
        }

        @Override
        public void onInitDialog()
        {
            // The controlling RS version decides below whether a new definition's name may be
            // typed.
            String strPrimaryCrs = getFunctionRepDef().getControllingRS();
            int primaryCrsVersion = getFunctionRepDef().getDomain().getVersionNumber(strPrimaryCrs);
            this._goPage.fld_owner.setText(getFunctionRepDef().getPhysProcOwner());
            this._goPage.fld_procName.setText(getFunctionRepDef().getPhysProcName());

            if (_createNewRepDef)
            {
                JButton button_help = getDialogSupport().getStandardButtonById(4);
                button_help.setVisible(false);
                button_help.setEnabled(false);
            }

            if (_createNewRepDef)
            {
                // Set the dialog for creating a new replication 
                // definition.
                this._goPage.fld_functionRepDefName.setText(getFunctionRepDef().getPhysProcName());
                // Applied is the default kind for a new definition. The name field was just
                // prefilled with the physical procedure name, and onOk rejects it if the user
                // blanks it.
                this._goPage.rb_applied.requestFocus();
                this._goPage.rb_applied.setSelected(true);
                this._goPage.cbx_priConnection.setEnabled(false);
                this._goPage.fld_procName.setEnabled(false);
                this._goPage.fld_procName.setEditable(false);
                this._goPage.fld_replProcName.setText(getFunctionRepDef().getPhysProcName());

                // The definition name is editable only from version 1510 on.
                if (primaryCrsVersion < 1510)
                {
                    // Example: a controlling RS reporting version 1500 keeps the prefilled name
                    // locked, while 1510 or higher lets the user type a new one.
                    this._goPage.fld_functionRepDefName.setEnabled(false);
                    this._goPage.fld_functionRepDefName.setEditable(false);
                }
                else
                {
                    this._goPage.fld_functionRepDefName.setEnabled(true);
                    this._goPage.fld_functionRepDefName.setEditable(true);
                }
            }
            else
            {
                // Set the dialog for editing an existing function 
                // replication definition.		
                // Both the replication function definition name and the request 
                // function shouldn't be edited.
                this._goPage.fld_functionRepDefName.setEnabled(false);
                this._goPage.fld_functionRepDefName.setEditable(false);
                this._goPage.fld_replProcName.setEnabled(true);
                this._goPage.fld_replProcName.setEditable(true);
                this._goPage.fld_procName.setEnabled(false);
                this._goPage.fld_procName.setEditable(false);

                // Also, an existing replication definition cannot switch
                // back and forth between applied and request.
                this._goPage.rb_applied.setEnabled(false);
                this._goPage.rb_request.setEnabled(false);

                // The radio buttons are disabled in edit mode, so they only display the stored
                // kind.
                if (getFunctionRepDef().getApplied())
                    this._goPage.rb_applied.setSelected(true);
                else
                    this._goPage.rb_request.setSelected(true);
                this._goPage.cbx_priConnection.setEnabled(false);
                this._goPage.fld_functionRepDefName.setText(getFunctionRepDef().getName());
                this._goPage.fld_replProcName.setText(getFunctionRepDef().getReplicateProcName());
            }

            // Set up the controls.
            try
            {
                // On failure the previous array is kept (zero rows on first use), leaving the
                // connection box empty.
                _connCRSPair = _functionRepDef.getPrimaryConnectionNames();
            }
            catch (SQLException sqE)
            {
                PluginSupport.showError(MessageText.formatExceptionMessage(sqE), MessageText.formatSQLExceptionDetails(sqE));
            }

            for (int i = 0; i < _connCRSPair.length; i++)
            {
                String primaryConnectionName = _connCRSPair[i][0];
                this._goPage.cbx_priConnection.addItem(primaryConnectionName);
            }

            String strPriDs = getFunctionRepDef().getInternalDS();
            String strPriDb = getFunctionRepDef().getInternalDB();
            // Example: DS "ds1" and DB "pubs2" give "ds1.pubs2"; this selects an entry only if the
            // same text was added from column 0 of _connCRSPair.
            String strPrimaryConnection = strPriDs + '.' + strPriDb;
            this._goPage.cbx_priConnection.setSelectedItem(strPrimaryConnection);

            // Listeners are attached only after every control above has been filled, so the
            // initial setText and setSelectedItem calls do not mark the page modified.
            this._goPage.rb_applied.addActionListener(this);
            this._goPage.rb_request.addActionListener(this);

            this._goPage.cbx_priConnection.addActionListener(this);

            this._goPage.fld_functionRepDefName.getDocument().addDocumentListener(this);
            this._goPage.fld_replProcName.getDocument().addDocumentListener(this);
            this._goPage.fld_procName.getDocument().addDocumentListener(this);
        }

        @Override
        public JPanel getJPanel()
        {
            return this._goPage;
        }

        @Override
        public void releaseResources()
        {
            this._goPage.releaseResources();
            this._goPage = null;

            super.releaseResources();
        }

        @Override
        public void onHelp()
        {
        }

        /**
         * In create mode it validates and copies every field into the definition, returning false
         * to stop the OK when a check fails; in edit mode it copies the editable fields only if
         * something changed.
         */
        @Override
        public boolean onOk()
        {
            String strPrimaryCrs = null;

            if (_createNewRepDef)
            {
                String strReplFunctionName = this._goPage.fld_functionRepDefName.getText();

                // A blank name blocks the OK and puts focus back on the name field.
                if (strReplFunctionName == null || strReplFunctionName.length() <= 0)
                {
                    PluginSupport.showValidationError(getDialogSupport().getJDialog(), BundleManager.getString("FunctionRepDefRes", "BLANK_TRDNAME"));
                    this._goPage.fld_functionRepDefName.requestFocusInWindow();
                    return false;
                }
                else
                    getFunctionRepDef().setName(this._goPage.fld_functionRepDefName.getText());

                String strProcedureName = "";
                // strReplProcName holds fld_procName's text (the physical procedure), while
                // strRepProcName holds fld_replProcName's text (the replicate procedure).
                String strReplProcName = this._goPage.fld_procName.getText();

                // Empty fields leave the definition's current value in place rather than clearing
                // it.
                if (strReplProcName != null && strReplProcName.length() > 0)
                    getFunctionRepDef().setPhysProcName(this._goPage.fld_procName.getText());

                String strReplicateProc = "";
                String strRepProcName = this._goPage.fld_replProcName.getText();
                if (strRepProcName != null && strRepProcName.length() > 0)
                    getFunctionRepDef().setReplicateProcName(this._goPage.fld_replProcName.getText());

                if (this._goPage.rb_request.isSelected())
                {
                    // A request definition needs a physical procedure name that differs from the
                    // replicate name ignoring case, so "MyProc" against "myproc" is rejected as a
                    // conflict.
                    if (strReplProcName == null || strReplProcName.length() <= 0)
                    {
                        PluginSupport.showValidationError(getDialogSupport().getJDialog(), BundleManager.getString("FunctionRepDefRes", "BLANK_PROC_NAME"));
                        this._goPage.fld_procName.requestFocusInWindow();
                        return false;
                    }
                    else if (strRepProcName.equalsIgnoreCase(strReplProcName))
                    {
                        PluginSupport.showValidationError(getDialogSupport().getJDialog(), BundleManager.getString("FunctionRepDefRes", "REQUEST_FRD_NAMING_CONFLICT"));
                        this._goPage.fld_procName.requestFocusInWindow();
                        return false;
                    }

                    String strPrimaryDS = "";
                    String strPrimaryDB = "";
                    String strCnPair = this._goPage.cbx_priConnection.getSelectedString();
                    // Splits at the first dot: "ds1.pubs2" gives DS "ds1" and DB "pubs2", and
                    // "a.b.c" gives "a" and "b.c".
                    strPrimaryDS = strCnPair.substring(0, strCnPair.indexOf("."));
                    strPrimaryDB = strCnPair.substring(strCnPair.indexOf(".") + 1);

                    // The first row whose connection name matches supplies the controlling RS; if
                    // no row matches, none of the three setters runs and the definition keeps its
                    // earlier RS, DS and DB.
                    for (int i = 0; i < _connCRSPair.length; i++)
                    {
                        if (strCnPair.equals(_connCRSPair[i][0]))
                        {
                            strPrimaryCrs = _connCRSPair[i][1];
                            getFunctionRepDef().setControllingRS(strPrimaryCrs);
                            getFunctionRepDef().setAllDS(strPrimaryDS);
                            getFunctionRepDef().setAllDB(strPrimaryDB);
                            break;
                        }
                    }
                }
                else if (strRepProcName == null || strRepProcName.length() <= 0)
                {
                    // An applied definition with a blank replicate name falls back to the DB
                    // procedure name, which is also written back into the field.
                    this._goPage.fld_replProcName.setText(getFunctionRepDef().getDBProcName());
                    getFunctionRepDef().setReplicateProcName(this._goPage.fld_replProcName.getText());
                }

                getFunctionRepDef().setApplied(this._goPage.rb_applied.isSelected());
            }
            else if (isModified())
            {
                // In edit mode the three texts are copied as they stand, even when empty; the name
                // and procedure fields are disabled here, so in practice they carry the loaded
                // values.
                getFunctionRepDef().setReplicateProcName(this._goPage.fld_replProcName.getText());
                getFunctionRepDef().setPhysProcName(this._goPage.fld_procName.getText());
                getFunctionRepDef().setName(this._goPage.fld_functionRepDefName.getText());
            }

            return true;
        }

        /**
         * Any edit to one of the three registered text fields marks the page modified.
         */
        @Override
        public void changedUpdate(DocumentEvent e)
        {
            setModified(true);
        }

        @Override
        public void insertUpdate(DocumentEvent e)
        {
            setModified(true);
        }

        @Override
        public void removeUpdate(DocumentEvent e)
        {
            setModified(true);
        }

        @Override
        public void actionPerformed(ActionEvent ae)
        {
            // Only these sources mark the page modified; the enabling below runs for every action
            // event regardless of source.
            if (ae.getSource() == this._goPage.rb_applied ||
                ae.getSource() == this._goPage.rb_request ||
                ae.getSource() == this._goPage.fld_functionRepDefName ||
                ae.getSource() == this._goPage.fld_replProcName ||
                ae.getSource() == this._goPage.fld_procName ||
                ae.getSource() == this._goPage.cbx_priConnection)
                setModified(true);

            // Because the connection box also calls this method, picking a connection while
            // request is selected resets the replicate name text to the DB procedure name, and any
            // action while applied is selected resets fld_procName the same way.
            if (this._goPage.rb_applied.isSelected())
            {
                this._goPage.cbx_priConnection.setEnabled(false);

                this._goPage.fld_procName.setEnabled(false);
                this._goPage.fld_procName.setEditable(false);
                this._goPage.fld_procName.setText(getFunctionRepDef().getDBProcName());

                this._goPage.fld_replProcName.setEnabled(true);
                this._goPage.fld_replProcName.setEditable(true);
            }
            else
            {
                this._goPage.cbx_priConnection.setEnabled(true);
                this._goPage.fld_procName.setEnabled(false);
                this._goPage.fld_procName.setEditable(false);
                this._goPage.fld_replProcName.setEnabled(true);
                this._goPage.fld_replProcName.setEditable(true);
                this._goPage.fld_replProcName.setText(getFunctionRepDef().getDBProcName());
            }
        }
    }
    
    /**
     * Shows one parameter at a time from the table and edits its replicated and searchable flags,
     * replication datatype and length.
     */
    class ColumnPage extends BasePropertyPage
            implements ActionListener, DocumentListener, ListSelectionListener
    {
        private FunctionRepDefPropColumnPanel _goPage = new FunctionRepDefPropColumnPanel();
        /**
         * The parameter whose settings the controls currently show; saveColumnSettings writes into
         * it. It stays null when the table has no rows.
         */
        protected RepDefParam _currentParam;

        /**
         * The models are the definition's RepDefParam list; the assert only reports a null list,
         * and the size check then still calls size() on it.
         */
        public ColumnPage(BaseProperties base_properties, List models)
        {
            super(base_properties, BundleManager.getString("FunctionRepDefRes", "COLUMNS_PAGE_TAG"));

            Dbg.wassert(models != null, "Null column list.");

            if (models.size() > 0)
            {
                this._goPage.tbl_columns.addRows(models);
            }
        }

        @Override
        public void onInitDialog()
        {
            // The datatype choices come from the controlling RS; on an SQL error the type box
            // stays empty and the page still opens.
            String strDataType = "";

            List paramDatatypes = null;
            try
            {
                paramDatatypes = new ArrayList();
                paramDatatypes = getFunctionRepDef().getParamPropDatatypes(getFunctionRepDef().getControllingRS());
                ListIterator listIterator = paramDatatypes.listIterator();
                while (listIterator.hasNext())
                {
                    strDataType = (String) listIterator.next();
                    this._goPage.cbx_type.addItem(strDataType);
                }
            }
            catch (SQLException sqE)
            {
                PluginSupport.showError(MessageText.formatExceptionMessage(sqE), MessageText.formatSQLExceptionDetails(sqE));
            }

            this._goPage.tbl_columns.addListSelectionListener(this);
            this._goPage.cbx_type.addActionListener(this);
            this._goPage.chk_replicated.addActionListener(this);
            this._goPage.chk_searchable.addActionListener(this);
            this._goPage.fld_typeLength.getDocument().addDocumentListener(this);

            // With rows, the first one is shown; without rows, every editing control is disabled
            // so nothing can be changed.
            if (this._goPage.tbl_columns.getRowCount() > 0)
            {
                this._goPage.tbl_columns.selectRow(0);
                this._currentParam = (RepDefParam) this._goPage.tbl_columns.getRSMObjectRow(this._goPage.tbl_columns.getSelectedRow());

                initSettings();
                this._goPage.tbl_columns.requestFocusInWindow();
            }
            else
            {
                this._goPage.tbl_columns.setEnabled(false);
                this._goPage.cbx_type.setEnabled(false);
                this._goPage.fld_typeLength.setEditable(false);
                this._goPage.chk_replicated.setEnabled(false);
                this._goPage.chk_searchable.setEnabled(false);
            }

            this._goPage.tbl_columns.requestFocusInWindow();
            // Cleared last because filling the type box and length field above fires the listeners
            // already attached, which set modified.
            setModified(false);
        }

        @Override
        public JPanel getJPanel()
        {
            return this._goPage;
        }

        @Override
        public void releaseResources()
        {
            this._goPage.releaseResources();
            this._goPage = null;

            super.releaseResources();
        }

        @Override
        public void onHelp()
        {
        }

        @Override
        public boolean onOk()
        {
            // Only the parameter currently shown is saved here; earlier rows were saved when the
            // selection moved off them.
            if (isModified())
                saveColumnSettings(this._currentParam);

            if (_createNewRepDef)
            {
            }

            return true;
        }

        /**
         * Copies all four control values into the given parameter, whether or not each one
         * changed.
         */
        public void saveColumnSettings(RepDefParam theCurrentColumn)
        {
            boolean repFlag = this._goPage.chk_replicated.isSelected();
            theCurrentColumn.setReplicated(repFlag);

            String repDefDataType = this._goPage.cbx_type.getSelectedString();
            theCurrentColumn.setRepDefDatatype(repDefDataType);

            boolean searchFlag = this._goPage.chk_searchable.isSelected();
            theCurrentColumn.setSearchable(searchFlag);

            String repDefLengthStr = this._goPage.fld_typeLength.getText();

            // A blank or non-numeric length is stored as 0, so "" gives 0 and "255" gives 255;
            // fixed-length types always save 0 because setControls clears their field.
            int repDefLength = 0;
            try
            {
        		repDefLength = Integer.parseInt(repDefLengthStr);
            }
            catch (NumberFormatException ne)
            {
           		repDefLength = 0;
            }

            theCurrentColumn.setRepDefLength(repDefLength);
        }

        /**
         * Recomputes which controls are enabled from the mode, the current parameter and the
         * replicated checkbox, then refreshes the length text.
         */
        public void setControls()
        {
            // Set the options.
            if (_createNewRepDef)
                this._goPage.chk_replicated.setEnabled(true);
            else
                this._goPage.chk_replicated.setEnabled(!this._currentParam.isReplicated());

            // Example: in edit mode a parameter already replicated gets a disabled checkbox and
            // bSetter false, so its type, length and searchable flag are locked; a parameter not
            // yet replicated unlocks them once the box is ticked.
            boolean bSetter = _createNewRepDef && this._goPage.chk_replicated.isSelected() || !_createNewRepDef && !this._currentParam.isReplicated() && this._goPage.chk_replicated.isSelected();

            this._goPage.chk_searchable.setEnabled(bSetter);
            this._goPage.cbx_type.setEnabled(bSetter);

            this._goPage.fld_typeLength.setEnabled(bSetter);
            this._goPage.fld_typeLength.setEditable(bSetter);
            String strDataType = this._goPage.cbx_type.getSelectedString();

            // The length text is reloaded from the parameter's stored length, so a length typed
            // but not yet saved is replaced whenever the checkbox or type changes.
            if (Parameter.isVariableLengthDatatype(strDataType))
                this._goPage.fld_typeLength.setText(String.valueOf(this._currentParam.getRepDefLength()));
            else
            {
                this._goPage.fld_typeLength.setText("");
                this._goPage.fld_typeLength.setEnabled(false);
            }
            this._goPage.repaint();
        }

        public void setControlsForDataType(String datatype)
        {
        }

        /**
         * Loads the current parameter into the controls; callers must set _currentParam first.
         */
        public void initSettings()
        {
            this._goPage.chk_replicated.setSelected(this._currentParam.isReplicated());
            this._goPage.chk_searchable.setSelected(this._currentParam.isSearchable());
            this._goPage.fld_FunctionType.setText(this._currentParam.getFormattedParamDatatype());

            String repDefDataType = this._currentParam.getRepDefDatatype();
            this._goPage.cbx_type.setSelectedItem(repDefDataType);

            setControls();
        }

        /**
         * Removes the same set of listeners that turnONListeners adds, leaving the table's
         * selection listener in place. Keep the two calls paired, since adding twice registers
         * each listener twice.
         */
        public void turnOFFListeners()
        {
            this._goPage.cbx_type.removeActionListener(this);
            this._goPage.chk_replicated.removeActionListener(this);
            this._goPage.chk_searchable.removeActionListener(this);
            this._goPage.fld_typeLength.getDocument().removeDocumentListener(this);
        }

        public void turnONListeners()
        {
            this._goPage.cbx_type.addActionListener(this);
            this._goPage.chk_replicated.addActionListener(this);
            this._goPage.chk_searchable.addActionListener(this);
            this._goPage.fld_typeLength.getDocument().addDocumentListener(this);
        }

        /**
         * The row being left is saved before _currentParam is replaced, otherwise its edits would
         * land on the new row. The modified flag is never cleared here, so after one edit every
         * later selection change saves the row being left.
         */
        public void valueChanged(ListSelectionEvent e)
        {
            if (isModified())
                saveColumnSettings(this._currentParam);

            this._currentParam = (RepDefParam) this._goPage.tbl_columns.getRSMObjectRow(this._goPage.tbl_columns.getSelectedRow());

            // Listeners are off while the new row is loaded so that filling the controls does not
            // mark the page modified.
            turnOFFListeners();
            initSettings();
            this._goPage.tbl_columns.requestFocusInWindow();
            turnONListeners();
        }

        @Override
        public void actionPerformed(ActionEvent ae)
        {
            // Toggling replicated or changing the type changes which controls are enabled; every
            // registered source marks the page modified.
            if (ae.getSource() == this._goPage.chk_replicated)
                setControls();

            if (ae.getSource() == this._goPage.cbx_type)
                setControls();

            setModified(true);
        }

        @Override
        public void changedUpdate(DocumentEvent e)
        {
            setModified(true);
        }

        @Override
        public void insertUpdate(DocumentEvent e)
        {
            setModified(true);
        }

        @Override
        public void removeUpdate(DocumentEvent e)
        {
            setModified(true);
        }
    }

    /**
     * Holds the warm standby choice: either all columns or a column subset.
     */
    class AdvancedPage extends BasePropertyPage
    implements ActionListener, DocumentListener
    {
        private FunctionRepDefPropAdvancedPanel _goPage = new FunctionRepDefPropAdvancedPanel();

        public AdvancedPage(BaseProperties base_properties)
        {
            super(base_properties,
                    BundleManager.getString("FunctionRepDefRes", "ADVANCED_PAGE_TAG"));
        }

        @Override
        public void onInitDialog()
        {
            // The create constructor stores the PROP_STANDBY_ALL text, so a new definition opens
            // with that entry selected.
            this._goPage.cbx_warmStandby.addItem(BundleManager.getString("FunctionRepDefRes", "PROP_STANDBY_ALL"));
            this._goPage.cbx_warmStandby.addItem(BundleManager.getString("FunctionRepDefRes", "PROP_STANDBY_COLUMNS"));
            this._goPage.cbx_warmStandby.requestFocusInWindow();
            String standbyType = getFunctionRepDef().getStandbyType();
            this._goPage.cbx_warmStandby.setSelectedItem(standbyType);
            // Added after the selection is set, so the initial selection does not mark the page
            // modified.
            this._goPage.cbx_warmStandby.addActionListener(this);
        }

        @Override
        public JPanel getJPanel()
        {
            return this._goPage;
        }

        @Override
        public void releaseResources()
        {
            this._goPage.releaseResources();
            this._goPage = null;

            super.releaseResources();
        }

        @Override
        public void onHelp()
        {
        }

        @Override
        public boolean onOk()
        {
            // In create mode the choice is always written, even if untouched; in edit mode only
            // after a change. An empty selection is never written.
            if (isModified() || _createNewRepDef)
            {
                String standby = this._goPage.cbx_warmStandby.getSelectedString();
                if (standby != null && standby.length() > 0)
                {
                    getFunctionRepDef().setStandbyType(this._goPage.cbx_warmStandby.getSelectedString());
                }
            }
            return true;
        }

        @Override
        public void changedUpdate(DocumentEvent e)
        {
            setModified(true);
        }

        @Override
        public void insertUpdate(DocumentEvent e)
        {
            setModified(true);
        }

        @Override
        public void removeUpdate(DocumentEvent e)
        {
            setModified(true);
        }

        @Override
        public void actionPerformed(ActionEvent ae)
        {
            if (ae.getSource() == this._goPage.cbx_warmStandby)
                setModified(true);
        }
    }

    /**
     * Shared accessor for the pages; the assert reports a missing definition but the value is
     * returned either way.
     */
    FunctionRepDef getFunctionRepDef()
    {
        Dbg.wassert(this._functionRepDef != null, "Null FunctionRepDef attribute.");

        return this._functionRepDef;
    }

    /**
     * Standard Constructor for editing an existing 
     * function replication definition.
     */
    FunctionRepDefProp(
            FunctionRepDef functionRepDef, BaseItem item, SCDialogSupport2 dialog_support)
    {
        // Edit mode: loads the existing definition from the server; on an SQL error the message is
        // shown and the dialog continues with whatever was loaded.
        super(dialog_support);
        Dbg.wassert(functionRepDef != null, "Null FunctionRepDefSO parameter.");
        Dbg.wassert(item != null, "Null BaseItem parameter.");
        this._item = item;

        this._functionRepDef = functionRepDef;
        try
        {
            this._functionRepDef.loadFunctionRepDef();
        }
        catch (SQLException sqlE)
        {
            PluginSupport.showError(MessageText.formatExceptionMessage(sqlE), MessageText.formatSQLExceptionDetails(sqlE));
        }

        // The snapshot is taken after loading so it holds the server state before any page changes
        // the shared object.
        this._soCopy = ((FunctionRepDef) this._functionRepDef.clone());
        this._createNewRepDef = false;
    }

    /**
     * Standard Constructor to set up for
     * a creating new logical function replication definition.
     */
    FunctionRepDefProp(
            String rsUserName,
            String rsPassword,
            String replicationDS,
            String replicationDB,
            String graphicalConnection,
            String replicationServer,
            String replicationProcedureName,
            String replicationProcedureOwner,
            BaseContainer container,
            SCDialogSupport2 dialog_support)
    {
        // Create mode: builds a new definition for the given connection and procedure. The user
        // name and password are not checked.
        super(dialog_support);

        Dbg.wassert(replicationDS != null && replicationDS.length() > 0, "Null or empty replication ds parameter.");
        Dbg.wassert(replicationDB != null && replicationDB.length() > 0, "Null or empty replication db parameter.");
        Dbg.wassert(graphicalConnection != null && graphicalConnection.length() > 0, "Null or empty connection name parameter.");
        Dbg.wassert(replicationServer != null && replicationServer.length() > 0, "Null or empty replication server parameter.");
        Dbg.wassert(container != null, "Null or empty container parameter.");
        Dbg.wassert(replicationProcedureName != null && replicationProcedureName.length() > 0, "Null or empty proc name parameter.");
        Dbg.wassert(replicationProcedureOwner != null && replicationProcedureOwner.length() > 0, "Null or empty PROC owner parameter.");

        this._container = container;
        // "New RepDef Name" is a placeholder; GeneralPage.onOk replaces it with the name field's
        // text.
        this._functionRepDef = (DomainFunctionRepDef) PluginSupport.getSemanticFactory(graphicalConnection)
           .getFunctionRepDef("New RepDef Name", replicationServer, rsUserName, rsPassword, replicationDS, replicationDB);

        try
        {
            this._functionRepDef.setPhysProcName(replicationProcedureName);
            // The physical and DB procedure names start equal; the DB name later fills blank
            // replicate or procedure fields in GeneralPage.
            this._functionRepDef.setDBProcName(replicationProcedureName);
            this._functionRepDef.setPhysProcOwner(replicationProcedureOwner);
            this._functionRepDef.loadNewFunctionRepDef();
        }
        catch (SQLException sqlE)
        {
            PluginSupport.showError(MessageText.formatExceptionMessage(sqlE), MessageText.formatSQLExceptionDetails(sqlE));
        }

        // Set outside the try, so the replicate name and standby default are in place even if
        // loading failed.
        this._functionRepDef.setReplicateProcName(replicationProcedureName);
        this._functionRepDef.setStandbyType(BundleManager.getString("FunctionRepDefRes", "PROP_STANDBY_ALL"));
        this._createNewRepDef = true;
    }

    @Override
    public String getTitle()
    {
        // A new definition has no name yet, so only the edit title includes one.
        String strTitle;
        if (this._createNewRepDef)
        {
            strTitle = BundleManager.getString("FunctionRepDefRes", "NEW_FUNCTIONREPDEF_TITLE");
        }
        else
        {
            strTitle = BundleManager.getString("FunctionRepDefRes", "PROPERTIES_TITLE", getFunctionRepDef().getName());
        }
        return strTitle;
    }

    @Override
    public SCPageController[] getPageControllers()
    {
        if (this._pages == null)
        {
            this._pages = new SCPageController[3];
            this._pages[0] = new GeneralPage(this);

            // The column page receives the parameter list as it is when the pages are first built.
            this._pages[1] = new ColumnPage(this, this._functionRepDef.getRepDefParams());
            this._pages[2] = new AdvancedPage(this);
        }

        return this._pages;
    }

    @Override
    public BaseItem getItem()
    {
        // Null in create mode, since only the edit constructor assigns it.
        return this._item;
    }

    @Override
    public void onApply()
    {
        // Apply does nothing in create mode; the definition is only created by onOk.
        if (!_createNewRepDef)
        {
            try
            {
                // super.onApply runs only when alter and refresh succeed.
                this._functionRepDef.alter(this._soCopy);
                this._item.refresh();

                super.onApply();
            }
            catch (SQLException e)
            {
                SQLException sqlException = e;
                // Each exception chained through getNextException gets its own error dialog.
                while (sqlException != null)
                {
                    PluginSupport.showError(MessageText.formatExceptionMessage(sqlException), MessageText.formatSQLExceptionDetails(sqlException));

                    sqlException = sqlException.getNextException();
                }
            }
        }
    }

    @Override
    public boolean onOk()
    {
        // On success the result of super.onOk is returned; on failure each chained SQL error is
        // shown and control falls through to the code below.
        if (this._createNewRepDef)	// Create a new replication.
        {
            try
            {
                this._functionRepDef.create();
                this._container.refresh();
                PluginSupport.refreshDomain(this._container);

                return super.onOk();
            }
            catch (SQLException e)
            {
                for (SQLException ex = e; ex != null; ex = ex.getNextException())
                {
                    PluginSupport.showError(MessageText.formatExceptionMessage(ex), MessageText.formatSQLExceptionDetails(ex));
                }
            }
        }
        else	// Alter existing replication.
        {
            try
            {
                this._functionRepDef.alter(this._soCopy);
                this._item.refresh();
                PluginSupport.refreshDomain(this._item);

                return super.onOk();
            }
            catch (SQLException e)
            {
                for (SQLException ex = e; ex != null; ex = ex.getNextException())
                {
                    PluginSupport.showError(MessageText.formatExceptionMessage(ex), MessageText.formatSQLExceptionDetails(ex));
                }
            }
        }
        // Reached only after a failure: the domain is still refreshed and false is returned
        // instead of super.onOk.
        if (this._createNewRepDef)
            PluginSupport.refreshDomain(this._container);
        else
            PluginSupport.refreshDomain(this._item);

        return false;
    }
}
