/*
 * Stand-in for the host console's API: the plug-in provider the console loads.
 */
package com.sybase.central;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * The console makes the provider, calls initialize and startup, shows getRootContainer as the
 * root of its tree, and calls isOkToShutdown and shutdown when it closes.
 */
public interface SCProvider3
{
    String getDisplayName();

    String getDisplayVersion();

    String getId();

    /** The root of the tree the console shows. */
    SCContainer4 getRootContainer();

    /** Items of the console's Help menu. */
    SCMenu getHelpMenu();

    void onHelpCommand(JFrame frame, int commandId);

    boolean initialize(JFrame frame, SCViewerSupport viewerSupport);

    boolean startup(JFrame frame, SCProfile profile, SCProviderLoader loader);

    boolean isOkToShutdown(JFrame frame);

    void shutdown();

    boolean editConnection(JFrame frame, SCProfile connectionProfile);

    boolean restoreConnection(JFrame frame, SCProfile connectionProfile);

    boolean supportsConnectionProfiles();

    /** Menu items added to the context menu of the item at the path (names from the root). */
    SCMenu getContextExtensionMenu(String[] hierarchyPath);

    /** Runs a command of the context extension menu; hierarchyPath enumerates the names. */
    void onCommand(JFrame frame, int commandId, Enumeration hierarchyPath, Object item);

    /** Pages added to the property sheet of the item, or null. */
    SCPageController[] getPropertyExtensionPages(SCItem2 item, SCDialogSupport dialogSupport);
}
