package com.sybase.rsmplugin.components.storedprocedure;

import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.RMContainer;
import com.sybase.rsmplugin.components.functionrepdef.FunctionRepDefFolder;
import com.sybase.rsmplugin.components.subscription.SubFolder;
import com.sybase.rsmplugin.util.Dbg;

/**
 * This class represents a stored procedure in Sybase Central.
 * It is the container class for a stored procedure.
 */
public class StoredProcedureContainer extends StoredProcedureBase implements RMContainer
{

    private static final String CLASS_ID  = "storedprocedure.StoredProcedureContainer";

    private String _lds = null;
    private String _ldb = null;
    private String _rs = null;
    
    /**
     * Constructor for stored procedure container given the semantic classes and parent.
     */
    public StoredProcedureContainer(StoredProcedure storedProc, String logicalDataServer, String logicalDatabase, String theControllingRS, BaseContainer parent)
    {
        // This constructor requires the logical data server and database, and the open method
        // passes them on to the child folders.
        super(storedProc, parent);
        Dbg.wassert(logicalDataServer != null && logicalDataServer.length() > 0, "Null or empty logical data server parameter.");
        Dbg.wassert(logicalDatabase != null && logicalDatabase.length() > 0, "Null or empty logical database parameter.");
        Dbg.wassert(theControllingRS != null && theControllingRS.length() > 0, "Null or empty Rep Server parameter.");
        _lds = logicalDataServer;
        _ldb = logicalDatabase;
        _rs = theControllingRS;
    }


    /**
     * Constructor for stored procedure container given the semantic classes and parent.
     */
    public StoredProcedureContainer(StoredProcedure storedProc, String theControllingRS, BaseContainer parent)
    {
        // Without a logical connection, _lds and _ldb stay null and are passed as null to the
        // child folders.
        super(storedProc, parent);
        Dbg.wassert(theControllingRS != null && theControllingRS.length() > 0, "Null or empty Rep Server parameter.");
        _rs = theControllingRS;
    }

    /**
     * Returns the key used to identify the class within the package.
     */
    public String getPkgAndClass()
    {
        return CLASS_ID;
    }

    /**
     * Returns the controlling Replication Server for this stored procedure.
     */
    public String getControllingRS() {
        return _rs;
    }

    /**
     * Returns an OR'ed combination of attributes for this container (stored procedure).
     */
    public int getAttributes()
    {
        return 1;
    }

    /**
     * Open the stored procedure of this container , so that its children show up within Sybase Central's navigation panel.
     */
    public void open(int times)
    {
        // The check on isOpen keeps the children from being added a second time on a repeated open
        // call.
        if (!isOpen())  {
            super.open(times);
            // Note the different argument orders: the function rep def folder takes the data
            // server before the controlling RS, while SubFolder takes the controlling RS first and
            // name and owner in the other order.
            addItem(new FunctionRepDefFolder(getStoredProcedure().getDomainName(), this, getStoredProcedure().getDataServer(), getStoredProcedure().getDatabase(), _lds, _ldb, getControllingRS(), getStoredProcedure().getName(), getStoredProcedure().getOwner()));
            addItem(new SubFolder(getStoredProcedure().getDomainName(), this, getControllingRS(), getStoredProcedure().getDataServer(), getStoredProcedure().getDatabase(), _lds, _ldb, getStoredProcedure().getOwner(), getStoredProcedure().getName(), false));
        }
    }
}
