/*
 * Collects resume options for one or more physical connections in a single-page dialog. It hands
 * them to the first connection's resume call along with the whole list. Four flags, all false at
 * first, are loaded into the panel's check boxes when the page initializes. The page's onOk copies
 * them back, and the dialog's onOk passes them to resume. The two transaction options are enabled
 * only while DSI resume is checked, and clicks keep them mutually exclusive. The Rep Agent option
 * is enabled for a multiple selection or a primary connection.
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
 * Controls a dialog to resume a physical connection.
 *
 */
public class ResumeDlg extends BaseDialog
{

	/////// DATA ///////
	protected SCPageController[] _page = null;
	/**
	 * Elements are cast to PhyConnection. The first element supplies the title, the primary check
	 * and the resume call.
	 */
	protected List _connList;
	boolean _resumeDSI = false;
	boolean _skipFirstTran = false;
	boolean _execSysTran = false;
	boolean _resumeRA = false;
	
	public ResumeDlg(List conns, SCDialogSupport2 support)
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
		// One connection named "c1" gives the title argument "c1"; three connections starting with
		// "c1" give "c1, ...".
		String name =  ( (PhyConnection)getConnectionList().get(0) ).getName();
		if( getConnectionList().size() > 1 ) name += ", ...";
		return BundleManager.getString("ConnectionRes", "RESUME_DLG_TITLE", name );
	}

	/** (non-Javadoc)
	 * @see com.sybase.central.SingleWizard#getPageControllers()
	 */
	public SCPageController[] getPageControllers()
	{
		// The page is built on first request and the same array is returned afterwards.
		if( _page == null )
		{
			_page = new SCPageController[]{ new ResumePage(this) };
		}
		return _page;
	}
	
	/**
	 * @see com.sybase.rsmplugin.components.BaseDialog#onOk()
	 */
	public boolean onOk()
	{
		((PhyConnection)getConnectionList().get(0)).resume(getConnectionList() ,this.getTitle(),
					_resumeRA, _resumeDSI, _skipFirstTran, _execSysTran);
		// Resume is invoked with the title and the four flags before the base OK handling runs.
		return super.onOk();
	}
	
	protected boolean isPrimary()
	{
		// With more than one connection this returns true without checking each one. Otherwise it
		// asks the single connection.
		if( getConnectionList().size() > 1 )
		{
			return true;
		}
		return ((PhyConnection)getConnectionList().get(0)).isPrimary();
	}

	class ResumePage extends BaseDialogPage implements ActionListener
	{
		/////// DATA ///////
		private ResumeDlgPanel _goPage = new ResumeDlgPanel();
		
		/**
		 * @param dialog
		 */
		public ResumePage(BaseDialog dialog)
		{
			super(dialog);
			setPreferredWidth();
		}

		/**
		 * @see com.sybase.rsmplugin.components.BaseDialogPage#onInitDialog()
		 */
		public void onInitDialog()
		{
			// Check states come from the dialog's flags rather than from the connections.
			_goPage.chk_resumeDSI.setSelected(ResumeDlg.this._resumeDSI);
			_goPage.chk_resumeRA.setSelected(ResumeDlg.this._resumeRA);
			_goPage.chk_skipFirstTran.setSelected(ResumeDlg.this._skipFirstTran);
			_goPage.chk_execSysTran.setSelected(ResumeDlg.this._execSysTran);
			_goPage.chk_resumeRA.setEnabled(ResumeDlg.this.isPrimary());

			// Both start disabled to match the DSI box, which starts unchecked. A click on any
			// listened box re-enables them from the DSI state.
			_goPage.chk_skipFirstTran.setEnabled(false);
			_goPage.chk_execSysTran.setEnabled(false);

			// The Rep Agent box gets no listener because it affects no other box.
			_goPage.chk_resumeDSI.addActionListener(this);
			_goPage.chk_skipFirstTran.addActionListener(this);
			_goPage.chk_execSysTran.addActionListener(this);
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
			// After the panel nulls its check boxes, the page drops its own reference, so the page
			// cannot be used again.
			_goPage = null;
			super.releaseResources();
		}

		/**
		 * @see com.sybase.rsmplugin.components.BaseDialogPage#onOk()
		 */
		public boolean onOk()
		{
			// All four box states are copied whether or not each box is enabled.
			ResumeDlg.this._resumeDSI = _goPage.chk_resumeDSI.isSelected();
			ResumeDlg.this._skipFirstTran = _goPage.chk_skipFirstTran.isSelected();
			ResumeDlg.this._execSysTran = _goPage.chk_execSysTran.isSelected();
			ResumeDlg.this._resumeRA = _goPage.chk_resumeRA.isSelected();
			return super.onOk();
		}
		
		public void actionPerformed(ActionEvent e)
		{
			// Every event re-syncs both options' enabled state with the DSI box.
			_goPage.chk_skipFirstTran.setEnabled(_goPage.chk_resumeDSI.isSelected());
			_goPage.chk_execSysTran.setEnabled(_goPage.chk_resumeDSI.isSelected());
			// Checking skip-first-transaction clears execute-system-transaction, and the next
			// block does the reverse. Clicking therefore leaves at most one of them selected.
			if( e.getSource() == _goPage.chk_skipFirstTran && _goPage.chk_skipFirstTran.isSelected() )
			{
				_goPage.chk_execSysTran.setSelected(false);
			}
			if( e.getSource() == _goPage.chk_execSysTran && _goPage.chk_execSysTran.isSelected() )
			{
				_goPage.chk_skipFirstTran.setSelected(false);
			}
		}
		
	}
	
}
