/*
 * Base for containers that list thread detail rows of one replication server in a domain. open()
 * clears the container and fetches the subclass's list of string arrays. It keeps the first array
 * as column headings and turns each later array into an item through the subclass's createItem. An
 * SQLException is shown in an error dialog instead of being thrown.
 */
package com.sybase.rsmplugin.components.rsthread;

import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseDetailContainer;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JFrame;

/**
 * An abstract class for displaying a rsthread.
 */
public abstract class RSThreadDetailContainer extends BaseDetailContainer {

    private String _domainName;

    private String _rs;

    /**
     * The parent of this container
     */
    private BaseContainer _parent;

    /**
     * A row of columns headings of the instances contained
     */
    private String[] _headers = null;

    public RSThreadDetailContainer(String id, String domainName, String rs,
            BaseContainer parent) {

        super(id);

        Dbg.wassert((domainName != null) && (domainName.length() > 0),
                "Null or empty domain name parameter.");
        Dbg.wassert((rs != null) && (rs.length() > 0),
                "Null or empty replication server name parameter.");
        Dbg.wassert(parent != null, "Null parent parameter.");

        _domainName = domainName;
        _rs = rs;
        _parent = parent;
    }

    public abstract String getPkgAndClass();

    public abstract List getDetailItemList() throws SQLException;

    public String getDomainName() {
        return (_domainName);
    }

    public String getRepServer() {
        return (_rs);
    }

    public BaseContainer getParent() {
        return _parent;
    }

    /**
     * Returns an empty array until open() has read a headings row.
     */
    protected String[] getHeadings() {
        if (_headers == null)
            return (new String[0]);
        return (_headers);
    }

    public void open(int detailsPerspective) {

        close();

        try {

            ListIterator ctls = getDetailItemList().listIterator();

            // On an empty list no headings are set and no items are added, and _headers keeps any
            // value from an earlier open.
            if (ctls.hasNext()) {
                // first list is headings
                _headers = (String[]) ctls.next();
            }

            while (ctls.hasNext()) {
                addItem(createItem((String[]) ctls.next(), getDomainName(),
                        getRepServer(), getParent()));
            }

        } catch (SQLException sql) {
            PluginSupport.showError(MessageText.formatExceptionMessage(sql),
                    MessageText.formatSQLExceptionDetails(sql));
        }
    }

    public boolean onNotify(javax.swing.JFrame frame, int id, int detail) {

        // Notification 205 with detail 1 or -1 returns false, so those item updates are ignored.
        // Every other notification returns true.
        if ((id == 205)
                && ((detail == 1) || (detail == -1))) {
            // ignore these item updates
            return (false);
        }
        return (true);
    }

    /**
     * Subclasses build the item for one data row, and the row array is passed through unchanged.
     */
    protected abstract RSThreadDetailItem createItem(String[] cols,
            String domainName, String rs, BaseContainer parent);
}
