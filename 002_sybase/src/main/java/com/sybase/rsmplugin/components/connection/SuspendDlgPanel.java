/*
 * Builds the suspend dialog's check boxes with localized labels and mnemonics. It arranges them in
 * a Rep Agent group above a DSI group, with wait-for-transaction under the DSI box. A glue row
 * below takes the spare height. The public fields are read and set by the dialog page.
 * releaseResources nulls them and ends the panel's use.
 */
package com.sybase.rsmplugin.components.connection;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.rsmplugin.BundleManager;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Container for connection suspend dlg.
 * 
 */
public class SuspendDlgPanel extends ASABaseGridBagPanel
{
	/////// DATA ///////
	public ASABaseTitledGridBagPanel grp_dsi = new ASABaseTitledGridBagPanel(BundleManager.getString(
			"ConnectionRes", "SUSPEND_RESUME_DSI_GRP") );
	/**
	 * Created at declaration; wait-for-transaction and the Rep Agent parts are made in the
	 * constructor.
	 */
	public ASACheckBox chk_suspendDSI = new ASACheckBox(BundleManager.getString(
		"ConnectionRes", "SUSPEND_DLG_DSI"));
	public ASACheckBox chk_waitTran;

	public ASABaseTitledGridBagPanel grp_rep_agent;
	public ASACheckBox chk_suspendRA;
	
	
	/**
	 * Default constructor.
	 */
	public SuspendDlgPanel()
	{
		super();
		
		chk_suspendDSI.setMnemonic(BundleManager.getMnemonic("ConnectionRes", "SUSPEND_DLG_DSI_MNEM"));
		
		chk_waitTran = new ASACheckBox(BundleManager.getString("ConnectionRes", "SUSPEND_DLG_WAIT_TRAN") );
		chk_waitTran.setMnemonic(BundleManager.getMnemonic("ConnectionRes", "SUSPEND_DLG_WAIT_TRAN_MNEM"));
		
		grp_rep_agent = new ASABaseTitledGridBagPanel(BundleManager.getString(
			"ConnectionRes", "SUSPEND_RESUME_RA_GRP") );
		
		chk_suspendRA = new ASACheckBox(BundleManager.getString("ConnectionRes", "SUSPEND_DLG_RA") );
		chk_suspendRA.setMnemonic(BundleManager.getMnemonic( "ConnectionRes", "SUSPEND_DLG_RA_MNEM"));
		
		// In GridBagConstraints field order: column 0, rows 0 and 1, width 0 (REMAINDER) and
		// weightx 1.0. Each box therefore spans and stretches across the group.
		grp_dsi.add(chk_suspendDSI,0,0,0,1,1.0,0.0,GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,INSETS, 0, 0);
		grp_dsi.add(chk_waitTran,0,1,0,1,1.0,0.0,GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,INSETS, 0, 0);
		
		grp_rep_agent.add(chk_suspendRA,0,0,0,1,1.0,0.0,GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,INSETS, 0, 0);
		
		add(grp_rep_agent,0,0,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
		add(grp_dsi,0,1,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
		// With weighty 1.0 and BOTH fill, the glue in row 2 keeps both groups pinned to the top.
		add(Box.createGlue(),0,2,0,0,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,INSETS_NONE,0,0);
	}
	
	/** Releases all objects that need to be nulled out. */
	public void releaseResources()
	{
		// Only the fields are cleared; SuspendPage nulls its own reference right after.
		grp_dsi = null;
		chk_suspendDSI = null;
		chk_waitTran = null;
		grp_rep_agent = null;
		chk_suspendRA = null;
	}

}
