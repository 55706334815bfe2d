package com.sybase.rsmplugin.components.rsthread;

import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;

import java.sql.SQLException;
import java.util.List;

/**
 * SQM threads detail container of rep server threads.
 */
public class SQMDetailContainer extends RSThreadDetailContainer {
    private static final String _classId = "rsthread.SQMDetailContainer";

    /**
     * Constructor
     * 
     * @param title
     *            the detail container name.
     * @param domainName
     *            the domain name
     * @param repName
     *            the rep server name
     * @param parent
     *            the parent object, a RSThreadFolder.
     */
    public SQMDetailContainer(String title, String domainName, String repName, BaseContainer parent) {
        super(title, domainName, repName, parent);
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
     * Retrieves the detail item list.
     * 
     * @return the SQM thread list.
     */
    public List getDetailItemList() throws SQLException {
        // The SQM threads are fetched each time this method is called.
        return (PluginSupport.getSemanticFactory(getDomainName())).getSQMThreads(getRepServer());
    }

    /**
     * Creates a SQMDetailItem instance.
     * 
     * @param columnText
     *            a String[], each element is column data.
     * @param domainName
     *            the domain name
     * @param repName
     *            the rep server name
     * @param parent
     *            the parent object.
     * 
     * @return a SQMDetailItem instance.
     */
    protected RSThreadDetailItem createItem(String[] columnText, String domainName, String repName, BaseContainer parent) {
        // Each row returned by getDetailItemList becomes an SQMDetailItem built from its column
        // text.
        return new SQMDetailItem(columnText, domainName, repName, parent);
    }
}
