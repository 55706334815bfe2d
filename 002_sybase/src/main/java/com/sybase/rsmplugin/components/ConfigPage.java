package com.sybase.rsmplugin.components;

import com.sybase.central.SCDialogSupport2;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.RSMObjectRow;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The RSM Server Configuration Parameter Properties page.
 * It displays the server configuration parameters and allows
 * for editing them.
 */
public class ConfigPage extends BasePropertyPage 
               implements ListSelectionListener, DocumentListener, ActionListener {
    
    /**
     * The current value for a configuration parameter.
     */
	public static final int		CURRENT_VALUE_COL = 1;

	//
	// The page being handled
	//
	private ConfigPanel					_goPage;
	
	//
	// A Collection of configuration parameters currently passed to the
	// dialog. The dialog can associate a configuration parameter
	// implementation to the list since this implementation
	// may vary depending on what kind of server is being configured.
	private List						_data;
			
	// 
	// Tells whether we have a pending configuration parameter.
	//
	private boolean					_pendingColumn = true;
	
	//
	// A mouse listener on the parameter table.
	//
	private MouseAdapter				_listMouseListener = null;

		
	/**
	 * Creates a new property page whose controllers will communicate
	 * with the given underlying dialog.
	 * @param dlg The underlying dialog that communicates
	 * with this page.
	 * @param paramList The configuration parameters to display.
	 */
	public ConfigPage(  BaseProperties dlg, List paramList )
	{
		super( dlg, BundleManager.getString( "ComponentRes", "CONFIG_PAGE_TAG" ) ); 
        
        Dbg.wassert( paramList != null, "Null parameter list.");
        _data = paramList;
        _pendingColumn = true;
        
        //
        // If the first configuration parameter has two columns, there's
        // no pending column. Otherwise, it must have three columns and
        // we have a pending column.
        //

        if ( _data.size( ) > 0 ) {
            // Only the first row is checked, so every row is assumed to have the same column
            // count. An empty list keeps the default of a pending column.
            RSMObjectRow parami = (RSMObjectRow) _data.get(0);
            if(parami.getColumnCount() == 2)
            {
            	_pendingColumn = false;
            }
            else
            {
            	Dbg.wassert(parami.getColumnCount() == 3, "Invalid number of columns: "+parami.getColumnCount());          	
            }
        }
		
		// The panel's headers and the restart fields depend on this flag, so it must be settled
		// before the panel is built.
		_goPage = new ConfigPanel( _pendingColumn );
		
        //
        // If there are configuration parameters to populate the configuration
        // parameter list, then do it.
        //
		if ( _data.size( ) > 0 ) {
			_goPage.tbl_parameters.addRows(_data);			
		}
		
		addMouseListener( );
		
	}
	
	/**
	 * Initializes the page. This methods determines the actions
	 * that can be triggered, sets the initial values for the panel.
	 */
	public void onInitDialog( ) 
	{
		JTextField				fld;
		KeyStroke               keystroke;
		
        fld = new JTextField( );
        
        // When the value changes, let the document listener 
        // take care of it.
        fld.getDocument( ).addDocumentListener( this );
        
		// Add the selection listener on the configuration table
		_goPage.tbl_parameters.getSelectionModel( ).addListSelectionListener( this );

		// Set the focus to the table and sort it by the first column.
		_goPage.tbl_parameters.requestFocus( );
		// Sorting is turned on once here, so a row index in this table is a view index that is
		// resolved through getRSMObjectRow.
		_goPage.tbl_parameters.setSorting( true );
		_goPage.tbl_parameters.setSortedColumnNumber( 0 );
        
		//
        // Set RETURN key action
        //
		keystroke = KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0 );
		// Enter on the focused table reaches actionPerformed with the table as the source and
		// opens the editor for the selected row.
		_goPage.tbl_parameters.registerKeyboardAction( this, keystroke, 
                                JComponent.WHEN_FOCUSED );
        
        //
        // Set the escape key to map to close dialog action
        //
        KeyStroke stroke = KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0, false );
        // Escape closes the whole dialog through the controller, and with that the original values
        // are restored if the page was modified.
        _goPage.tbl_parameters.getInputMap( ).put( stroke, "ESC_KEY" );
        _goPage.tbl_parameters.getActionMap( ).put( "ESC_KEY", new AbstractAction( ) {
                public void actionPerformed( ActionEvent e ) {
                    getController( ).closeDialog( );
                }
            } );

		// Disable the edit button, it is enabled when a row is selected.
		_goPage.btn_edit.setEnabled( false );

		// The page is its own listener for both the button and Enter, so actionPerformed must tell
		// the two sources apart.
		_goPage.btn_edit.addActionListener( this );
		
		//
		// Show the restart fields only when there is a pending column.
		//
		_goPage.lbl_restart.setVisible( _pendingColumn );
		// Two-column servers have no status to show, so the restart label and field are hidden for
		// them.
		_goPage.fld_restart.setVisible( _pendingColumn );
				
	}

	/**
	 * Returns the panel used by this property page.
	 *@return The panel to display.
	 */
	public JPanel getJPanel( )
	{
		return ( _goPage );
	}
	
	/**
	 * Releases all resources used by this panel.
	 */
	public void releaseResources( )
	{
		// Removes the listener while the table still exists; _goPage.releaseResources sets it to
		// null.
		if ( _goPage.tbl_parameters != null ) {
			_goPage.tbl_parameters.removeMouseListener( _listMouseListener );
		}
		_goPage.releaseResources( );
		_goPage = null;
		// The panel is nulled before the base release, so callbacks that arrive later would fail
		// on _goPage.
		super.releaseResources( );
        
	}

    /**
     * A row has been selected in the parameter table.
     */
    public void valueChanged( ListSelectionEvent e ) 
    {
    	ConfigParameter param;
    	int row;
    	            
        // Skips intermediate drag events and cleared selections, so the detail fields keep their
        // last values when nothing is selected.
        if ( !e.getValueIsAdjusting( ) 
                && !((ListSelectionModel) e.getSource( )).isSelectionEmpty( ) ) {
        	row = _goPage.tbl_parameters.getSelectedRow( );
        	if ( row >= 0 ) {
        		param = (ConfigParameter) _goPage.tbl_parameters.getRSMObjectRow( row );
                if ( param != null ) {
                	_goPage.btn_edit.setEnabled( true );
                	_goPage.fld_default.setText( param.getDefaultValue( ) );
                	_goPage.fld_range.setText( param.getLegalValues( ) );
                	_goPage.fld_restart.setText( param.getStatus( ) );
                	_goPage.txt_desc.setText( param.getExplanation( ) );
                }
            }
        }
    }
    
    /**
     * Handles document changes by marking the page as modified.
     */
    public void changedUpdate( DocumentEvent e ) 
    {
        setModified( true );    
    }

    public void insertUpdate( DocumentEvent e ) 
    {
        setModified( true );
    }
    
    public void removeUpdate( DocumentEvent e ) 
    {
        setModified( true );
    }
    
    /**
     * Handles action performance.
     */
    public void actionPerformed( ActionEvent e ) 
    {
        int row;
        
        // Any other action source is ignored.
        if ( e.getSource( ) == _goPage.btn_edit ||
             e.getSource( ) == _goPage.tbl_parameters ) {
            row = _goPage.tbl_parameters.getSelectedRow( );
            if ( row >= 0 ) {
                runEditDialog( row );
            }
        }
    }

	
	/**
	 * Executed when the user clicked the OK (Save) button.
	 * Always accepts.
	 */
	public boolean onOk(  ) 
	{
		// No checks are done here; the values have already been stored in the entries as each edit
		// dialog closed.
		boolean     answer = true;
        
		return ( answer );
	}
    
	/**
	 * Adds the mouse listener for the parameter table.
	 */
	private void addMouseListener( ) 
	{
		_listMouseListener = new MouseAdapter( ) {
			public void mouseClicked( MouseEvent evt )
			{
				Point			pt;
				int 			row;
				
				//
				// The pop up panel must appear only when the user
				// double clicks, otherwise the user receives many 
				// panels.
				//
				if ( evt.getClickCount( ) == 2 ) {
					// Single clicks only select a row; opening an editor on every click would
					// stack up dialogs.
					pt  = evt.getPoint();
					// rowAtPoint gives -1 for a click below the last row, and that case is
					// skipped.
					row = _goPage.tbl_parameters.rowAtPoint( pt );
					if ( row >= 0 ) {
						runEditDialog( row );
					}
				}
			}
		};
		_goPage.tbl_parameters.addMouseListener( _listMouseListener );
	}

	/**
	 * This method runs the dialog for editing the current the selected parameter
	 * currently selected in the table.
	 * @param row The row that was selected for editing.
	 */
	private void runEditDialog( int row )
	{
		ConfigParameter 				param;			
    	ConfigEditDlg 					paramDlg;
		SCDialogSupport2 				sup;
		boolean                         answer;
		
        if ( row >= 0 ) {
        	param = (ConfigParameter) _goPage.tbl_parameters.getRSMObjectRow( row );
            sup = PluginSupport.getDialogSupport( getController( ).getJDialog( ) );
        	paramDlg = new ConfigEditDlg( sup, param );
            answer = paramDlg.showDialog( );
            if ( answer == true ) {
            	// The value from the edit dialog is written straight into the shared entry. Only
            	// the backup kept by ConfigModalDlg can undo it.
            	param.setPendingValue(paramDlg.getParam());
            	_goPage.tbl_parameters.requestFocus( );
            	// Once the page is modified it stays modified, so a later edit that matches the
            	// current value cannot clear a change made earlier.
            	if(!isModified( ))
            	{
            		setModified(param.isModified( ));
            	}
            }
        }
	}
}
