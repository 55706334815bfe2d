/*
 * Builds the confirmation panel for resuming queues: a question icon, a prompt, a skip-transaction
 * checkbox and a Yes/No button row. Fields are public so ResumeDlg's page can register itself as
 * listener on both buttons and read the checkbox when Yes is pressed.
 */
package com.sybase.rsmplugin.components.queue;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.rsmplugin.BundleManager;

import java.awt.GridBagConstraints;

import javax.swing.UIManager;

/**
 *  Panel asking to confirm resuming a queue, with an option to skip
 *  the transaction.
 *
 */
public class ResumeDlgPanel extends ASABaseGridBagPanel
{
    public ASALabel lbl_image;        
    public ASALabel lbl_desc;

    /**
     * Its selection reaches the dialog's skip flag only through the page's onOk, which runs when
     * Yes is pressed.
     */
    public ASACheckBox chk_skipTran;    

    public ASABaseGridBagPanel grd_buttons;
    public ASAButton btn_yes;
    public ASAButton btn_no;
    
    /**
     * Constructor
     */
    public ResumeDlgPanel()
    {
        super();

        lbl_image = new ASALabel( UIManager.getIcon("OptionPane.questionIcon"));
        lbl_desc = new ASALabel( BundleManager.getString( "QueueRes", "CONFIRM_RESUME"));

        chk_skipTran = new ASACheckBox( BundleManager.getString( "QueueRes", "CONFIRM_SKIP_TRAN"));
        chk_skipTran.setMnemonic(BundleManager.getMnemonic("QueueRes", "CONFIRM_SKIP_TRAN_MNEM"));

        grd_buttons = new ASABaseGridBagPanel();
        btn_yes = new ASAButton( BundleManager.getString( "QueueRes", "YES_BUTTON"));
        btn_yes.setMnemonic(BundleManager.getMnemonic("QueueRes", "YES_BUTTON_MNEM"));
        btn_no = new ASAButton( BundleManager.getString( "QueueRes", "NO_BUTTON"));
        btn_no.setMnemonic(BundleManager.getMnemonic("QueueRes", "NO_BUTTON_MNEM"));
        
        // The nested panel puts Yes in column 0 and No in column 1 on a single row.
        grd_buttons.add( btn_yes, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        grd_buttons.add( btn_no, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0 );

        // The icon spans the label and checkbox rows; the label and checkbox end their rows.
        add(lbl_image, 0, 0, 1, 2, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );  
        add(lbl_desc, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        add(chk_skipTran, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        // Width 0 is GridBagConstraints.REMAINDER, so the button row spans both columns below the
        // icon, prompt and checkbox.
        add(grd_buttons, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
    }
    
    /**
     * Drops every component reference; call only after the dialog has finished with chk_skipTran,
     * since onOk reads it.
     */
    public void releaseResources()
    {
        lbl_image = null;
        lbl_desc = null;
        chk_skipTran = null;
        grd_buttons = null;
        btn_yes = null;
        btn_no = null;
    }
}
