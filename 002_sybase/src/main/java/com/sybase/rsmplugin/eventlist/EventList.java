package com.sybase.rsmplugin.eventlist;

import com.sybase.asa.ASAMultiList;
import com.sybase.central.viewer.SCImageLoader;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.ase.ASE;
import com.sybase.rsmplugin.components.ase.ASEContainer;
import com.sybase.rsmplugin.components.connection.ConnectionItem;
import com.sybase.rsmplugin.components.connection.PhyConnection;
import com.sybase.rsmplugin.components.directconnect.DirectConnect;
import com.sybase.rsmplugin.components.directconnect.DirectConnectContainer;
import com.sybase.rsmplugin.components.hds.HDS;
import com.sybase.rsmplugin.components.hds.HDSContainer;
import com.sybase.rsmplugin.components.lanrepagent.LANRepAgent;
import com.sybase.rsmplugin.components.lanrepagent.LANRepAgentContainer;
import com.sybase.rsmplugin.components.logical.LogConnection;
import com.sybase.rsmplugin.components.logical.LogConnectionItem;
import com.sybase.rsmplugin.components.mirrorrepagent.MirrorRepAgent;
import com.sybase.rsmplugin.components.mirrorrepagent.MirrorRepAgentContainer;
import com.sybase.rsmplugin.components.queue.QueueItem;
import com.sybase.rsmplugin.components.queue.RSQueue;
import com.sybase.rsmplugin.components.remoterms.RemoteRMS;
import com.sybase.rsmplugin.components.remoterms.RemoteRMSContainer;
import com.sybase.rsmplugin.components.repserver.RepServer;
import com.sybase.rsmplugin.components.repserver.RepServerContainer;
import com.sybase.rsmplugin.components.route.Route;
import com.sybase.rsmplugin.components.route.RouteItem;
import com.sybase.rsmplugin.status.StatusItem;
import com.sybase.rsmplugin.status.StatusSO;
import com.sybase.rsmplugin.util.DateCellRenderer;
import com.sybase.rsmplugin.util.Dbg;

import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Implementation of a 'list' of events.
 */
public class EventList implements MouseListener
{
    // private members
    private ASAMultiList _tableList = null;
    
    // static constants
    private static final int MAX_LOG_ENTRIES = 500;     
    /**
     * Both keys persist user settings in the plugin profile between sessions. They are read in
     * initialize and written back in releaseResources.
     */
    private static final String COLUMN_WIDTH_PROFILE_KEY = "EventListWidth";
    private static final String VISIBLE_PROFILE_KEY = "EventListVisible";

    /**
     * Initializes this instance.
     */
    public synchronized void initialize()
    {
        // Visibility defaults to shown when no value has been stored yet.
        boolean blVisible = PluginSupport.readProfileBoolean(VISIBLE_PROFILE_KEY, true);

        // Create the ASAMultiList component
        String[] columnNames = new String[] { 
            BundleManager.getString("EventListRes", "EVENT_COL_HDR_OBJECT"), 
            BundleManager.getString("EventListRes", "EVENT_COL_HDR_TIME"),
            BundleManager.getString("EventListRes", "EVENT_COL_HDR_STATE"),
            BundleManager.getString("EventListRes", "EVENT_COL_HDR_SRC"),
            BundleManager.getString("EventListRes", "EVENT_COL_HDR_DESC")
        };
        // All five column headers come from the resource bundle. Column 0 holds the object name
        // with its icon, and column 1 holds the timestamp.
        _tableList = new ASAMultiList(columnNames);
        
        // Initialize the list columns sizes
        int[] columnSizes = PluginSupport.readProfileIntArray(COLUMN_WIDTH_PROFILE_KEY);
        // Saved widths are used only when exactly five are stored, one per column. Anything else,
        // or nothing stored, falls back to the defaults.
        if ((columnSizes == null) || (columnSizes.length != 5))
        {
            // The defaults total 600 pixels, with 100 for each of the first four columns and 200
            // for the description. They are written back at once so the next start reads a valid
            // five-entry array.
            columnSizes = new int[] { 100, 100, 100, 100, 200 };
            _tableList.setColumnWidths(columnSizes);
            PluginSupport.writeProfileIntArray(COLUMN_WIDTH_PROFILE_KEY, columnSizes);            
        }
        else
        {
            _tableList.setColumnWidths(columnSizes);
        }      
        
        // Set column 0 as icon and text data only.
        _tableList.setColumnHasIconTextData(0, true);
        
        // Sort by column 1
        _tableList.setSortedColumnNumber(1);
        
        // Create the Bottom View entry.
        PluginSupport.getViewerSupport().setBottomJComponent(
                _tableList.getScrollPane(),
                BundleManager.getString("EventListRes", "EVENT_MENU_ITEM"),
                BundleManager.getString("EventListRes", "EVENT_MENU_HINT"),
                PluginSupport.getPlugin(),
                blVisible);
        
        // Add mouse listener
        _tableList.addMouseListener(this);
        
        // Add keyboard actions
        InputMap inputMap = _tableList.getInputMap(JComponent.WHEN_FOCUSED);
        ActionMap actionMap = _tableList.getActionMap();
        
        // The actions must exist before any context menu is built, because getContextMenu reads
        // them without a null check.
        _selectAllAction = new SelectAllAction();
        // The key stroke is taken from the action's own accelerator value, so the binding and the
        // label shown in the menu cannot drift apart.
        inputMap.put((KeyStroke) _selectAllAction.getValue(Action.ACCELERATOR_KEY), "selectAll");
        actionMap.put("selectAll", _selectAllAction);
        
        _deleteAction = new DeleteAction();
        inputMap.put((KeyStroke) _deleteAction.getValue(Action.ACCELERATOR_KEY), "delete");
        actionMap.put("delete", _deleteAction);
        
        // Set the custom formatting for date
        TableColumn tblColumn = _tableList.getColumnModel().getColumn(1);
        // Column 1 holds Date values, and this renderer controls how they are displayed.
        TableCellRenderer cellRenderer = new DateCellRenderer();  
        tblColumn.setCellRenderer(cellRenderer);        
    }

    /**
     * Release all resources held by this instance.
     */
    public void releaseResources() 
    {
        // Save visibility flag in the profile        
        Dbg.wassert(_tableList != null, "The event list initialize method has not been executed.");
        // Visibility is saved before the list is cleared and released, while the bottom view still
        // reports its current state.
        PluginSupport.writeProfileBoolean(VISIBLE_PROFILE_KEY, isVisible());
        
        // Get the current column widths
        int count = 0;
        // The array is sized from the live column count and saved as is. If that count is ever not
        // five, the next initialize discards it and uses the defaults.
        int[] columnSizes = new int[_tableList.getColumnCount()];
        Enumeration enumeration = _tableList.getColumnModel().getColumns();
        while (enumeration.hasMoreElements())
        {
            TableColumn tableColumn = (TableColumn) enumeration.nextElement();
            columnSizes[count++] = tableColumn.getPreferredWidth();
        }
        
        // Save the current column sizes in the profile
        PluginSupport.writeProfileIntArray(COLUMN_WIDTH_PROFILE_KEY, columnSizes);
        
        // Clear the list
        clearAll();
        
        // Release resources
        _tableList.releaseResources();
    }
     
    /**
     * Adds an event to the event list.
     * 
     * @param objectIcon Object icon object.
     * @param objectName Object name.
     * @param objectState Object state.
     * @param objectSource Event source.
     * @param eventName Event name.
     */
    public synchronized void add(Image objectIcon, String objectName, String objectState, String objectSource, String eventName)
    {
        // sanity checking
        Dbg.wassert(_tableList != null, "The event list initialize method has not been executed.");
        Dbg.wassert((objectName != null) && (objectName.length() > 0), "Null or empty event object parameter.");
        Dbg.wassert((objectSource != null) && (objectSource.length() > 0), "Null or empty event source parameter.");
        
        // Create a current timestamp instance
        Date currentDate = new Date();
        
        // Add the message to the event list
        Dbg.trace(1024, 
                objectName + ", " + 
                currentDate.toString() + ", " + 
                objectState + ", " +
                objectSource + ", " + 
                eventName);
        
        // The element order must match the column headers: object, time, state, source,
        // description. The time is kept as a Date, not text, so the date renderer on column 1 can
        // format it and sorting on that column follows time order.
        Vector rowData = new Vector(5);
        rowData.add(objectName);
        rowData.add(currentDate);
        // A null state or event name becomes an empty string, so the cell and the debug dump never
        // hold null. Object name and source are only asserted non-empty, not replaced.
        rowData.add((objectState == null) ? "" : objectState);
        rowData.add(objectSource);
        rowData.add((eventName == null) ? "" : eventName);
        
        // Add the row to the list
        ImageIcon objectIconToUse = null; 
        // Column 0 is an icon-and-text column, so every row gets an icon. A blank image stands in
        // when none is given.
        if (objectIcon != null)
            objectIconToUse = new ImageIcon(objectIcon);
        else
            objectIconToUse = new ImageIcon(RSMImages.getBlank());
        // Timestamp and row are built before addRow trims the list. Once it holds MAX_LOG_ENTRIES
        // rows, each add drops the oldest row first, so the list never grows past 500.
        addRow(objectIconToUse, rowData);
    }
    
    /**
     * Adds an event to the event list based on the {@link StatusSO} object.
     * 
     * @param statusSemanticObject {@link StatusSO} instance used to get the event data from.
     */
    public synchronized void add(StatusSO statusSemanticObject)
    {
        // sanity checking
        Dbg.wassert(_tableList != null, "The event list initialize method has not been executed.");
        Dbg.wassert(statusSemanticObject != null, "Null status semantic object parameter.");
        
        // Get the object data
        Vector rowData = new Vector(5);
        Icon objectIcon = null;
        String objectState = "";
        // Each row is stamped with the time it was added to the list, not a time taken from the
        // status object.
        Date currentDate = new Date();        
        
        // State text
        StatusItem statusItem = getStatusItem(statusSemanticObject);
        if (statusItem == null)
        {
            // With no status item for this object, the raw state value is shown as text instead of
            // a description, and the icon falls back to blank below.
            objectState = String.valueOf(statusSemanticObject.getRSState());
        }
        else
        {
            // A missing description is shown as an empty string. The item is released once its
            // description and image have been read, because it is only needed to build this row.
            objectState = (statusItem.getStateDescription() == null) ? "" : statusItem.getStateDescription();
            
            // Object icon
            objectIcon = statusItem.getImage();
            
            // Release the status item
            statusItem.releaseResources();
        }

        // Add the message to the event list
        Dbg.trace(1024, 
                statusSemanticObject.getName() + ", " + 
                currentDate.toString() + ", " + 
                objectState + ", " +
                statusSemanticObject.getDomainName() + ", " + 
                statusSemanticObject.getReason());
        
        rowData.add(statusSemanticObject.getName());
        rowData.add(currentDate);
        rowData.add(objectState);
        rowData.add(statusSemanticObject.getDomainName());
        rowData.add(statusSemanticObject.getReason());
        
        // Add the row to the list
        if (objectIcon == null)
            objectIcon = new ImageIcon(RSMImages.getBlank());
        addRow(objectIcon, rowData);
    }
    
    /**
     * Clears the contents of the event list
     */
    public synchronized void clearAll()
    {
        // The contents are dumped before the table is emptied, so the trace holds the rows being
        // discarded.
        Dbg.wassert(_tableList != null, "The event list initialize method has not been executed.");
        
        // Dumps the list to the debugging stream
        dump();
        
        // Clear the table
        _tableList.clear();
    }
    
    /**
     * Indicates whether or not this component is visible.
     * 
     * @return True if this component is visible; false otherwise.
     */
    public boolean isVisible()
    {
        // Visibility is asked of the viewer's bottom pane, not the table, because the viewer owns
        // showing and hiding that pane.
        return PluginSupport.getViewerSupport().isBottomJComponentVisible(PluginSupport.getPlugin());
    }
    
    /* 
     * MouseListener methods implementation.
     */
           
    /*
     * (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
     */
    public void mouseClicked(MouseEvent e)
    {
    }

    /*
     * (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
     */
    public void mouseEntered(MouseEvent e)
    {
    }

    /*
     * (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
     */
    public void mouseExited(MouseEvent e)
    {
    }

    /*
     * (non-Javadoc)
     * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
     */
    public void mousePressed(MouseEvent e)
    {
        // The popup trigger comes on press on some platforms and on release on others, so both
        // events are checked.
        if (e.isPopupTrigger())
        {
            // The menu is shown at the click point relative to the table. It depends on the
            // actions created in initialize.
            getContextMenu().show(_tableList, e.getPoint().x, e.getPoint().y); 
        }
    }

    /*
     * (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    public void mouseReleased(MouseEvent e)
    {
        if (e.isPopupTrigger())
        {
            getContextMenu().show(_tableList, e.getPoint().x, e.getPoint().y);
        }
    }
    
    /**
     * Gets the object item 
     * 
     * @param statusSO {@link StatusSO} instance which represents the status data 
     * for a given object. Can be null.
     * @return {@link StatusItem} instance for the given <code>statusSO</code> or null if it 
     * is unable to create or instantiate the item.
     */
    private StatusItem getStatusItem(StatusSO statusSO)
    {
        // Null is returned for a null argument, for an unrecognised type, and after a cast
        // failure.
        StatusItem statusItem = null;
        
        if (statusSO != null)
        {
            try
            {
                // The first matching type wins. If one of these classes ever extends another, the
                // subclass check has to come before its parent.
                if (statusSO instanceof RepServer)
                    statusItem = new RepServerContainer((RepServer)statusSO);
                else if (statusSO instanceof ASE)
                    statusItem = new ASEContainer((ASE)statusSO);
                else if (statusSO instanceof LANRepAgent)
                    statusItem = new LANRepAgentContainer((LANRepAgent)statusSO);
                else if (statusSO instanceof MirrorRepAgent)
                    statusItem = new MirrorRepAgentContainer((MirrorRepAgent)statusSO);
                else if (statusSO instanceof DirectConnect)
                    statusItem = new DirectConnectContainer((DirectConnect)statusSO);
                else if (statusSO instanceof RemoteRMS)
                    statusItem = new RemoteRMSContainer((RemoteRMS)statusSO);
                else if (statusSO instanceof HDS)
                    statusItem = new HDSContainer((HDS)statusSO);
                else if (statusSO instanceof PhyConnection)
                    statusItem = new ConnectionItem((PhyConnection)statusSO);
                else if (statusSO instanceof LogConnection)
                    statusItem = new LogConnectionItem((LogConnection)statusSO);
                else if (statusSO instanceof Route)
                    statusItem = new RouteItem((Route)statusSO);
                else if (statusSO instanceof RSQueue)
                    statusItem = new QueueItem((RSQueue)statusSO);
                else
                    Dbg.trace(1024, "ERROR! Unable to get item for '" + statusSO.getName() + "' (Type: '" + statusSO.getType() + "')");                    
            }
            catch (ClassCastException exe)
            {
                // A cast failure from a container constructor is only traced. The method then
                // returns null, and the caller falls back to the raw state and a blank icon.
                Dbg.trace(1024, "CASTING ERROR! Unable to get item for '" + statusSO.getName() + "' (Type: '" + statusSO.getType() + "')");
            }
        }
        
        return statusItem;        
    }
    
    /**
     * @return the context menu.
     */
    private JPopupMenu getContextMenu()
    {
        // A new menu is built on each request, but it wraps the shared action instances. Their
        // text, icon and enabled state therefore match the keyboard bindings.
        JPopupMenu popupMenu = new JPopupMenu();  
             
        // Select all
        JMenuItem menuItem = new JMenuItem(_selectAllAction);
        // The accelerator is set on the menu item for display only. The key itself is bound
        // through the input map in initialize.
        menuItem.setAccelerator((KeyStroke) _selectAllAction.getValue(Action.ACCELERATOR_KEY));        
        popupMenu.add(menuItem); 
        
        // Delete
        menuItem = new JMenuItem(_deleteAction);
        menuItem.setAccelerator((KeyStroke) _deleteAction.getValue(Action.ACCELERATOR_KEY));        
        popupMenu.add(menuItem); 
        
        return popupMenu;
    }
    
    /**
     * Adds a given row to the event list and makes sure the list last row is visible.
     * While the list contains <code>MAX_LOG_ENTRIES</code> or more entries the first row
     * is removed before the new one is added.
     * 
     * @param columnIcon Icon to use in the image column.
     * @param rowValues Column values for the row.
     */
    private void addRow(Icon columnIcon, Vector rowValues)
    {        
        // Remove rows in Event List before adding new row
        while (_tableList.getRowCount() >= MAX_LOG_ENTRIES)
            _tableList.removeRow(0);
        
        // Add the row                
        _tableList.addRowWithIcon(columnIcon, rowValues);
        
        // Make last row visible after GUI update
        SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        // This runs on the event thread after the insert has been handled, so the
                        // row count and cell rectangle include the row just added. Scrolling
                        // straight after addRowWithIcon could use the old geometry.
                        int lastRow = _tableList.getRowCount() - 1;
                        Rectangle rect = _tableList.getCellRect(lastRow, 0, true);
                        _tableList.scrollRectToVisible(rect);                        
                    }
                });
    }
        
    /**
     * Dumps the contents of the event list to the debugging stream.
     */
    private synchronized void dump()
    {
        // sanity checking
        if ((Dbg.isOn()) && (Dbg.isFlagOn(1024)))
        {
            int rowCount = 0;
            
            // Check if the list has been initialized
            if (_tableList != null)
                rowCount = _tableList.getRowCount();
            
            // If the list was never initialized, the count stays 0, only the header line is traced
            // and the loop body is skipped.
            Dbg.trace(1024, "Event List [" + String.valueOf(rowCount) + "]:");
            Vector rowData;
            for (int rowIx = 0; rowIx < rowCount; rowIx++)
            {
                // Each row is read as five elements, in the same order that add builds them.
                rowData = _tableList.getRow(rowIx);
                Dbg.trace(1024, 
                        rowData.get(0) + ", " + 
                        rowData.get(1) + ", " + 
                        rowData.get(2) + ", " +
                        rowData.get(3) + ", " + 
                        rowData.get(4));
            }
        }
    }
    
    /**
     * These fields are set in initialize and shared by the key bindings and every context menu.
     */
    Action _selectAllAction;
    Action _deleteAction;

    /**
     * Action used to select all the listed items.
     */
    public class SelectAllAction extends AbstractAction
    {
        /**
         * Constructs the action.
         */
        public SelectAllAction()
        {
            putValue(NAME, BundleManager.getString("EventListRes", "MENU_TEXT_SELECT_ALL"));
            putValue(SMALL_ICON, new ImageIcon(RSMImages.getBlank()));
            putValue(MNEMONIC_KEY, new Integer(BundleManager.getMnemonic("EventListRes", "MENU_MNEM_SELECT_ALL")));
            // Ctrl+A is bound only while the table has focus, under the WHEN_FOCUSED input map
            // used in initialize.
            putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("ctrl A"));
        }
        
        /*
         * (non-Javadoc)
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(ActionEvent e)
        {
            _tableList.selectAll();
        }
    }
    

    /**
     * Action used to delete the selected items.
     */
    public class DeleteAction extends AbstractAction
    {
        /**
         * Constructs the action.
         */
        public DeleteAction()
        {
            putValue(NAME, BundleManager.getString("ComponentRes", "MENU_TEXT_DELETE"));
            putValue(SMALL_ICON, SCImageLoader.getImageIcon("delete", 1000));
            putValue(MNEMONIC_KEY, new Integer(BundleManager.getMnemonic("ComponentRes", "MENU_MNEM_DELETE")));
            // The Delete key removes only the selected rows, and the other rows keep their order.
            putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("DELETE"));
        }
        
        /*
         * (non-Javadoc)
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(ActionEvent e)
        {
            int[] rows = _tableList.getSelectedRows();
            // Walking from the last selected index down keeps the remaining indices valid, because
            // removing a row shifts only the rows after it. Going forward would skip or delete the
            // wrong rows.
            for (int rowIx = rows.length - 1; rowIx >= 0; rowIx--)
                _tableList.removeRow(rows[rowIx]);
        }
    }

    /**
     * Action used to find a text inside the event list contents.
     */
    public class FindAction extends AbstractAction
    {
        /**
         * Constructs the action.
         */
        public FindAction()
        {
            putValue(NAME, BundleManager.getString("EventListRes", "MENU_TEXT_FIND"));
            putValue(SMALL_ICON, new ImageIcon(RSMImages.getBlank()));
            putValue(MNEMONIC_KEY, new Integer(BundleManager.getMnemonic("EventListRes", "MENU_MNEM_FIND")));
            putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("ctrl F"));
        }
        
        /*
         * (non-Javadoc)
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(ActionEvent e)
        {
        }
    }
}
