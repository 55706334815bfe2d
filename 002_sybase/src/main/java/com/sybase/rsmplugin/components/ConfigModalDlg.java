package com.sybase.rsmplugin.components;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.Dbg;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * This class is the modal dialog from which attributes
 * of a Remote Server  managed object can be changed.
 */
public class ConfigModalDlg extends BaseProperties {

	//
	// This class always has a single configuration page available to it.
	//
	protected SCPageController[]		_page	= null;  		
	
	//
	// The list of configuration parameter information
	//
	protected List						_paramList;
	/**
	 * Holds clones of the entries in _paramList, so cancelling can put back the values from before
	 * editing even though the page edits the shared entries in place.
	 */
	protected ArrayList					_originalParamList;
	
	// The name of the server being configured.
	protected String                    _srvName   = null;
    
	/**
	 * Creates a dialog used to modify the attributes of server
	 * configuration parameters.
	 * @param sup The dialog in which the modal dialog will appear.
	 * @param paramList The list of configuration parameters for a server.
	 * @param srvName The name of the server being configured.
	 */
    public ConfigModalDlg( SCDialogSupport2 sup, List paramList, String srvName )
    {
        // Sets up the base dialog before anything else; getTitle and getDialogSupport depend on
        // it.
        super( sup );

        ListIterator iter;
        
        Dbg.wassert( paramList != null, "Null parameter list parameter." );
        Dbg.wassert( srvName != null && srvName.length( ) > 0, "Null or emtpy server name parameter.");
        
        _paramList = paramList;
        _srvName = srvName;
        
        //
        // Copy the list so it can be restored if the user cancels an operation.
        //
        _originalParamList = new ArrayList(_paramList.size());
        iter = _paramList.listIterator();
        while(iter.hasNext())
        {
        	ConfigParameter p = (ConfigParameter) iter.next();
        	// Stores a copy rather than the same object, because setPendingValue on a shown entry
        	// must not change the saved copy.
        	_originalParamList.add(p.clone());
        }
                	
    }
    
    //
    // Returns the title for the dialog,
    // the dialog's controller will use this title.
    //
    public String getTitle( ) 
    {
        return BundleManager.getString( "ComponentRes", "PROPERTIES_TITLE", _srvName );
    }

    /**
     * Returns the attribute set that this dialog manages. This dialog
     * has none, so this method returns null.
     */    
    public BaseItem getItem( ) 
    {
        return null;
    }

    /** 
     * Shows the dialog, based on a dialog support that has already been set up.
     * @return true if the user saved the changes, false if the user
     * cancelled.
     */
    public boolean showModalDialog( ) 
    {
        getDialogSupport( ).setDialogController( this );
        getDialogSupport( ).setTitle( getTitle( ) );
        getDialogSupport( ).setResizable( true );
        getDialogSupport( ).setStandardButtons( true );
        getDialogSupport( ).setModal( true );
        getDialogSupport( ).setHelpButton( false );
        return ( getDialogSupport( ).render( ) );
    }
    
    /**
     * Returns the type of this dialog.
     */
    public int getDialogType( ) 
    {
        return 0;
    }

    /** 
     * Returns an array of page controllers for this dialog. 
     */
    public SCPageController[] getPageControllers( ) 
    {
    	if ( _page == null )
    	{
    		// Built lazily and cached, so the controller always gets the same single page on later
    		// calls.
    		_page = new SCPageController[] {
    				new ConfigPage( this, _paramList ) };
    	}
    	return ( _page );
    }

    /** 
     * Executed when the user clicked the OK (Save) button.
     * @return true if the save was successful, otherwise false.
     */
    public boolean onOk( ) 
    {
        // On save, the edited entries are kept in the caller's list and only the backup is
        // dropped.
        releaseResources( );
        return ( true );
    }

    /** 
     * Executed when the user clicked the Cancel button.
     * @return true to allow the dialog box to close, false to deny.
     */
    public boolean onCancel( ) 
    {
    	if(isModified( ))
    	{
    		// Restores in place, so the caller's own list object ends up holding the cloned
    		// originals. This must happen before releaseResources, which empties the backup.
    		_paramList.clear( );
    		_paramList.addAll( _originalParamList );
    	}
        releaseResources( );
        return ( true );
    }

    /**
     * Closes the modal dialog, restoring the original parameter values
     * if they were modified, and releases the resources of this object.
     */    
    public void closeDialog( ) 
    {
    	if(isModified( ))
    	{
    		_paramList.clear( );
    		_paramList.addAll( _originalParamList );
    	}
    	// Closes first and releases afterwards, since the restore above and the close both still
    	// need the dialog state.
    	getDialogSupport( ).closeDialog( false );
    	releaseResources( );
    }

    /**
     * Releases all resources allocated by this modal window.
     */
	public void releaseResources( )
	{
		super.releaseResources( );
		// After this, onCancel or closeDialog cannot run again, because _originalParamList is
		// null.
		_originalParamList.clear( );
		_originalParamList = null;
	}

}
