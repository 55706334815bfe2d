/*
 * Shows one row of RSI thread details and links it to the route named in that row, so the base
 * item can use that route's icon, menu and commands. createRelatedItem is called from the base
 * class constructor, after the columns, domain and server have been stored.
 */
package com.sybase.rsmplugin.components.rsthread;

import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.RMItem;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.route.Route;
import com.sybase.rsmplugin.components.route.RouteItem;

/**
 * Displays a rep server RSI thread in greater detail.
 */
public class RSIDetailItem extends RSThreadDetailItem implements RMItem {

    private static final String CLASS_ID = "rsthread.RSIDetailItem";

    public RSIDetailItem(String[] columns, String domainName, String rs,
            BaseContainer parent) {

        super(columns, domainName, rs, parent);
    }

    public String getPkgAndClass() {
        return (CLASS_ID);
    }

    protected RMItem createRelatedItem() {

        SemanticFactory semFact = PluginSupport.getSemanticFactory(getDomainName());

        Route route = null;

        // Reads the third column as the route name, so a row with fewer than three columns throws
        // ArrayIndexOutOfBoundsException here.
        String strRoute = getColumns()[2];
        route = semFact.getRoute(getRepServer(), getRepServer(), strRoute);

        return (new RouteItem(route, getParent()));
    }
}
