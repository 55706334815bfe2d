/*
 * Stand-in for the host console: a small window that loads a plug-in provider, shows its
 * containers as a tree and the items of the selected one in a details list, shows their menus and
 * runs their commands, dialogs, wizards and editors.
 */
package com.sybase.central;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The console. Started as {@code java com.sybase.central.Console PROVIDER_CLASS}, it makes the
 * provider by reflection, calls its initialize and startup (with a profile kept in
 * ~/.rsmconsole/profile.properties, or the file named by -Dconsole.profile), and shows the
 * provider's root container as a tree. Selecting a container lists its items (and its other
 * details panels as tabs); right-clicking shows an item's context menu with its creation menu as
 * "New"; double-clicking opens a container or, on other items, runs Open (100) when their menu
 * has it and Properties (107) otherwise. Closing the window asks isOkToShutdown, then calls
 * shutdown.
 * <p>
 * The public methods may be called from any thread (a test needs no mouse): they run on the
 * Swing event thread and return when done. A command that opens a modal dialog returns when the
 * dialog closes.
 */
public class Console implements SCProviderLoader
{
    /** Event ids of SCContainerEvent. */
    private static final int EVENT_REMOVED = 2;
    private static final int EVENT_REFRESH = 3;
    private static final int EVENT_COLLAPSE = 5;
    private static final int EVENT_REDISPLAY = 6;
    private static final int EVENT_SELECT = 7;

    /** Commands the console sends on a double click. */
    private static final int COMMAND_OPEN = 100;
    private static final int COMMAND_PROPERTIES = 107;

    private static final String LOADING = "...";

    private final JFrame _frame;
    private final ConsoleProfile _profile;
    private final ConsoleViewerSupport _viewerSupport;
    private SCProvider3 _provider;
    private SCContainer4 _root;

    private final DefaultTreeModel _treeModel = new DefaultTreeModel(new DefaultMutableTreeNode());
    private final JTree _tree = new JTree(_treeModel);
    private final Map _nodes = new IdentityHashMap();
    private final Map _watchers = new IdentityHashMap();
    private final Map _loaded = new IdentityHashMap();

    private final JTabbedPane _details = new JTabbedPane();
    private final List _panels = new ArrayList();
    private SCContainer4 _shown;

    private final JSplitPane _mainSplit;
    private final JSplitPane _bottomSplit;
    private JComponent _bottom;
    private JCheckBoxMenuItem _bottomMenuItem;
    private final JMenu _viewMenu = new JMenu("View");
    private final JMenu _helpMenu = new JMenu("Help");
    private final JLabel _status = new JLabel(" ");

    private final AtomicInteger _waitCount = new AtomicInteger();
    private final List _log = new ArrayList();
    private final DefaultListModel _logModel = new DefaultListModel();
    private JDialog _logWindow;
    private boolean _exitOnClose = false;

    /**
     * Starts the console from the command line.
     *
     * @param args the class name of the provider (default com.sybase.rsmplugin.RSMProvider)
     */
    public static void main(String[] args) throws Exception
    {
        final String providerClass = args.length > 0 ? args[0] : "com.sybase.rsmplugin.RSMProvider";
        Console console = start(providerClass);
        console._exitOnClose = true;
    }

    /** Makes the console for the provider class and shows its window. */
    public static Console start(final String providerClassName) throws Exception
    {
        final Console[] console = new Console[1];
        onEventThread(new Callable()
        {
            public Object call() throws Exception
            {
                console[0] = new Console(providerClassName);
                console[0]._frame.setVisible(true);
                return null;
            }
        });
        return console[0];
    }

    /**
     * Makes the console window, loads the provider and starts it. Must run on the Swing event
     * thread (start does that).
     */
    public Console(String providerClassName) throws Exception
    {
        String profileName = System.getProperty("console.profile");
        File profileFile = profileName != null && profileName.length() > 0 ? new File(profileName)
            : new File(new File(System.getProperty("user.home"), ".rsmconsole"), "profile.properties");
        _profile = new ConsoleProfile(profileFile);

        _frame = new JFrame("Console");
        _frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        _frame.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                if (closeSafely() && _exitOnClose)
                    System.exit(0);
            }
        });

        _tree.setRootVisible(true);
        _tree.setShowsRootHandles(true);
        _tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        _tree.setCellRenderer(new ItemTreeRenderer());
        _tree.addTreeWillExpandListener(new TreeWillExpandListener()
        {
            public void treeWillExpand(TreeExpansionEvent e)
            {
                final DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.getPath().getLastPathComponent();
                safely(new Runnable()
                {
                    public void run()
                    {
                        if (!_loaded.containsKey(node))
                            loadChildren(node);
                    }
                });
            }

            public void treeWillCollapse(TreeExpansionEvent e)
            {
            }
        });
        _tree.addTreeSelectionListener(new TreeSelectionListener()
        {
            public void valueChanged(TreeSelectionEvent e)
            {
                final Object item = itemOf(_tree.getLastSelectedPathComponent());
                safely(new Runnable()
                {
                    public void run()
                    {
                        if (item instanceof SCContainer4)
                            showDetails((SCContainer4)item);
                    }
                });
            }
        });
        _tree.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                treePopup(e);
            }

            public void mouseReleased(MouseEvent e)
            {
                treePopup(e);
            }
        });

        _mainSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(_tree), _details);
        _mainSplit.setDividerLocation(260);
        _bottomSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT, _mainSplit, null);
        _bottomSplit.setResizeWeight(0.75);
        _frame.getContentPane().add(_bottomSplit, BorderLayout.CENTER);
        _frame.getContentPane().add(_status, BorderLayout.SOUTH);
        _frame.setJMenuBar(makeMenuBar());
        _frame.setSize(new Dimension(960, 640));
        _frame.setLocationByPlatform(true);

        _viewerSupport = new ConsoleViewerSupport(this);
        _provider = (SCProvider3)Class.forName(providerClassName).getDeclaredConstructor().newInstance();
        if (!_provider.initialize(_frame, _viewerSupport))
            throw new IllegalStateException(providerClassName + " did not initialize");
        if (!_provider.startup(_frame, _profile, this))
            throw new IllegalStateException(providerClassName + " did not start");

        String name = _provider.getDisplayName();
        String version = _provider.getDisplayVersion();
        _frame.setTitle((name != null ? name : providerClassName) + (version != null ? " " + version : ""));
        fillHelpMenu();

        _root = _provider.getRootContainer();
        if (_root != null)
        {
            DefaultMutableTreeNode rootNode = newNode(_root);
            _treeModel.setRoot(rootNode);
            loadChildren(rootNode);
            _tree.expandPath(new TreePath(rootNode));
            _tree.setSelectionPath(new TreePath(rootNode));
        }
    }

    /* ------------------------------------------------------------------ what a test may use */

    public JFrame getFrame()
    {
        return _frame;
    }

    public SCProvider3 getProvider()
    {
        return _provider;
    }

    public SCContainer4 getRootContainer()
    {
        return _root;
    }

    public SCProfile getProfile()
    {
        return _profile;
    }

    public ConsoleViewerSupport getViewerSupport()
    {
        return _viewerSupport;
    }

    /** The log entries the plug-in added. */
    public List getLog()
    {
        synchronized (_log)
        {
            return new ArrayList(_log);
        }
    }

    /**
     * Opens the container as a click in the tree does: opens it, selects it and lists its items
     * in the details view.
     *
     * @return its items
     */
    public List openContainer(final SCContainer4 container)
    {
        return (List)onEventThreadUnchecked(new Callable()
        {
            public Object call()
            {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)_nodes.get(container);
                if (node != null)
                {
                    TreePath path = new TreePath(node.getPath());
                    _tree.setSelectionPath(path);
                    _tree.scrollPathToVisible(path);
                    if (!_loaded.containsKey(node))
                        loadChildren(node);
                }
                showDetails(container);
                return list(container.getItems());
            }
        });
    }

    /** The item of the (opened) container with that name, or null. */
    public SCItem findItem(final SCContainer4 container, final String name)
    {
        return (SCItem)onEventThreadUnchecked(new Callable()
        {
            public Object call()
            {
                ensureOpen(container);
                for (Object o : list(container.getItems()))
                    if (name.equals(((SCItem)o).getName()))
                        return o;
                return null;
            }
        });
    }

    /**
     * Runs a command on the items as the menu does: the first item's onCommand gets the command,
     * all the items and their number.
     */
    public void runCommand(final int commandId, final SCItem... items)
    {
        onEventThreadUnchecked(new Callable()
        {
            public Object call()
            {
                dispatch(items[0], commandId, Arrays.asList(items));
                return null;
            }
        });
    }

    /** Does what a double click on the item does. */
    public void openItem(final SCItem item)
    {
        onEventThreadUnchecked(new Callable()
        {
            public Object call()
            {
                open(item);
                return null;
            }
        });
    }

    /**
     * The context menu the console shows for the items (the first item's context menu, its
     * creation menu as "New" when it is a container, and the provider's extension menu). Its
     * items run their commands when clicked.
     */
    public JPopupMenu getContextMenu(final SCItem... items)
    {
        return (JPopupMenu)onEventThreadUnchecked(new Callable()
        {
            public Object call()
            {
                return contextMenu(Arrays.asList(items));
            }
        });
    }

    /** Runs a command of the provider's help menu. */
    public void runHelpCommand(final int commandId)
    {
        onEventThreadUnchecked(new Callable()
        {
            public Object call()
            {
                _provider.onHelpCommand(_frame, commandId);
                return null;
            }
        });
    }

    /** The panels (tabs) of the details view. */
    public List getDetailsPanels()
    {
        return (List)onEventThreadUnchecked(new Callable()
        {
            public Object call()
            {
                return new ArrayList(_panels);
            }
        });
    }

    /**
     * Closes the console if the provider agrees (isOkToShutdown), after its shutdown.
     *
     * @return whether it closed
     */
    public boolean close()
    {
        return ((Boolean)onEventThreadUnchecked(new Callable()
        {
            public Object call()
            {
                if (!_provider.isOkToShutdown(_frame))
                    return Boolean.FALSE;
                _provider.shutdown();
                clearDetails();
                for (Object c : new ArrayList(_watchers.keySet()))
                {
                    try
                    {
                        ((SCContainer4)c).removeContainerListener((SCContainerListener)_watchers.get(c));
                    }
                    catch (RuntimeException e)
                    {
                        // a released container
                    }
                }
                _watchers.clear();
                _frame.dispose();
                if (_logWindow != null)
                    _logWindow.dispose();
                return Boolean.TRUE;
            }
        })).booleanValue();
    }

    /* ------------------------------------------------------------- services of the viewer support */

    void startWait()
    {
        if (_waitCount.incrementAndGet() == 1)
            later(new Runnable()
            {
                public void run()
                {
                    if (_waitCount.get() > 0)
                        _frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                }
            });
    }

    void endWait()
    {
        if (_waitCount.updateAndGet(n -> n > 0 ? n - 1 : 0) == 0)
            later(new Runnable()
            {
                public void run()
                {
                    if (_waitCount.get() == 0)
                        _frame.setCursor(Cursor.getDefaultCursor());
                }
            });
    }

    void addLogEntry(final SCLogEntry entry)
    {
        synchronized (_log)
        {
            _log.add(entry);
        }
        later(new Runnable()
        {
            public void run()
            {
                _logModel.addElement(entry);
            }
        });
    }

    void setBottomComponent(final JComponent component, final String name, final String hint, final boolean visible)
    {
        later(new Runnable()
        {
            public void run()
            {
                _bottom = component;
                _bottomSplit.setBottomComponent(component);
                if (_bottomMenuItem == null)
                {
                    _bottomMenuItem = new JCheckBoxMenuItem();
                    _bottomMenuItem.addActionListener(new ActionListener()
                    {
                        public void actionPerformed(ActionEvent e)
                        {
                            showBottom(_bottomMenuItem.isSelected());
                        }
                    });
                    _viewMenu.add(_bottomMenuItem);
                }
                _bottomMenuItem.setText(name != null ? name : "Bottom pane");
                _bottomMenuItem.setToolTipText(hint);
                showBottom(visible);
            }
        });
    }

    boolean isBottomComponentVisible()
    {
        JComponent bottom = _bottom;
        return bottom != null && bottom.isVisible();
    }

    private void showBottom(boolean visible)
    {
        if (_bottom == null)
            return;
        _bottom.setVisible(visible);
        if (_bottomMenuItem != null)
            _bottomMenuItem.setSelected(visible);
        if (visible)
            _bottomSplit.setDividerLocation(0.7);
        _bottomSplit.revalidate();
    }

    /* ------------------------------------------------------------------------------ the tree */

    private static Object itemOf(Object node)
    {
        return node instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode)node).getUserObject() : null;
    }

    private static boolean isExpandable(SCItem item)
    {
        try
        {
            return item instanceof SCContainer4 && (item.getAttributes() & 1) != 0;
        }
        catch (RuntimeException e)
        {
            return false;
        }
    }

    private DefaultMutableTreeNode newNode(SCItem item)
    {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(item);
        if (isExpandable(item))
            node.add(new DefaultMutableTreeNode(LOADING));
        _nodes.put(item, node);
        return node;
    }

    /**
     * Opens the container if needed (after asking it with onNotify(frame, 100, 0): a container
     * that answers false stays closed) and listens to it.
     */
    private void ensureOpen(SCContainer4 container)
    {
        if (!container.isOpen() && container.onNotify(_frame, COMMAND_OPEN, 0))
            container.open(container.getSortedColumn());
        if (!_watchers.containsKey(container))
        {
            Watcher watcher = new Watcher(container);
            _watchers.put(container, watcher);
            container.addContainerListener(watcher);
        }
    }

    /** Fills the node with the containers among its container's items. */
    private void loadChildren(DefaultMutableTreeNode node)
    {
        SCContainer4 container = (SCContainer4)node.getUserObject();
        ensureOpen(container);
        forgetChildren(node);
        for (Object o : list(container.getItems()))
            if (o instanceof SCContainer4)
                node.add(newNode((SCItem)o));
        _loaded.put(node, Boolean.TRUE);
        _treeModel.nodeStructureChanged(node);
    }

    private void forgetChildren(DefaultMutableTreeNode node)
    {
        for (Enumeration e = node.children(); e.hasMoreElements();)
        {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode)e.nextElement();
            forgetChildren(child);
            Object item = child.getUserObject();
            if (_nodes.get(item) == child)
                _nodes.remove(item);
            _loaded.remove(child);
        }
        node.removeAllChildren();
    }

    /** Names of the nodes from below "from" down to "to". */
    private static List namePath(DefaultMutableTreeNode from, DefaultMutableTreeNode to)
    {
        List names = new ArrayList();
        for (DefaultMutableTreeNode n = to; n != null && n != from; n = (DefaultMutableTreeNode)n.getParent())
            names.add(0, ((SCItem)n.getUserObject()).getName());
        return names;
    }

    private DefaultMutableTreeNode findByNames(DefaultMutableTreeNode start, List names)
    {
        DefaultMutableTreeNode node = start;
        for (Object name : names)
        {
            if (!_loaded.containsKey(node) && isExpandable((SCItem)node.getUserObject()))
                loadChildren(node);
            DefaultMutableTreeNode found = null;
            for (Enumeration e = node.children(); e.hasMoreElements() && found == null;)
            {
                DefaultMutableTreeNode child = (DefaultMutableTreeNode)e.nextElement();
                Object item = child.getUserObject();
                if (item instanceof SCItem && String.valueOf(name).equals(((SCItem)item).getName()))
                    found = child;
            }
            if (found == null)
                return null;
            node = found;
        }
        return node;
    }

    /**
     * Refreshes a container: closes and opens it again when it is open, rebuilds its node (keeping
     * the expanded and selected nodes under it) and the details view.
     */
    private void refreshContainer(SCContainer4 container)
    {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)_nodes.get(container);
        if (container.isOpen())
        {
            container.close();
            container.open(container.getSortedColumn());
        }
        if (node != null)
        {
            TreePath nodePath = new TreePath(node.getPath());
            List expanded = new ArrayList();
            boolean wasExpanded = _tree.isExpanded(nodePath);
            Enumeration e = _tree.getExpandedDescendants(nodePath);
            while (e != null && e.hasMoreElements())
            {
                DefaultMutableTreeNode n = (DefaultMutableTreeNode)((TreePath)e.nextElement()).getLastPathComponent();
                if (n != node)
                    expanded.add(namePath(node, n));
            }
            List selected = null;
            DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode)_tree.getLastSelectedPathComponent();
            if (selectedNode != null && selectedNode != node && selectedNode.isNodeAncestor(node))
                selected = namePath(node, selectedNode);

            if (_loaded.containsKey(node))
                loadChildren(node);
            else
            {
                forgetChildren(node);
                if (isExpandable(container))
                    node.add(new DefaultMutableTreeNode(LOADING));
                _treeModel.nodeStructureChanged(node);
            }
            if (wasExpanded && isExpandable(container))
            {
                _tree.expandPath(nodePath);
                for (Object names : expanded)
                {
                    DefaultMutableTreeNode n = findByNames(node, (List)names);
                    if (n != null)
                        _tree.expandPath(new TreePath(n.getPath()));
                }
            }
            if (selected != null)
            {
                DefaultMutableTreeNode n = findByNames(node, selected);
                _tree.setSelectionPath(new TreePath((n != null ? n : node).getPath()));
            }
        }
        if (_shown == container)
            reloadDetails();
    }

    private void handleEvent(Object source, SCContainerEvent event)
    {
        SCItem item = event.getSCItem();
        DefaultMutableTreeNode node = item != null ? (DefaultMutableTreeNode)_nodes.get(item) : null;
        switch (event.getEventId())
        {
            case EVENT_REMOVED:
                if (node != null && node.getParent() != null)
                {
                    DefaultMutableTreeNode parent = (DefaultMutableTreeNode)node.getParent();
                    boolean wasShown = _shown == item || (_shown != null && _nodes.get(_shown) != null
                        && ((DefaultMutableTreeNode)_nodes.get(_shown)).isNodeAncestor(node));
                    forgetChildren(node);
                    _nodes.remove(item);
                    _treeModel.removeNodeFromParent(node);
                    if (wasShown)
                        _tree.setSelectionPath(new TreePath(parent.getPath()));
                }
                reloadDetailsOf(source);
                break;
            case EVENT_REFRESH:
                if (source instanceof SCDetailsContainer && (item == null || item == source))
                {
                    SCDetailsContainer dc = (SCDetailsContainer)source;
                    dc.close();
                    dc.open(dc.getSortedColumn());
                }
                else if (item instanceof SCContainer4)
                    refreshContainer((SCContainer4)item);
                if (source != item)
                    reloadDetailsOf(source);
                break;
            case EVENT_COLLAPSE:
                if (node != null)
                    _tree.collapsePath(new TreePath(node.getPath()));
                break;
            case EVENT_REDISPLAY:
                if (node != null)
                    _treeModel.nodeChanged(node);
                reloadDetailsOf(source);
                if (item != source && item instanceof SCContainer4 && item == _shown)
                    reloadDetails();
                break;
            case EVENT_SELECT:
                if (node != null)
                {
                    TreePath path = new TreePath(node.getPath());
                    _tree.setSelectionPath(path);
                    _tree.scrollPathToVisible(path);
                }
                else
                {
                    for (Object p : _panels)
                        ((SCViewerDetailsPanel2)p).selectItem(item);
                }
                break;
            default:
                if (source instanceof SCContainer4)
                    refreshContainer((SCContainer4)source);
                else
                    reloadDetailsOf(source);
                break;
        }
    }

    /** Listens to one container and handles its events on the Swing event thread. */
    private class Watcher implements SCContainerListener
    {
        private final Object _source;

        Watcher(Object source)
        {
            _source = source;
        }

        public void containerChanged(final SCContainerEvent event)
        {
            later(new Runnable()
            {
                public void run()
                {
                    safely(new Runnable()
                    {
                        public void run()
                        {
                            handleEvent(_source, event);
                        }
                    });
                }
            });
        }
    }

    private class ItemTreeRenderer extends DefaultTreeCellRenderer
    {
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
            boolean expanded, boolean leaf, int row, boolean hasFocus)
        {
            super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
            Object item = itemOf(value);
            if (item instanceof SCItem)
            {
                try
                {
                    setText(((SCItem)item).getName());
                    Icon icon = ((SCItem)item).getImage(expanded);
                    if (icon != null)
                        setIcon(icon);
                }
                catch (RuntimeException e)
                {
                    // a released item keeps its last look
                }
            }
            return this;
        }
    }

    /* --------------------------------------------------------------------------- the details */

    private void clearDetails()
    {
        for (Object p : _panels)
        {
            SCDetailsContainer dc = ((SCViewerDetailsPanel2)p).getSCDetailsContainer();
            if (dc != null)
            {
                SCContainerListener watcher = (SCContainerListener)_watchers.remove(dc);
                if (watcher != null)
                    dc.removeContainerListener(watcher);
                dc.close();
            }
        }
        _panels.clear();
        _details.removeAll();
        _shown = null;
    }

    /** Shows the container's details panels. */
    private void showDetails(SCContainer4 container)
    {
        if (container == _shown)
        {
            reloadDetails();
            return;
        }
        clearDetails();
        ensureOpen(container);
        _shown = container;
        Object[] panels = null;
        try
        {
            panels = container.getDetailsPanels(_frame);
        }
        catch (RuntimeException e)
        {
            e.printStackTrace();
        }
        if (panels != null)
            for (int i = 0; i < panels.length; i++)
                if (panels[i] instanceof SCViewerDetailsPanel2)
                    _panels.add(panels[i]);
        if (_panels.isEmpty())
            _panels.add(SCViewerDetailsPanel2.getViewerDetailsPanel(SCViewerDetailsPanel2.DETAILS_LIST, null));
        for (Object p : _panels)
        {
            final SCViewerDetailsPanel2 panel = (SCViewerDetailsPanel2)p;
            SCDetailsContainer dc = panel.getSCDetailsContainer();
            String title = panel.getPanelName();
            if (dc != null)
            {
                dc.open(dc.getSortedColumn());
                Watcher watcher = new Watcher(dc);
                _watchers.put(dc, watcher);
                dc.addContainerListener(watcher);
                if (title == null)
                    title = dc.getDisplayName();
            }
            if (title == null)
                title = "Contents";
            hookTable(panel);
            _details.addTab(title, panel);
        }
        reloadDetails();
    }

    private void reloadDetails()
    {
        if (_shown == null)
            return;
        for (Object p : _panels)
            reloadPanel((SCViewerDetailsPanel2)p);
        int count = list(_shown.getItems()).size();
        _status.setText(_shown.getName() + ": " + count + (count == 1 ? " item" : " items"));
    }

    private void reloadPanel(SCViewerDetailsPanel2 panel)
    {
        SCDetailsContainer dc = panel.getSCDetailsContainer();
        if (dc == null)
            panel.showItems(_shown.getHeadingInfo(), _shown.getVisibleColumns(), list(_shown.getItems()));
        else
            panel.showItems(dc.getHeadingInfo(), dc.getVisibleColumns(), list(dc.getItems()));
    }

    private void reloadDetailsOf(Object source)
    {
        if (source == null)
            return;
        if (source == _shown)
        {
            reloadDetails();
            return;
        }
        for (Object p : _panels)
            if (((SCViewerDetailsPanel2)p).getSCDetailsContainer() == source)
                reloadPanel((SCViewerDetailsPanel2)p);
    }

    private void hookTable(final SCViewerDetailsPanel2 panel)
    {
        final JTable table = panel.getTable();
        if (table.getClientProperty(Console.class) != null)
            return;
        table.putClientProperty(Console.class, Boolean.TRUE);
        table.getTableHeader().addMouseListener(new MouseAdapter()
        {
            public void mouseReleased(MouseEvent e)
            {
                safely(new Runnable()
                {
                    public void run()
                    {
                        columnsResized(panel);
                    }
                });
            }
        });
        table.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                tablePopup(panel, e);
            }

            public void mouseReleased(MouseEvent e)
            {
                tablePopup(panel, e);
            }

            public void mouseClicked(MouseEvent e)
            {
                if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e))
                {
                    final SCItem item = panel.getItemAt(table.rowAtPoint(e.getPoint()));
                    if (item != null)
                        safely(new Runnable()
                        {
                            public void run()
                            {
                                open(item);
                            }
                        });
                }
            }
        });
    }

    /** Tells the container listed in the panel the widths of its columns. */
    private void columnsResized(SCViewerDetailsPanel2 panel)
    {
        SCDetailsContainer dc = panel.getSCDetailsContainer();
        SCHeader[] headers = dc != null ? dc.getHeadingInfo() : _shown != null ? _shown.getHeadingInfo() : null;
        if (headers == null)
            return;
        int[] widths = panel.getColumnWidths(headers);
        boolean changed = false;
        for (int i = 0; i < headers.length; i++)
            if (headers[i].getIndex() < widths.length && widths[headers[i].getIndex()] != headers[i].getWidth())
                changed = true;
        if (!changed)
            return;
        if (dc != null)
            dc.columnWidthsChanged(widths);
        else
            _shown.columnWidthsChanged(widths);
    }

    private void tablePopup(final SCViewerDetailsPanel2 panel, MouseEvent e)
    {
        if (!e.isPopupTrigger())
            return;
        JTable table = panel.getTable();
        int row = table.rowAtPoint(e.getPoint());
        if (row >= 0 && !table.isRowSelected(row))
            table.setRowSelectionInterval(row, row);
        if (row < 0)
            table.clearSelection();
        final List items = panel.getSelectedItems();
        JPopupMenu popup;
        if (!items.isEmpty())
            popup = contextMenu(items);
        else
        {
            popup = new JPopupMenu();
            final SCDetailsContainer dc = panel.getSCDetailsContainer();
            if (dc == null && _shown != null)
            {
                final SCContainer4 shown = _shown;
                addMenu(popup, shown.getCreationMenu(), new CommandRunner()
                {
                    public void run(int commandId)
                    {
                        dispatch(shown, commandId, Collections.singletonList(shown));
                    }
                }, null);
            }
            else if (dc != null)
            {
                CommandRunner runner = new CommandRunner()
                {
                    public void run(int commandId)
                    {
                        dc.onCommand(_frame, commandId, Collections.enumeration(Collections.EMPTY_LIST), 0);
                    }
                };
                addMenu(popup, dc.getCreationMenu(), runner, null);
                addMenu(popup, dc.getContextMenu(), runner, dc.getEnabledContextCmdIds());
            }
        }
        if (popup.getComponentCount() > 0)
            popup.show(e.getComponent(), e.getX(), e.getY());
    }

    private void treePopup(MouseEvent e)
    {
        if (!e.isPopupTrigger())
            return;
        TreePath path = _tree.getPathForLocation(e.getX(), e.getY());
        if (path == null)
            return;
        _tree.setSelectionPath(path);
        Object item = itemOf(path.getLastPathComponent());
        if (item instanceof SCItem)
        {
            JPopupMenu popup = contextMenu(Collections.singletonList(item));
            if (popup.getComponentCount() > 0)
                popup.show(_tree, e.getX(), e.getY());
        }
    }

    /* ------------------------------------------------------------------- menus and commands */

    private interface CommandRunner
    {
        void run(int commandId);
    }

    /** The context menu of the items (see getContextMenu). */
    private JPopupMenu contextMenu(final List items)
    {
        JPopupMenu popup = new JPopupMenu();
        final SCItem first = (SCItem)items.get(0);
        CommandRunner runner = new CommandRunner()
        {
            public void run(int commandId)
            {
                dispatch(first, commandId, items);
            }
        };
        SCMenu creation = first instanceof SCContainer4 ? ((SCContainer4)first).getCreationMenu() : null;
        if (creation != null && creation.getMenuItems().length > 0)
        {
            JMenu newMenu = new JMenu(creation.getName() != null ? creation.getName() : "New");
            addMenu(newMenu, creation, new CommandRunner()
            {
                public void run(int commandId)
                {
                    dispatch(first, commandId, Collections.singletonList(first));
                }
            }, null);
            popup.add(newMenu);
            popup.addSeparator();
        }
        addMenu(popup, first.getContextMenu(), runner, first.getEnabledContextCmdIds());
        final String[] path = hierarchyPath(first);
        SCMenu extension = _provider.getContextExtensionMenu(path);
        if (extension != null && extension.getMenuItems().length > 0)
        {
            popup.addSeparator();
            addMenu(popup, extension, new CommandRunner()
            {
                public void run(int commandId)
                {
                    _provider.onCommand(_frame, commandId, Collections.enumeration(Arrays.asList(path)), first);
                }
            }, null);
        }
        return popup;
    }

    private String[] hierarchyPath(SCItem item)
    {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)_nodes.get(item);
        if (node == null)
            return new String[] { item.getName() };
        List names = namePath(null, node);
        return (String[])names.toArray(new String[names.size()]);
    }

    /** Adds the menu's items (sub menus as sub menus) to the Swing menu. */
    private void addMenu(JComponent target, SCMenu menu, final CommandRunner runner, int[] enabledIds)
    {
        if (menu == null)
            return;
        SCMenuItem[] items = menu.getMenuItems();
        for (int i = 0; i < items.length; i++)
        {
            final SCMenuItem item = items[i];
            if (item == null)
                continue;
            if (item.getItemType() == DefaultSCMenuItem.SEPARATOR)
            {
                addSeparator(target);
                continue;
            }
            JMenuItem swingItem = item.getJMenuItem();
            if (item instanceof SCMenu && item.getItemType() == DefaultSCMenuItem.MENU)
            {
                JMenu sub = swingItem instanceof JMenu ? (JMenu)swingItem : new JMenu(item.getName());
                addMenu(sub, (SCMenu)item, runner, enabledIds);
                target.add(sub);
                continue;
            }
            if (swingItem == null)
            {
                addSeparator(target);
                continue;
            }
            if (enabledIds != null && !contains(enabledIds, item.getCommandId()))
                swingItem.setEnabled(false);
            swingItem.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    safely(new Runnable()
                    {
                        public void run()
                        {
                            runner.run(item.getCommandId());
                        }
                    });
                }
            });
            target.add(swingItem);
        }
    }

    private static void addSeparator(JComponent target)
    {
        if (target instanceof JPopupMenu)
            ((JPopupMenu)target).addSeparator();
        else if (target instanceof JMenu)
            ((JMenu)target).addSeparator();
    }

    private static boolean contains(int[] ids, int id)
    {
        for (int i = 0; i < ids.length; i++)
            if (ids[i] == id)
                return true;
        return false;
    }

    private void dispatch(SCItem target, int commandId, List items)
    {
        target.onCommand(_frame, commandId, Collections.enumeration(items), items.size());
    }

    /** A double click: opens a container, else runs Open (when the menu has it) or Properties. */
    private void open(SCItem item)
    {
        if (isExpandable(item))
        {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)_nodes.get(item);
            if (node == null && _shown != null)
            {
                DefaultMutableTreeNode parent = (DefaultMutableTreeNode)_nodes.get(_shown);
                if (parent != null && !_loaded.containsKey(parent))
                    loadChildren(parent);
                node = (DefaultMutableTreeNode)_nodes.get(item);
            }
            if (node != null)
            {
                TreePath path = new TreePath(node.getPath());
                _tree.setSelectionPath(path);
                _tree.scrollPathToVisible(path);
            }
            else
                showDetails((SCContainer4)item);
            return;
        }
        int command = COMMAND_PROPERTIES;
        SCMenu menu = item.getContextMenu();
        if (menu != null)
        {
            SCMenuItem[] items = menu.getMenuItems();
            for (int i = 0; i < items.length; i++)
                if (items[i] != null && items[i].getItemType() != DefaultSCMenuItem.SEPARATOR
                    && items[i].getCommandId() == COMMAND_OPEN)
                    command = COMMAND_OPEN;
        }
        dispatch(item, command, Collections.singletonList(item));
    }

    private JMenuBar makeMenuBar()
    {
        JMenuBar bar = new JMenuBar();
        JMenu file = new JMenu("File");
        file.setMnemonic('F');
        file.add(new AbstractAction("Exit")
        {
            public void actionPerformed(ActionEvent e)
            {
                if (closeSafely() && _exitOnClose)
                    System.exit(0);
            }
        });
        bar.add(file);

        _viewMenu.setMnemonic('V');
        JMenuItem refresh = _viewMenu.add(new AbstractAction("Refresh")
        {
            public void actionPerformed(ActionEvent e)
            {
                safely(new Runnable()
                {
                    public void run()
                    {
                        if (_shown != null)
                            refreshContainer(_shown);
                    }
                });
            }
        });
        refresh.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
        JMenuItem properties = _viewMenu.add(new AbstractAction("Properties")
        {
            public void actionPerformed(ActionEvent e)
            {
                final List selected = selectedItems();
                if (!selected.isEmpty())
                    safely(new Runnable()
                    {
                        public void run()
                        {
                            dispatch((SCItem)selected.get(0), COMMAND_PROPERTIES, selected);
                        }
                    });
            }
        });
        properties.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.ALT_DOWN_MASK));
        _viewMenu.add(new AbstractAction("Log...")
        {
            public void actionPerformed(ActionEvent e)
            {
                showLogWindow();
            }
        });
        _viewMenu.addSeparator();
        bar.add(_viewMenu);

        _helpMenu.setMnemonic('H');
        bar.add(_helpMenu);
        return bar;
    }

    /** The items selected in the details view, or else the container selected in the tree. */
    private List selectedItems()
    {
        int tab = _details.getSelectedIndex();
        if (tab >= 0 && tab < _panels.size())
        {
            List selected = ((SCViewerDetailsPanel2)_panels.get(tab)).getSelectedItems();
            if (!selected.isEmpty())
                return selected;
        }
        Object item = itemOf(_tree.getLastSelectedPathComponent());
        return item instanceof SCItem ? Collections.singletonList(item) : Collections.EMPTY_LIST;
    }

    private void fillHelpMenu()
    {
        _helpMenu.removeAll();
        SCMenu help = _provider.getHelpMenu();
        if (help != null)
        {
            addMenu(_helpMenu, help, new CommandRunner()
            {
                public void run(int commandId)
                {
                    _provider.onHelpCommand(_frame, commandId);
                }
            }, null);
            _helpMenu.addSeparator();
        }
        _helpMenu.add(new AbstractAction("About")
        {
            public void actionPerformed(ActionEvent e)
            {
                JOptionPane.showMessageDialog(_frame, _frame.getTitle() + "\nin the stand-in console", "About",
                    JOptionPane.INFORMATION_MESSAGE);
            }
        });
    }

    private void showLogWindow()
    {
        if (_logWindow == null)
        {
            _logWindow = new JDialog(_frame, "Log", false);
            final JList entries = new JList(_logModel);
            final JTextArea details = new JTextArea(6, 60);
            details.setEditable(false);
            entries.addListSelectionListener(e -> {
                SCLogEntry entry = (SCLogEntry)entries.getSelectedValue();
                details.setText(entry == null ? "" : entry.getMessage() + "\n\n" + entry.getDetails());
            });
            JPanel panel = new JPanel(new BorderLayout());
            panel.add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(entries), new JScrollPane(details)),
                BorderLayout.CENTER);
            _logWindow.setContentPane(panel);
            _logWindow.setSize(640, 400);
            _logWindow.setLocationRelativeTo(_frame);
        }
        _logWindow.setVisible(true);
    }

    /* ------------------------------------------------------------------------------- helpers */

    private boolean closeSafely()
    {
        try
        {
            return close();
        }
        catch (RuntimeException e)
        {
            showError(e);
            return false;
        }
    }

    /** Runs the work; a failure is shown in an error box (the console goes on). */
    private void safely(Runnable work)
    {
        try
        {
            work.run();
        }
        catch (RuntimeException e)
        {
            showError(e);
        }
        catch (LinkageError e)
        {
            showError(e);
        }
    }

    private void showError(Throwable e)
    {
        e.printStackTrace();
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        _viewerSupport.showDetailsErrorDialog(_frame, String.valueOf(e), trace.toString());
    }

    private static List list(Enumeration e)
    {
        return e == null ? new ArrayList() : Collections.list(e);
    }

    private static void later(Runnable work)
    {
        if (SwingUtilities.isEventDispatchThread())
            work.run();
        else
            SwingUtilities.invokeLater(work);
    }

    private static Object onEventThreadUnchecked(Callable work)
    {
        try
        {
            return onEventThread(work);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the work on the Swing event thread and returns its result (or throws its failure). */
    private static Object onEventThread(final Callable work) throws Exception
    {
        if (SwingUtilities.isEventDispatchThread())
            return work.call();
        final Object[] result = new Object[1];
        final Throwable[] failure = new Throwable[1];
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                try
                {
                    result[0] = work.call();
                }
                catch (Throwable t)
                {
                    failure[0] = t;
                }
            }
        });
        if (failure[0] instanceof Exception)
            throw (Exception)failure[0];
        if (failure[0] instanceof Error)
            throw (Error)failure[0];
        return result[0];
    }
}
