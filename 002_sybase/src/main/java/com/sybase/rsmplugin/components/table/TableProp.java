package com.sybase.rsmplugin.components.table;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Properties sheet for one table. It has two pages, General and Column, and only the General
 * page's replication checkbox changes the table.
 */
public class TableProp extends BaseProperties
{
    //~ Instance fields -------------------------------------------------------

    /**
     * All the pages used by this page controller. This will be controllers for:
     * - General page.
     * - Column page.
     */
    protected SCPageController[] _pages = null;

    /** Storage for the TableSO we are looking at. */
    protected Table _table = null;

    /** Storage for the Item that contains the table definition */
    protected BaseItem _item = null;

    /** The name of the table definition. */
    protected String _name;

    /** The enabled replication attribute */
    private boolean _enableRep = false;

    //~ Constructors ----------------------------------------------------------

    /**
     * Constructs an TableProperties.
     *
     * @param  table       The table whose properties are shown.
     * @param  parentItem  The item that is parent of these properties. Used as
     *                     a means of refreshing the tree once the properties
     *                     are set.
     * @param  dialog      The Properties Window that contains the property
     *                     pages.
     */
    TableProp(Table table, BaseItem parentItem, SCDialogSupport2 dialog)
    {
        // The dialog goes to the base class before the asserts run, so the base is built even when
        // the assert arguments are null.
        super(dialog);
        Dbg.wassert(table != null, "Null TableSO item parameter.");
        Dbg.wassert(parentItem != null, "Null BaseItem parameter.");

        // _item is the tree node refreshed after an alter; _table is the object that the alter is
        // run on.
        _item = parentItem;
        _table = table;
    }

    //~ Methods ---------------------------------------------------------------

    /**
     * Returns the item that contains the table definition.
     *
     * @return  The item holding the table.
     */
    BaseItem getTable()
    {
        // Returns the containing item and not the Table object, so callers that need the Table
        // itself must use _table.
        Dbg.wassert(_item != null, "Null Table attribute.");

        return _item;
    }

    /**
     * Get the title for this Properties Sheet, which will include the name of
     * the table.
     *
     * @return  Title for this properties sheet.
     */
    public String getTitle()
    {
        // The table name is passed into the bundle text as the title argument, so the title
        // follows the current name each time it is asked for.
        return BundleManager.getString("TableRes", "PROPERTIES_TITLE",
                                       _table.getName());
    }

    /**
     * Return a list of pages associated with this property page controller.
     *
     * @return  Array of pages, specifically a GeneralPage and ColumnPage.
     */
    public SCPageController[] getPageControllers()
    {
        // Pages are built lazily and only once. Later calls return the same array, so each page
        // keeps its state for as long as the dialog is open.
        if(_pages == null)
            _pages = new SCPageController[]{ new GeneralPage(this),
                                             new ColumnPage(this)
            };

        return _pages;
    }

    /**
     * Get the item for this SCPageController (defaults to null).
     *
     * @return  The BaseItem reference, null.
     */
    public BaseItem getItem()
    {
        // This always returns null, even though _item is set in the constructor.
        return null;
    }

    /**
     * Applies only when the General page (index 0) was modified. This assumes getPageControllers
     * already ran, because otherwise _pages is null.
     */
    public void onApply()
    {
        if(_pages[0].isModified())
        {
            // On failure the SQL error is shown and super.onApply is skipped, but the item is
            // still refreshed below, so the tree shows the table's real state.
            try
            {
                // Here we do alter on the table object.
                _table.alter(_enableRep);
                // The base apply runs only after the alter succeeds.
                super.onApply();
            } catch(SQLException ex)
            {
                PluginSupport.showError(MessageText
                                        .formatExceptionMessage(ex),
                                        MessageText
                                        .formatSQLExceptionDetails(ex));
            } // end of try-catch

            // Refresh the item to show the changes.
            ((BaseItem)_item).refresh();
        } // end of if()
    } // end of onApply()

    /**
     * This does the same alter as onApply, then always returns the base onOk result, even if the
     * alter failed and an error was shown.
     */
    public boolean onOk()
    {
        // _enableRep must already be set by GeneralPage.onOk for the alter to use the checkbox
        // value. This depends on the page onOk calls coming before this controller's onOk.
        if(_pages[0].isModified())
        {
            try
            {
                // Here we do alter on the table object.
                _table.alter(_enableRep);
                super.onApply();
            } catch(SQLException ex)
            {
                PluginSupport.showError(MessageText
                                        .formatExceptionMessage(ex),
                                        MessageText
                                        .formatSQLExceptionDetails(ex));
            } // end of try-catch

            // Refresh the item to show the changes.
            ((BaseItem)_item).refresh();
        } // end of if()

        return super.onOk();
    } // end of onOk()

    /**
     * Inner class that fills out the Column page of properties sheet.
     *
     * @see  BasePropertyPage
     */
    class ColumnPage extends BasePropertyPage
    {
        /** The panel of components that show all the low level stuff. */
        private TablePropColumnPanel _goPage = new TablePropColumnPanel();

        /**
         * Constructs the Column Page of the properties sheet by extending the
         * basic property page and Getting all the information pertaining to a
         * table.
         *
         * @param  propController  The property page controller.
         */
        public ColumnPage(BaseProperties propController)
        {
            // The tab title comes from the TableRes bundle.
            super(propController,
                  BundleManager.getString("TableRes", "COLUMN_PAGE_TAG"));
        }

        /**
         * Called at dialog initialization, this will fill in the table of
         * columns contained in the Table SO.
         */
        public void onInitDialog()
        {
            // Fills the read-only column list with one row per table column: the name, then the
            // formatted datatype, and a key or column icon.
            List columns = null;// Used to add all the columns to the table.
            ImageIcon img = null;// Icon shown beside the column name.
            // This icon is created but never used in the rows.
            ImageIcon col = new ImageIcon(RSMImages.getTable());

            // Column 0 holds both an icon and text, so the name shows beside its icon.
            _goPage.tbl_columns.requestFocus();
            _goPage.tbl_columns.setColumnHasIconTextData(0, true);

            try
            {
                // A SQLException here shows an error and leaves the list empty or partly filled.
                // No exception is thrown on.
                columns = _table.getColumns();

                // Loop through all the columns and fill the dialog's table w/
                // their names.
                for(ListIterator i = columns.listIterator(); i.hasNext(); )
                {
                    Column c = (Column)i.next();
                    // The row has two values, although the panel declares three headers, so the
                    // extended-type column is left unfilled.
                    Vector newRow = new Vector(2);

                    newRow.add(c.getName());
                    newRow.add(c.getFormattedDatatype());

                    // Key columns get the key icon; all others get the column icon.
                    if(c.isKey())
                        img = new ImageIcon(RSMImages.getKey());
                    else
                        img = new ImageIcon(RSMImages.getColumn());

                    _goPage.tbl_columns.addRowWithIcon(img, newRow);
                } // end for.
            } catch(SQLException ex)
            {
                // If there is an error in the DB, this is what to
                // show.
                PluginSupport.showError(MessageText
                                        .formatExceptionMessage(ex),
                                        MessageText
                                        .formatSQLExceptionDetails(ex));
            } // end of try-catch
        } // end onInitDialog.

        /**
         * Return the panel for this particular page.
         *
         * @return  The Panel containing all of the GUI components for
         *          TableProp Column Page.
         */
        public JPanel getJPanel()
        {
            return _goPage;
        }

        /** Release resources taken from the GUI and the memory. */
        public void releaseResources()
        {
            // After this the page holds no panel, so getJPanel returns null.
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        /** Help is not provided for this page. */
        public void onHelp()
        {
        }

        /**
         * The Column page is read-only, so OK always succeeds.
         */
        public boolean onOk()
        {
            return true;
        } // end of onOk().
    }

    /**
     * General page of the property page for the table object.
     *
     * @see  BasePropertyPage
     */
    class GeneralPage extends BasePropertyPage
                      implements
                          ActionListener
    {
        /** The panel of components that show all the low level stuff. */
        private TablePropGeneralPanel _goPage = new TablePropGeneralPanel();

        /**
         * Constructs the General Page of the properties sheet by extending the
         * basic property page and setting data in all the fields of the panel.
         *
         * @param  propController  The property page controller.
         */
        public GeneralPage(BaseProperties propController)
        {
            super(propController,
                  BundleManager.getString("TableRes", "GENERAL_PAGE_TAG"));
        }

        /** Called on initialization of the dialog. */
        public void onInitDialog()
        {
            // Fills the fields from _table. The data server and database are joined as "ds.db"; a
            // null part shows as the text "null".
            _goPage.fld_tableName.setText(_table.getName());
            _goPage.fld_owner.setText(_table.getOwner());

            String ds = _table.getDataServer();
            String db = _table.getDatabase();

            _goPage.fld_dsdb.setText(ds + '.' + db);
            // The listener is added before the checkbox state is set. setSelected does not fire an
            // action event, so the initial value does not mark the page modified.
            _goPage.chk_enableReplication.addActionListener(this);
            _goPage.chk_enableReplication.requestFocus();

            // The checkbox starts from the table's current replication status.
            if(_table.getReplicateStatus())
                _goPage.chk_enableReplication.setSelected(true);
            else
                _goPage.chk_enableReplication.setSelected(false);
        }

        /**
         * Return the panel for this particular page.
         *
         * @return  The Panel containing all of the GUI components for
         *          TableProp General Page.
         */
        public JPanel getJPanel()
        {
            return _goPage;
        }

        /** Release resources taken from the GUI and the memory. */
        public void releaseResources()
        {
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();
        }

        /** Help is not provided for this page. */
        public void onHelp()
        {
        }

        /**
         * Always returns true. _enableRep stays false when the page is unchanged, but the
         * controller only alters the table when the page was modified.
         */
        public boolean onOk()
        {
            // Take the replication setting only when the page was changed.
            if(isModified())
            {
                _enableRep = _goPage.chk_enableReplication.isSelected();
            }

            return true;
        } // end of onOk().

        /**
         * Called when the checkbox is selected.
         *
         * @param  event  The action event.
         */
        public void actionPerformed(ActionEvent event)
        {
            // Only a user click on the checkbox marks the page modified, and that is what enables
            // the alter in TableProp.
            if(event.getSource() == _goPage.chk_enableReplication)
                setModified(true);
        } // end of actionPerformed()
    }
}
