/*
 * Tree node for a logical server (LDS) that wraps a LogServer semantic object. It registers itself
 * with StatusManager when constructed and unregisters in releaseResources. Status updates arriving
 * through the StatusItem methods are forwarded to the wrapped object. The icon is chosen from the
 * object's error/warning state, using three icons loaded on demand and cached in static fields
 * shared by every instance. On first open, it fills itself with one LogConnectionContainer per
 * logical connection the factory returns for this server's name.
 */
package com.sybase.rsmplugin.components.logical;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.RMContainer;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.status.StatusItem;
import com.sybase.rsmplugin.status.StatusManager;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.List;
import java.util.ListIterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The Logical server (LDS) Container
 */
public class LogServerContainer extends BaseContainer implements RMContainer, StatusItem {

    /**
     * Returned by getPkgAndClass as this node's class identifier.
     */
    private static final String CLASS_ID = "logical.LogServerContainer";
    private LogServer _so;
    /**
     * Static, so one icon of each kind is shared by all containers; each is created the first time
     * it is needed.
     */
    private static ImageIcon _iconUp = null;
    private static ImageIcon _iconDown = null;
    private static ImageIcon _iconSuspect = null;

    /**
     * Both constructors assert a non-null object and register with StatusManager. This one also
     * passes a parent to the base class.
     */
    public LogServerContainer(LogServer so, BaseContainer parent) {
        super(parent);
        Dbg.wassert(so != null, "Null Logical Server Semantic object parameter.");
        _so = so;
        // add myself to the status manager
        StatusManager.addStatusItem(this);
    }

    public LogServerContainer(LogServer so) {
        Dbg.wassert(so != null, "Null Logical Server Semantic object parameter.");
        _so = so;
        // add myself to the status manager
        StatusManager.addStatusItem(this);
    }

    public LogServer getLogServer() {
        return _so;
    }

    public String getName() {
        return _so.getName();
    }

    public String getPkgAndClass() {
        return CLASS_ID;
    }

    public Icon getStandardImage() {
        if (_iconUp == null) {
            _iconUp = new ImageIcon(RSMImages.getLogServer());
        }
        return _iconUp;
    }

    /**
     * Error wins over warning, so an object reporting both gets the down icon. The open flag does
     * not affect the choice.
     */
    public Icon getImage(boolean open) {
        if (getLogServer().isError()) {
            if (_iconDown == null) {
                _iconDown = new ImageIcon(RSMImages.getLogServerDown());
            }
            return _iconDown;
        } else if (getLogServer().isWarning()) {
            if (_iconSuspect == null) {
                _iconSuspect = new ImageIcon(RSMImages.getLogServerSuspect());
            }
            return _iconSuspect;
        } else {
            if (_iconUp == null) {
                _iconUp = new ImageIcon(RSMImages.getLogServer());
            }
            return _iconUp;
        }
    }

    /**
     * Matches the three indexes 0 to 2 that getDisplayName answers.
     */
    public int getAttributes() {
        return 3;
    }

    public String getDisplayName(int nIndex) {
        switch (nIndex) {
        case 0:
            // Index 0 is the name with one trailing space appended.
            return getName() + " ";
        case 1:
            return getLogServer().getStateString();
        case 2:
            return getLogServer().getReason();
        default:
            // Any index outside 0 to 2 yields an empty string.
            return "";
        }
    }

    public void open(int nState) {
        // only to open this on first time
        if (!_isOpened) {
            // set the state of the container first
            super.open(nState);
            // now open the container and add the conetns
            // get the factory object
            SemanticFactory f = PluginSupport.getSemanticFactory(_so.getDomainName());
            // If the connection lookup throws, the SQL error is shown and this call adds no
            // children.
            try {
                // get a List of LogConnections and make container out of each
                List logConns = f.getLogConnectionsforLDS(getName());
                LogConnection conn = null;
                for (ListIterator it = logConns.listIterator(); it.hasNext();) {
                    conn = (LogConnection)it.next();
                    addItem(new LogConnectionContainer(conn, this));
                }
            } catch (SQLException e) {
                PluginSupport.showError(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
            }
        }
    }

    /**
     * Five column headings, while this node itself reports only three display attributes.
     */
    protected String[] getHeadings() {
        return new String[] { BundleManager.getString("LogicalConnectionRes", "COL_HEADER_LOG_CONN"),
                BundleManager.getString("LogicalConnectionRes", "COL_HEADER_ACTIVE"),
                BundleManager.getString("LogicalConnectionRes", "COL_HEADER_STANDBY"),
                BundleManager.getString("LogicalConnectionRes", "COL_HEADER_STATE"),
                BundleManager.getString("LogicalConnectionRes", "COL_HEADER_REASON") };
    }

    // implementation for StatusItem (forward to BaseSemantic)
    public void setState(int state) {
        // Status changes are stored on the semantic object, so getImage and getDisplayName pick
        // them up on their next call.
        getLogServer().setState(state);
    }

    public void setReasons(List reasons) {
        getLogServer().setReasons(reasons);
    }

    public String getDomainName() {
        return getLogServer().getDomainName();
    }

    public String getType() {
        return getLogServer().getType();
    }

    /**
     * Gives the same text as display column 1.
     */
    public String getStateDescription() {
        return getLogServer().getStateString();
    }

    public Icon getImage() {
        return getImage(false);
    }

    /**
     * Unregisters after the base release, so StatusManager stops pushing state to this node.
     */
    public void releaseResources() {
        super.releaseResources();
        // remove myself from the status manager
        StatusManager.removeStatusItem(this);
    }

    // override the Key value since we need to add this container with different
    // container parents
    public String getKey() {
        // For example, a base key of "X" becomes "X-LDS".
        return super.getKey() + "-LDS";
    }

}
