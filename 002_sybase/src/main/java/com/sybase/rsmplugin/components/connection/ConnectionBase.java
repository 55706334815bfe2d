package com.sybase.rsmplugin.components.connection;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCMenu;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.DeleteItemsDlg;
import com.sybase.rsmplugin.components.MenuItem;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.ase.ASEContainer;
import com.sybase.rsmplugin.components.hds.HDSContainer;
import com.sybase.rsmplugin.components.repagent.RepAgent;
import com.sybase.rsmplugin.components.repagent.RepAgentProp;
import com.sybase.rsmplugin.status.StatusItem;
import com.sybase.rsmplugin.status.StatusManager;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;
import com.sybase.rsmplugin.util.RCLEditor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * A base class for the connection container and leaf item.
 *
 */
public abstract class ConnectionBase extends BaseContainer implements StatusItem {

    /**
     * The physical connection associated with this semantic object.
     */
    private PhyConnection _so;
    
    /**
     * Command numbers for the exceptions log, RepAgent properties and filter actions. They share
     * one space with the literal numbers used in onCommand and isOkToBatch, so a new value must
     * not match any of those.
     */
    private static final int CMD_EXCEPTIONS   = 3008;
    private static final int CMD_RA_PROPS     = 3009;
    private static final int FILTER_STATE     = 3010;

    /**
     * The cached up icon.
     */
    private static ImageIcon _iconUp = null;
    
    /**
     * The cached down icon.
     */
    private static ImageIcon _iconDown = null;
    
    /**
     * The cached suspect icon.
     */
    private static ImageIcon _iconSuspect = null;

    /**
     * Use this for building the tree or adding the item interactively.
     * 
     * @param so The associated semantic object. Cannot be null.
     * @param parent The parent container.
     */
    public ConnectionBase(PhyConnection so, BaseContainer parent) {
        // The item registers itself with the status manager in both constructors, and
        // releaseResources is the only place that removes it. A subclass that overrides
        // releaseResources must call super, or the item stays registered after it leaves the tree.
        super(parent);
        Dbg.wassert(so != null, "Null physical connection semantic object parameter.");
        _so = so;
        StatusManager.addStatusItem(this);
    }
    
    /**
     * Use this for adding placeholder components.
     * 
     * @param so The associated semantic object. Cannot be null.
     */
    public ConnectionBase(PhyConnection so) {
        super();
        Dbg.wassert(so != null, "Null physical connection semantic object parameter.");
        _so = so;
        StatusManager.addStatusItem(this);
    }

    /**
     * Return the associated semantic object. N.B. this is the physical connection semantic object
     * and not the parent item's semantic object.
     * 
     * @return The associated semantic object.
     */
    public PhyConnection getPhyConnection() {
        return _so;
    }
    
    /**
     * Return the connection up icon.
     * 
     * @return The connection up icon.
     */
    public ImageIcon getUpIcon() {
        // The icons are static, so one image of each kind is shared by every connection item. It
        // is built lazily on first use.
        if (_iconUp == null) {
            _iconUp = new ImageIcon(RSMImages.getConnectionUp());
        }
        return _iconUp;
    }
    
    /**
     * Return the connection down icon.
     * 
     * @return The connection down icon.
     */
    public ImageIcon getDownIcon() {
        if (_iconDown == null) {
            _iconDown = new ImageIcon(RSMImages.getConnectionDown());
        }
        return _iconDown;
    }
    
    /**
     * Return the connection suspect icon.
     * 
     * @return The connection suspect icon.
     */
    public ImageIcon getSuspectIcon() {
        if (_iconSuspect == null) {
            _iconSuspect = new ImageIcon(RSMImages.getConnectionSuspect());
        }
        return _iconSuspect;
    }
    
    /**
     * InterFace(as BaseItem), method.
     * Returns the container name.
     * Name will be a part of tree node and folder name.
     * @return The container name.
     */
    public String getName() {
        return getPhyConnection().getName();
    }

    /**
     * Return the standard image for this item. Use {@link #getImage(boolean)} to get the more specialized
     * up, down, or suspect icons.
     */
    public Icon getStandardImage() {
        return getUpIcon();
    }

    /**
     * Get the icon.
     * 
     * @param forViewer A flag that indicates whether this call is part of the existing mechanism for
     * asking for the item's icon (i.e. that is, the version with no boolean parameter) or a more
     * specific request to return the viewer icon. When <code>true</code> the viewer icon (i.e. the
     * icon that will be shown in the item/icon panel of viewer) should be returned.
     * @return The icon.
     */
    public Icon getImage(boolean forViewer) {
        // The warning state is checked before the up state, so a connection that is both up and
        // warning shows the suspect icon.
        if (getPhyConnection().isWarning()) {
            return getSuspectIcon();
        } else if (getPhyConnection().isUp()) {
            return getUpIcon();
        } else {
            return getDownIcon();
        }
    }
    
    /**
     * Return the display name for the specified column.
     * 
     * @param column The column.
     * @return The display name for the specified column.
     */
    public String getDisplayName(int column) {
        String name ;
        switch(column) {
        case 0:
            // When the parent is an ASE or HDS container, the server is already plain from the
            // tree, so column 0 shows only the database name. Under any other parent it shows the
            // full connection name.
            if (!(super.getParent()instanceof ASEContainer) && !(super.getParent() instanceof HDSContainer)){ 
                    name = getPhyConnection().getName();    
                } else {
                    name = getPhyConnection().getDB();
                }
                break;
            case 1:
                name = getPhyConnection().getRepAgentStateString();
                break;
            case 2:
                name = getPhyConnection().getDSIStateString();
                break;
            case 3:
                name = getPhyConnection().getReason();
                break;
            // Unknown column numbers yield an empty string rather than null.
            default:
                name = "";
        }
        return name ;
    }
    
    /**
     * Return a flag indicating whether it is "safe" to perform the designated command in a group.
     * 
     * @param userCmdNum The command number.
     */
    public boolean isOkToBatch(int userCmdNum)
    {
        // Only delete (106), suspend (3007), resume (3006) and filter (3010) may run over a
        // multi-item selection. Each of those handlers collects every selected connection itself.
        // Properties, RCL generation, exceptions and RepAgent properties act on this one
        // connection only.
        boolean isOkToBatch = (userCmdNum == 106 || userCmdNum == 3007 ||
                               userCmdNum == 3006 || userCmdNum == 3010);
        return isOkToBatch;
    }

    /**
     * Return the context menu for this connection.
     * 
     * @return the context menu for this connection.
     */
    public SCMenu getContextMenu() {
        // The factory is looked up once and used only in the primary branch below, where it is
        // dereferenced without a null check.
        SemanticFactory sf = PluginSupport.getSemanticFactory(getPhyConnection().getDomainName());
        DefaultSCMenu createMenu = new DefaultSCMenu(BundleManager.getString("ConnectionRes", "MENU_ADD_CONN"));
        createMenu.setMnemonic(BundleManager.getMnemonic("ConnectionRes", "MENU_MNEM_ADD_CONN"));
        
        String resume  = BundleManager.getString("ConnectionRes", "MENU_RESUME");
        String resumeH = BundleManager.getString("ConnectionRes", "MENU_HINT_RESUME");
        char   resumeM = BundleManager.getMnemonic("ConnectionRes", "MENU_MNEM_RESUME");
        createMenu.addItem(new MenuItem(3006, resume, resumeH, resumeM));

        String suspend  = BundleManager.getString("ConnectionRes", "MENU_SUSPEND");
        String suspendH = BundleManager.getString("ConnectionRes", "MENU_HINT_SUSPEND");
        char   suspendM = BundleManager.getMnemonic("ConnectionRes", "MENU_MNEM_SUSPEND");
        createMenu.addItem(new MenuItem(3007, suspend, suspendH, suspendM));
        
        String filter  = BundleManager.getString("ConnectionRes", "MENU_FILTER");
        String filterH = BundleManager.getString("ConnectionRes", "MENU_HINT_FILTER");
        char   filterM = BundleManager.getMnemonic("ConnectionRes", "MENU_MNEM_FILTER");
        createMenu.addItem(new MenuItem(FILTER_STATE, filter, filterH, filterM));
        
        // Exceptions, RCL generation and delete are offered only when the connection is not
        // controlled by RSMS. Such connections keep resume, suspend, filter and properties only.
        if(!getPhyConnection().isControlledByRSMS()){
            String excLog = BundleManager.getString("ConnectionRes", "MENU_EXCEPTIONS");
            String excLogH = BundleManager.getString("ConnectionRes", "MENU_HINT_EXCEPTIONS");
            char excLogM = BundleManager.getMnemonic("ConnectionRes", "MENU_MNEM_EXCEPTIONS");
            createMenu.addItem(new MenuItem(CMD_EXCEPTIONS, excLog, excLogH, excLogM));
        }
        if(getPhyConnection().isPrimary()) {
            // RepAgent properties appear only for a primary connection whose data server is known
            // as an ASE and whose RepAgent exists and is enabled. onCommand relies on this guard,
            // because it calls the RepAgent without a null check.
            if (sf.getASE(getPhyConnection().getDS()) != null) {
                RepAgent ra = sf.getRepAgent(getPhyConnection().getDS(), getPhyConnection().getDB());
                if (ra != null && ra.isEnabled()) {
                    String raProp = BundleManager.getString("ConnectionRes", "MENU_RA_PROPS");
                    String raPropH = BundleManager.getString("ConnectionRes", "MENU_HINT_RA_PROPS");
                    char raPropM = BundleManager.getMnemonic("ConnectionRes", "MENU_MNEM_RA_PROPS");
                    createMenu.addItem(new MenuItem(CMD_RA_PROPS, raProp, raPropH, raPropM));
                }
            } 
        }
        if (!getPhyConnection().isControlledByRSMS()) {
            createMenu.addItem(MenuItem.getSeparatorMenuItem());
            createMenu.addItem(MenuItem.getRCLGenMenuItem());
            createMenu.addItem(MenuItem.getDeleteMenuItem());
        }
        createMenu.addItem(MenuItem.getSeparatorMenuItem());
        createMenu.addItem(MenuItem.getPropertiesMenuItem());
        return createMenu;
    }
    
    /**
     * Get the buttons that should appear enabled on the viewer toolbar for the user selection. This
     * method should be invoked in the <b>user interface</b> thread and thus must not, in
     * general, do much work.
     *
     * @param enm The user selection. Cannot be null. Can be stale if unsynced in batch mode.
     * @return The OR'd set of viewer toolbar buttons that should be enabled. A <code>-1</code>
     * indicates that all buttons should be enabled. <code>0</code> indicates that no buttons should
     * be enabled.
     */
    public int getEnabledViewerToolBarButtons(Enumeration enm) {
        // The connection returns one fixed button mask for connections controlled by RSMS and a
        // wider mask for all others. The mask follows the same RSMS split as the context menu.
        if(getPhyConnection().isControlledByRSMS()) {
            return 64;
        }
        return 96;
        
    }

    /**
     * This method is called when a connection related user command must be executed.
     *
     * @param frame The non-null top-level frame.
     * @param userCommand The user command. An integer.
     * @param e The enumeration of currently selected items. Cannot be null. The only reason 
     * the enumeration may not all be of the same type as this instance is in the case of batch. In
     * that case all items are "safe" to batch.
     * @param index The current item index in the enumeration. During batch processing this value
     * may transition from 0 to the max size of the enumeration. For all other times, this value
     * will be 0.
     */
    public void onCommand(JFrame frame, int userCommand, Enumeration e, int index)
    {
        switch(userCommand) {
            case 107:
            {
                // Each dialog is looked up by class and connection name first. An open one is
                // brought to the front instead of opening a duplicate. The break inside the if
                // leaves the whole switch case.
                BaseController requestDlg = PluginSupport.getDialog(ConnProperties.class, this.getName());
                if(null != requestDlg) {
                    requestDlg.requestFocus();
                    break;
                }
                try {
                    SCDialogSupport2 ds = PluginSupport.getDialogSupport(frame);
                    ConnProperties connPropDlg = new ConnProperties(this.getPhyConnection(), this, ds);
                    connPropDlg.showDialog();
                } catch (SQLException ex) {
                    String         msg       = MessageText.formatExceptionMessage(ex);
                    String         details   = MessageText.formatSQLExceptionDetails(ex);
                    PluginSupport.showError(msg, details);
                }
                break;
            }
            case 3006: {
                BaseController suspendDlg = PluginSupport.getDialog(ResumeDlg.class, getPhyConnection().getName());
                if (null != suspendDlg) {
                    suspendDlg.requestFocus();
                    break;
                }
                // Only ConnectionBase entries of the selection are collected. If none are present,
                // no dialog is shown.
                ArrayList connList = new ArrayList();
                while(e.hasMoreElements()) {
                    BaseItem item = (BaseItem) e.nextElement();
                    if(item instanceof ConnectionBase) {
                        connList.add(((ConnectionBase)item).getPhyConnection());
                    }
                }
                if(connList.size() > 0) {
                    SCDialogSupport2 ds = PluginSupport.getDialogSupport(frame);
                    ResumeDlg dlg = new ResumeDlg(connList, ds);
                    dlg.showDialog();
                }
                break;
            }
            case 3007: {
                BaseController suspendDlg = PluginSupport.getDialog(SuspendDlg.class, getPhyConnection().getName());
                if (null != suspendDlg) {
                    suspendDlg.requestFocus();
                    break;
                }

                ArrayList connList = new ArrayList();
                while(e.hasMoreElements()) {
                    BaseItem item = (BaseItem) e.nextElement();
                    if(item instanceof ConnectionBase) {
                        connList.add(((ConnectionBase)item).getPhyConnection());
                    }
                }
                if(connList.size() > 0) {
                    SCDialogSupport2 ds = PluginSupport.getDialogSupport(frame);
                    SuspendDlg dlg = new SuspendDlg(connList, ds);
                    dlg.showDialog();
                }
                break;
            }
            case FILTER_STATE: {
                BaseController filterDlg = PluginSupport.getDialog(FilterDlg.class, getPhyConnection().getName());
                if (null != filterDlg) {
                    filterDlg.requestFocus();
                    break;
                }
                ArrayList connList = new ArrayList();
                while(e.hasMoreElements()) {
                    BaseItem item = (BaseItem) e.nextElement();
                    if(item instanceof ConnectionBase) {
                        connList.add(((ConnectionBase)item).getPhyConnection());
                    }
                }
                if(connList.size() > 0) {
                    SCDialogSupport2 ds = PluginSupport.getDialogSupport(frame);
                    FilterDlg dlg = new FilterDlg(connList, ds);
                    dlg.showDialog();
                }
                break;
            }
            case 106: {
                // The selection is copied into a list so the confirm dialog and the drop loop see
                // the same items. Nothing is dropped unless the user confirms.
                java.util.List list = CollectionUtility.enumToList(e);
                DeleteItemsDlg dlg = new DeleteItemsDlg(PluginSupport.getDialogSupport(frame), list);
                if (dlg.showDialog()) {
                    PluginSupport.getViewerSupport().startWait();
                    for (ListIterator li = list.listIterator(); li.hasNext();) {
                        BaseItem bi = (BaseItem)li.next();
                        if (bi instanceof ConnectionBase) {
                            ConnectionBase thisItem = (ConnectionBase) bi;
                            // drop shows its own error for a failed delete, so one failure does
                            // not stop the rest of the batch. The item is still removed from the
                            // list afterward.
                            thisItem.drop();
                            
                            // Remove the dropped item from the list.
                            li.remove();
                        }
                    }
                    // The domain is refreshed once, after all drops, and not once per item.
                    PluginSupport.refreshDomain(this);
                    PluginSupport.getViewerSupport().endWait();
                }
                break;
            }
            case 3001: {
                try {
                    RCLEditor.open(getPhyConnection().getRCLScript());
                }
                catch (SQLException e1) {
                    String errmsg       = MessageText.formatExceptionMessage(e1);
                    String details      = MessageText.formatSQLExceptionDetails(e1);
                    PluginSupport.showError(errmsg, details);
                }
                break;
            }
            case 3008: {
                BaseController requestDlg = PluginSupport.getDialog(ExceptionLogDlg.class, getPhyConnection().getName());
                if (null != requestDlg) {
                    requestDlg.requestFocus();
                    break;
                }
                SCDialogSupport2 ds = PluginSupport.getDialogSupport(frame);
                ExceptionLogDlg excLog = new ExceptionLogDlg(ds, this.getPhyConnection());
                excLog.showDialog();
                break;
            }
            case CMD_RA_PROPS: {
                SemanticFactory sf = PluginSupport.getSemanticFactory(getPhyConnection().getDomainName());
                // sf is dereferenced right after this assert, so a missing factory still ends in a
                // NullPointerException here. ra is likewise not null-checked; the menu guard in
                // getContextMenu is what keeps it non-null.
                Dbg.wassert(sf != null, "Unexpected missing semantic factory for connection: " + getPhyConnection().getDomainName());
                RepAgent ra = sf.getRepAgent(getPhyConnection().getDS(),getPhyConnection().getDB());
                // The controlling RS is copied onto the RepAgent before the dialog lookup, so it
                // is updated even when an existing dialog is only refocused.
                ra.setControllingRS(getPhyConnection().getControllingRS());
                BaseController raProp = PluginSupport.getDialog(RepAgentProp.class, ra.getName());
                if (null != raProp) {
                    raProp.requestFocus();
                    break;
                }
                SCDialogSupport2 ds = PluginSupport.getDialogSupport(frame);
                RepAgentProp prop = new RepAgentProp(ra, this, ds);
                prop.showDialog();
                break;
            }
        }
    }
    
    /**
     * The connection is deleted through its physical connection. An SQLException is shown to the
     * user rather than thrown, so callers cannot tell whether the drop succeeded.
     */
    protected void drop() {
        try {
            getPhyConnection().delete();
        }
        catch (SQLException sqle) {
            String errmsg = MessageText.formatExceptionMessage(sqle);
            String details = MessageText.formatSQLExceptionDetails(sqle);
            PluginSupport.showError(errmsg, details);
        }
    }
    
    /**
     * Implement method of interface "StatusItem". Set the state of this status item.
     *
     * @param state The state.
     */
    public void setState(int state) {
        getPhyConnection().setState(state);
    }
    
    /**
     * Implement method of interface "StatusItem". Set the reasons for this status item.
     *
     * @param reasons The reasons.
     */
    public void setReasons(java.util.List reasons) {
        getPhyConnection().setReasons(reasons);
    }
    
    /**
     * Implement method of interface "StatusItem". Get the domain name of the status item. Must not
     * be <code>null</code>.
     *
     * @return The domain name of the status item.
     */
    public String getDomainName() {
        return getPhyConnection().getDomainName();
    }
    
    /**
     * Implement method of interface "StatusItem". Get the displayable type of the status item.
     *
     * @return The displayable type of the status item.
     */
    public String getType() {
        return getPhyConnection().getType();
    }
    
    /**
     * Implement method of interface "StatusItem". Get the displayable state of the status item.
     *
     * @return The displayable state of the status item.
     */
    public String getStateDescription() {
        return getPhyConnection().getStateString();
    }
    
    /**
     * Implement method of interface "StatusItem". Get the icon for the status item.
     * 
     * @return the icon for the status item. The icon must be the actual icon used for the item. It
     * cannot be an approximation. This will be added to all "status" related displays.
     */
    public Icon getImage() {
        return getImage(false);
    }
    
    public void releaseResources() {
        super.releaseResources();
        // The item is unregistered from the status manager, matching the addStatusItem call made
        // in the constructors.
        StatusManager.removeStatusItem(this);
    }
    
    /**
     * Return the list of heading names.
     */
    protected String[] getHeadings()
    {
    	return new String[]{BundleManager.getString("DatabaseRes", "COL_HEADER_FOLDERS")};
    }
}
