/*
 * Builds the property dialog for one route. The constructor loads the route's status and
 * properties, then gets the route's parameter list from the domain's semantic factory.
 * getPageControllers creates a general page and a configuration page that share that list. onOk
 * and onApply run alter on every non-null parameter against the origin and destination servers,
 * and they pass on to the base class only when no call failed. The inner general page shows the
 * route's name, version, state and reasons, and lets the user switch between direct and indirect
 * routing, change the password or pick an intermediate server; its own onOk issues those changes.
 */
package com.sybase.rsmplugin.components.route;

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
import com.sybase.rsmplugin.components.repserver.RepServer;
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
 * This class represents the properties of route items.
 */
public class RouteProp extends BaseProperties {

  /**
   * Constructor
   */
  public RouteProp(
          Route route, BaseItem item, SCDialogSupport2 dialogSupport) {
    super(dialogSupport);
    Dbg.wassert(route != null, "Null route SO parameter."); //$NON-NLS-1$
    _route = route;

    Dbg.wassert(item != null, "Null parent BaseItem parameter."); //$NON-NLS-1$
    _item = item;

    SemanticFactory factory =
        PluginSupport.getSemanticFactory(route.getDomainName());

    // If any of the three calls throws, the error is shown and _paramList becomes an empty list
    // instead of staying null. onOk, onApply and the configuration page can then iterate it
    // safely, but there are no parameters to alter.
    try {
      route.loadStatus();
      route.loadProperties();
      _paramList = factory.getRouteParameters(route.getOriginRS(), route.getDestinationRS());
    } catch (SQLException e) {
      PluginSupport.showError(
        MessageText.formatExceptionMessage(e),
        MessageText.formatSQLExceptionDetails(e));

      _paramList = new ArrayList();
    }
  }

  //
  // This object was passed in through the ctor.
  //
  public Route getRoute() { return _route; }

  // override
  public String getTitle() {
      return BundleManager.getString("RouteRes", "PROPERTIES_TITLE", //$NON-NLS-1$ //$NON-NLS-2$
              getRoute().getName());
  }

  // override
  public SCPageController[] getPageControllers() {
    // The pages are built on the first call and cached, so later calls return the same array. The
    // ConfigPage holds the same _paramList instance that onOk and onApply walk, so edits made on
    // that page are what alter applies.
    if (_pages == null) {
      _pages = new SCPageController[] {
              new GeneralPage(this),
              new ConfigPage(this, _paramList)
      };
    }
    return _pages;
  }

  //
  //  Returns the item for this property obj.
  //
  public BaseItem getItem() { return _item; }


  /**
   * The loop does not stop at the first failure: every remaining parameter is still altered, and
   * each failure shows its own error. If any alter threw, super.onOk is skipped and false is
   * returned.
   */
  public boolean onOk() {
    boolean hasError = false;

    // apply any changes in route parameters.
    ListIterator listIt = _paramList.listIterator();
    while (listIt.hasNext()) {
      RouteParameter parameter = (RouteParameter) listIt.next();
      if (parameter != null) {
        try {
          // Execute RCL
          parameter.alter(getRoute().getOriginRS(), getRoute().getDestinationRS());
        } catch (SQLException e) {
          PluginSupport.showError(
            MessageText.formatExceptionMessage(e),
            MessageText.formatSQLExceptionDetails(e));
          hasError = true;
        }
      }
    }

    if (!hasError) {
      return super.onOk();
    }

    return false;
  }

  /**
   * Same loop as onOk, but there is no return value. A single failed alter is enough to skip
   * super.onApply.
   */
  public void onApply() {

    boolean hasError = false;

    // apply any changes in route parameters.
    ListIterator listIt = _paramList.listIterator();
    while (listIt.hasNext()) {
      RouteParameter parameter = (RouteParameter) listIt.next();
      if (parameter != null) {
        try {
          // Execute RCL
          parameter.alter(getRoute().getOriginRS(), getRoute().getDestinationRS());
        } catch (SQLException e) {
          PluginSupport.showError(
            MessageText.formatExceptionMessage(e),
            MessageText.formatSQLExceptionDetails(e));
          hasError = true;
        }
      }
    }

    if (!hasError) {
      super.onApply();
    }

  }

  //
  // The general page of the route property pages.
  //
  class GeneralPage
          extends BasePropertyPage
          implements ActionListener, DocumentListener {

    public GeneralPage(BaseProperties parent) {
        super(parent, BundleManager.getString("LogicalConnectionRes", "GENERAL_PAGE_TAG")); //$NON-NLS-1$ //$NON-NLS-2$
    }


    /**
     * Initial values are set before the listeners are added. Because of this, filling the username
     * field and preselecting the intermediate server in loadRepServers do not call setModified.
     * When the route is controlled by an RSM site, the change fields are hidden and get no
     * listeners, so only the reasons button stays active.
     */
    public void onInitDialog() {

      _goPage.fld_name.setText(getRoute().getName());
      _goPage.fld_version.setText(String.valueOf(getRoute().getVersion()));
      _goPage.fld_version.setCaretPosition(0);
      _goPage.fld_state.setText(getRoute().getStateString());
      _goPage.fld_reason.setText(getRoute().getReason());
      _goPage.fld_reason.setCaretPosition(0);
      _goPage.btn_more.setEnabled(getRoute().getReasons().size() > 1);
      _goPage.btn_more.addActionListener(this);

      // if this route is controlled by RSM site, hide change fields
      if (getRoute().isControlledByRSMS()) {
        _goPage.lbl_version.setVisible(false);
        _goPage.fld_version.setVisible(false);
        _goPage.rbn_direct.setVisible(false);
        _goPage.rbn_indirect.setVisible(false);
        _goPage.lbl_username.setVisible(false);
        _goPage.fld_username.setVisible(false);
        _goPage.lbl_password.setVisible(false);
        _goPage.fld_password.setVisible(false);
        _goPage.lbl_confirmPwd.setVisible(false);
        _goPage.fld_confirmPwd.setVisible(false);
        _goPage.lbl_intermediateRS.setVisible(false);
        _goPage.cbx_intermediateRS.setVisible(false);
      } else {
        // load information
        _goPage.rbn_direct.setSelected(getRoute().isDirect());
        _goPage.rbn_indirect.setSelected(! getRoute().isDirect());
        _goPage.fld_username.setText(getRoute().getUsername());
        loadRepServers();
        enableAttrFields();

        // add listeners
        _goPage.rbn_direct.addActionListener(this);
        _goPage.rbn_indirect.addActionListener(this);
        _goPage.cbx_intermediateRS.addActionListener(this);
        _goPage.fld_username.getDocument().addDocumentListener(this);
        _goPage.fld_password.getDocument().addDocumentListener(this);
        _goPage.fld_confirmPwd.getDocument().addDocumentListener(this);
      }
    }

    /**
     * The action depends on the route's current type and the selected radio button. Direct route,
     * direct selected: only the password is changed. Direct route, indirect selected: switch to
     * the chosen intermediate server. Indirect route, direct selected: makeDirect, but only with a
     * non-empty username. Indirect route, indirect selected: change the intermediate server. An
     * SQLException is shown to the user, yet true is still returned.
     */
    public boolean onOk() {
      // do we need to execute SQL/CLI ?
      if (isModified()) {
        try {
          if (getRoute().isDirect()) {
            if (_goPage.rbn_direct.isSelected()) {
              // change password
              getRoute().alterPassword(_goPage.fld_password.getPasswordString());
            } else {
              // make intermediate route
              String intermediateRS = _goPage.cbx_intermediateRS.getSelectedString();
              if (intermediateRS != null && intermediateRS.length() > 0)
                getRoute().changeIntermediate(intermediateRS);
            }
          } else {
            if (_goPage.rbn_direct.isSelected()) {
              // direct route
              String username = _goPage.fld_username.getText();
              if (username != null && username.length() > 0)
                getRoute().makeDirect(
                  username, _goPage.fld_password.getPasswordString());
            } else {
              // change intermediate route
              String intermediateRS = _goPage.cbx_intermediateRS.getSelectedString();
              if (intermediateRS != null && intermediateRS.length() > 0)
                getRoute().changeIntermediate(intermediateRS);
            }
          }
        } catch (SQLException e) {
          PluginSupport.showError(
            MessageText.formatExceptionMessage(e),
            MessageText.formatSQLExceptionDetails(e));
        }
      }

      // done
      return true;
    }


    public JPanel getJPanel() { return _goPage; }


    /**
     * The panel's own resources are released before the base class releases the page. _goPage is
     * null afterwards, so the page must not be used again.
     */
    public void releaseResources()  {
      _goPage.releaseResources();
      _goPage = null;

      super.releaseResources();
    }


    /**
     * After a radio click, enableAttrFields runs first, so isDirectModified sees the new enabled
     * state of the username field. For the indirect radio or the combo, the page counts as
     * modified only when a non-empty server differs from the route's current intermediate.
     * Example: current "RS2", choosing "RS3" gives true, and choosing "RS2" again gives false.
     */
    public void actionPerformed(ActionEvent event) {
      // direct route radio button was clicked.
      if (event.getSource() == _goPage.rbn_direct) {
        enableAttrFields();
        setModified(isDirectModified());
      }

      // indirect route radio button was clicked, or an intermediate server was chosen.
      else if (event.getSource() == _goPage.rbn_indirect
               || event.getSource() == _goPage.cbx_intermediateRS) {
        enableAttrFields();
        String intermediateRS = _goPage.cbx_intermediateRS.getSelectedString();
        setModified(intermediateRS != null && intermediateRS.length() > 0
                    && ! intermediateRS.equals(getRoute().getIntermediateRS()));
      }

      // more reason button was clicked.
      else if (event.getSource() == _goPage.btn_more) {
        ReasonListDlg dialog = new ReasonListDlg(PluginSupport.getDialogSupport(getDialogSupport().getJDialog()),
                                                 getRoute().getReasons(), getRoute().getName());
        dialog.showDialog();
      }
    }


    public void changedUpdate(DocumentEvent e) { setModified(isDirectModified());}


    public void insertUpdate(DocumentEvent e) { setModified(isDirectModified());}


    public void removeUpdate(DocumentEvent e) { setModified(isDirectModified());}


    /**
     * The username is checked only while its field is enabled, which is when an indirect route is
     * being made direct. The password must equal its confirmation and must not be eight blanks.
     * Example: both fields empty still count as valid, because only the eight-blank string is
     * excluded.
     */
    protected boolean isDirectModified() {
      boolean validUser = true;
      if (_goPage.fld_username.isEnabled()) {
        String username = _goPage.fld_username.getText();
        validUser = (username != null && username.length() > 0);
      }

      String pwd = _goPage.fld_password.getPasswordString();
      String confirmPwd = _goPage.fld_confirmPwd.getPasswordString();
      // a password of eight blanks counts as not entered
      boolean isValidPassword = pwd.equals(confirmPwd) && ! pwd.equals("        "); //$NON-NLS-1$

      return (validUser && isValidPassword);
    }


    /**
     * The username field is enabled only when an indirect route is being turned direct. For a
     * route that is already direct, onOk calls alterPassword, which takes no username. Focus moves
     * to the password field or the server combo to match the selected radio button.
     */
    protected void enableAttrFields() {
      _goPage.lbl_intermediateRS.setEnabled(_goPage.rbn_indirect.isSelected());
      _goPage.cbx_intermediateRS.setEnabled(_goPage.rbn_indirect.isSelected());

      _goPage.lbl_password.setEnabled(_goPage.rbn_direct.isSelected());
      _goPage.fld_password.setEnabled(_goPage.rbn_direct.isSelected());

      boolean isUsernameEabled = _goPage.rbn_direct.isSelected() && ! getRoute().isDirect();
      _goPage.lbl_username.setEnabled(isUsernameEabled);
      _goPage.fld_username.setEnabled(isUsernameEabled);

      if (_goPage.rbn_direct.isSelected())
        _goPage.fld_password.requestFocusInWindow();
      else
        _goPage.cbx_intermediateRS.requestFocusInWindow();
    }


    /**
     * Returns without filling the combo when there is no factory or no server list. The route's
     * own origin and destination servers are left out. Example: with origin RS1, destination RS2
     * and servers RS1, RS2 and RS3, only RS3 is listed. For an indirect route, the current
     * intermediate server is preselected.
     */
    protected void loadRepServers() {
      // load the Rep Server list
      SemanticFactory factory =
                PluginSupport.getSemanticFactory(getRoute().getDomainName());

      if (factory == null)
        return;

      List repList = factory.getRepServers();
      if (repList == null)
        return;

      // traverse through server list and add to list
      ListIterator listIt = repList.listIterator();
      while (listIt.hasNext()) {
        RepServer repServer = (RepServer)listIt.next();
        // make sure the indirect RS is neither the origin nor the destination RS
        if (!repServer.getName().equals(getRoute().getOriginRS())
                && !repServer.getName().equals(getRoute().getDestinationRS()))
          _goPage.cbx_intermediateRS.addItem(repServer.getName());
      }

      if (!getRoute().isDirect())
        _goPage.cbx_intermediateRS.setSelectedItem(getRoute().getIntermediateRS());
    }

    /**
     * Each GeneralPage creates its own panel when constructed, and releaseResources sets it to
     * null.
     */
    private RoutePropGeneralPanel  _goPage = new RoutePropGeneralPanel();
  } // end of GeneralPage



  // the Route this class references.
  protected Route _route;

  // the item for this property object
  protected BaseItem _item;

  /** A list containing the parameters of this route.
   *  Each element of the list is a RouteParameter object.
   */
  protected List _paramList;

  // the pages
  protected SCPageController[] _pages = null;

}
