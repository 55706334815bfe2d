package com.sybase.rsmplugin.components.connection;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.DataServer;
import com.sybase.rsmplugin.components.RMContainer;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.dbrepdef.DBRepDefFolder;
import com.sybase.rsmplugin.components.dbsubscription.DBSubFolder;
import com.sybase.rsmplugin.components.storedprocedure.StoredProcedureFolder;
import com.sybase.rsmplugin.components.table.TableFolder;
import com.sybase.rsmplugin.status.StatusItem;
import com.sybase.rsmplugin.util.Dbg;

/**
 * The connection container node.
 *
 */
public class ConnectionContainer extends ConnectionBase implements RMContainer, StatusItem {
    
    private static final String CLASS_ID = "connection.ConnectionContainer";

    /**
     * Use this for building the tree or adding the item interactively.
     * 
     * @param so The associated semantic object. Cannot be null.
     * @param parent The parent container.
     */
    public ConnectionContainer(PhyConnection so, BaseContainer parent) {
        super(so, parent);
    }
    
    /**
     * Info for class ID. Format is: "packageName.className".
     * 
     * @return The package and class name component of the class ID for this component. Format is:
     * "packageName.className".
     */
    public String getPkgAndClass(){
    	return CLASS_ID;
    }    
    
    /**
     * Return the attributes. See {@link com.sybase.central.SCBaseItem#getAttributes()}
     * @return the attributes.
     */
    public int getAttributes() {
        return 1;
    }

    /**
     * Open the component.
     * 
     * @param openParam Open Parameters.
     */
    public void open(int openParam) {
        // The container builds its children only on the first open. Later opens leave the existing
        // folders unchanged.
        if (!isOpen()) {
            super.open(openParam);
            
            String controllingRS = getPhyConnection().getControllingRS();
            Dbg.wassert(controllingRS != null && controllingRS.length() > 0, "Null or empty controlling repserver.");  

            SemanticFactory sf = PluginSupport.getSemanticFactory(getDomainName());
            Dbg.wassert(sf != null, "Null semantic factory for domain named: " + getDomainName());

            // The repserver lookup result is not null-checked, so the controlling RS must be known
            // to the factory. The version gates the folders for database-level replication.
            int version = sf.getRepServer(getPhyConnection().getControllingRS()).getVersionNumber();
            
            DataServer ds = sf.getDataServer(getPhyConnection().getDS());
            
            // The master database connection gets no table or stored procedure folders.
            if(!getPhyConnection().isMasterDBConnection()) {
            	BaseContainer tf = new TableFolder(getDomainName(), this, getPhyConnection().getDS(), 
            	        							getPhyConnection().getDB(), controllingRS);
                addItem(tf);
                // A data server the factory does not know (ds null) gets no stored procedure
                // folder and no database-level folders. The table folder is still added.
                if(null != ds && ds.supportsStoredProcedures()) {
                	BaseContainer item = new StoredProcedureFolder(getDomainName(), this, 
                			getPhyConnection().getDS(), getPhyConnection().getDB(), controllingRS);
                	addItem(item);
                }
            }
            
            if(null != ds && ds.supportsDBLevelReplication()) {
            	// A primary connection gets both the database replication definition folder and
            	// the subscription folder. A replicate gets only subscriptions. Both need version
            	// 1260 or later.
            	if (getPhyConnection().isPrimary() && version >= 1260){
            		BaseContainer item = new DBRepDefFolder(getDomainName(), this, getPhyConnection().getDS(),
            												getPhyConnection().getDB(), controllingRS);
            		addItem(item);
            		item = new DBSubFolder(getDomainName(), this, getPhyConnection().getDS(), 
            				getPhyConnection().getDB(), controllingRS);
            		addItem(item);
            	} else if(getPhyConnection().isReplicate() && version >= 1260) {
        			BaseContainer item = new DBSubFolder(getDomainName(), this, getPhyConnection().getDS(), 
														getPhyConnection().getDB(), controllingRS);
        			addItem(item);
            	}
            }
            
        }
    }

    /**
     * Return the list of heading names.
     */
    protected String[] getHeadings()
    {
    	return new String[]{BundleManager.getString("DatabaseRes", "COL_HEADER_FOLDERS")};
    }
}
