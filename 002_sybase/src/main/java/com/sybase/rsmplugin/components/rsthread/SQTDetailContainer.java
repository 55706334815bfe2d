package com.sybase.rsmplugin.components.rsthread;

import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;

import java.sql.SQLException;
import java.util.List;

/**
 * SQT threads detail container of rep server threads.
 */
public class SQTDetailContainer extends RSThreadDetailContainer {
    private static final String _classId = "rsthread.SQTDetailContainer";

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
    public SQTDetailContainer(String title, String domainName, String repName, BaseContainer parent) {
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
     * @return the SQT thread list.
     */
    public List getDetailItemList() throws SQLException {
        // The SQT threads are fetched each time this method is called.
        return (PluginSupport.getSemanticFactory(getDomainName())).getSQTThreads(getRepServer());
    }

    /**
     * Creates a SQTDetailItem instance.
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
     * @return a SQTDetailItem instance.
     */
    protected RSThreadDetailItem createItem(String[] columnText, String domainName, String repName, BaseContainer parent) {
        // Each row returned by getDetailItemList becomes an SQTDetailItem built from its column
        // text.
        return new SQTDetailItem(columnText, domainName, repName, parent);
    }
}
