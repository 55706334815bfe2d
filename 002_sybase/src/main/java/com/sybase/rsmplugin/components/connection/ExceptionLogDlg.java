/*
 * Shows a non-modal dialog with one page that lists the exception log entries recorded for a
 * physical connection, and shows the command and error text of the selected entry. The list can be
 * filtered by an optional origin data server and database and by an hours value. The outer dialog
 * holds the connection and builds the page controller once. The inner page is the listener for
 * every button, radio button, combo box, spin box and table selection, and reads entries through
 * the domain's semantic factory. Each change of selection or of the RCL/SQL choice fetches the
 * command again and recomputes which buttons are enabled. Purging and resubmitting act through the
 * entries' own methods and then reload the list.
 */
package com.sybase.rsmplugin.components.connection;

import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.central.editor.Parser;
import com.sybase.central.editor.WsqlParser;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseDialog;
import com.sybase.rsmplugin.components.BasePage;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.ase.ASE;
import com.sybase.rsmplugin.sql.ASEConnection;
import com.sybase.rsmplugin.sql.ConnAttributes;
import com.sybase.rsmplugin.util.DateCellRenderer;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ExceptionLogDlg extends BaseDialog {

    /** The page object. */
    protected SCPageController[] _page = null;
    
    /** The connection to display the details from. */
    protected PhyConnection _conn;
    
    /**
     * Constructor for creating a new exception log dialog.
     * 
     * @param ds 		  The dialog support for the dialog.
     * @param conn 	      LTM physical connection
     */
    public ExceptionLogDlg(SCDialogSupport2 ds, PhyConnection conn) {
        super(ds);
        Dbg.wassert(conn != null, "Null connection parameter."); //$NON-NLS-1$
        _conn = conn;
        // Loads the connection's details before the dialog is shown; a SQLException is only
        // reported to the user, so construction still completes and the dialog opens.
        try {
            _conn.getConnDetails();
        } catch (SQLException e) {
            PluginSupport.showError(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
        }
    	
    }
    
    /** 
     * Accessor for the connection to display details from.
     * 
     * @return A PhyConnection instance with the details.
     */
    public PhyConnection getConnection() {
        return _conn;
    }

    /**
     * The connection's name: ConnectionBase looks an open exceptions log up by it.
     */
    public String getItemName() {
        return _conn.getName();
    }
    
    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.components.BaseDialog#showDialog()
     */
    public void showDialog() {

        // All settings are applied before render; with no standard buttons and no modality, the
        // page's own Close button is how the dialog is closed.
        getDialogSupport().setDialogController(this);
        getDialogSupport().setTitle(getTitle());
        getDialogSupport().setResizable(true);
        getDialogSupport().setStandardButtons(false);
        getDialogSupport().setModal(false);
        getDialogSupport().setHelpButton(false);

        // Register with the plugin.
        PluginSupport.registerDialog(this);

        getDialogSupport().render();
        
    }
    
    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.components.BaseDialog#getTitle()
     */
    public String getTitle() {
        // The title is a resource string with the connection's name filled in.
        return BundleManager.getString("ConnectionRes", "EXC_LOG_DLG_TITLE", getConnection().getName());
    }

    /* (non-Javadoc)
     * @see com.sybase.rsmplugin.components.BaseDialog#getPageControllers()
     */
    public SCPageController[] getPageControllers() {
        
        // The page array is built on the first call and reused, so every caller gets the same
        // ExceptionLogPage instance.
        if (_page == null) {
            _page = new SCPageController[] {
                new ExceptionLogPage()
            };
        }
        
        return _page;
    
    }
    
    /**
     * Page controller class for the exception log page.
     * 
     */
    class ExceptionLogPage extends BasePage implements ActionListener , ListSelectionListener, ASASpinBoxChangeListener {

        /** The UI panel for the page. */
        private ExceptionLogPanel _goPage = new ExceptionLogPanel();
        /** The index of the currently selected frame. */
        private int _frameIdx = 0;
        /** Date formatter used to format date info. */
        private DateFormat _dateFormat =
            DateFormat.getDateTimeInstance(3, 3);
        
        /**
        * Constructor.
        */
        public ExceptionLogPage() {
        }

        /* (non-Javadoc)
         * @see com.sybase.central.SCPageController#onInitDialog()
         */
        public void onInitDialog() {
            // set listeners

            _goPage.tbl_exceptions.getSelectionModel().addListSelectionListener(this);
            // Every control reports to this one listener; actionPerformed tells them apart by the
            // event source.
            _goPage.btn_show.addActionListener(this);
            _goPage.btn_close.addActionListener(this);
            _goPage.btn_purge.addActionListener(this);
            _goPage.btn_selectAll.addActionListener(this);
            _goPage.btn_submit.addActionListener(this);
            _goPage.rbn_rcl.addActionListener(this);
            _goPage.rbn_sql.addActionListener(this);
            
            // Set the date lable.
            setDisplayDate();
            // setDisplayDate runs once before the spin box listener is attached, so the label
            // matches the initial hours value; later changes reach it through valueChanged.
            _goPage.spn_hours.addSpinBoxChangeListener(this);
            
            // Load the drop-down boxes,
            loadASEServers();      
            // The listener is attached only after loadASEServers has filled the combo, so events
            // raised while filling it never reach loadDatabases.
            _goPage.cbx_originDS.addActionListener(this);
            
            // Set date formatter for the exception log
            // and originating time colunm.
            _goPage.tbl_exceptions.getColumnModel().getColumn(1).setCellRenderer(new DateCellRenderer());
            // Columns 1 and 4 hold the log time and origin time, matching indices 1 and 4 of
            // ExceptionLog.getValueAt.
            _goPage.tbl_exceptions.getColumnModel().getColumn(4).setCellRenderer(new DateCellRenderer());

            // Set initial button state.
            setButtons();
            
        }

        /* (non-Javadoc)
         * @see com.sybase.rsmplugin.components.BasePage#getJPanel()
         */
        public JPanel getJPanel() {
            return _goPage;
        }
                
        /* (non-Javadoc)
         * @see com.sybase.central.SCPageController#releaseResources()
         */
        public void releaseResources() {
            // The panel is released and dropped before the superclass cleanup; every handler
            // dereferences _goPage, so the page must get no further events after this.
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
            
        }

        /* (non-Javadoc)
         * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
         */
        public void valueChanged(ListSelectionEvent evt) {
            // Events fired while the selection is still being adjusted are ignored, so the command
            // is fetched once per settled selection, not at each step.
            if (!evt.getValueIsAdjusting()) {
                showCommand();
            }
        }
        
        /* (non-Javadoc)
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(ActionEvent evt) {

            if (evt.getSource() == _goPage.btn_show) {
                displayExceptions();
            } else if (evt.getSource() == _goPage.btn_close) {
                ExceptionLogDlg.this.closeDialog();
            } else if (evt.getSource() == _goPage.btn_purge) {
               purgeExceptions();
            } else if (evt.getSource() == _goPage.btn_selectAll) {
                _goPage.tbl_exceptions.requestFocus();
                _goPage.tbl_exceptions.selectAll();
            } else if (evt.getSource() == _goPage.btn_submit) {
                // Submit uses only the row that getSelectedRow reports; a negative value means no
                // selection, and nothing happens.
                int selRow = _goPage.tbl_exceptions.getSelectedRow();
                if (selRow >= 0) {
                    ExceptionLog exc = (ExceptionLog)_goPage.tbl_exceptions.getRSMObjectRow(selRow);
                    if (exc != null) {
                        resubmitCommand(exc);
                    }
                }
            } else if (evt.getSource() == _goPage.rbn_rcl || evt.getSource() == _goPage.rbn_sql) {
                showCommand();
            } else if (evt.getSource() == _goPage.cbx_originDS) {
                // Choosing an origin data server rebuilds the origin database list for that
                // server.
                loadDatabases(_goPage.cbx_originDS.getSelectedString());
            }
            
        }

        /**
         * Resubmits the specified exception log to the source data server.
         * 
         * @param exc the exception log to resubmit.
         */
        protected void resubmitCommand(ExceptionLog exc) {
            // Resubmission needs SQL mode and non-empty editor text; the text executed is whatever
            // the editor holds, including any edits made by the user.
            Dbg.wassert(exc != null, "Null exception log object parameter."); //$NON-NLS-1$
            
            String cmd = _goPage.txt_editor.getText();
            
            if (!_goPage.rbn_sql.isSelected() || cmd == null || cmd.length() == 0) {
                return;
            }
            
            // Since it's possible that we may need to submit with a different user than the 
            // maintenance user, ask the user for the help.
            ExcLogConnectDlg connDlg =  new ExcLogConnectDlg(PluginSupport.getDialogSupport(ExceptionLogDlg.this.getJDialog()),
                                                             ExceptionLogDlg.this.getConnection().getName());
            // The connect dialog is pre-filled with the connection's maintenance user, which the
            // user may change before confirming.
            connDlg.setUsername(ExceptionLogDlg.this.getConnection().getMaintUser());
            // A false result means the user cancelled, and nothing is executed.
            if (connDlg.showDialog()) {
                // A new ASE connection is built to the connection's data server, using the
                // credentials, charset and language entered in the connect dialog.
                ConnAttributes attributes = new ConnAttributes();
                attributes.setType("ASE"); //$NON-NLS-1$
                attributes.setServer(ExceptionLogDlg.this.getConnection().getDS());
                attributes.setUser(connDlg.getUsername());
                attributes.setPassword(connDlg.getPassword());
                attributes.setCharset(connDlg.getCharset());
                attributes.setLanguage(connDlg.getLanguage());

                ASEConnection conn = new ASEConnection(attributes);
                try {
                    ExceptionLogDlg.this.getDialogSupport().startWait();
                    conn.open();
                    // The session switches database only when the connection has one set.
                    String db = ExceptionLogDlg.this.getConnection().getDB();
                    if (db != null && db.length() > 0) {
                        conn.use(db);
                    }
                    // The entry is purged only after the command runs without a SQLException; if
                    // execution fails, the catch reports it and the entry stays in the log. The
                    // list and detail panes are then refreshed.
                    conn.execute(cmd);
                    exc.purge();
                    displayExceptions();
                    showCommand();
                } catch (SQLException e) {
                    PluginSupport.showError(MessageText.formatExceptionMessage(e), 
                                            MessageText.formatSQLExceptionDetails(e));
                } finally {
                    // The temporary connection is closed and the wait state ended on both success
                    // and failure.
                    conn.close();
                    ExceptionLogDlg.this.getDialogSupport().endWait();
                }
            }
               
        }
        
        /**
         * Shows the command and error for the selected exception log object.
         */
        protected void showCommand() {
            
            // Get the first item in the list.
            ExceptionLog exc = null;
            // Only one entry's details are shown; with several rows selected, this is the row
            // getSelectedRow reports.
            int selRow = _goPage.tbl_exceptions.getSelectedRow();
            if (selRow >= 0) {
                 exc = (ExceptionLog)_goPage.tbl_exceptions.getRSMObjectRow(selRow);
            }
     
            if (exc == null) {
                _goPage.txt_editor.setText(""); //$NON-NLS-1$
                _goPage.txt_error.setText(""); //$NON-NLS-1$
            } else {
                // Determine what we need to show (RCL or SQL).
                boolean showSQL = _goPage.rbn_sql.isSelected();
                // The same showSQL flag picks the form of command fetched and which line number
                // getError adds: the output line for SQL, the source line for RCL.
                if (showSQL) {
                    _goPage.txt_editor.setEditorType(WsqlParser.getInstance());
                } else {
                    _goPage.txt_editor.setEditorType((Parser)null);
                }
                
                // Get the command from the exception log object.
                String cmd = null;
                try {
                    // getCommand may throw SQLException; on failure the editor is cleared, so text
                    // from the previously shown entry does not remain.
                    ExceptionLogDlg.this.getDialogSupport().startWait();
                    cmd = exc.getCommand(showSQL);
                    _goPage.txt_editor.setText(cmd);
                } catch (SQLException e) {
                    PluginSupport.showError(MessageText.formatExceptionMessage(e), 
                                            MessageText.formatSQLExceptionDetails(e));
                    _goPage.txt_editor.setText(""); //$NON-NLS-1$
                } finally {
                    ExceptionLogDlg.this.getDialogSupport().endWait();
                }
                
                // Now get the error message,  
                String err = exc.getError(showSQL);
                // getError builds its text from the entry's fields and resource strings and throws
                // no SQLException, so it sits outside the try and still runs when the command
                // fetch failed.
                _goPage.txt_error.setText(err);

            }
      
            // Button state depends on the editor text just set, so it is recomputed after both
            // panes are updated.
            setButtons();
            
        }
        
        /**
         * Polulates the exception list.
         */
        protected void displayExceptions() {
            
            // The table is cleared first, so a failed query leaves it empty rather than showing
            // stale rows.
            _goPage.tbl_exceptions.clear();
            
            // Get the semantic factory to use in order to read the exception log.
            SemanticFactory sf = PluginSupport.getSemanticFactory(ExceptionLogDlg.this.getConnection().getDomainName());
            Dbg.wassert(sf != null, "Unable to get semantic factory for '" +
                                        ExceptionLogDlg.this.getConnection().getDomainName() + "'."); //$NON-NLS-1$ //$NON-NLS-2$
            try {
                ExceptionLogDlg.this.getDialogSupport().startWait();
                // The query combines the connection's data server and database, the selected
                // origin server and database strings, the hours value and the connection's
                // controlling replication server.
                List logs = sf.getExceptionLog(ExceptionLogDlg.this.getConnection().getDS(), 
                                               ExceptionLogDlg.this.getConnection().getDB(), 
                                               _goPage.cbx_originDS.getSelectedString(), 
                                               _goPage.cbx_originDB.getSelectedString(), 
                                               _goPage.spn_hours.getValue(),
                                               ExceptionLogDlg.this.getConnection().getControllingRS());
                if (logs.size() > 0) {
                    _goPage.tbl_exceptions.addRows(logs);
                }
            } catch (SQLException e) {
                PluginSupport.showError(MessageText.formatExceptionMessage(e), 
                                        MessageText.formatSQLExceptionDetails(e));
            } finally {
                ExceptionLogDlg.this.getDialogSupport().endWait();
            }
            
            if (_goPage.tbl_exceptions.getRowCount() > 0) {
                _goPage.tbl_exceptions.requestFocus();
            }
            
            // Refresh and showCommand run even after an error, so the detail panes and buttons
            // match whatever selection remains after the reload.
            _goPage.tbl_exceptions.refresh();
            showCommand();
            
            
        }
        
        /**
         * Deletes the currently selected rows from the exception log.
         */
        protected void purgeExceptions() {
            // Without a selection nothing happens; setButtons also disables the purge button in
            // that case.
            if (_goPage.tbl_exceptions.getSelectedRowCount() > 0 ) {
                
                if (PluginSupport.askQuestion(BundleManager.getString("ConnectionRes", "EXC_LOG_CONFIRM_PURGE"),  //$NON-NLS-1$ //$NON-NLS-2$
                                              ExceptionLogDlg.this.getDialogSupport().getJDialog(), 
                                              false)) {
                    
                    ExceptionLogDlg.this.getDialogSupport().startWait();
                    try {
                    
                        // Row indices are captured once, and the table is not reloaded until the
                        // loop ends, so the indices keep pointing at the same entries while they
                        // are purged one by one.
                        int[] rows = _goPage.tbl_exceptions.getSelectedRows();
                        for (int i = 0; i < rows.length; i++) {
                            ExceptionLog exc = (ExceptionLog)_goPage.tbl_exceptions.getRSMObjectRow(rows[i]);
                            if (exc != null) {
                                // A SQLException ends the loop: entries after the failing one are
                                // not purged, while those before it stay purged.
                                exc.purge();
                            }
                        }
                        
                    } catch (SQLException e) {
                        PluginSupport.showError(MessageText.formatExceptionMessage(e), 
                                                MessageText.formatSQLExceptionDetails(e));
                    }
                    
                    ExceptionLogDlg.this.getDialogSupport().endWait();
                    // The list is reloaded whether or not a purge failed, so the table shows what
                    // is left in the log.
                    displayExceptions();
                    showCommand();
                    
                }

            }
        }
        
        /* (non-Javadoc)
         * @see com.sybase.asa.ASASpinBoxChangeListener#valueChanged(com.sybase.asa.ASASpinBoxChangeEvent)
         */
        public void valueChanged(ASASpinBoxChangeEvent evt) {
            // Set the display date.
            setDisplayDate();    
        }

        /**
         * Sets the Hours option label display the date.
         */
        protected void setDisplayDate() {
            // For a positive hours value the label shows the cut-off time, now minus that many
            // hours; for example 24 at 10:00 gives 10:00 on the previous day, formatted in the
            // short date-time style (style 3 is DateFormat.SHORT). Zero or less shows the
            // default-hours text instead.
            if (_goPage.spn_hours.getValue() > 0) {
                GregorianCalendar loggedTime = new GregorianCalendar();
                loggedTime.setTime(new Date());
                loggedTime.add(GregorianCalendar.HOUR, -_goPage.spn_hours.getValue());
                _goPage.lbl_date.setText(BundleManager.getString("ConnectionRes", 
                                                                 "EXC_LOG_DISP_DATE",  //$NON-NLS-1$ //$NON-NLS-2$
                                                                 _dateFormat.format(loggedTime.getTime())));
            } else {
                _goPage.lbl_date.setText(BundleManager.getString("ConnectionRes", 
                                                                 "EXC_LOG_DEF_HOURS"));  //$NON-NLS-1$ //$NON-NLS-2$
            }
            
        }
        
        /**
         * Sets the enable state for the buttons based on the current state.
         */
        protected void setButtons() {
            // Select All needs at least one row; purge and the RCL/SQL choice need a selection;
            // submit also needs SQL mode and non-empty editor text, the same checks
            // resubmitCommand makes.
            _goPage.btn_selectAll.setEnabled(_goPage.tbl_exceptions.getRowCount() > 0);
            boolean enabled = _goPage.tbl_exceptions.getSelectedRowCount() > 0;
            _goPage.btn_purge.setEnabled(enabled);
            _goPage.rbn_rcl.setEnabled(enabled);
            _goPage.rbn_sql.setEnabled(enabled);
            _goPage.btn_submit.setEnabled(enabled && 
                                          _goPage.txt_editor.getText().length() > 0 && 
                                          _goPage.rbn_sql.isSelected());
        }
        
        /**
         * Loads all ASEs into the data server drop down box.
         */
        protected void loadASEServers() {
           // The blank first entry lets the user leave the origin data server unset.
           _goPage.cbx_originDS.removeAllItems();
           // add empty selection
           _goPage.cbx_originDS.addItem("");
           
           SemanticFactory sf = PluginSupport.getSemanticFactory(ExceptionLogDlg.this.getConnection().getDomainName());
           // Without a semantic factory only the blank entry remains.
           if (sf != null) {
               ListIterator it = sf.getASEs().listIterator();
               while (it.hasNext()) {
                   ASE ase = (ASE)it.next();
                   _goPage.cbx_originDS.addItem(ase.getName());
               }
           }
              
        }
        
        /**
         * (Re)-load the databases of the given data server into the drop down box.
         */
        protected void loadDatabases(String ase) {
            // The database combo is emptied and given its blank entry first, so an unset or
            // cleared server leaves only that entry.
            _goPage.cbx_originDB.removeAllItems();
            _goPage.cbx_originDB.addItem(""); //$NON-NLS-1$
            
            if (ase != null && ase.length() > 0) {
                SemanticFactory sf = PluginSupport.getSemanticFactory(ExceptionLogDlg.this.getConnection().getDomainName());
                if (sf != null) {
                    try {
                        // Entries come from the physical connections on that data server, one per
                        // connection, so a database used by several connections appears more than
                        // once.
                        List conns = sf.getPhyConnectionsForDataServer(ase);
                        ListIterator it = conns.listIterator();
                        while (it.hasNext()) {
                            PhyConnection phy = (PhyConnection)it.next();
                            _goPage.cbx_originDB.addItem(phy.getDB());
                        }
                    } catch (SQLException e) {
                        // The connection list is fetched before any database is added, so after an
                        // error the combo holds only the blank entry.
                        PluginSupport.showError(MessageText.formatExceptionMessage(e), 
                                                MessageText.formatSQLExceptionDetails(e));
                    }
                }
            }
          
        }

    }
    
}
