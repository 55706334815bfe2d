/*
 * Shows a modal summary of command messages, turning each input string into a list row with an
 * icon and text. The icon is chosen by an "E. ", "W. " or "I. " prefix. The constructor loads and
 * scales the three icons, and setDescription supplies the header text. showDialog renders one
 * lazily built page that has its own Close button instead of the standard buttons. The page fills
 * its panel only in onInitDialog, so a description set after that point does not appear.
 */
package com.sybase.rsmplugin.components;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.central.viewer.SCImageLoader;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.Dbg;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class CmdSummaryDlg extends BaseModalDialog
{
	protected SCPageController[]	_page			= null;
	List							_items			= null;
	String							_desc			= "";

	ImageIcon				_infoIcon = null;
	ImageIcon				_warnIcon = null;
	ImageIcon				_errorIcon = null;
	
	public CmdSummaryDlg(SCDialogSupport2 support, List items)
	{
		super(support);
		
		// -- Validate parameters
		Dbg.wassert( items != null,
			"Null items enumeration parameter.");
		
		// Only the reference is kept, and the list is read when the page initialises, so entries
		// added before rendering still show.
		_items = items;
		
		//-- PRELOAD ICONS
		Image img = null;
		ImageIcon scIcon = null;
		
        // Each loaded image is scaled to 16x16 for the list rows; if the loader returns null, that
        // icon field stays null.
        img = SCImageLoader.getImage( "inform32", 1006);
        if( img != null)
        {
        	scIcon = new ImageIcon( img.getScaledInstance(16,16,Image.SCALE_SMOOTH));
        	_infoIcon = scIcon;
        }

        img = SCImageLoader.getImage( "warn32", 1006);
        if( img != null)
        {
        	scIcon = new ImageIcon( img.getScaledInstance(16,16,Image.SCALE_SMOOTH));
        	_warnIcon = scIcon;
        }
        
        img = SCImageLoader.getImage( "error32", 1006);
        if( img != null)
        {
        	scIcon = new ImageIcon( img.getScaledInstance(16,16,Image.SCALE_SMOOTH));
        	_errorIcon = scIcon;
        }		
	}
	
	public boolean showDialog()
	{
		getDialogSupport().setDialogController(this);
		getDialogSupport().setTitle(getTitle());
		getDialogSupport().setResizable(true);
		// Unlike the base showDialog, the standard buttons are turned off, so the page's own Close
		// button ends the dialog.
		getDialogSupport().setStandardButtons(false);
		getDialogSupport().setModal(true);
		getDialogSupport().setHelpButton(false);

		return getDialogSupport().render();
	}

	public String getTitle()
	{
		return( BundleManager.getString(
			"ComponentRes", "CMD_SUMMARY_TITLE"));		
	}

	public void setDescription(String desc)
	{
		Dbg.wassert( desc != null && desc.length() > 0, "Null or empty description parameter.");
		
		_desc = desc;
	}
	
	public SCPageController[] getPageControllers()
	{
		// -- See if we have created the page
		if( _page == null )
		{
			// Built once on first request, so every caller, including the base releaseResources,
			// gets the same page.
			_page = new SCPageController[]
			{
				new CmdSummaryPage()			
			};
		}
	
		// -- Return the page
    	return _page;
	}

	class CmdSummaryPage extends BasePage implements ActionListener
	{
		private CmdSummaryPanel 	_goPage = new CmdSummaryPanel();

		public CmdSummaryPage()
		{
			super();
			
			// -- Set the callback handlers
			_goPage.btn_close.addActionListener(this);			
		}	
		
		public void onInitDialog() 
		{		
			_goPage.txt_desc.setText(_desc);
			
			// Making Close the default button lets Enter close the dialog.
			_goPage.getRootPane().setDefaultButton( _goPage.btn_close );
			
			Vector vec = new Vector();
			
			// Items are prefixed "E. ", "W. " or "I. " to select the icon
			for( ListIterator li = _items.listIterator(); li.hasNext(); )
			{
				String		txt = ((String)li.next());
				
				// Null or empty entries are skipped. For example, "W. Disk low" shows the warning
				// icon beside "Disk low".
				if( txt != null && txt.length() > 0 )
				{
					ASAIconTextUserData obj = null;
					
					if( txt.startsWith("E. ") )
					{
						obj = new ASAIconTextUserData( _errorIcon, txt.substring("E. ".length()) );
					}
					else if( txt.startsWith("W. ") )
					{
						obj = new ASAIconTextUserData( _warnIcon, txt.substring("W. ".length()) );
					}
					else if( txt.startsWith("I. ") )
					{
						obj = new ASAIconTextUserData( _infoIcon, txt.substring("I. ".length()) );
					}					
					else
					{
						// An entry with no recognised prefix keeps its full text and gets the info
						// icon.
						obj = new ASAIconTextUserData( _infoIcon, txt );
					}
					
					vec.add( obj );
				}
			}
				
			_goPage.lst_items.setListData(vec);
		}

		/**
		 * Return the main panel and this will be used to add to property dialog.
		 *
		 * @return the main panel of this page.
		 */
		public JPanel getJPanel()
		{
			return _goPage;
		}


		/**
		 * Release any resources to prevent memory leak.
		 */
		public void releaseResources()
		{
			// panel
			_goPage.releaseResources();
			// The panel is dropped after its own release, so the page cannot be initialised again
			// afterwards.
			_goPage = null;

			super.releaseResources();
		}

		public void actionPerformed(ActionEvent evt) 
		{
			// Closes through the dialog support, passing true as the outcome.
			getDialogSupport().closeDialog(true);
		}
	}	
}
