/*
 * Builds the general page of the subscription wizard as a form whose components are public fields,
 * so calling code fills the combo boxes and reads the choices directly. A title strip with icon,
 * name label and name field sits above a separator. Below it come a titled primary group with
 * connection, table and REPDEF combo boxes, a titled replicate group with connection and table
 * combo boxes, the method combo box, and the truncate and auto-correct check boxes. All captions
 * and mnemonics come from the SubRes bundle. releaseResources drops every field reference, after
 * which the fields can no longer be used.
 */
package com.sybase.rsmplugin.components.subscription;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class SubWizGeneralPanel extends ASABaseGridBagPanel {
	public ASABaseGridBagPanel grd_title = new ASABaseGridBagPanel();
	/**
	 * Set at declaration to the large table subscription icon, before the constructor body runs;
	 * nothing in this class swaps it for another icon.
	 */
	public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages
			.getTableSubLarge()));
	public ASALabel lbl_name = new ASALabel(BundleManager.getString("SubRes",
			"SUB_PROP_TITLE"));
	/**
	 * Created in the constructor and linked to lbl_name there through setLabelFor.
	 */
	public ASATextField fld_name;

	public ASASeparator sep1;

	/**
	 * Each group is a titled panel that receives its own label and combo box pairs before being
	 * added to this panel.
	 */
	public ASABaseTitledGridBagPanel grp_primary;
	public ASALabel lbl_priConn;
	public ASAComboBox cbx_priConn;
	public ASALabel lbl_priObj;
	public ASAComboBox cbx_priObj;
	public ASALabel lbl_priRepDef;
	public ASAComboBox cbx_priRepDef;

	public ASABaseTitledGridBagPanel grp_replicate;
	public ASALabel lbl_repConn;
	public ASAComboBox cbx_repConn;
	public ASALabel lbl_repObj;
	public ASAComboBox cbx_repObj;

	public ASALabel lbl_method;
	public ASAComboBox cbx_method;

	/**
	 * Plain check boxes with no listeners or initial state set here; the code using the panel
	 * supplies both.
	 */
	public ASACheckBox chk_truncTable;
	public ASACheckBox chk_autoCorrect;

	public SubWizGeneralPanel() {

		// The mnemonic is set here because lbl_name itself is created by the field initialiser
		// above.
		lbl_name.setDisplayedMnemonic(BundleManager.getMnemonic("SubRes",
				"SUB_PROP_TITLE_MNEM"));
		fld_name = new ASATextField();
		lbl_name.setLabelFor(fld_name);
		sep1 = new ASASeparator();


		grp_primary = new ASABaseTitledGridBagPanel(BundleManager.getString(
				"SubRes", "PRIMARY_GROUP"));

		lbl_priConn = new ASALabel(BundleManager.getString("SubRes",
				"CONNECTION"));
		lbl_priConn.setDisplayedMnemonic(BundleManager.getMnemonic("SubRes",
				"CONNECTION_MNEM"));
		cbx_priConn = new ASAComboBox();
		lbl_priConn.setLabelFor(cbx_priConn);
		lbl_priObj = new ASALabel(BundleManager.getString("SubRes", "TABLE"));
		lbl_priObj.setDisplayedMnemonic(BundleManager.getMnemonic("SubRes",
				"TABLE_MNEM"));
		cbx_priObj = new ASAComboBox();
		lbl_priObj.setLabelFor(cbx_priObj);
		lbl_priRepDef = new ASALabel(BundleManager.getString("SubRes",
				"REPDEF"));
		lbl_priRepDef.setDisplayedMnemonic(BundleManager.getMnemonic("SubRes",
				"REPDEF_MNEM"));
		cbx_priRepDef = new ASAComboBox();
		lbl_priRepDef.setLabelFor(cbx_priRepDef);


		grp_replicate = new ASABaseTitledGridBagPanel(BundleManager.getString(
				"SubRes", "REPLICATE_GROUP"));

		// The replicate labels reuse the CONNECTION and TABLE captions but get no mnemonic, unlike
		// their primary counterparts.
		lbl_repConn = new ASALabel(BundleManager.getString("SubRes",
				"CONNECTION"));
		cbx_repConn = new ASAComboBox();
		lbl_repConn.setLabelFor(cbx_repConn);
		lbl_repObj = new ASALabel(BundleManager.getString("SubRes", "TABLE"));
		cbx_repObj = new ASAComboBox();
		lbl_repObj.setLabelFor(cbx_repObj);

		lbl_method = new ASALabel(BundleManager.getString("SubRes",
				"MATERIAL_METHOD"));
		lbl_method.setDisplayedMnemonic(BundleManager.getMnemonic("SubRes",
				"MATERIAL_METHOD_MNEM"));
		cbx_method = new ASAComboBox();
		lbl_method.setLabelFor(cbx_method);

		chk_truncTable = new ASACheckBox(BundleManager.getString("SubRes",
				"TRUNC_TABLE"));
		chk_truncTable.setMnemonic(BundleManager.getMnemonic("SubRes",
				"TRUNC_TABLE_MNEM"));
		chk_autoCorrect = new ASACheckBox(BundleManager.getString("SubRes",
				"AUTO_CORRECT"));
		chk_autoCorrect.setMnemonic(BundleManager.getMnemonic("SubRes",
				"AUTO_CORRECT_MNEM"));
		// //////////////////////////////////////////
		// LAYOUT
		// //////////////////////////////////////////

		grd_title.add(lbl_image, 0, 0, 1, 1, 0.0, 0.0, 18, 0, INSETS, 0, 0);
		// The icon, name label and name field go into grd_title, which is then added to this panel
		// as a single component.
		grd_title.add(lbl_name, 1, 0, 1, 1, 0.0, 0.0, 17, 0, INSETS, 0, 0);
		grd_title.add(fld_name, 2, 0, 0, 1, 1.0, 0.0, 17, 2, INSETS, 0, 0);

		grp_primary.add(lbl_priConn, 0, 0, 1, 1, 0.0, 0.0, 17, 0, INSETS, 0, 0);
		grp_primary.add(cbx_priConn, 1, 0, 0, 1, 1.0, 0.0, 17, 2, INSETS, 0, 0);
		grp_primary.add(lbl_priObj, 0, 1, 1, 1, 0.0, 0.0, 17, 0, INSETS, 0, 0);
		grp_primary.add(cbx_priObj, 1, 1, 0, 1, 1.0, 0.0, 17, 2, INSETS, 0, 0);
		grp_primary.add(lbl_priRepDef, 0, 2, 1, 1, 0.0, 0.0, 17, 0, INSETS, 0,
				0);
		grp_primary.add(cbx_priRepDef, 1, 2, 0, 1, 1.0, 0.0, 17, 2, INSETS, 0,
				0);

		grp_replicate.add(lbl_repConn, 0, 0, 1, 1, 0.0, 0.0, 17, 0, INSETS, 0,
				0);
		grp_replicate.add(cbx_repConn, 1, 0, 0, 1, 1.0, 0.0, 17, 2, INSETS, 0,
				0);
		grp_replicate.add(lbl_repObj, 0, 1, 1, 1, 0.0, 0.0, 17, 0, INSETS, 0,
				0);
		grp_replicate.add(cbx_repObj, 1, 1, 0, 1, 1.0, 0.0, 17, 2, INSETS, 0,
				0);

		add(grd_title, 0, 0, 0, 1, 1.0, 0.0, 17, 2, INSETS, 0, 0);
		add(sep1, 0, 1, 0, 1, 1.0, 0.0, 17, 2, INSETS, 0, 0);
		add(grp_primary, 0, 2, 0, 1, 1.0, 0.0, 17, 2, INSETS, 0, 0);
		add(grp_replicate, 0, 3, 0, 1, 1.0, 0.0, 17, 2, INSETS, 0, 0);
		add(lbl_method, 0, 4, 1, 1, 0.0, 0.0, 17, 0, INSETS, 0, 0);
		add(cbx_method, 1, 4, 0, 1, 1.0, 0.0, 17, 2, INSETS, 0, 0);
		add(chk_truncTable, 0, 5, 1, 1, 0.0, 0.0, 17, 0, INSETS, 0, 0);
		add(chk_autoCorrect, 1, 5, 1, 1, 0.0, 0.0, 17, 0, INSETS, 0, 0);

		// The glue is the last component added and the only one given INSETS_NONE.
		add(Box.createGlue(), 0, 6, 0, 0, 1.0, 1.0, 18, 1, INSETS_NONE, 0, 0);
	}

	/**
	 * Only the field references are cleared; the components stay added to the panel and its
	 * groups, so they remain displayed, but any later access through a field throws
	 * NullPointerException.
	 */
	public void releaseResources() {
		grd_title = null;
		lbl_image = null;
		lbl_name = null;
		fld_name = null;

		sep1 = null;

		lbl_repConn = null;
		cbx_repConn = null;
		lbl_repObj = null;
		cbx_repObj = null;
		grp_replicate = null;

		lbl_priConn = null;
		cbx_priConn = null;
		lbl_priObj = null;
		cbx_priObj = null;
		lbl_priRepDef = null;
		cbx_priRepDef = null;
		grp_primary = null;

		lbl_method = null;
		cbx_method = null;

		chk_truncTable = null;
		chk_autoCorrect = null;
	}
}
