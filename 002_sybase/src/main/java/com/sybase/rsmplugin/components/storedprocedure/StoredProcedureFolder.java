package com.sybase.rsmplugin.components.storedprocedure;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseFolder;
import com.sybase.rsmplugin.components.RMContainer;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.ListIterator;

import javax.swing.JFrame;

/**
 * This class represents a folder containing stored procedures in Sybase Central.
 * It can be populated with stored procedures when expanded (in the navigation panel).
 */
public class StoredProcedureFolder extends BaseFolder implements RMContainer
{

    private String _name;
    private String _domainName;
    private String _ds;
    private String _db;
    private String _lds = null;
    private String _ldb = null;
    private String _rs = null;


    public static final int  CMD_ADD_TABLE = 3000;

    private static final String CLASS_ID  = "table.StoredProcedureFolder";

    /**
     * Constructor for stored procedure folder within a domain, given a data server and database.
     */
    public StoredProcedureFolder(String domainName, BaseContainer parent, String ds , String db)
    {
        super(parent);
        _name = BundleManager.getString("StoredProcedureRes", "COL_FOLDER_NAME");
        Dbg.wassert(domainName != null && domainName.length() > 0, "Null or empty domain name parameter.");
        Dbg.wassert(ds != null && ds.length() > 0, "Null or empty data server parameter.");
        Dbg.wassert(db != null && db.length() > 0, "Null or empty database parameter.");
        _domainName = domainName;
        _ds = ds;
        _db = db;
    }

    /**
     * Constructor for a stored procedure folder residing within a domain, given a data server, database and controlling Replication Server.
     */
    public StoredProcedureFolder(String domainName, BaseContainer parent, String ds , String db, String rs)
    {
        super(parent);
        _name = BundleManager.getString("StoredProcedureRes", "COL_FOLDER_NAME");
        Dbg.wassert(domainName != null && domainName.length() > 0, "Null or empty domain name parameter.");
        Dbg.wassert(ds != null && ds.length() > 0, "Null or empty data server parameter.");
        Dbg.wassert(db != null && db.length() > 0, "Null or empty database parameter.");
        Dbg.wassert(rs != null && rs.length() > 0, "Null or empty Rep Server parameter.");
        _domainName = domainName;
        _ds = ds;
        _db = db;
        _rs = rs;
    }

    /**
     * Constructor for a stored procedure folder residing within a domain, which is connected to a Replication Server. The RS is connected to a logical data server and logical database.
     */
    public StoredProcedureFolder(String domainName, BaseContainer parent, String ds , String db, String lds, String ldb, String rs)
    {
        super(parent);
        _name = BundleManager.getString("StoredProcedureRes", "COL_FOLDER_NAME");
        Dbg.wassert(domainName != null && domainName.length() > 0, "Null or empty domain name parameter.");
        Dbg.wassert(ds != null && ds.length() > 0, "Null or empty data server parameter.");
        Dbg.wassert(db != null && db.length() > 0, "Null or empty database parameter.");
        Dbg.wassert(lds != null && lds.length() > 0, "Null or empty logical data server parameter.");
        Dbg.wassert(ldb != null && ldb.length() > 0, "Null or empty logical database parameter.");
        Dbg.wassert(rs != null && rs.length() > 0, "Null or empty Rep Server parameter.");
        _domainName = domainName;
        _ds = ds;
        _db = db;
        _lds = lds;
        _ldb = ldb;
        _rs = rs;
    }

    /**
     * Returns the name for this container.
     */
    public String getName()
    {
        return _name;
    }

    /**
     * Returns the key used to identify the class within the package.
     */
    public String getPkgAndClass()
    {
        return CLASS_ID;
    }

    /**
     * Returns true if a connection exists. Connection information is valid for remote folders only.
     */
    protected boolean isConnection() {
        // A connection is present only when the folder was built with a Rep Server, which is the
        // second or third constructor.
        return _rs != null;
    }

    /**
     * Returns true if a logical connection exists. Connection information is valid for remote folders only.
     */
    protected boolean isLogicalConnection() {
        // A logical connection exists only when the third constructor was used, and that one
        // always sets _rs as well.
        return _lds != null;
    }

    /**
     * Returns an OR'ed combination of attributes for this container folder.
     */
    public int getAttributes() {
        if (isConnection()) {
            return 1;
        } else {
            return super.getAttributes();
        }
    }

    /**
     * Processes the command requested by the user via the menu/button
     * in Sybase Central's UI.
     * <br><b>Note: Currently no commands are valid for the stored procedure folder.</b>
     */
    public void onCommand(JFrame frame, int command, Enumeration selectedItems, int selectedItemCount) {
        switch (command) {
        default:
            break;
        }
    }

    /**
     * Open the stored procedures within this folder (e.g. the stored procedures within the database), so that their children show up within Sybase Central's navigation panel.
     */
    public void open(int times)
    {
        // The flag is set before the fetch, so if the fetch throws an SQLException the folder
        // stays marked open and later calls do not retry.
        if (!_isOpened) {
            _isOpened = true;

            try {
                // Procedures are fetched with the physical data server and database even when
                // logical names are present.
                ListIterator iterator = PluginSupport.getSemanticFactory(_domainName).getStoredProcedures(_ds, _db).listIterator();
                while (iterator.hasNext())
                {
                    // Each procedure becomes either a leaf item or an expandable container
                    // depending on whether a Rep Server is present, and next() is called exactly
                    // once on each branch.
                    if (!isConnection()) {
                        addItem(new StoredProcedureItem((StoredProcedure)iterator.next(), this));
                    } else {
                        Dbg.wassert(_rs != null, "Null controlling repserver for TableContainer creation.");
                        if (isLogicalConnection()) {
                            addItem(new StoredProcedureContainer((StoredProcedure)iterator.next(), _lds, _ldb, _rs, this));
                        } else {
                            addItem(new StoredProcedureContainer((StoredProcedure)iterator.next(), _rs, this));
                        }
                    }
                }
            }
            catch (SQLException e) {
                // Any items added before the failure stay in the folder; the error is only shown
                // to the user, not thrown.
                PluginSupport.showError(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
            }
        }
    }

    /**
     * Returns the headings (titles) for the panel displayed on the right hand side of Sybase Central.
     */
    protected String[] getHeadings() {
        // The three headings line up with columns 0 to 2 of StoredProcedureBase.getDisplayName.
        String[] headings =
            {
            BundleManager.getString("StoredProcedureRes", "COL_HEADER_NAME"), BundleManager.getString("StoredProcedureRes", "COL_HEADER_OWNER"), BundleManager.getString("StoredProcedureRes", "COL_HEADER_STATUS")
        };

        return headings;
    }

}
