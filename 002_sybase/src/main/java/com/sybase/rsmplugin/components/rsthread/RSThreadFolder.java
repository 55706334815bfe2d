package com.sybase.rsmplugin.components.rsthread;

import com.sybase.central.SCViewerDetailsPanel2;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseFolder;
import com.sybase.rsmplugin.components.RMContainer;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JFrame;

/**
 * Folder under a rep server whose items are its threads; it also supplies per-kind detail tabs
 * (DIST, DSI, RSI, SQM, SQT) that share the folder's domain and rep server name.
 */
public class RSThreadFolder extends BaseFolder implements RMContainer {
    private static final String _classId = "rsthread.RSThreadFolder";
    private String _name;
    private String _domainName;

    /**
     * Constructor
     * 
     * @param domainName
     *            : the domain name
     * @param parent
     *            : the parent, a rep server.
     */
    public RSThreadFolder(String domainName, BaseContainer parent) {
        super(parent);
        // The display name comes from the resource bundle, so every folder of this class shows the
        // same localized label.
        _name = BundleManager.getString("RSThreadRes", "COL_FOLDER_NAME");
        _domainName = domainName;
    }

    /**
     * Retrieves the display name for the container.
     * 
     * @return A short description of the container.
     */
    public String getName() {
        return _name;
    }

    /**
     * Retrieves the parent rep server's name.
     * 
     * @return the parent rep server name
     */
    public String getRepServer() {
        return getParent().getName();
    }

    /**
     * Retrieves the package and class name for the container.
     * 
     * @return The package and class name.
     */
    public String getPkgAndClass() {
        return _classId;
    }

    /**
     * Opens the container, loading the threads of the parent rep server as items of this folder. The folder is only
     * loaded the first time it is opened.
     * 
     * @param depth
     *            The depth to open a multi-containers hierarchy.
     */
    public void open(int depth) {
        // opens the folder if it hasn't been opened yet
        if (_isOpened == false) {
            // The flag is set before loading, so a failed query still counts as opened and is not
            // retried on the next open.
            _isOpened = true;

            ListIterator iter;
            SemanticFactory factory = PluginSupport.getSemanticFactory(_domainName);
            RSThread so;
            String repName = this.getParent().getName();

            try {
                // Threads are looked up by the parent's name, so the parent must be the rep server
                // container.
                List rsthreads = factory.getRSThreads(repName);
                for (iter = rsthreads.listIterator(); iter.hasNext();) {
                    so = (RSThread) iter.next();
                    addItem(new RSThreadItem(so, this));
                }
            } catch (SQLException ex) {
                // An SQL failure is reported to the user and leaves the folder with whatever items
                // were added before it.
                PluginSupport.showError(MessageText.formatExceptionMessage(ex), MessageText.formatSQLExceptionDetails(ex));
            }

        }
    }

    /**
     * Called when an event occurs in Sybase Central.
     * 
     * @param parentFrame
     *            A reference to the top-level frame.
     * @param eventId
     *            Specifies the event that occurred in Sybase Central.
     * @param eventData
     *            Describes data related to the eventId.
     * @return True if the operation was allowed; otherwise, false.
     */
    public boolean onNotify(JFrame parentFrame, int eventId, int eventData) {
        // prohibit expanding and collapsing operations.
        if (eventId == 205 && (eventData == +1 || eventData == -1))
            return false;
        // Every event other than an expand or collapse request is allowed.
        return true;
    }

    /**
     * Retrieves headings for this item mostly used for columns in details view (list, table or chart views).
     * 
     * @return The headings of the item.
     */
    protected String[] getHeadings() {
        // The order of these headings must match the field numbers 0 to 3 used by
        // RSThreadItem.getDisplayName.
        return new String[] { BundleManager.getString("RSThreadRes", "COL_HEADER_ID"),
                BundleManager.getString("RSThreadRes", "COL_HEADER_TYPE"),
                BundleManager.getString("RSThreadRes", "COL_HEADER_STATE"),
                BundleManager.getString("RSThreadRes", "COL_HEADER_DESC") };
    }

    /**
     * Retrieves all the details panels for the container.
     * 
     * @param parentFrame
     *            A reference to the top-level frame for typical containers; this is ignored by sub-containers.
     * @return An array of detail panels for the container.
     */
    public Object[] getDetailsPanels(JFrame parentFrame) {
        SCViewerDetailsPanel2 list, detail;
        String repName = this.getParent().getName();

        // The first panel, with no details container, lists the folder's own items; the rest each
        // wrap a per-kind detail container.
        list = SCViewerDetailsPanel2.getViewerDetailsPanel("DETAILS_LIST", null);

        detail = SCViewerDetailsPanel2.getViewerDetailsPanel("DETAILS_LIST", new DISTDetailContainer(
                BundleManager.getString("RSThreadRes", "DIST_TAB"), _domainName, repName, this));
        // Each tab is titled with its container's display name, which is the bundle string passed
        // to it.
        detail.setPanelName(detail.getSCDetailsContainer().getDisplayName());

        SCViewerDetailsPanel2 dsi = SCViewerDetailsPanel2.getViewerDetailsPanel("DETAILS_LIST",
                new DSIDetailContainer(BundleManager.getString("RSThreadRes", "DSI_TAB"), _domainName, repName, this));
        dsi.setPanelName(dsi.getSCDetailsContainer().getDisplayName());

        SCViewerDetailsPanel2 rsi = SCViewerDetailsPanel2.getViewerDetailsPanel("DETAILS_LIST",
                new RSIDetailContainer(BundleManager.getString("RSThreadRes", "RSI_TAB"), _domainName, repName, this));
        rsi.setPanelName(rsi.getSCDetailsContainer().getDisplayName());

        SCViewerDetailsPanel2 sqm = SCViewerDetailsPanel2.getViewerDetailsPanel("DETAILS_LIST",
                new SQMDetailContainer(BundleManager.getString("RSThreadRes", "SQM_TAB"), _domainName, repName, this));
        sqm.setPanelName(sqm.getSCDetailsContainer().getDisplayName());

        SCViewerDetailsPanel2 sqt = SCViewerDetailsPanel2.getViewerDetailsPanel("DETAILS_LIST",
                new SQTDetailContainer(BundleManager.getString("RSThreadRes", "SQT_TAB"), _domainName, repName, this));
        sqt.setPanelName(sqt.getSCDetailsContainer().getDisplayName());

        // The order here is the order of the tabs.
        return new Object[] { list, detail, dsi, rsi, sqm, sqt };
    }
}
