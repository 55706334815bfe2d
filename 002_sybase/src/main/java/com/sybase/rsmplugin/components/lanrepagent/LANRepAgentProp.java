/*
 * Builds the properties dialog for one LAN RepAgent with general, communication and configuration
 * pages. The constructor loads the parameter list through the domain's SemanticFactory and calls
 * loadProperties, reporting any SQLException and using an empty list if parameters fail, so the
 * dialog can still open. OK and Apply call alter on each parameter with the agent's name and run
 * the base handling only if none failed. GeneralPage fills its fields from the agent and opens a
 * ReasonListDlg listing all reasons.
 */
package com.sybase.rsmplugin.components.lanrepagent;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;
import com.sybase.rsmplugin.components.CommPage;
import com.sybase.rsmplugin.components.ConfigPage;
import com.sybase.rsmplugin.components.ReasonListDlg;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JPanel;

/**
 * Properties dialog for a LAN RepAgent.
 *
 */
public class LANRepAgentProp extends BaseProperties
{
  /**
   * Built on the first getPageControllers call; the same array is returned afterwards.
   */
  protected SCPageController[] _pages = null;
  protected LANRepAgent _lanrepagent;
  protected BaseItem _item;
  /**
   * Shared by the configuration page and onOk/onApply, so edits made on that page are what alter
   * writes.
   */
  protected List _paramList;

  /**
   * Constructor
   * @param lra    this LAN RepAgent
   * @param item   associated viewer item
   * @param csdk   dialog support
   */
  LANRepAgentProp(LANRepAgent lra, BaseItem item, SCDialogSupport2 csdk)
  {
    super(csdk);

    Dbg.wassert(lra != null, "Null LANRepAgent parameter.");
    _lanrepagent = lra;

    Dbg.wassert(item != null, "Null parent BaseItem parameter.");
    _item = item;

    SemanticFactory sFactory =
      PluginSupport.getSemanticFactory(lra.getDomainName());
    try
    {
      _paramList = sFactory.getLANRepAgentParameters(lra.getName());
    }
    catch (SQLException ex)
    {
      String errorString = MessageText.formatExceptionMessage(ex);
      String details = MessageText.formatSQLExceptionDetails(ex);
      PluginSupport.showError(errorString, details);

      // An empty list keeps ConfigPage and the alter loops working when loading fails.
      _paramList = new ArrayList();
    }

    try
    {
      // A failure is reported, but the dialog is still built.
      _lanrepagent.loadProperties();
    }
    catch (SQLException ex)
    {
      String errorString = MessageText.formatExceptionMessage(ex);
      String details = MessageText.formatSQLExceptionDetails(ex);
      PluginSupport.showError(errorString, details);
    }
  }

  /**
   * @return Returns the LANRepAgent object.
   */
  LANRepAgent getLANRepAgent()
  {
    return _lanrepagent;
  }

  /* (non-Javadoc)
   * @see com.sybase.central.SCPropertiesSupport#getTitle()
   */
  public String getTitle()
  {
    return BundleManager.getString(
      "LANRepAgentRes",
      "PROPERTIES_TITLE",
      getLANRepAgent().getName());
  }

  /* (non-Javadoc)
   * @see com.sybase.central.SCPropertiesSupport#getPageControllers()
   */
  public SCPageController[] getPageControllers()
  {
    if (_pages == null)
    {
      // ConfigPage gets the same list object held in _paramList, not a copy.
      SCPageController[] pages = { new GeneralPage(this),
        new CommPage(this, getLANRepAgent()),
        new ConfigPage(this, _paramList)
      };
      _pages = pages;
    }

    return _pages;
  }

  /* (non-Javadoc)
   * @see com.sybase.rsmplugin.components.BaseProperties#getItem()
   */
  public BaseItem getItem()
  {
    return _item;
  }

  /*
   * (non-Javadoc)
   * @see com.sybase.central.SCPropertiesSupport#onOk()
   */
  public boolean onOk()
  {
    boolean hasError = false;

    // Every non-null entry gets alter; this loop does not filter on isModified.
    ListIterator li = _paramList.listIterator();
    while (li.hasNext())
    {
      LANRepAgentParameter p = (LANRepAgentParameter) li.next();
      if (p != null)
      {
        try
        {
          p.alter(getLANRepAgent().getName());
        }
        catch (SQLException ex)
        {
          String errorString = MessageText.formatExceptionMessage(ex);
          String details = MessageText.formatSQLExceptionDetails(ex);
          PluginSupport.showError(errorString, details);
          // A failure does not stop the loop, so later parameters are still altered; returning
          // false keeps the dialog open.
          hasError = true;
        }
      }
    }
    if (!hasError)
      return super.onOk();
    else
      return false;
  }

  /*
   * (non-Javadoc)
   * @see com.sybase.rsmplugin.components.BaseProperties#onApply()
   */
  public void onApply()
  {
    // Apply to remote server
    boolean hasError = false;

    ListIterator li = _paramList.listIterator();
    while (li.hasNext())
    {
      LANRepAgentParameter p = (LANRepAgentParameter) li.next();
      if (p != null)
      {
        try
        {
          p.alter(getLANRepAgent().getName());
        }
        catch (SQLException ex)
        {
          String errorString = MessageText.formatExceptionMessage(ex);
          String details = MessageText.formatSQLExceptionDetails(ex);
          PluginSupport.showError(errorString, details);
          hasError = true;
        }
      }
    }
    // Base apply runs only when every alter succeeded.
    if (!hasError)
      super.onApply();
  }

  class GeneralPage
    extends BasePropertyPage
    implements ActionListener
  {
    /**
     * Created with the page and set to null in releaseResources, so the page must not be used
     * after release.
     */
    private LANRepAgentPropGeneralPanel _goPage =
      new LANRepAgentPropGeneralPanel();

    /**
     * Constructor
     */
    public GeneralPage(BaseProperties oprops)
    {
      super(oprops, BundleManager.getString("LANRepAgentRes", "GENERAL_PAGE_TAG"));
      setPreferredWidth();
    }

    /**
     * Init the general page display.
     */
    public void onInitDialog()
    {
      _goPage.fld_name.setText(getLANRepAgent().getName());
      _goPage.fld_version.setText(getLANRepAgent().getVersionString());
      // Caret set to 0 so a long value shows from its start.
      _goPage.fld_version.setCaretPosition(0);
      _goPage.fld_state.setText(getLANRepAgent().getStateString());
      _goPage.fld_reason.setText(getLANRepAgent().getReason());
      _goPage.fld_reason.setCaretPosition(0);
      // The field shows one reason, so the button is enabled only when the agent has two or more.
      _goPage.btn_more.setEnabled(getLANRepAgent().getReasons().size() > 1);
      _goPage.btn_more.addActionListener(this);
    }

    /**
     * General page OK handler.
     */
    public boolean onOk()
    {
      return true;
    }

    /* (non-Javadoc)
     * @see com.sybase.central.SCPage#getJPanel()
     */
    public JPanel getJPanel()
    {
      return _goPage;
    }

    public void releaseResources()
    {
      _goPage.releaseResources();
      _goPage = null;
      super.releaseResources();
    }

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent ae)
    {
      // Only the "more" button opens the reason list; an action from any other source marks the
      // page modified.
      if (ae.getSource() == _goPage.btn_more)
        new ReasonListDlg(
          PluginSupport.getDialogSupport(getDialogSupport().getJDialog()),
          getLANRepAgent().getReasons(),
          getLANRepAgent().getName()).showDialog();
      else
        setModified(true);
    }
  }
}
