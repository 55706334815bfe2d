/*
 * Presents one LAN RepAgent as a node in the plugin's viewer tree, drawing its icon, display
 * columns, context menu and toolbar state from the agent's isUp, isError and isControlledByRSMS
 * flags. Each instance registers with StatusManager in its constructor and unregisters in
 * releaseResources, so the two calls must stay paired. onCommand dispatches menu command ids:
 * resume, suspend and initialize gather the agent of every selected LANRepAgentContainer and pass
 * that list to this container's agent in one call. open loads the agent's physical connections as
 * ConnectionItem children once, and getDetailsPanels adds an events tab only for agents controlled
 * by RSMS.
 */
package com.sybase.rsmplugin.components.lanrepagent;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCMenu;
import com.sybase.central.SCViewerDetailsPanel2;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.DeleteItemsDlg;
import com.sybase.rsmplugin.components.MenuItem;
import com.sybase.rsmplugin.components.RMContainer;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.ServerComponent;
import com.sybase.rsmplugin.components.connection.ConnectionItem;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.components.events.EventDetailContainer;
import com.sybase.rsmplugin.status.StatusItem;
import com.sybase.rsmplugin.status.StatusManager;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class LANRepAgentContainer
  extends BaseContainer
  implements RMContainer, ServerComponent, StatusItem
{
  /**
   * Identity string for this item type, returned by getPkgAndClass.
   */
  private static final String CLASS_ID = "lanrepagent.LANRepAgentContainer";

  /**
   * Ids for the three commands that getContextMenu offers only when the agent is not controlled by
   * RSMS; they must stay distinct from the other ids onCommand switches on (106, 107, 3005, 3006,
   * 3007).
   */
  private static final int CMD_TEST_CONNECTION = 3008;

  private static final int CMD_INITIALIZE = 3009;

  private static final int CMD_STATISTICS = 3010;

  private LANRepAgent _so;

  /**
   * Icons are static, so every container shares them; each is built on first request in
   * getStandardImage or getImage and reused afterwards.
   */
  private static ImageIcon _iconUp = null;

  private static ImageIcon _iconDown = null;

  private static ImageIcon _iconSuspect = null;

  /**
   * Child-node constructor: asserts the agent is non-null, keeps it and subscribes this node to
   * status updates.
   */
  public LANRepAgentContainer(LANRepAgent so, BaseContainer parent)
  {
    super(parent);

    Dbg.wassert(so != null, "Null LANRepAgent Semantic object parameter.");

    _so = so;
    // From here until releaseResources, StatusManager holds this container as a status item.
    StatusManager.addStatusItem(this);
  }

  /**
   * Constructor without a parent; getParent is then left to the base class default, which
   * getDetailsPanels depends on.
   */
  public LANRepAgentContainer(LANRepAgent so)
  {
    Dbg.wassert(so != null, "Null LANRepAgent Semantic object parameter.");

    _so = so;
    StatusManager.addStatusItem(this);
  }

  public LANRepAgent getLANRepAgent()
  {
    return _so;
  }

  /**
   * Reached from the delete branch of onCommand through the ServerComponent interface; removing
   * the agent is left to LANRepAgent.drop.
   */
  public void drop()
  {
    getLANRepAgent().drop();
  }

  public void releaseResources()
  {
    super.releaseResources();

    // Unsubscribes after the base release so StatusManager stops reporting to a released node.
    StatusManager.removeStatusItem(this);
  }

  public String getName()
  {
    return _so.getName();
  }

  /**
   * @see com.sybase.rsmplugin.components.BaseItem#getPkgAndClass()
   */
  public String getPkgAndClass()
  {
    return CLASS_ID;
  }

  /**
   * @see com.sybase.rsmplugin.components.BaseItem#getStandardImage()
   */
  public Icon getStandardImage()
  {
    // Always the "up" icon whatever the agent's state; getImage is the state-aware variant.
    if (_iconUp == null)
      _iconUp = new ImageIcon(RSMImages.getRepAgentUp());
    return _iconUp;
  }

  /* (non-Javadoc)
   * @see com.sybase.rsmplugin.components.RMContainer#setState(int)
   */
  public void setState(int state)
  {
    getLANRepAgent().setState(state);
  }

  /* (non-Javadoc)
   * @see com.sybase.rsmplugin.components.RMContainer#setReasons(java.util.List)
   */
  public void setReasons(List reasons)
  {
    getLANRepAgent().setReasons(reasons);
  }

  /* (non-Javadoc)
   * @see com.sybase.rsmplugin.components.BaseContainer#getDomainName()
   */
  public String getDomainName()
  {
    return getLANRepAgent().getDomainName();
  }

  /**
   * @see com.sybase.rsmplugin.components.BaseContainer#getType()
   */
  public String getType()
  {
    return getLANRepAgent().getType();
  }

  /**
   * Reuses display column 1, so the text is the agent's getStateString.
   */
  public String getStateDescription()
  {
    // Column 1 holds the state text
    return getDisplayName(1);
  }

  public Icon getImage()
  {
    return getImage(false);
  }

  /**
   * Checks in priority order: an agent that is up gets the up icon even if isError is also true,
   * an error agent gets the down icon, and any agent that is neither gets the suspect icon;
   * forCombo is not consulted.
   */
  public Icon getImage(boolean forCombo)
  {
    if (getLANRepAgent().isUp())
    {
      if (_iconUp == null)
        _iconUp = new ImageIcon(RSMImages.getRepAgentUp());

      return _iconUp;
    }
    if (getLANRepAgent().isError())
    {
      if (_iconDown == null)
        _iconDown = new ImageIcon(RSMImages.getRepAgentDown());

      return _iconDown;
    }
    if (_iconSuspect == null)
      _iconSuspect = new ImageIcon(RSMImages.getRepAgentSuspect());

    return _iconSuspect;
  }

  /* (non-Javadoc)
   * @see com.sybase.central.SCViewerItem#getAttributes()
   */
  public int getAttributes()
  {
    // Agents not in error report the fixed attribute value 1; error agents fall back to the base
    // class value.
    if (!getLANRepAgent().isError())
      return 1;
    return super.getAttributes();
  }

  /**
   * Columns 0, 1 and 2 give name, state text and reason; any other index yields an empty string.
   */
  public String getDisplayName(int column)
  {
    switch (column)
    {
      case 0 :
        return getLANRepAgent().getName();

      case 1 :
        return getLANRepAgent().getStateString();

      case 2 :
        return getLANRepAgent().getReason();

      default :
        return "";
    }
  }

  /**
   * A new menu is built on every call. Error agents get only delete and properties; others get
   * test connection, initialize and statistics (only when not controlled by RSMS), then resume,
   * suspend, shutdown, delete and properties.
   */
  public SCMenu getContextMenu()
  {
    DefaultSCMenu menu = new DefaultSCMenu();
    if (getLANRepAgent().isError())
    {
      menu.addItem(MenuItem.getDeleteMenuItem());

      menu.addItem(MenuItem.getSeparatorMenuItem());

      menu.addItem(MenuItem.getPropertiesMenuItem());
    }
    else
    {
      if (!getLANRepAgent().isControlledByRSMS())
      {
        String commandName =
          BundleManager.getString("LANRepAgentRes", "MENU_TEST_CONNECTION");
        String hint =
          BundleManager.getString("LANRepAgentRes", "MENU_HINT_TEST_CONNECTION");
        char mnemonic =
          BundleManager.getMnemonic("LANRepAgentRes", "MENU_MNEM_TEST_CONNECTION");

        menu.addItem(new MenuItem(CMD_TEST_CONNECTION, commandName, hint, mnemonic));

        commandName =
          BundleManager.getString("LANRepAgentRes", "MENU_INITIALIZE");
        hint = BundleManager.getString("LANRepAgentRes", "MENU_HINT_INITIALIZE");
        mnemonic =
          BundleManager.getMnemonic("LANRepAgentRes", "MENU_MNEM_INITIALIZE");

        menu.addItem(new MenuItem(CMD_INITIALIZE, commandName, hint, mnemonic));

        commandName =
          BundleManager.getString("LANRepAgentRes", "MENU_STATISTICS");
        hint = BundleManager.getString("LANRepAgentRes", "MENU_HINT_STATISTICS");
        mnemonic =
          BundleManager.getMnemonic("LANRepAgentRes", "MENU_MNEM_STATISTICS");

        menu.addItem(new MenuItem(CMD_STATISTICS, commandName, hint, mnemonic));

        menu.addItem(MenuItem.getSeparatorMenuItem());
      }

      String commandName =
        BundleManager.getString("LANRepAgentRes", "MENU_RESUME");
      String hint =
        BundleManager.getString("LANRepAgentRes", "MENU_HINT_RESUME");
      char mnemonic =
        BundleManager.getMnemonic("LANRepAgentRes", "MENU_MNEM_RESUME");

      // Id 3006 is the resume command; onCommand and isOkToBatch test the same literal, so all
      // three places must change together.
      menu.addItem(
        new MenuItem(3006, commandName,
          hint, mnemonic));

      commandName =
        BundleManager.getString("LANRepAgentRes", "MENU_SUSPEND");
      hint = BundleManager.getString("LANRepAgentRes", "MENU_HINT_SUSPEND");
      mnemonic =
        BundleManager.getMnemonic("LANRepAgentRes", "MENU_MNEM_SUSPEND");

      // Id 3007 is the suspend command, matched by the same literal in onCommand and isOkToBatch.
      menu.addItem(
        new MenuItem(3007, commandName,
          hint, mnemonic));

      menu.addItem(MenuItem.getSeparatorMenuItem());

      commandName =
        BundleManager.getString("LANRepAgentRes", "MENU_SHUTDOWN");
      hint = BundleManager.getString("LANRepAgentRes", "MENU_HINT_SHUTDOWN");
      mnemonic =
        BundleManager.getMnemonic("LANRepAgentRes", "MENU_MNEM_SHUTDOWN");

      // Id 3005 is shutdown; it is not in isOkToBatch, so onCommand acts only on this container's
      // own agent.
      menu.addItem(new MenuItem(3005, commandName,
        hint, mnemonic));

      menu.addItem(MenuItem.getDeleteMenuItem());

      menu.addItem(MenuItem.getSeparatorMenuItem());

      menu.addItem(MenuItem.getPropertiesMenuItem());
    }
    return menu;
  }

  /* (non-Javadoc)
   * @see com.sybase.central.SCViewerItem#getEnabledViewerToolBarButtons(java.util.Enumeration)
   */
  public int getEnabledViewerToolBarButtons(Enumeration e)
  {
    // The enabled-button mask depends only on whether the agent is in error.
    if (getLANRepAgent().isError())
      return 32;

    return 96;
  }

  /**
   * @see com.sybase.rsmplugin.components.BaseContainer#isOkToBatch(int)
   */
  public boolean isOkToBatch(int command)
  {
    // Commands listed here get the whole selection in onCommand's children enumeration; each of
    // them walks it there.
    return command == 106
      || command == 3007
      || command == 3006
      || command == CMD_INITIALIZE;
  }

  /**
   * children enumerates the selected items; only the delete, resume, suspend and initialize
   * branches read it.
   */
  public void onCommand(
    JFrame jframe,
    int command,
    Enumeration children,
    int idString)
  {
    ArrayList list;
    switch (command)
    {
      case 106 :
        {
          // The selection is copied into a list so the confirmation dialog can show it and the
          // loop below can remove entries as it goes.
          List selected = CollectionUtility.enumToList(children);
          DeleteItemsDlg dlg =
            new DeleteItemsDlg(
              PluginSupport.getDialogSupport(jframe),
              selected);
          if (dlg.showDialog())
          {
            PluginSupport.getViewerSupport().startWait();

            ListIterator li = selected.listIterator();
            while (li.hasNext())
            {
              BaseItem item = (BaseItem) li.next();
              // Only ServerComponent items are dropped, each removed through the iterator so the
              // list is not modified behind it; other items are left in the list untouched.
              if (item instanceof ServerComponent)
              {
                ((ServerComponent) item).drop();
                li.remove();
              }
            }
            // The domain is refreshed once, after all drops, so the tree shows every removal
            // together.
            PluginSupport.refreshDomain(this);

            PluginSupport.getViewerSupport().endWait();
          }
        }
        break;

      case 107 :
        {
          // An open properties dialog for this agent name is brought to front instead of opening a
          // second one.
          BaseController existingDialog =
            PluginSupport.getDialog(LANRepAgentProp.class, getName());
          if (existingDialog != null)
          {
            existingDialog.requestFocus();
          }
          else
          {
            SCDialogSupport2 dialogSupport =
              PluginSupport.getDialogSupport(jframe);
            LANRepAgentProp propDlg =
              new LANRepAgentProp(getLANRepAgent(), this, dialogSupport);
            propDlg.showDialog();
          }
        }
        break;

      case 3005 :
        {
          String msg =
            BundleManager.getString(
              "RepServerRes",
              "CONFIRM_SHUTDOWN",
              getName());

          if (PluginSupport.askQuestion(msg, false))
          {
            PluginSupport.getViewerSupport().startWait();
            try
            {
              getLANRepAgent().shutdown();
            }
            catch (SQLException ex)
            {
              String errorString = MessageText.formatExceptionMessage(ex);
              String details = MessageText.formatSQLExceptionDetails(ex);
              PluginSupport.showError(errorString, details);
            }

            // Runs whether or not shutdown threw, so the shown state is re-read after either
            // outcome.
            StatusManager.refresh(getDomainName(), getType(), getName());

            PluginSupport.getViewerSupport().endWait();
          }
        }
        break;

      case 3006 :
        String msg =
          BundleManager.getString("LANRepAgentRes", "CONFIRM_RESUME", getName());
        if (PluginSupport.askQuestion(msg))
        {
          // Collects the agent of each selected LANRepAgentContainer, skipping other item types;
          // with none found, resume is not called. Example: three agents selected gives a list of
          // three passed to this agent's resume.
          list = new ArrayList();
          while (children.hasMoreElements())
          {
            BaseItem item = (BaseItem) children.nextElement();
            if (item instanceof LANRepAgentContainer)
              list.add(((LANRepAgentContainer) item).getLANRepAgent());
          }
          if (list.size() > 0)
            getLANRepAgent().resume(list);
        }
        break;

      case 3007 :
        msg =
          BundleManager.getString("LANRepAgentRes", "CONFIRM_SUSPEND", getName());
        if (PluginSupport.askQuestion(msg))
        {
          list = new ArrayList();
          while (children.hasMoreElements())
          {
            BaseItem item = (BaseItem) children.nextElement();
            if (item instanceof LANRepAgentContainer)
              list.add(((LANRepAgentContainer) item).getLANRepAgent());
          }
          if (list.size() > 0)
            getLANRepAgent().suspend(list);
        }
        break;

      case CMD_TEST_CONNECTION :
        // Runs with no confirmation and no error handling in this method.
        getLANRepAgent().testConnection();
        break;

      case CMD_INITIALIZE :
        msg =
          BundleManager.getString("LANRepAgentRes", "CONFIRM_INIT", getName());
        if (PluginSupport.askQuestion(msg))
        {
          // Same collection as resume and suspend; an empty list skips startInitialize.
          list = new ArrayList();
          while (children.hasMoreElements())
          {
            BaseItem item = (BaseItem) children.nextElement();
            if (item instanceof LANRepAgentContainer)
              list.add(((LANRepAgentContainer) item).getLANRepAgent());
          }
          if (list.size() > 0)
            getLANRepAgent().startInitialize(list);
        }
        break;

      case CMD_STATISTICS :
        // Keyed by dialog class and agent name, so each agent has at most one statistics dialog
        // opened through this path.
        BaseController existingDialog =
          PluginSupport.getDialog(LANRepAgentStatisticsDlg.class, getName());
        if (existingDialog != null)
        {
          existingDialog.requestFocus();
        }
        else
        {
          SCDialogSupport2 dialogSupport =
            PluginSupport.getDialogSupport(jframe);
          LANRepAgentStatisticsDlg statDlg =
            new LANRepAgentStatisticsDlg(dialogSupport, getLANRepAgent());
          statDlg.showDialog();
        }
        break;

      default :
        break;
    }
  }

  public void open(int sChildren)
  {
    // The flag is set before the query, so children are loaded only on the first open; if the
    // query fails, later opens do not retry it.
    if (!_isOpened)
    {
      _isOpened = true;

      SemanticFactory sFactory =
        PluginSupport.getSemanticFactory(getLANRepAgent().getDomainName());

      try
      {
        // Each PhyConnection becomes a ConnectionItem child owned by this container.
        List pconns = sFactory.getPhyConnectionsForLANRepAgent(getName());
        ListIterator li = pconns.listIterator();
        while (li.hasNext())
          addItem(new ConnectionItem((PhyConnection) li.next(), this));
      }
      catch (SQLException e)
      {
        String errorString = MessageText.formatExceptionMessage(e);
        String details = MessageText.formatSQLExceptionDetails(e);
        PluginSupport.showError(errorString, details);
      }

    }
  }

  /* (non-Javadoc)
   * @see com.sybase.rsmplugin.components.BaseContainer#getDetailsPanels(javax.swing.JFrame)
   */
  public Object[] getDetailsPanels(JFrame jframe)
  {
    // The events container uses the parent's name as the domain, so a parent must be set before
    // this is called.
    String domainName = getParent().getName();

    if (getLANRepAgent().isControlledByRSMS())
    {
      // A null container gives the plain status list panel that both branches return first.
      SCViewerDetailsPanel2 statusPanel =
        SCViewerDetailsPanel2.getViewerDetailsPanel(
          "DETAILS_LIST",
          null);

      SCViewerDetailsPanel2 eventsPanel =
        SCViewerDetailsPanel2.getViewerDetailsPanel(
          "DETAILS_LIST",
          new EventDetailContainer(
            BundleManager.getString("EventsRes", "EVENT_TAB"),
            domainName,
            getName(),
            this));

      // The tab takes its name from the events container's display name.
      eventsPanel.setPanelName(
        eventsPanel.getSCDetailsContainer().getDisplayName());

      Object[] dpList = { statusPanel, eventsPanel };

      return dpList;
    }
    else
    {
      SCViewerDetailsPanel2 statusPanel =
        SCViewerDetailsPanel2.getViewerDetailsPanel(
          "DETAILS_LIST",
          null);

      Object[] dpList = { statusPanel };

      return dpList;
    }
  }

  /**
   * Four headings for the connection children: connection, RA status, DSI status and reason.
   */
  protected String[] getHeadings()
  {
    String[] names = new String[4];
    names[0] =
      BundleManager.getString("ConnectionRes", "COL_HEADER_CONN");
    names[1] =
      BundleManager.getString("ConnectionRes", "COL_HEADER_RA_STATUS");
    names[2] =
      BundleManager.getString("ConnectionRes", "COL_HEADER_DSI_STATUS");
    names[3] =
      BundleManager.getString("ConnectionRes", "COL_HEADER_REASON");

    return names;
  }
}
