package com.sybase.rsmplugin.components.rsthread;

import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.MenuItem;
import com.sybase.rsmplugin.components.RMItem;
import com.sybase.rsmplugin.util.Dbg;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * An item displaying one row of RSThread details.
 */
public abstract class RSThreadDetailItem extends BaseItem implements RMItem {

    /**
     * An array of strings representing the columns. The name is the string in
     * index zero.
     */
    private String[] _columns;

    private String _domain;

    private String _rs;

    private RMItem _relatedItem;

    public RSThreadDetailItem(String[] columns, String domainName, String rs,
            BaseContainer parent) {

        super(parent);

        Dbg.wassert((columns != null) && (columns.length > 0),
                "Null or empty columns array parameter.");
        Dbg.wassert((domainName != null) && (domainName.length() > 0),
                "Null or empty domain name parameter.");
        Dbg.wassert((rs != null) && (rs.length() > 0),
                "Null or empty replication server name parameter.");

        _columns = columns;
        _domain = domainName;
        _rs = rs;
        // createRelatedItem runs inside the constructor, so subclass implementations must not rely
        // on subclass fields that are not yet initialized. They may use getColumns, getDomainName
        // and getRepServer, which are already set.
        _relatedItem = createRelatedItem();
    }

    public RMItem getRelatedItem() {
        return (_relatedItem);
    }

    public String[] getColumns() {
        return (_columns);
    }

    public String getDomainName() {
        return (_domain);
    }

    public String getRepServer() {
        return (_rs);
    }

    /**
     * Return the column at position zero.
     * <p>
     * @return the column at position zero.
     */
    public String getName() {
        return (_columns[0]);
    }

    public abstract String getPkgAndClass();

    public Icon getImage(boolean opened) {

        if (getRelatedItem() != null) {
            return (getRelatedItem().getStandardImage());
        }

        // default to a thread
        return (new ImageIcon(RSMImages.getThread()));
    }

    public String getDisplayName(int perspective) {

        // The perspective is used as a column index; values beyond the last column show as blank.
        if (perspective < _columns.length) {
            return (_columns[perspective]);
        }

        return ("");
    }

    public SCMenu getContextMenu() {
        DefaultSCMenu menu = new DefaultSCMenu();

        if (getRelatedItem() != null) {
            menu.addItem(getRelatedItem().getContextMenu());
        }
        menu.addItem(MenuItem.getCopyMenuItem());
        return (menu);
    }

    public void onCommand(javax.swing.JFrame frame, int command,
            Enumeration items, int detailsPerspective) {

        // forward the command to the related items
        Vector vec = new Vector();
        while (items.hasMoreElements()) {

            Object obj = items.nextElement();
            // Only selected items that have a related item are forwarded, and nulls and other item
            // types are dropped.
            if ((obj != null) && (obj instanceof RSThreadDetailItem) && (((RSThreadDetailItem) obj).getRelatedItem() != null)) {
                vec.add(((RSThreadDetailItem) obj).getRelatedItem());
            }
        }

        if (vec.size() > 0) {
            // The whole batch is dispatched through this item's related item. When this item has
            // none, the first forwarded related item receives the batch instead.
            RMItem target = (getRelatedItem() != null) ? getRelatedItem() : (RMItem) vec.get(0);
            target.onCommand(frame, command, vec.elements(),
                    detailsPerspective);
        }
    }

    public int getEnabledViewerToolBarButtons(Enumeration leafItems) {

        // all tables can be copied
        int buttons = 8;

        if (getRelatedItem() != null) {
            // include user enabled buttons from the related item
            buttons |= getRelatedItem().getEnabledViewerToolBarButtons(
                    leafItems);
        }
        return buttons;
    }

    public void releaseResources() {

        super.releaseResources();

        if (getRelatedItem() != null) {
            // release resources for related items
            getRelatedItem().releaseResources();
        }
    }

    /**
     * Builds one tab-separated line ending in a newline. Each column is followed by a tab,
     * including the last one.
     */
    public String getItemScript() {

        String itemScript = "";

        for (int i = 0; i < _columns.length; i++) {
            itemScript += (_columns[i] + '\t');
        }

        return (itemScript + '\n');
    }

    public boolean isOkToBatch(int command) {

        // copying is always allowed
        boolean isOkToBatch = false;
        // Command 102 is always accepted for batching. Any other command is decided by the related
        // item, or rejected when there is none.
        if (command == 102) {
            isOkToBatch = true;
        } else if (getRelatedItem() != null) {
            isOkToBatch = getRelatedItem().isOkToBatch(command);
        }

        return isOkToBatch;
    }

    /**
     * Returns this same instance, not a copy, so state is shared with the caller.
     */
    public SCItem4 getDuplicateItem() {
        // return ourself
        return (this);
    }

    /**
     * Returns a RMItem specific to a RSThreadDetailItem instance.
     * <p>
     * @return a RMItem specific to a RSThreadDetailItem instance, or null
     */
    protected abstract RMItem createRelatedItem();
}
