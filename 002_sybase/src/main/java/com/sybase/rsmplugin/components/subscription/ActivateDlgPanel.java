/*
 * Builds the content of the activation question: a question icon, the confirmation text, a combo
 * box of three activation options and a Yes/No button strip. All widgets are public so
 * ActivateDlg's page can attach listeners to the buttons and read the combo's selected index.
 */
package com.sybase.rsmplugin.components.subscription;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.rsmplugin.BundleManager;

import java.awt.GridBagConstraints;

import javax.swing.UIManager;

public class ActivateDlgPanel extends ASABaseGridBagPanel {

	  public ASALabel         lbl_image;
	  public ASALabel         lbl_desc;
	  public ASALabel			 lbl_option;
	  public ASAComboBox      cbx_option;
	  public ASABaseGridBagPanel grd_buttons;
	  public ASAButton        btn_yes;
	  public ASAButton        btn_no;
	 
	  /**
	   * Default constructor.
	   */
	  public ActivateDlgPanel() {
	    // create widgets
	    lbl_image = new ASALabel(UIManager.getIcon("OptionPane.questionIcon"));
	    lbl_desc = new ASALabel(BundleManager.getString("SubRes",
	        "CONFIRM_ACTIVATE"));
	    lbl_option = new ASALabel(BundleManager.getString("SubRes", "ACTIVATION_OPTION"));	    
	    lbl_option.setDisplayedMnemonic(BundleManager.getMnemonic("SubRes",
	        "ACTIVATION_OPTION_MNEM"));
	    
	    // ActivateDlg maps these three items to clauses by index: 0 gives no clause, 1 gives "with
	    // suspension", 2 gives "with suspension at active replicate only".
	    String[] items = new String[3]; 
	    items[0] = BundleManager.getString("SubRes","ACTIVATE_WO_SUSPEND");
	    items[1] = BundleManager.getString("SubRes","ACTIVATE_SUSPEND");
	    items[2] = BundleManager.getString("SubRes","ACTIVATE_SUSPEND_ACTIVE");
	    cbx_option = new ASAComboBox(items);
	    // Ties the label's mnemonic to the combo box so that key moves focus there.
	    lbl_option.setLabelFor(cbx_option);
	    
	    grd_buttons = new ASABaseGridBagPanel();
	    // The Yes and No texts and mnemonics come from the queue bundle, not the subscription
	    // bundle.
	    btn_yes = new ASAButton(BundleManager.getString("QueueRes",
	        "YES_BUTTON"));
	    btn_yes.setMnemonic(BundleManager
	        .getMnemonic("QueueRes", "YES_BUTTON_MNEM"));
	    btn_no = new ASAButton(BundleManager.getString("QueueRes", "NO_BUTTON"));
	    btn_no.setMnemonic(BundleManager.getMnemonic("QueueRes",
	        "NO_BUTTON_MNEM"));
	    
	    // add components to buttons panel
	    grd_buttons.add(btn_yes, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
	        GridBagConstraints.NONE, INSETS, 0, 0);
	    grd_buttons.add(btn_no, 1, 0, 1, 1, 0, 0, GridBagConstraints.EAST,
	        GridBagConstraints.NONE, INSETS, 0, 0);

	    // The icon spans down beside the description and option rows.
	    add(lbl_image, 0, 0, 1, 2, 0.0, 0.0, GridBagConstraints.NORTHWEST,
	        GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	    add(lbl_desc, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
	        GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	    // The label and the combo share row 1 to the right of the icon, and only the combo
	    // stretches to fill the row.
	    add(lbl_option, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
		        GridBagConstraints.NONE, INSETS, 0, 0);
	    add(cbx_option, 2, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
		        GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	    // The button strip spans the whole third row, below the icon and the text.
	    add(grd_buttons, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.CENTER,
	        GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	  }

	  /**
	   * Frees up the panel's resources.
	   */
	  public void releaseResources() {
	    // Only drops references; ActivateDlg's page nulls its own reference to this panel right
	    // after, so nothing may use these fields later.
	    lbl_image = null;
	    lbl_desc = null;
	    lbl_option = null;
	    cbx_option = null;
	    grd_buttons = null;
	    btn_yes = null;
	    btn_no = null;
	  }
	}
