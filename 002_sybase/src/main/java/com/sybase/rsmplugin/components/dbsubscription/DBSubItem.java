package com.sybase.rsmplugin.components.dbsubscription;

import com.sybase.asa.ASACheckBox;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCHeader;
import com.sybase.central.SCMenu;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.DeleteItemsDlg;
import com.sybase.rsmplugin.components.MenuItem;
import com.sybase.rsmplugin.components.RMItem;
import com.sybase.rsmplugin.status.StatusItem;
import com.sybase.rsmplugin.status.StatusManager;
import com.sybase.rsmplugin.util.CollectionUtility;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.RCLEditor;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Tree node for one database subscription. It registers itself with StatusManager on construction
 * and unregisters in releaseResources, so every instance must end with releaseResources or it
 * stays in the status list.
 */
public class DBSubItem
	extends BaseItem
	implements RMItem, StatusItem 
{
	
	/**
	 * Returned by getPkgAndClass as the persistence qualifier. It names the container class, not
	 * this item class.
	 */
	private static final String CLASS_ID = "dbsubscription.DBSubContainer";
		    
    /**
     * Plugin-local command ids for the context menu. They must not clash with the shared ids
     * handled in onCommand (100, 106, 107, 3001).
     */
    private static final int CMD_VALIDATE = 3008;
    private static final int CMD_ACTIVATE = 3009;
    private static final int CMD_DIAGNOSE = 3010;
    
	private DBSub 			_so;
	private String 			_rs;
	private String 			_ds;
	private String 			_db;
	
    /**
     * Shared by all instances and created lazily on first getImage call.
     */
    private static ImageIcon _icon;//static save the need for unnecessary instances
    /**
     * Rebuilt on every getContextMenu call, so enable states always reflect the current
     * subscription state.
     */
    private static DefaultSCMenu _contextMenu;
    private SCHeader []      _headers; 
	
	/**
	 * DBSub Item Constructor
	 * 
	 * @param so 
	 *        The Replicate Server Semantic object
	 * @param parent
	 *        The object's parent.
	 * @param rs
	 *        The RS in which the connection located at.	
	 * @param ds 
	 *        The DS in which the DBSub located at.
	 * @param db
	 *        The DB in which the DBSub located at.
	 */
    public DBSubItem(DBSub so, BaseContainer parent,
    		String rs, String ds, String db) {
        // The arguments are only checked through Dbg.wassert after the base class is built. A null
        // so is stored anyway and fails later in getName.
        super(parent);
        //argument checks. 
        Dbg.wassert( ds != null && ds.length() > 0, "Null or empty DS parameter.");        
        Dbg.wassert( db != null && db.length() > 0, "Null or empty DB parameter.");
        Dbg.wassert( rs != null && rs.length() > 0, "Null or empty rs parameter.");
        Dbg.wassert( so != null, "Null physical connection semantic object parameter.");

        _so = so;

        _ds = ds;
        _db = db;
        _rs = rs;
        
        //register to _statusManager
        StatusManager.addStatusItem(this); 
    }

    /**
     * Return DBSub Semantic Object.
     * 
     * @return 
     * 		  The DBSub Semantic Object.
     */
    public DBSub getDBSub() {
    	return _so;
    }
    
    /**
     * Returns the semantic object name.
     * 
     * @return
     * 		  String containing the name. 
     */
    public String getName() {
        return _so.getName();
    }

    /**
     * Retrieves persistence class qualifier 
     * 
     * @return 
     * 		  The persistence class.
     */
    public String getPkgAndClass() {
        return CLASS_ID;
    }

    /**
     * Get the image associated with a BaseItem instance.
     * 
     * @param open  
     * 		  true if the node is open, false otherwise
     * @return Icon of the object.
     */
    public Icon getImage(boolean open) {
    	if (_icon == null)
    		_icon = new ImageIcon(RSMImages.getDBSub());
    	
        return _icon;
	}

    /**
     * Get the text associated with this object.     <br>
     * 
     * The column parameter is a preference hint as to
     * teh correct member to bind at this position. If
     * the column changes after the initial panel
     * construction the use of column is no longer valid and
     * must be removed.
     * 
     */    
    public String getDisplayName(int column) {  
        // columns: name, replicate status, primary DS.DB, replicate DS.DB
        switch( column ){
            case 0:   	
            	return getName(); 
            case 1:   	
            	return _so.getReplicateStatus(); 
            case 2:   	
            	return _so.getPDSDB();
            case 3:   	
            	return _so.getRDSDB();
            default:
            	return "";
        }
	}

    /**
     * Connection Context Menu support.
	 *
	 * 
     * @return Returns an SCMenu instance that represents the context menu
     * 		  for this type of object.
     */    
	public SCMenu getContextMenu() {
		// Menu order is activate, validate, separator, RCL generation, delete, separator,
		// properties.
		_contextMenu = new DefaultSCMenu();
		
		
		String activate_txt = BundleManager.getString("DBSubRes", "MENU_ACTIVATE_DBSUB");
		String activate_hint = BundleManager.getString("DBSubRes", "MENU_HINT_ACTIVATE_DBSUB");
		char   activate_mnem = BundleManager.getMnemonic("DBSubRes", "MENU_MNEM_ACTIVATE_DBSUB");		
		MenuItem activate_item = new MenuItem(CMD_ACTIVATE, activate_txt, 
				activate_hint, activate_mnem);
		_contextMenu.addItem(activate_item);
		
		// Rules : only enabled when defined
		if (_so.isDefined())
			activate_item.setEnabled(true);
		else activate_item.setEnabled(false);
				
		
		String validate_txt = BundleManager.getString("DBSubRes", "MENU_VALIDATE_DBSUB");		
		String validate_hint = BundleManager.getString("DBSubRes", "MENU_HINT_VALIDATE_DBSUB");
		char   validate_mnem = BundleManager.getMnemonic("DBSubRes", "MENU_MNEM_VALIDATE_DBSUB");		
		MenuItem validate_item = new MenuItem(CMD_VALIDATE, validate_txt, 
				validate_hint, validate_mnem);
		_contextMenu.addItem(validate_item);
		
		// Rules : only enabled when active
		if (_so.isActive())
			validate_item.setEnabled(true);
		else validate_item.setEnabled(false);
				
		_contextMenu.addItem(MenuItem.getSeparatorMenuItem());
		_contextMenu.addItem(MenuItem.getRCLGenMenuItem());
				
	    _contextMenu.addItem(MenuItem.getDeleteMenuItem());
	    
		_contextMenu.addItem(MenuItem.getSeparatorMenuItem());

		_contextMenu.addItem(MenuItem.getPropertiesMenuItem());

		return _contextMenu;
	}

	/**
	 * Fixed toolbar mask, the same whatever items are selected.
	 */
	public int getEnabledViewerToolBarButtons(Enumeration items) {    	    	
    	return 96;    	    	    	
    }

	/**
	 * Only 106, the delete command, is batched across a multi-selection. The activate and validate
	 * commands still gather every selected DBSubItem from items themselves.
	 */
	public boolean isOkToBatch(int command) {
        // only delete can be batched
        if (command == 106) {
            return true;
        }
        else {
            return false;
        }
	}
	
	/**
	 * Each batch branch makes a single call on this item's DBSub and passes it the list of all
	 * selected DBSubs. Items that are not DBSubItems are skipped. An empty list makes no call. The
	 * domain is refreshed even when the user cancels.
	 */
	public void onCommand(JFrame aFrame, int id, final Enumeration items, final int count) {

        switch(id) {
	        case CMD_VALIDATE:
	        	DBSub sVal;
	        	

	        	if( PluginSupport.askQuestion( 
		        		BundleManager.getString("DBSubRes", "CONFIRM_VALIDATE" ) ) ) {

		            //compose the param array
		            ArrayList vldList = new ArrayList();
		            while (items.hasMoreElements()) {
		                BaseItem tmpVal = (BaseItem) items.nextElement();
		                if (tmpVal instanceof DBSubItem) {
		                	sVal = ((DBSubItem) tmpVal).getDBSub();
		                	vldList.add(sVal);
		                }
		            }
		            
		            //Batch support
		            if (vldList.size() > 0) {
		            	// The DBSub on this node only dispatches the call. The list sent to it
		            	// holds every target, this one included if it was selected.
		            	sVal = getDBSub();
		            	sVal.validate(vldList);
		            }
	        	}
	        	
	        	PluginSupport.refreshDomain(this);
	        	break;
	        case CMD_ACTIVATE:
	        	DBSub sAct;
	        	

	        	if( PluginSupport.askQuestion( 
		        		BundleManager.getString("DBSubRes", "CONFIRM_ACTIVATE" ) ) ) {

		            //compose the param array
		            ArrayList actList = new ArrayList();
		            while (items.hasMoreElements()) {
		                BaseItem tmpVal = (BaseItem) items.nextElement();
		                if (tmpVal instanceof DBSubItem) {
		                	sAct = ((DBSubItem) tmpVal).getDBSub();
		                	actList.add(sAct);
		                }
		            }
		            
		            //Batch support
		            if (actList.size() > 0) {
		            	sAct = getDBSub();
		            	sAct.activate(actList);
		            }	
	        	}
	        	
	        	PluginSupport.refreshDomain(this);
	        	break;
	        // Delete command. The purge check box rides inside the confirmation dialog, and its
	        // state is read only after the dialog closes with true.
	        case 106: {
	            //
	            // use a list instead so we don't need to handle dictionaries
	            //delete status combined with truncate table keyword 
	            //
	            
	            // get a list of selected objects
	            List list = CollectionUtility.enumToList(items);
	            
	            // create the check box
	    	    ASACheckBox cb = new ASACheckBox( 
	    	    		BundleManager.getString("DBSubRes", "DELETE_PURGE"));
	    	    
	    	    cb.setMnemonic(BundleManager.getMnemonic("DBSubRes", 
	    	    		"DELETE_PURGE_MNEM"));
	    	    

	            // get user confirmation
	            if (new DeleteItemsDlg(PluginSupport.getDialogSupport(aFrame), list, cb).showDialog() == true) {

			            ArrayList dbsubList = new ArrayList();
			            DBSub tmpDBSub;
			            
			            ListIterator iter = list.listIterator();

			            //delete
			            while (iter.hasNext()) {
			            	BaseItem tmpItem = (BaseItem) iter.next();
			            	
			                if (tmpItem instanceof DBSubItem) {
			                	tmpDBSub = ((DBSubItem) tmpItem).getDBSub();
			                	dbsubList.add(tmpDBSub);
			                }
			            }
			            
			            //Batch support
			            if (dbsubList.size() > 0) {
			            	tmpDBSub = getDBSub();
			            	// The second argument is the purge check box choice from the dialog.
			            	tmpDBSub.delete(dbsubList,cb.isSelected());
			            }			                
	        	
	            }
	            PluginSupport.refreshDomain(this);
	            break;
	        }
	        // Both 100 and 107 open the properties dialog. If a dialog for this name is already
	        // open, it is focused instead of a second one being created.
	        case 100:  	
	        case 107: {	        		        	
	            BaseController controller = PluginSupport.getDialog(DBSubProp.class, this.getName());

                if (controller != null) {
					controller.requestFocus();				
                }
				else {

		            SCDialogSupport2 dialogSupport = PluginSupport.getDialogSupport(aFrame);					            	
		            new DBSubProp(this, dialogSupport).showDialog();
				}
				break;		            
	        }	        
	        // Opens the generated RCL from getRCLScript in the editor.
	        case 3001 :
	            RCLEditor.open(getRCLScript());
	            break;			
        }  
    }
    


	/*
	 * methods to support RMItem
	 */
    /**
     * set persistent (loaded from repository) state
     * @param state int
     */
    public void setState(int state) {
    	getDBSub().setState(state);
    }
    
    /**
     * set status reasons
     * @param strings List
     */
    public void setReasons(List strings) {
    }

    /**
     * get domain name that this item is in.
     * @return String
     */
    public String getDomainName() {
    	return getDBSub().getDomainName();
    }

    /**
     * get item's class type. It is used together with name for domain model.
     * @return String
     */
    public String getType() {
    	return getDBSub().getType();
    }



	/**
	 * @see StatusItem#getStateDescription()
	 */
	public String getStateDescription() {
		// No state description is given; callers must accept null.
		return null;
	}

	/**
	 * @see StatusItem#getImage(boolean)
	 */
	public Icon getImage() {
		return getImage(false);
	}

    /**
     * Releases the resources associated with this BaseContainer
     * instance. Called when an instance is deleted from the database
     * <br/>
     * method is responsible for to invoking upon its releaseResources 
     * method
     *
     */		
    public void releaseResources() {
    	super.releaseResources();
    	StatusManager.removeStatusItem(this);
    }
    
    /**
     * Builds RCL text from the subscription. "Bulk Create" (case-insensitive) gives a create
     * subscription without materialization. Any other method gives a define subscription, with
     * "use dump marker" added only for "Use Dump Marker". The truncate clause is added when
     * getTruncateTable equals "yes", ignoring case. A null bulk method or truncate value throws
     * NullPointerException. The bulk branch ends without a trailing newline after the truncate
     * clause.
     */
    public String getRCLScript(){
    	String result = null;    		    	

    	// For example, a sub named s1 with method "Bulk Create" and truncate "no" gives six lines,
    	// ending with "\twithout materialization\n".
    	if(_so.getbulkMethod().equalsIgnoreCase("Bulk Create")){
    	//Bulk creation method(bulk create)
    	result = "-- Create Database Subscription "+_so.getName()+"\n";
    	result = result +"create subscription "+_so.getName()+"\n";
    	result = result +"\tfor database replication definition "+_so.getRepDefName()+"\n";
    	result = result +"\twith primary at "+_so.getPDSDB()+"\n";
    	result = result +"\twith replicate at "+_so.getRDSDB()+"\n";
    	result = result +"\twithout materialization\n";
    	if(_so.getTruncateTable().equalsIgnoreCase("yes")){
    		result = result +"\tsubscribe to truncate table";
    	}
    	}else {
    	//Direct or Transaction log methods	
    	result = "-- Define Database Subscription "+_so.getName()+"\n";
    	result = result +"define subscription "+_so.getName()+"\n";
    	result = result +"\tfor database replication definition "+_so.getRepDefName()+"\n";
    	result = result +"\twith primary at "+_so.getPDSDB()+"\n";
    	result = result +"\twith replicate at "+_so.getRDSDB()+"\n";
    	
    	if(_so.getTruncateTable().equalsIgnoreCase("yes"))
    		result = result +"\tsubscribe to truncate table\n";
    	if(_so.getbulkMethod().equalsIgnoreCase("Use Dump Marker"))
    		result = result +"\tuse dump marker";
    		
    	}
    	
    	return result;
    }
}
