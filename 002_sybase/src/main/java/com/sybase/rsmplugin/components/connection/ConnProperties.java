/*
 * Drives the properties dialog of a physical connection. The constructor loads the connection's
 * details, properties and configuration parameters, getPageControllers builds the tabs once, and
 * onOk or onApply write the changes back. The general and security pages are inner classes: each
 * fills its panel from the connection in onInitDialog and, in its own onOk, copies edited values
 * into the shared fields _fsClass, _errorClass and _maintPwd. The outer onOk and onApply pass
 * those three values to PhyConnection.alter and then call alter on each non-null parameter in
 * _paramList. Connections controlled by RSMS get no security tab and a trimmed general tab.
 */
package com.sybase.rsmplugin.components.connection;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;
import com.sybase.rsmplugin.components.ConfigPage;
import com.sybase.rsmplugin.components.ReasonListDlg;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.errorclass.ErrorClass;
import com.sybase.rsmplugin.components.functionstringclass.FunctionStringClass;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Properties dialog of a physical connection, holding its general, security
 * and configuration pages.
 */
public class ConnProperties extends BaseProperties {

  /**
   * Cache of page controllers, built on the first getPageControllers call and returned unchanged
   * after that.
   */
  protected SCPageController[] _pages = null;

  protected PhyConnection _so;

  protected BaseItem _item; // Parent item

  /**
   * Filled once in the constructor and shared with ConfigPage. It is an empty list after a load
   * failure, so the save loops then do nothing.
   */
  protected List _paramList; // Local connection configuration parameter list.

  /**
   * Function-string class name chosen on the general page; it stays null unless that page's onOk
   * sees a modification.
   */
  private String _fsClass = null;

  private String _errorClass = null;

  /**
   * New maintenance password, set only when SecurityPage.onOk finds two matching entries that
   * differ from the placeholder.
   */
  private String _maintPwd = null;

  /**
   * Constructs a ConnProperties.
   * 
   * @param connection
   *          The PhyConnection to operate against.
   * @param item
   *          The parent item object.
   * @param dsc
   *          The dialog to open these properties in.
   * @throws SQLException
   *           raised on error.
   */
  public ConnProperties(PhyConnection connection, BaseItem item,
                        SCDialogSupport2 dsc) throws SQLException {
    super(dsc);

    Dbg.wassert(connection != null, "Null PhyConnection parameter.");
    _so = connection;

    Dbg.wassert(item != null, "Null parent BaseItem parameter.");
    _item = item;

    // Load the connection details before reading its properties.
    _so.getConnDetails();

    // getConnDetails above runs outside the try, so its SQLException leaves the constructor.
    // Failures in loadProperties or the parameter query are only shown to the user, and an empty
    // parameter list is used instead.
    SemanticFactory sf = PluginSupport.getSemanticFactory(connection.getDomainName());
    try {
      connection.loadProperties();
      _paramList = sf.getConnParameters(connection.getControllingRS(),
                                        connection.getDS(),
                                        connection.getDB());
    }
    catch (SQLException sqle) {
      PluginSupport.showError(MessageText.formatExceptionMessage(sqle),
                              MessageText.formatSQLExceptionDetails(sqle));
      _paramList = new ArrayList();
    }
  }

  /**
   * Returns the connection for which this object is displaying properties.
   * 
   * @return A PhyConnection object.
   */
  public PhyConnection getPhyConn() {
    return _so;
  }

  // /////////////////////////////////////////////////////////////////////////
  // Property sheet support
  // /////////////////////////////////////////////////////////////////////////

  public String getTitle() {
    return BundleManager.getString("ConnectionRes",
                                   "PROPERTIES_TITLE",
                                   getPhyConn().getName());
  }

  public SCPageController[] getPageControllers() {
    if (_pages == null) {
      // RSMS-controlled connections get two pages and no security tab; all others get general,
      // security and configuration, in that tab order.
      if (getPhyConn().isControlledByRSMS()) {
        _pages = new SCPageController[] { new GeneralPage(this),
                                         new ConfigPage(this, _paramList) };
      }
      else {
        _pages = new SCPageController[] { new GeneralPage(this),
                                         new SecurityPage(this),
                                         new ConfigPage(this, _paramList) };
      }
    }
    return _pages;
  }

  public BaseItem getItem() {
    return _item;
  }

  /**
   * Compile all of the collected properties into an alter statement and run it.
   */
  public boolean onOk() {
    boolean validationError = false;

    try {
      // The three values are null unless the pages' onOk methods stored them, so alter is given
      // only values collected from the pages.
      getPhyConn().alter(_fsClass, _errorClass, _maintPwd);
      // The parent item is refreshed only after a successful alter; a null item or a null parent
      // skips the refresh.
      if ((getItem() != null) && (getItem().getParent() != null)) {
        getItem().getParent().refresh();
      }
    }
    catch (SQLException sqle) {
      PluginSupport.showError(MessageText.formatExceptionMessage(sqle),
                              MessageText.formatSQLExceptionDetails(sqle));
      validationError = true;
    }

    // Each parameter is altered on its own. A failure is reported but does not stop the loop, so
    // one bad value still lets the others be saved.
    ListIterator it = _paramList.listIterator();
    while (it.hasNext()) {
      ConnParameter param = (ConnParameter) it.next();
      if (param != null) {
        try {
          param.alter(getPhyConn().getControllingRS(),
                      getPhyConn().getDS(),
                      getPhyConn().getDB());
        }
        catch (SQLException e) {
          PluginSupport.showError(MessageText.formatExceptionMessage(e),
                                  MessageText.formatSQLExceptionDetails(e));
          validationError = true;
        }
      }
    }

    // Any failure above returns false without calling super.onOk.
    if (validationError == false) {
      return super.onOk();
    }
    else {
      return false;
    }
  }

  /**
   * Compile all of the collected properties into an alter statement and run it.
   */
  public void onApply() {
    boolean validationError = false;

    try {
      // Same steps as onOk, except that the parent item is not refreshed.
      getPhyConn().alter(_fsClass, _errorClass, _maintPwd);
    }
    catch (SQLException sqle) {
      PluginSupport.showError(MessageText.formatExceptionMessage(sqle),
                              MessageText.formatSQLExceptionDetails(sqle));
      validationError = true;
    }

    ListIterator it = _paramList.listIterator();
    while (it.hasNext()) {
      ConnParameter param = (ConnParameter) it.next();
      if (param != null) {
        try {
          param.alter(getPhyConn().getControllingRS(),
                      getPhyConn().getDS(),
                      getPhyConn().getDB());
        }
        catch (SQLException e) {
          PluginSupport.showError(MessageText.formatExceptionMessage(e),
                                  MessageText.formatSQLExceptionDetails(e));
          validationError = true;
        }
      }
    }

    // super.onApply runs only when the connection and every parameter were altered without error.
    if (validationError == false) {
      super.onApply();
    }

  }

  // /////////////////////////////////////////////////////////////////////////
  // GeneralPage implementation
  // /////////////////////////////////////////////////////////////////////////

  /**
   * The general properties page is the first page for the connections's
   * properties dialog.
   */
  class GeneralPage extends BasePropertyPage implements ActionListener {
    /**
     * Panel that this page fills and returns from getJPanel; it is null after releaseResources.
     */
    private ConnPropGeneralPanel _goPage;

    /**
     * Construct a new GeneralPage.
     * 
     * @param props
     *          The owning ConnProperties.
     */
    public GeneralPage(BaseProperties props) {
      super(props, BundleManager.getString("ConnectionRes",
                                           "GENERAL_PAGE_TAG"));

      _goPage = new ConnPropGeneralPanel();
    }

    public void onInitDialog() {
      _goPage.fld_name.setText(getPhyConn().getName());
      _goPage.fld_raStatus.setText(getPhyConn().getRepAgentStateString());
      _goPage.fld_dsiStatus.setText(getPhyConn().getDSIStateString());
      _goPage.fld_reason.setText(getPhyConn().getReason());
      // Moves the caret to the start so that a long reason shows its beginning rather than its
      // end.
      _goPage.fld_reason.setCaretPosition(0);
      // Enabled only when the reason list has two or more entries; a size of 1 leaves the button
      // disabled.
      _goPage.btn_more.setEnabled(getPhyConn().getReasons().size() > 1);
      _goPage.btn_more.addActionListener(this);

      SemanticFactory sf = PluginSupport.getSemanticFactory(getPhyConn().getDomainName());
      Dbg.wassert(sf != null,
                  "Unable to get semantic factory for '"
                      + getPhyConn().getDomainName() + "'.");

      _goPage.fld_rsController.setText(getPhyConn().getControllingRS());
      _goPage.fld_connType.setText(getPhyConn().getConnectionType());

      // For RSMS-controlled connections the logical-connection, RSSD, separator and both class
      // rows are hidden, and the method returns early. The combo boxes then stay empty and get no
      // listeners.
      if (getPhyConn().isControlledByRSMS()) {
        _goPage.lbl_logicalConn.setVisible(false);
        _goPage.fld_logicalConn.setVisible(false);
        _goPage.lbl_isRSSD.setVisible(false);
        _goPage.fld_isRSSD.setVisible(false);
        _goPage.sep1.setVisible(false);
        _goPage.lbl_fsClass.setVisible(false);
        _goPage.cbx_fsClass.setVisible(false);
        _goPage.lbl_errorClass.setVisible(false);
        _goPage.cbx_errorClass.setVisible(false);
        return;
      }

      // The logical-connection field stays empty unless the connection belongs to a logical
      // connection.
      if (getPhyConn().isPartOfLogicalConnection()) {
        _goPage.fld_logicalConn.setText(getPhyConn().getLogicalConnection());
      }

      if (getPhyConn().isRSSD()) {
        _goPage.fld_isRSSD.setText(BundleManager.getString("ConnectionRes",
                                                           "DISP_YES_TEXT"));
      }
      else {
        _goPage.fld_isRSSD.setText(BundleManager.getString("ConnectionRes",
                                                           "DISP_NO_TEXT"));
      }

      try {
        ListIterator it = sf.getFunctionStringClasses(getPhyConn().getControllingRS()).listIterator();
        while (it.hasNext()) {
          FunctionStringClass fsc = (FunctionStringClass) it.next();
          _goPage.cbx_fsClass.addItem(fsc.getName());
        }
        // Selects the connection's current class if its name is in the list; a negative index
        // leaves the default selection.
        int idx = _goPage.cbx_fsClass.findItem(getPhyConn().getFunctionStringClass());
        if (idx >= 0) {
          _goPage.cbx_fsClass.setSelectedIndex(idx);
        }
        // The listener is added only after filling and selecting, so these programmatic changes do
        // not fire actionPerformed and mark the page modified. If the query throws, no listener is
        // added, so this box never marks the page modified.
        _goPage.cbx_fsClass.addActionListener(this);
      }
      catch (SQLException e) {
        PluginSupport.showError(MessageText.formatExceptionMessage(e),
                                MessageText.formatSQLExceptionDetails(e));
      }

      try {
        ListIterator it = sf.getErrorClasses(getPhyConn().getControllingRS()).listIterator();
        while (it.hasNext()) {
          ErrorClass ec = (ErrorClass) it.next();
          _goPage.cbx_errorClass.addItem(ec.getName());
        }
        int idx = _goPage.cbx_errorClass.findItem(getPhyConn().getErrorClass());
        if (idx >= 0) {
          _goPage.cbx_errorClass.setSelectedIndex(idx);
        }
        _goPage.cbx_errorClass.addActionListener(this);
      }
      catch (SQLException e) {
        PluginSupport.showError(MessageText.formatExceptionMessage(e),
                                MessageText.formatSQLExceptionDetails(e));
      }
    };

    public boolean onOk() {
      // Only the combo-box actions set the modified flag, so both selections are read together;
      // when nothing changed, the shared fields stay null. Always returns true, and save failures
      // are reported later by the outer onOk.
      if (isModified()) {
        _fsClass = _goPage.cbx_fsClass.getSelectedItem().toString();
        _errorClass = _goPage.cbx_errorClass.getSelectedItem().toString();
      }
      return true;
    }

    public javax.swing.JPanel getJPanel() {
      return _goPage;
    }

    /**
     * Lets the panel clear its own references before the page drops the panel, then lets the base
     * page release its resources.
     */
    public void releaseResources() {
      _goPage.releaseResources();
      _goPage = null;

      super.releaseResources();
    }

    // //////////////////////////////////////////////////////////////////////
    // ActionListener implementation
    // //////////////////////////////////////////////////////////////////////

    public void actionPerformed(ActionEvent ae) {
      // The More button opens the full reason list for this connection. Every other source
      // registered here is one of the two combo boxes, whose change marks the page modified.
      if (ae.getSource() == _goPage.btn_more) {
        ReasonListDlg rListDlg = new ReasonListDlg(PluginSupport.getDialogSupport(getDialogSupport().getJDialog()),
                                                   getPhyConn().getReasons(),
                                                   getPhyConn().getName());
        rListDlg.showDialog();
      }
      else {
        setModified(true);
      }
    }
  }

  // /////////////////////////////////////////////////////////////////////////
  // SecurityPage implementation
  // /////////////////////////////////////////////////////////////////////////
  /**
   * The security page holds the maintenance user login information of the
   * connection.
   */
  class SecurityPage extends BasePropertyPage implements DocumentListener {
    private ConnPropSecurityPanel _goPage;

    /**
     * Construct a new SecurityPage.
     * 
     * @param props
     *          The owning ConnProperties.
     */
    public SecurityPage(BaseProperties props) {
      super(props, BundleManager.getString("ConnectionRes",
                                           "CONN_PROP_SECURITY_PAGE_TAB"));

      _goPage = new ConnPropSecurityPanel();
    }

    public void onInitDialog() {
      // With no maintenance user, the name label keeps its single-space text.
      if (getPhyConn().getMaintUser() != null) {
        _goPage.fld_username.setText(getPhyConn().getMaintUser());
      }

      // Both fields start with an eight-space placeholder, which onOk compares against to tell an
      // untouched password from a new one.
      _goPage.fld_password.setText("        ");
      _goPage.fld_confirmPwd.setText("        ");

      // Document listeners are attached after the placeholders are set, so filling the fields does
      // not mark the page modified.
      _goPage.fld_password.getDocument().addDocumentListener(this);
      _goPage.fld_confirmPwd.getDocument().addDocumentListener(this);
    };

    public boolean onOk() {
      if (isModified()) {

        String p1 = _goPage.fld_password.getPasswordString();
        String p2 = _goPage.fld_confirmPwd.getPasswordString();

        // Nothing is stored while the first field still holds the placeholder, even if only the
        // confirm field changed. For example, abc and abc sets _maintPwd, while abc and abd shows
        // PWD_MISMATCH and returns false.
        if ((p1 != null) && (p2 != null) && !p1.equals("        ")) {
          if (p1.equals(p2)) {
            _maintPwd = p1;
          }
          else {
            PluginSupport.showValidationError(BundleManager.getString("ConnectionRes",
                                                                      "PWD_MISMATCH"));
            return false;
          }
        }
      }
      return true;
    }

    public javax.swing.JPanel getJPanel() {
      return _goPage;
    }

    public void releaseResources() {
      _goPage.releaseResources();
      _goPage = null;

      super.releaseResources();
    }

    // //////////////////////////////////////////////////////////////////////////
    // DocumentListener implementation
    // //////////////////////////////////////////////////////////////////////////

    public void changedUpdate(DocumentEvent e) {
      // Any insert, removal or attribute change in either password field marks the page modified.
      setModified(true);
    }

    public void insertUpdate(DocumentEvent e) {
      setModified(true);
    }

    public void removeUpdate(DocumentEvent e) {
      setModified(true);
    }

    public void actionPerformed(ActionEvent e) {
      setModified(true);
    }

  }

}
