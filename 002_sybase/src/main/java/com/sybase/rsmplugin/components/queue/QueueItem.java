package com.sybase.rsmplugin.components.queue;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCMenu;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.MenuItem;
import com.sybase.rsmplugin.components.RMItem;
import com.sybase.rsmplugin.status.StatusItem;
import com.sybase.rsmplugin.status.StatusManager;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * The Queue Item represents a queue in the queue folder
 */
public class QueueItem extends BaseItem implements RMItem, StatusItem
{
  private static final String CLASS_ID = "queue.QueueItem";
  /**
   * Command id for the view data menu entry, handled in onCommand.
   */
  private static final int CMD_VIEW_DATA = 3008;
  /**
   * Icons are static and created lazily, so all queue items share one instance of each.
   */
  public static ImageIcon _iconUp = null;
  public static ImageIcon _iconDown = null;
  public static ImageIcon _iconSuspect = null;
  private RSQueue _so;

  /**
   * Constructor for item when owner is known
   */
  public QueueItem(RSQueue so, BaseContainer p)
  {
    super(p);
    // wassert checks the semantic object is not null; the rest of the class calls methods on _so
    // without checking.
    Dbg.wassert(so != null, "Null queue semantic object parameter.");
    _so = so;

    // Register the item with the status manager.
    StatusManager.addStatusItem(this);
  }

  /**
   * Constructor for item for which the owner is not currently known
   */
  public QueueItem(RSQueue so)
  {
    // This constructor does not call super with a parent, so the item has no owner until one is
    // set elsewhere.
    Dbg.wassert(so != null, "Null queue semantic object parameter.");
    _so = so;

    // Register the item with the status manager.
    StatusManager.addStatusItem(this);
  }

  /**
   * Return associated semantic object.
   */
  public RSQueue getQueue()
  {
    return _so;
  }

  /**
   * Return unique package name and class.
   */
  public String getPkgAndClass()
  {
    return CLASS_ID;
  }

  /**
   * Return name of queue.
   */
  public String getName()
  {
    return _so.getName();
  }

  /**
   * Return non-shared image without the up, down and suspect checking.
   */
  public Icon getStandardImage()
  {
    if (_iconUp == null)
    {
      _iconUp = new ImageIcon(RSMImages.getQueueUp());
    }
    return _iconUp;
  }

  /**
   * Return icon based on queue state.
   */
  public Icon getImage(boolean shared)
  {
    // Up wins over the other states; only a queue that is not up is checked for the warning state,
    // and otherwise shows the down icon.
    Icon image;

    if (getQueue().isUp())
    {
      if (_iconUp == null)
      {
        _iconUp = new ImageIcon(RSMImages.getQueueUp());
      }

      image = _iconUp;
    }
    else
    {
      // If it is suspect then display with the warning
      // icon else display the down queue icon
      //
      if (getQueue().isWarning())
      {
        if (_iconSuspect == null)
        {
          _iconSuspect = new ImageIcon(RSMImages.getQueueSuspect());
        }
        image = _iconSuspect;
      }
      else
      {
        if (_iconDown == null)
        {
          _iconDown = new ImageIcon(RSMImages.getQueueDown());
        }

        image = _iconDown;
      }
    }

    return image;
  }

  /**
   * Return the text for the given column.
   */
  public String getDisplayName(int colNr)
  {
    // Columns follow QueueFolder.getHeadings; any other index returns an empty string.
    switch (colNr)
    {
      case 0:
        return getQueue().getOwningObject();
      case 1:
        return getQueue().getTypeString();
      case 2:
        return String.valueOf(getQueue().getSize());
      case 3:
        return getQueue().getStateString();
      case 4:
        return getQueue().getReason();
      default:
        return "";
    }
  }

  /*
   * RMItem Methods
   */

  /**
   * Indicate if a command is okay to batch. Only resume is.
   * 
   * @param commandId commandId of command being tested.
   * @return true if the command may be applied to several selected items.
   */
  public boolean isOkToBatch(int commandId)
  {
    // 3006 is the resume command id, the only one that may act on several selected items at once.
    return commandId == 3006;
  }

  /**
   * Return queue context menu.
   */
  public SCMenu getContextMenu()
  {
    SCMenu contextMenu = null;
    DefaultSCMenu menu = new DefaultSCMenu(BundleManager.getString("QueueRes", "MENU_ADD_QUEUE"));
    menu.setMnemonic(BundleManager.getMnemonic("QueueRes", "MENU_MNEM_ADD_QUEUE"));

    String resMenuStr = BundleManager.getString("QueueRes", "MENU_RESUME");
    String resHintStr = BundleManager.getString("QueueRes", "MENU_HINT_RESUME");
    char resMnemonic = BundleManager.getMnemonic("QueueRes", "MENU_MNEM_RESUME");
    // Resume is always offered; view data is added only when the queue is not controlled by RSMS.
    menu.addItem(new MenuItem(3006, resMenuStr, resHintStr, resMnemonic));

    // if controlled by RSMS don't let them view data
    if (!getQueue().isControlledByRSMS())
    {
      String viewMenuStr = BundleManager.getString("QueueRes", "MENU_VIEW_DATA");
      String viewHintStr = BundleManager.getString("QueueRes", "MENU_HINT_VIEW_DATA");
      char viewMnemonic = BundleManager.getMnemonic("QueueRes", "MENU_MNEM_VIEW_DATA");
      menu.addItem(new MenuItem(CMD_VIEW_DATA, viewMenuStr, viewHintStr, viewMnemonic));
    }

    // add separator and cmds appearing in this order
    menu.addItem(MenuItem.getSeparatorMenuItem());
    menu.addItem(MenuItem.getPropertiesMenuItem());

    contextMenu = menu;
    return contextMenu;
  }

  /**
   * Indicate which of the standard viewer toolbar buttons are to be enabled.
   * 
   * @param enumeration Enumeration of the items for which a command is to be
   *            performed.
   * @return An int value specifing which of buttons on the viewer toolbar
   *         should be enabled when this object is selected.
   */
  public int getEnabledViewerToolBarButtons(Enumeration enumeration)
  {
    // Fixed mask for the enabled viewer toolbar buttons, the same for every selection.
    return 64;
  }

  /**
   * Perform the command.
   * 
   * @param jframe Program's frame, used for displaying dialogs.
   * @param commandId Command's identifier.
   * @param enumeration Items on which the command is to be performed.
   * @param enabledButtonMask Currently enabled buttons on the viewer toolbar.
   */
  public void onCommand(JFrame jframe, int commandId, Enumeration enumeration, int enabledButtonMask)
  {
    SCDialogSupport2 jso;
    BaseController propdlg = null;

    switch (commandId)
    {
      // Ids 100 and 107 both open properties. An already open dialog for this queue name is
      // brought to front rather than opening a second one.
      case 100:
      case 107:
        propdlg = PluginSupport.getDialog(QueueProperties.class, getName());

        if (propdlg != null)
        {
          propdlg.requestFocus();
        }
        else
        {
          try
          {
            // display the properties of the queue
            jso = PluginSupport.getDialogSupport(jframe);
            new QueueProperties(getQueue(), this, jso).showDialog();
          }
          catch (SQLException e)
          {
            // display error
            PluginSupport.showError(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
          }
        }

        break;

      case CMD_VIEW_DATA:
        // Looked up by queue name, so one data dialog is kept per queue.
        propdlg = PluginSupport.getDialog(QueueDataDlg.class, getQueue().getName());

        if (propdlg != null)
        {
          propdlg.requestFocus();
        }
        else
        {
          jso = PluginSupport.getDialogSupport(jframe);
          new QueueDataDlg(jso, getQueue()).showDialog();
        }
        break;

      case 3006:
        ResumeDlg dlg = new ResumeDlg(PluginSupport.getDialogSupport(jframe));

        // Resume runs only when the dialog returns true.
        if (dlg.showDialog())
        {
          Enumeration selectedItems = enumeration;
          BaseItem item;
          ArrayList list = new ArrayList();

          // collect the queues of the selected items to resume
          while (selectedItems.hasMoreElements())
          {
            // Only QueueItem selections are collected; other item types in the selection are
            // skipped.
            item = (BaseItem)selectedItems.nextElement();

            if (item instanceof QueueItem)
            {
              list.add(((QueueItem)item).getQueue());
            }
          }

          // With no queues collected, resume is not called.
          if (list.size() > 0)
          {
            // The whole list goes through this item's queue, so one call resumes every selected
            // queue with the same skip flag.
            getQueue().resume(list, dlg.getSkipFlag());
          }
        }

        break;
    }
  }

  /**
   * Set the state of the queue
   * 
   * @param state the new state of the queue
   */
  public void setState(int state)
  {
    getQueue().setState(state);
  }

  /**
   * Set the reasons for queue down
   * 
   * @param reasons the new reasons for the queue
   */
  public void setReasons(List reasons)
  {
    getQueue().setReasons(reasons);
  }

  public String getDomainName()
  {
    return getQueue().getDomainName();
  }

  public String getType()
  {
    return getQueue().getType();
  }

  public String getStateDescription()
  {
    return getQueue().getStateString();
  }

  public Icon getImage()
  {
    return getImage(false);
  }

  public void releaseResources()
  {
    super.releaseResources();
    // Unregisters from the status manager so the released item gets no further state updates.
    StatusManager.removeStatusItem(this);
  }

}
