/*
 * Lists the RSI (route) threads of one replication server. The inherited open() calls
 * getDetailItemList, keeps the first string array as headings, and passes each later row to
 * createItem, which wraps it in an RSIDetailItem.
 */
package com.sybase.rsmplugin.components.rsthread;

import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.SemanticFactory;

import java.sql.SQLException;
import java.util.List;

public class RSIDetailContainer extends RSThreadDetailContainer {

    private static final String CLASS_ID = "rsthread.RSIDetailContainer";

    public RSIDetailContainer(String id, String domainName, String rs,
            BaseContainer parent) {
        super(id, domainName, rs, parent);
    }

    public String getPkgAndClass() {
        return (CLASS_ID);
    }

    public List getDetailItemList() throws SQLException {

        SemanticFactory semFact = PluginSupport.getSemanticFactory(getDomainName());
        // The semantic factory is looked up by domain name on every call rather than kept in a
        // field.
        return (semFact.getRSIThreads(getRepServer()));
    }

    protected RSThreadDetailItem createItem(String[] cols, String domainName,
            String rs, BaseContainer parent) {

        return (new RSIDetailItem(cols, domainName, rs, parent));
    }
}
