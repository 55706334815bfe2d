/*
 * Collects suspend options for one or more physical connections in a single-page dialog. It passes
 * them to the first connection's suspend call with the whole list. DSI and Rep Agent suspend start
 * unchecked and wait-for-transaction starts checked. The page loads these flags into the boxes on
 * init and copies them back on OK, and the dialog's onOk hands them to suspend.
 * Wait-for-transaction is enabled only while DSI suspend is checked. Rep Agent suspend is enabled
 * for a multiple selection or a primary connection.
 */
package com.sybase.rsmplugin.components.connection;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.BaseDialog;
import com.sybase.rsmplugin.components.BaseDialogPage;
import com.sybase.rsmplugin.util.Dbg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JPanel;

/**
 * 
 * Controls a dialog to suspend a physical connection.
 *
 */
public class SuspendDlg extends BaseDialog
{

	/////// DATA ///////
	protected SCPageController[] _page = null;
	protected List _connList;
	boolean _suspendDSI = false;
	/**
	 * True by default, so on first open the wait box shows checked but disabled.
	 */
	boolean _waitTran = true;
	boolean _suspendRA = false;
	
	public SuspendDlg(List conns, SCDialogSupport2 support)
	{
		super(support);
		Dbg.wassert(conns != null && conns.size() > 0, "Null or empty PhyConnection List parameter.");
		_connList = conns;
	}
	
	public List getConnectionList()
	{
		return _connList;
	}

	/**
	 * Return the title of the dialog.
	 * @see com.sybase.central.SCBasicDialogSupport#getTitle()
	 */
	public String getTitle()
	{
		// For a list "c1", "c2" the title argument is "c1, ...".
		String name =  ( (PhyConnection)getConnectionList().get(0) ).getName();
		if( getConnectionList().size() > 1 ) name += ", ...";
		return BundleManager.getString("ConnectionRes", "SUSPEND_DLG_TITLE", name );
	}

	/** (non-Javadoc)
	 * @see com.sybase.central.SingleWizard#getPageControllers()
	 */
	public SCPageController[] getPageControllers()
	{
		// The page is built once and reused.
		if( _page == null )
		{
			_page = new SCPageController[]{ new SuspendPage(this) };
		}
		return _page;
	}
	
	/**
	 * @see com.sybase.rsmplugin.components.BaseDialog#onOk()
	 */
	public boolean onOk()
	{
		((PhyConnection)getConnectionList().get(0)).suspend(getConnectionList() ,this.getTitle(),
					_suspendRA, _suspendDSI, _waitTran);
		// Suspend runs with the Rep Agent, DSI and wait flags before the base OK handling.
		return super.onOk();
	}
	
	protected boolean isPrimary()
	{
		// More than one connection counts as primary without checking each one.
		if( getConnectionList().size() > 1 )
		{
			return true;
		}
		return ((PhyConnection)getConnectionList().get(0)).isPrimary();
	}

	class SuspendPage extends BaseDialogPage implements ActionListener
	{
		/////// DATA ///////
		private SuspendDlgPanel _goPage = new SuspendDlgPanel();
		
		/**
		 * @param dialog
		 */
		public SuspendPage(BaseDialog dialog)
		{
			super(dialog);
			setPreferredWidth();
		}

		/**
		 * @see com.sybase.rsmplugin.components.BaseDialogPage#onInitDialog()
		 */
		public void onInitDialog()
		{
			_goPage.chk_suspendDSI.setSelected(SuspendDlg.this._suspendDSI);
			_goPage.chk_suspendRA.setSelected(SuspendDlg.this._suspendRA);
			_goPage.chk_waitTran.setSelected(SuspendDlg.this._waitTran);
			_goPage.chk_suspendRA.setEnabled(SuspendDlg.this.isPrimary());

			// Disabled at start to match the DSI box, which starts unchecked.
			_goPage.chk_waitTran.setEnabled(false);

			// Only the DSI box has a listener, since only it changes another box.
			_goPage.chk_suspendDSI.addActionListener(this);
		}

		/**
		 * @see com.sybase.rsmplugin.components.BaseDialogPage#getJPanel()
		 */
		public JPanel getJPanel()
		{
			return _goPage;
		}

		/** Releases all objects that need to be nulled out. */
		public void releaseResources()
		{
			_goPage.releaseResources();
			_goPage = null;
			super.releaseResources();
		}

		/**
		 * @see com.sybase.rsmplugin.components.BaseDialogPage#onOk()
		 */
		public boolean onOk()
		{
			// States are copied even from a disabled box, so the wait flag keeps whatever check
			// state that box holds.
			SuspendDlg.this._suspendDSI = _goPage.chk_suspendDSI.isSelected();
			SuspendDlg.this._waitTran = _goPage.chk_waitTran.isSelected();
			SuspendDlg.this._suspendRA = _goPage.chk_suspendRA.isSelected();
			return super.onOk();
		}
		
		public void actionPerformed(ActionEvent e)
		{
			// Only the enabled state follows the DSI box; the wait box's check state is left as it
			// is.
			_goPage.chk_waitTran.setEnabled(_goPage.chk_suspendDSI.isSelected());
		}
		
	}
	
}
