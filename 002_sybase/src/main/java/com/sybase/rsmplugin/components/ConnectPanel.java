/*
 * Builds the fixed layout of a connection form and exposes every control as a public field, so the
 * code that owns the panel attaches listeners and reads or writes values directly. The constructor
 * first creates all controls, then fills four inner grid-bag panels and finally places those
 * panels on this panel. The panels are a row with two radio buttons and the options button, a grid
 * of user name, password and environment fields, an options section with server, host, port,
 * charset and language fields, and a button column. The options section starts hidden.
 * releaseResources drops every field reference and leaves the Swing tree as it is.
 */
package com.sybase.rsmplugin.components;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMConstants;
import com.sybase.rsmplugin.util.NumericsOnlyDocument;
import com.sybase.rsmplugin.util.RMEditComboBox;

import java.awt.GridBagConstraints;

public class ConnectPanel extends ASABaseGridBagPanel {
	
	/**
	 * Field initializers run before the constructor body, so this panel and rbn_rma already exist
	 * when the constructor sets the mnemonic and builds the layout.
	 */
	public ASABaseGridBagPanel grd_domain_type = new ASABaseGridBagPanel(INSETS_NONE);
	/**
	 * The second argument is true, so this radio button starts as the preselected choice and
	 * rbn_env starts unselected.
	 */
	public ASARadioButton rbn_rma = 
		new ASARadioButton(BundleManager.getString("ComponentRes",
	        "RMA_TYPE"), true);
    public ASARadioButton rbn_env; 
	/**
	 * Built in the constructor only after both radio buttons exist.
	 */
	public ASAButtonGroup btnGroup;

	/**
	 * Holds the user name, password and environment rows.
	 */
	public ASABaseGridBagPanel grd_ctrls;
    public ASALabel lbl_username;
    public ASATextField fld_username;
    public ASALabel lbl_password;
    public ASAPasswordField fld_password;
    public ASALabel lbl_env;
    public ASAComboBox cbx_env;
        
    /**
     * Holds the separator and the server, host, port, charset and language rows. It is hidden when
     * the constructor ends.
     */
    public ASABaseGridBagPanel grd_option;
    public ASASeparator separator;
    public ASALabel lbl_name;
    public ASATextField fld_name;
    public ASALabel lbl_host;
    public ASATextField fld_host;
    public ASALabel lbl_port;
    public ASATextField fld_port;
    public ASALabel lbl_charset;
    public RMEditComboBox cbx_charset;
    public ASALabel lbl_language;
    public RMEditComboBox cbx_language;
        
    /**
     * Holds the OK, Cancel and Options buttons in one column.
     */
    public ASABaseGridBagPanel grd_buttons;
    public ASAButton btn_ok;
    public ASAButton btn_cancel;    
    public ASAButton btn_options;
	
	/**
	 * Every public field is non-null once the constructor returns. The two steps have to stay in
	 * this order: all controls are created first and only then added to the panels.
	 */
	public ConnectPanel() {
		rbn_rma.setMnemonic(
	        BundleManager.getMnemonic("ComponentRes",
	        "RMA_TYPE_MNEM"));
			
		rbn_env = new ASARadioButton(
	        BundleManager.getString("ComponentRes",
	        "ENV_TYPE"), false);
        rbn_env.setMnemonic(
	        BundleManager.getMnemonic("ComponentRes",
	        "ENV_TYPE_MNEM"));

		// rbn_env must be created before this line, because both radio buttons go into the array
		// that builds the group.
		btnGroup = ASAButtonGroup.createButtonGroup(new ASARadioButton[] { rbn_rma, rbn_env });
		
		grd_ctrls = new ASABaseGridBagPanel(INSETS_NONE);
        lbl_username = new ASALabel(
            BundleManager.getString("ComponentRes",
            "USER_NAME"));
        lbl_username.setDisplayedMnemonic(
            BundleManager.getMnemonic("ComponentRes",
            "USER_NAME_MNEM"));
        fld_username = new ASATextField();
        // Each label is linked to its control with setLabelFor, so the label's displayed mnemonic
        // can pass focus to that control.
        lbl_username.setLabelFor(fld_username);
        lbl_password = new ASALabel(
            BundleManager.getString("ComponentRes",
            "PASSWORD"));
        lbl_password.setDisplayedMnemonic(
            BundleManager.getMnemonic("ComponentRes",
            "PASSWORD_MNEM"));
        fld_password = new ASAPasswordField();
        lbl_password.setLabelFor(fld_password);
        lbl_env = new ASALabel(
            BundleManager.getString("ComponentRes",
            "ENVIRONMENT"));
        lbl_env.setDisplayedMnemonic(
            BundleManager.getMnemonic("ComponentRes",
            "ENVIRONMENT_MNEM"));
        cbx_env = new ASAComboBox();
        lbl_env.setLabelFor(cbx_env);
        
        grd_option = new ASABaseGridBagPanel(INSETS_NONE);
        separator = new ASASeparator();
        lbl_name = new ASALabel(
            BundleManager.getString("ComponentRes",
            "SERVER"));
        lbl_name.setDisplayedMnemonic(
            BundleManager.getMnemonic("ComponentRes",
            "SERVER_MNEM"));
        fld_name = new ASATextField();
        lbl_name.setLabelFor(fld_name);
        lbl_host = new ASALabel(
            BundleManager.getString("ComponentRes",
            "CONN_HOST"));
        lbl_host.setDisplayedMnemonic(
            BundleManager.getMnemonic("ComponentRes",
            "CONN_HOST_MNEM"));
        fld_host = new ASATextField();
        lbl_host.setLabelFor(fld_host);
        lbl_port = new ASALabel(
            BundleManager.getString("ComponentRes",
            "CONN_PORT"));
        lbl_port.setDisplayedMnemonic(
            BundleManager.getMnemonic("ComponentRes",
            "CONN_PORT_MNEM"));
        fld_port = new ASATextField();
        fld_port.setEditable(true);
        // The document is replaced before any listener is attached to the field. A listener added
        // to the old document would not see text entered through NumericsOnlyDocument.
        fld_port.setDocument(new NumericsOnlyDocument(true));
        lbl_port.setLabelFor(fld_port);
        lbl_charset = new ASALabel(
            BundleManager.getString("ComponentRes",
            "CONN_CHARSET"));
        lbl_charset.setDisplayedMnemonic(
            BundleManager.getMnemonic("ComponentRes",
            "CONN_CHARSET_MNEM"));
        // The charset and language combo boxes are seeded from the constant lists
        // RSMConstants.CHARSET_LIST and RSMConstants.LANGUAGE_LIST.
        cbx_charset = new RMEditComboBox(RSMConstants.CHARSET_LIST);
        lbl_charset.setLabelFor(cbx_charset);
        lbl_language  = new ASALabel(
            BundleManager.getString("ComponentRes",
            "CONN_LANGUAGE"));
        lbl_language.setDisplayedMnemonic(
            BundleManager.getMnemonic("ComponentRes",
            "CONN_LANGUAGE_MNEM"));
        cbx_language = new RMEditComboBox(RSMConstants.LANGUAGE_LIST);
        lbl_language.setLabelFor(cbx_language);
        
        grd_buttons = new ASABaseGridBagPanel(INSETS_NONE);
        btn_ok = new ASAButton(
            BundleManager.getString("ComponentRes",
            "OK_BUTTON"));
        // Lets this button become the root pane's default button.
        btn_ok.setDefaultCapable(true);
        btn_cancel = new ASAButton(
            BundleManager.getString("ComponentRes",
            "CANCEL_BUTTON"));
        // The button's starting text comes from the OPTIONS_OFF_BUTTON key, while its mnemonic
        // comes from OPTIONS_BUTTON_MNEM.
        btn_options = new ASAButton(
            BundleManager.getString("ComponentRes",
            "OPTIONS_OFF_BUTTON"));
        btn_options.setMnemonic(
            BundleManager.getMnemonic("ComponentRes",
            "OPTIONS_BUTTON_MNEM"));
        
		// The add arguments follow the GridBagConstraints order: gridx, gridy, gridwidth,
		// gridheight, weightx, weighty, anchor, fill, insets, ipadx and ipady. Here the two radio
		// buttons and the options button sit in row 0, in columns 0, 1 and 2.
		grd_domain_type.add(rbn_rma,
		    0, 0, 1, 1,
		    0.0D, 0.0D,
		    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		    INSETS, 0, 0);
		grd_domain_type.add(rbn_env,
		    1, 0, 1, 1,
		    0.0D, 0.0D,
		    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		    INSETS, 0, 0);		    
		grd_domain_type.add(btn_options,
			2, 0, 1, 1, 	
			0.0D, 0.0D, 
		    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		    INSETS, 0, 0);

		// Add the components to the controls grid bag panel       
        grd_ctrls.add(lbl_username,
		    0, 0, 1, 1,
	        0.0D, 0.0D,
		    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		    INSETS, 0, 0);
        // Each field spans to the end of its row with weightx 1.0, so it takes all the extra
        // width. Its label, with weight 0 and fill NONE, keeps its natural size.
        grd_ctrls.add(fld_username,
		    1, 0, GridBagConstraints.REMAINDER, 1,
		    1.0D, 0.0D,
		    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
			INSETS, 0, 0);
        grd_ctrls.add(lbl_password,
			0, 1, 1, 1,
		    0.0D, 0.0D,
			GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
			INSETS, 0, 0);
        grd_ctrls.add(fld_password,
			1, 1, GridBagConstraints.REMAINDER, 1,
			1.0D, 0.0D,
			GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
			INSETS, 0, 0);
				
        grd_ctrls.add(lbl_env,
			0, 2, 1, 1,
		    0.0D, 0.0D,
			GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
			INSETS, 0, 0);
        grd_ctrls.add(cbx_env,
			1, 2, GridBagConstraints.REMAINDER, 1,
			1.0D, 0.0D,
			GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
			INSETS, 0, 0);
        
        // Add the components to the options grid bag panel
        grd_option.add(separator, 0, 0, 
            GridBagConstraints.REMAINDER, 1, 1.0D, 0.0D, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        // The label and field pairs fill rows 1 to 5, below the separator in row 0.
        grd_option.add(lbl_name, 0, 1, 
            1, 1, 0.0D, 0.0D, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS, 0, 0);
        // A width of 0 equals GridBagConstraints.REMAINDER, so each field runs to the end of its
        // row. The field widens only through fill HORIZONTAL, because its weightx is 0.
        grd_option.add(fld_name, 1, 1, 
            0, 1, 0.0D, 0.0D, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        grd_option.add(lbl_host, 0, 2, 
            1, 1, 0.0D, 0.0D, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS, 0, 0);
        grd_option.add(fld_host, 1, 2, 
            0, 1, 0.0D, 0.0D, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        grd_option.add(lbl_port, 0, 3, 
            1, 1, 0.0D, 0.0D, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS, 0, 0);
        grd_option.add(fld_port, 1, 3, 
            0, 1, 0.0D, 0.0D, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        grd_option.add(lbl_charset, 0, 4, 
            1, 1, 0.0D, 0.0D, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS, 0, 0);
        grd_option.add(cbx_charset, 1, 4, 
            0, 1, 0.0D, 0.0D, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        grd_option.add(lbl_language, 0, 5, 
            1, 1, 0.0D, 0.0D, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS, 0, 0);
        grd_option.add(cbx_language, 1, 5, 
            0, 1, 0.0D, 0.0D, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
            
        // OK, Cancel and Options stack in column 0, in rows 0, 1 and 2.
        grd_buttons.add(btn_ok, 0, 0, 
            1, 1, 0.0D, 0.0D, 
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        grd_buttons.add(btn_cancel, 0, 1, 
            1, 1, 0.0D, 0.0D, 
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        grd_buttons.add(btn_options, 0, 2, 
            1, 1, 0.0D, 0.0D, 
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);

        // Add the containers to the panel itself
        add(grd_domain_type, 0, 0, 4, 1, 1.0D, 0.0D, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			INSETS_NONE, 0, 0);	   
        // Like the type row above it, this section spans columns 0 to 3.
        add(grd_ctrls, 0, 1, 4, 1, 1.0D, 0.0D, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			INSETS_NONE, 0, 0);
        // Width and height of 0 both mean REMAINDER, and this is the only child with weighty 1.0
        // and fill BOTH. The options section therefore takes all leftover width and height.
        add(grd_option, 0, 2, 0, 0, 1.0D, 1.0D, 
			GridBagConstraints.WEST, GridBagConstraints.BOTH,
			INSETS_NONE, 0, 0);
        // The button column sits in column 4 across rows 0 and 1, to the right of the first two
        // sections. It is anchored NORTHEAST and has zero weight, so it keeps its natural width.
        add(grd_buttons, 4, 0, 1, 2, 0.0D, 0.0D, 
			GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
			INSETS_NONE, 0, 0);


		// The options section is already part of the layout, so changing its visibility is enough
		// to show or hide it.
		grd_option.setVisible(false);

	}

	/**
	 * This method only nulls the references. It does not remove components or listeners. Every
	 * field is null afterwards, so any later access through a field throws NullPointerException.
	 */
	public void releaseResources() {
		rbn_rma = null;
		rbn_env = null;
		btnGroup = null;
		
		grd_domain_type = null;
		
		lbl_username = null;
		fld_username = null;
		lbl_password = null;
		fld_password = null;
		lbl_env = null;
		cbx_env = null;
	
		grd_ctrls = null;
		
		separator = null;
		lbl_name = null;
		fld_name = null;
		lbl_host = null;
		fld_host = null;
		lbl_port = null;
		fld_port = null;
		lbl_charset = null;
		cbx_charset = null;
		lbl_language = null;
		cbx_language = null;
		
		grd_option = null;

		btn_ok = null;
		btn_cancel = null;
		btn_options = null;
		
		grd_buttons = null;
	}
}
