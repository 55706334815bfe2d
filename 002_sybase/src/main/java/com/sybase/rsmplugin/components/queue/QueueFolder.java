package com.sybase.rsmplugin.components.queue;

import com.sybase.central.DefaultSCMenu;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseFolder;
import com.sybase.rsmplugin.components.RMContainer;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JFrame;

/**
 * The Queue Folder provides a container for the Queue Items
 */
public class QueueFolder extends BaseFolder implements RMContainer {
    /**
     * Identifier returned by getPkgAndClass.
     */
    private static final String CLASS_ID = "queue.QueueFolder";

    private String _name;

    private String _connName;

    private DefaultSCMenu _creationMenu = null;

    /**
     * Constructor for new folder
     */
    public QueueFolder(String connName, BaseContainer parent) {
        super(parent);
        // The folder name comes from the resource bundle, not from the connection or database.
        _name = BundleManager.getString("QueueRes", "COL_FOLDER_NAME");
        _connName = connName;
    }

    /**
     * Get name
     */
    public String getName() {
        return _name;
    }

    /**
     * Return pkg and class
     */
    public String getPkgAndClass() {
        return CLASS_ID;
    }

    /**
     * This folder does not handle any commands.
     */
    public void onCommand(JFrame frame, int command,
            Enumeration enumItemsSelected, int enabledOptions) {
        // do nothing
    }

    /**
     * This method populates the table with Queue Item rows
     */
    public void open(int enabledMask) {
        if (!_isOpened) {
            // get the semantic factory
            _isOpened = true;
            SemanticFactory sf = PluginSupport
                    .getSemanticFactory(_connName);
            // The parent container is the replication server whose queues are listed.
            String repServerName = getParent().getName();

            try {
                // get the objects from the DB
                List a = sf.getQueues(repServerName);
                ListIterator iter = a.listIterator();

                // create an item for each object and add it to the table
                while (iter.hasNext()) {
                    // Every element returned by getQueues is cast to RSQueue; any other type would
                    // raise ClassCastException here.
                    addItem(new QueueItem((RSQueue)iter.next(), this));
                }
            }
            catch (SQLException e) {
                // display error
                PluginSupport.showError(MessageText
                        .formatExceptionMessage(e), MessageText
                        .formatSQLExceptionDetails(e));
            }
        }
    }

    /**
     * overridden from BaseFolder to return the appropriate column headers
     */
    protected String[] getHeadings() {
        // Order must match the cases in QueueItem.getDisplayName: queue, type, size, state,
        // reason.
        String headings[] = new String[] {
                BundleManager.getString("QueueRes", "COL_HEADER_QUEUE"),
                BundleManager.getString("QueueRes", "COL_HEADER_TYPE"),
                BundleManager.getString("QueueRes", "COL_HEADER_SIZE"),
                BundleManager.getString("QueueRes", "COL_HEADER_STATE"),
                BundleManager.getString("QueueRes", "COL_HEADER_REASON") };

        return headings;
    }
}
