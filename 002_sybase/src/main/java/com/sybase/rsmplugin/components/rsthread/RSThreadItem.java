package com.sybase.rsmplugin.components.rsthread;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCContainerEvent;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.MenuItem;
import com.sybase.rsmplugin.components.RMItem;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.connection.ConnectionItem;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.components.queue.QueueItem;
import com.sybase.rsmplugin.components.queue.RSQueue;
import com.sybase.rsmplugin.components.route.Route;
import com.sybase.rsmplugin.components.route.RouteItem;
import com.sybase.rsmplugin.components.rsuser.RSUser;
import com.sybase.rsmplugin.components.rsuser.RSUserItem;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * One thread of a rep server; when the thread belongs to a connection, route, queue or user, it
 * borrows that item's image, menu, commands and buttons.
 */
public class RSThreadItem extends BaseItem implements RMItem, SCContainerListener {
    private static final String _classId = "rsthread.RSThreadItem";
    private RSThread _so;
    private RMItem _relatedItem;

    /**
     * Constructor
     * 
     * @param so
     *            : RSThread object
     * @param parent
     *            : the parent, a RSThreadFolder item.
     */
    public RSThreadItem(RSThread so, BaseContainer parent) {
        super(parent);
        Dbg.wassert(so != null, "Null Rep Server Semantic object parameter.");
        _so = so;
        // The related item is built once here; it stays null when the thread maps to nothing.
        _relatedItem = createRelatedItem();
        if (_relatedItem != null) {
            // Listening on the related item's parent lets this row refresh when that item changes.
            _relatedItem.getParent().addContainerListener(this);
        }
    }

    /**
     * Called by the source object to inform the listener of a container action. Refreshes this item when the related
     * item changes.
     * 
     * @param event
     *            The action which occurred in the source container.
     */
    public void containerChanged(SCContainerEvent event) {
        if (event.getEventId() == 6 || event.getEventId() == 3
                || event.getEventId() == 2) {
            // Only events about this row's own related item refresh it; events about siblings are
            // ignored.
            if (event.getSCItem() == _relatedItem) {
                refresh();
            }
        }
    }

    /**
     * Retrieves the semantic object.
     * 
     * @return the semantic object.
     */
    public RSThread getRSThread() {
        return _so;
    }

    /**
     * Retrieves the related item.
     * 
     * @return the related item.
     */
    public RMItem getRelatedItem() {
        return _relatedItem;
    }

    /**
     * Retrieves the display name for the item.
     * 
     * @return A short description of the item.
     */
    public String getName() {
        // The spid is the row's name, and it is also field 0 in the details view.
        return _so.getSpid();
    }

    /**
     * Retrieves the package and class name for the item.
     * 
     * @return The package and class name.
     */
    public String getPkgAndClass() {
        return _classId;
    }

    /**
     * Retrieves the image displayed - will vary depending on the object type.
     * 
     * @param isSmall
     *            True for a small image, false for a large image
     * @return The image displayed for this item
     */
    public Icon getImage(boolean isSmall) {
        if (getRelatedItem() != null)
            return getRelatedItem().getStandardImage();
        else if (getRSThread().isUser())
            return new ImageIcon(RSMImages.getUser());
        else
            return new ImageIcon(RSMImages.getThread());
    }

    /**
     * Retrieves the text to be displayed for a field in the details views.
     * 
     * @param field
     *            The number of the field (0 to 3) for which to retrieve the display name
     * @return The string for the text to display
     */
    public String getDisplayName(int field) {
        switch (field) {
            case 0:
                return getName();
            case 1:
                return _so.getThreadType();
            case 2:
                return _so.getState();
            case 3:
                return _so.getInfo();
            default:
                // Field numbers outside 0 to 3 give an empty cell.
                return "";
        }
    }

    /**
     * Retrieves the context menu for this item, including the related item's menu if there is one.
     * 
     * @return The context menu for this item
     */
    public SCMenu getContextMenu() {
        DefaultSCMenu menu = new DefaultSCMenu();

        if (getRelatedItem() != null) {
            // The related item's menu is nested ahead of the copy entry.
            menu.addItem(((RMItem)(getRelatedItem())).getContextMenu());
        }
        menu.addItem(MenuItem.getCopyMenuItem());
        return menu;
    }

    /**
     * Performs the specified command on the related items of the selected thread items.
     * 
     * @param parentFrame
     *            A reference to the top-level frame.
     * @param command
     *            The command to perform
     * @param objects
     *            Enumeration of targets of the command
     * @param depth
     *            Specifies the level of descent for containers
     */
    public void onCommand(JFrame parentFrame, int command, Enumeration objects, int depth) {
        Vector rm = new Vector();

        while (objects.hasMoreElements()) {
            Object item = objects.nextElement();
            // Only selected thread rows that have a related item are kept; the command then runs
            // on those related items, not on the thread rows.
            if (item != null && item instanceof RSThreadItem && ((RSThreadItem)item).getRelatedItem() != null) {
                rm.add(((RSThreadItem)item).getRelatedItem());
            }
        }
        if (rm.size() > 0) {
            // The command is dispatched through this row's own related item, or through the first
            // collected related item when this row has none.
            RMItem target = (getRelatedItem() != null) ? getRelatedItem() : (RMItem)rm.firstElement();
            target.onCommand(parentFrame, command, rm.elements(), depth);
        }
    }

    /**
     * Returns the toolbar buttons enabled for this item, combined with those of the related item.
     * 
     * @param e
     *            The enumeration of possible objects for which this function is called
     * @return The enabled toolbar button flags
     */
    public int getEnabledViewerToolBarButtons(Enumeration e) {
        // The base flag of 8 is always enabled, and the related item's buttons are ORed in.
        int buttons = 8;

        if (getRelatedItem() != null) {
            buttons = buttons | getRelatedItem().getEnabledViewerToolBarButtons(e);
        }
        return buttons;
    }

    /**
     * Releases resources for this item and its related item.
     */
    public void releaseResources() {
        super.releaseResources();

        if (getRelatedItem() != null) {
            getRelatedItem().releaseResources();
        }

    }

    /**
     * Retrieves the object's script text, using \t as a tab delimiter and \n as a line delimiter.
     * 
     * @return The script text for this item
     */
    public String getItemScript() {
        // One tab-separated line per thread, in the same column order as the headings.
        return getRSThread().getSpid() + "\t" + getRSThread().getThreadType() + "\t" + getRSThread().getState() + "\t"
                + getRSThread().getInfo() + "\n";
    }

    /**
     * Returns whether batch processing is supported by this object.
     * 
     * @param command
     *            The batch processing command
     * @return True if the specified command is supported; otherwise, false
     */
    public boolean isOkToBatch(int command) {
        boolean ok = false;
        // Command 102 is always batchable; any other command is batchable only if the related item
        // allows it.
        if (command == 102)
            ok = true;
        else if (getRelatedItem() != null)
            ok = getRelatedItem().isOkToBatch(command);

        return ok;
    }

    /**
     * Returns a copy of this item.
     * 
     * @return the duplicate item.
     */
    public SCItem4 getDuplicateItem() {
        // The item itself is returned rather than a copy.
        return this;
    }

    /**
     * Creates a related item.
     * 
     * @return the related item.
     */
    protected RMItem createRelatedItem() {

        SemanticFactory factory = PluginSupport.getSemanticFactory(getRSThread().getDomainName());
        RMItem relatedItem = null;
        // DSI, RepAgent and DIST threads name their connection as "server.db", for example
        // "SRV.pubs" gives server SRV and database pubs.
        if (getRSThread().isDSI() || getRSThread().isRepAgent() || getRSThread().isDIST()) {
            String databaseName = getRSThread().getComponentName();
            int dotIdx = databaseName.indexOf('.');
            // A dot at index 0, or no dot at all, yields no related item.
            if (dotIdx > 0 && dotIdx < databaseName.length()) {
                String serverName = databaseName.substring(0, dotIdx);
                String dbName = databaseName.substring(dotIdx + 1, databaseName.length());
                // A trailing dot leaves the database part empty and also yields no item.
                if (serverName.length() > 0 && dbName.length() > 0) {
                    PhyConnection pc = factory.getPhyConnection(getRSThread().getRepServer(), serverName, dbName);
                    try {
                        pc.load();
                    } catch (SQLException e) {
                        PluginSupport.showError(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
                    }
                    relatedItem = new ConnectionItem(pc, getParent());
                }
            }
        } else if (getRSThread().isRoute()) {

            String destRS = getRSThread().getComponentName();
            // The rep server is passed as both source and origin, with the component name as the
            // destination.
            Route route = factory.getRoute(getRSThread().getRepServer(), getRSThread().getRepServer(), destRS);
            relatedItem = new RouteItem(route, getParent());
        } else if (getRSThread().isQueue()) {
            // The component name starts with [ID:SEGMENTNUM]
            String queueInfo = getRSThread().getComponentName();
            String[] temp;
            // The text must split on whitespace into 2 or 3 tokens; for example "101:1 101:1"
            // gives id 101, segment 1 and the last token as the queue label.
            if (null != queueInfo && queueInfo.length() > 0 && (temp = queueInfo.split("\\s+")).length >= 2 && temp.length <= 3) {
                String qroIdStr;

                int idx = ((String)temp[0]).indexOf(':');
                if (idx >= 0) {
                    // Non-numeric parts throw NumberFormatException, which is not caught here.
                    int qroId = Integer.parseInt(((String)temp[0]).trim().substring(0, idx));
                    int segNum = Integer.parseInt(((String)temp[0]).trim().substring(idx + 1));
                    qroIdStr = (temp.length == 2) ? temp[1] : temp[2];
                    RSQueue q = factory.getQueue(qroIdStr, qroId, segNum, getRSThread().getRepServer());
                    relatedItem = new QueueItem(q, getParent());
                }
            }
        } else if (getRSThread().isUser()) {
            // Users for which isControlledByRSMS is true get no related item.
            if (!getRSThread().isControlledByRSMS()) {
                RSUser u = factory.getRSUser(getRSThread().getComponentName(), getRSThread().getRepServer());
                relatedItem = new RSUserItem(u, getParent());
            }
        }
        return relatedItem;
    }

}
