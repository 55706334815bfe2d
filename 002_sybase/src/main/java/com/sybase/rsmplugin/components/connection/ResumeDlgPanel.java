/*
 * Builds the resume dialog's check boxes with localized labels and mnemonics. It lays them out in
 * two titled groups: Rep Agent at the top, and below it DSI with its two transaction options
 * stacked under the DSI box. A glue row absorbs any spare height. The fields are public so the
 * dialog page can read and set them directly. releaseResources nulls them, after which the panel
 * cannot be used.
 */
package com.sybase.rsmplugin.components.connection;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.rsmplugin.BundleManager;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Container for connection resume dlg.
 * 
 */
public class ResumeDlgPanel extends ASABaseGridBagPanel
{
	/////// DATA ///////
	public ASABaseTitledGridBagPanel grp_dsi = new ASABaseTitledGridBagPanel(BundleManager.getString(
			"ConnectionRes", "SUSPEND_RESUME_DSI_GRP") );
	/**
	 * Created at declaration; the other boxes and the Rep Agent group are created in the
	 * constructor.
	 */
	public ASACheckBox chk_resumeDSI = new ASACheckBox(BundleManager.getString(
			"ConnectionRes", "RESUME_DLG_DSI") );
	public ASACheckBox chk_skipFirstTran;
	public ASACheckBox chk_execSysTran;

	public ASABaseTitledGridBagPanel grp_rep_agent;
	public ASACheckBox chk_resumeRA;
	
	/**
	 * Default constructor.
	 */
	public ResumeDlgPanel()
	{
		super();
				
		chk_resumeDSI.setMnemonic(BundleManager.getMnemonic( 
			"ConnectionRes", "RESUME_DLG_DSI_MNEM"));
			
		chk_skipFirstTran = new ASACheckBox(BundleManager.getString(
			"ConnectionRes", "RESUME_DLG_SKIP_TRAN") );
		chk_skipFirstTran.setMnemonic(BundleManager.getMnemonic( 
			"ConnectionRes", "RESUME_DLG_SKIP_TRAN_MNEM"));
		chk_execSysTran = new ASACheckBox(BundleManager.getString(
			"ConnectionRes", "RESUME_DLG_EXEC_TRAN") );
		chk_execSysTran.setMnemonic(BundleManager.getMnemonic( 
			"ConnectionRes", "RESUME_DLG_EXEC_TRAN_MNEM"));
		
		grp_rep_agent = new ASABaseTitledGridBagPanel(BundleManager.getString(
			"ConnectionRes", "SUSPEND_RESUME_RA_GRP" ) );
		
		chk_resumeRA = new ASACheckBox(BundleManager.getString(
		"ConnectionRes", "RESUME_DLG_RA" ) );
		chk_resumeRA.setMnemonic(BundleManager.getMnemonic( "ConnectionRes", "RESUME_DLG_RA_MNEM"));
					
		// The numbers follow the GridBagConstraints field order (gridx, gridy, gridwidth,
		// gridheight, weightx, weighty). So the DSI box, skip and execute take rows 0, 1 and 2. A
		// width of 0 (REMAINDER) spans the row, and weightx 1.0 with HORIZONTAL fill stretches
		// each box across the group.
		grp_dsi.add(chk_resumeDSI,0,0,0,1,1.0,0.0,GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,INSETS, 0, 0);
		grp_dsi.add(chk_skipFirstTran,0,1,0,1,1.0,0.0,GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,INSETS, 0, 0);
		grp_dsi.add(chk_execSysTran,0,2,0,1,1.0,0.0,GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,INSETS, 0, 0);
		
		grp_rep_agent.add(chk_resumeRA,0,0,0,1,1.0,0.0,GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,INSETS, 0, 0);
		
		// The Rep Agent group is placed at row 0, above the DSI group at row 1.
		add(grp_rep_agent,0,0,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
		add(grp_dsi,0,1,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
		// The glue takes row 2 with weighty 1.0 and BOTH fill, so extra height goes to it and the
		// groups stay at the top.
		add(Box.createGlue(),0,2,0,0,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,INSETS_NONE,0,0);
	}
	
	/** Releases all objects that need to be nulled out. */
	public void releaseResources()
	{
		// Only references are dropped; the components stay attached to their groups.
		grp_dsi = null;
		chk_resumeDSI = null;
		chk_skipFirstTran = null;
		chk_execSysTran = null;
		grp_rep_agent = null;
		chk_resumeRA = null;
	}

}
