/*
 * Builds the form for a wizard page that defines an event. The page has a title strip with an icon
 * and a server name, selectors for component type, component name and primary name, and a group of
 * three event-type radio buttons. Below these sit a threshold row, a wait time, a continuous check
 * box and a script field. The constructor first creates every control and binds each label to its
 * target for mnemonics, then places everything on a grid of rows 0 to 10. All controls are public
 * fields open to any caller, and releaseResources drops those references.
 */
package com.sybase.rsmplugin.components.events;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASABorderedLabel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASASpinBox;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class AddEventWizServerPanel
        extends ASABaseGridBagPanel {
    // CONSTANTS
    public static final int MIN_NUM = 0;
    /**
     * Every spin box is built from this constant and MIN_NUM. Integer.MAX_VALUE is 2147483647,
     * which has ten digits, matching the preferred width of 10 digits each spin box asks for.
     */
    public static final int MAX_NUM = Integer.MAX_VALUE;
    // CONTROLS
    public ASABaseGridBagPanel grd_title = new ASABaseGridBagPanel();
    /**
     * The icon and the title label are built at declaration, unlike the other controls. Field
     * initializers run before the constructor body, so both already exist when the body sets the
     * title label's mnemonic and target.
     */
    public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getTriggerLarge()));
    public ASALabel lbl_name = new ASALabel(BundleManager.getString("EventsRes", "WIZ_PROP_TITLE"));
    /**
     * Shows the server name and is the target of the title label lbl_name.
     */
    public ASABorderedLabel fld_serverName;
    public ASASeparator sep1;
    public ASALabel lbl_componentType;
    public ASAComboBox cbx_componentType;
    public ASALabel lbl_componentName;
    public ASAComboBox cbx_componentName;
    public ASALabel lbl_replicateName;
    public ASALabel lbl_primaryName;
    public ASAComboBox cbx_primaryName;
    public ASABaseTitledGridBagPanel grp_eventType;
    public ASARadioButton rb_status;
    public ASARadioButton rb_latency;
    public ASARadioButton rb_size;
    public ASAButtonGroup btnGroup;
    public ASALabel lbl_statusChange;
    public ASAComboBox cbx_statusChange;
    public ASALabel lbl_latencyChange;
    public ASASpinBox spin_latencyChange;
    public ASALabel lbl_sizeChange;
    public ASASpinBox spin_sizeChange;
    public ASARadioButton rb_exceeds;
    public ASARadioButton rb_fallsBelow;
    public ASAButtonGroup btnGroup2;
    public ASALabel lbl_wait;
    public ASASpinBox spin_wait;
    public ASALabel lbl_mb;
    public ASALabel lbl_percent;
    public ASALabel lbl_seconds1;
    public ASALabel lbl_seconds2;
    public ASACheckBox chk_continuous;
    public ASALabel lbl_script;
    public ASATextField fld_script;


    public AddEventWizServerPanel() {
        // Create the controls
        this.lbl_name.setDisplayedMnemonic(BundleManager.getMnemonic("EventsRes", "WIZ_PROP_TITLE_MNEM"));
        this.fld_serverName = new ASABorderedLabel();
        this.lbl_name.setLabelFor(fld_serverName);
        this.sep1 = new ASASeparator();
        this.lbl_componentType = new ASALabel(BundleManager.getString("EventsRes", "WIZ_COMPONENT_TYPE"));
        this.lbl_componentType.setDisplayedMnemonic(BundleManager.getMnemonic("EventsRes", "WIZ_COMPONENT_TYPE_MNEM"));
        this.cbx_componentType = new ASAComboBox();
        this.lbl_componentType.setLabelFor(this.cbx_componentType);
        this.lbl_componentName = new ASALabel(BundleManager.getString("EventsRes", "WIZ_COMPONENT_NAME"));
        this.lbl_componentName.setDisplayedMnemonic(BundleManager.getMnemonic("EventsRes", "WIZ_COMPONENT_NAME_MNEM"));
        this.cbx_componentName = new ASAComboBox();
        this.lbl_componentName.setLabelFor(this.cbx_componentName);
        this.lbl_replicateName = new ASALabel(BundleManager.getString("EventsRes", "WIZ_REPLICATE_NAME"));
        this.lbl_replicateName.setDisplayedMnemonic(BundleManager.getMnemonic("EventsRes", "WIZ_REPLICATE_NAME_MNEM"));
        // Both this label and lbl_componentName point at cbx_componentName, so either label's
        // mnemonic moves focus to the same combo box.
        this.lbl_replicateName.setLabelFor(this.cbx_componentName);
        this.lbl_primaryName = new ASALabel(BundleManager.getString("EventsRes", "WIZ_PRIMARY_NAME"));
        this.lbl_primaryName.setDisplayedMnemonic(BundleManager.getMnemonic("EventsRes", "WIZ_PRIMARY_NAME_MNEM"));
        this.cbx_primaryName = new ASAComboBox();
        this.lbl_primaryName.setLabelFor(this.cbx_primaryName);
        this.grp_eventType = new ASABaseTitledGridBagPanel(BundleManager.getString("EventsRes", "WIZ_EVENT_TYPE_GROUP"));
        this.rb_status = new ASARadioButton(BundleManager.getString("EventsRes", "WIZ_STATUS"));
        this.rb_status.setMnemonic(BundleManager.getMnemonic("EventsRes", "WIZ_STATUS_MNEM"));
        this.rb_latency = new ASARadioButton(BundleManager.getString("EventsRes", "WIZ_LATENCY"));
        this.rb_latency.setMnemonic(BundleManager.getMnemonic("EventsRes", "WIZ_LATENCY_MNEM"));
        this.rb_size = new ASARadioButton(BundleManager.getString("EventsRes", "WIZ_SIZE"));
        this.rb_size.setMnemonic(BundleManager.getMnemonic("EventsRes", "WIZ_SIZE_MNEM"));
        // The three event-type buttons form one group, kept apart from btnGroup2, so a choice of
        // event type and a choice of exceeds or falls below are made independently.
        this.btnGroup = ASAButtonGroup.createButtonGroup(new ASARadioButton[]{rb_status, rb_latency, rb_size});
        this.rb_exceeds = new ASARadioButton(BundleManager.getString("EventsRes", "WIZ_EXCEEDS"));
        this.rb_exceeds.setMnemonic(BundleManager.getMnemonic("EventsRes", "WIZ_EXCEEDS_MNEM"));
        this.rb_fallsBelow = new ASARadioButton(BundleManager.getString("EventsRes", "WIZ_FALLS_BELOW"));
        this.rb_fallsBelow.setMnemonic(BundleManager.getMnemonic("EventsRes", "WIZ_FALLS_BELOW_MNEM"));
        this.btnGroup2 = ASAButtonGroup.createButtonGroup(new ASARadioButton[]{rb_exceeds, rb_fallsBelow});
        this.lbl_statusChange = new ASALabel(BundleManager.getString("EventsRes", "WIZ_STATUS_CHANGE"));
        this.lbl_statusChange.setDisplayedMnemonic(BundleManager.getMnemonic("EventsRes", "WIZ_STATUS_CHANGE_MNEM"));
        this.cbx_statusChange = new ASAComboBox();
        this.lbl_latencyChange = new ASALabel(BundleManager.getString("EventsRes", "WIZ_LATENCY_CHANGE"));
        this.lbl_latencyChange.setDisplayedMnemonic(BundleManager.getMnemonic("EventsRes", "WIZ_LATENCY_CHANGE_MNEM"));
        // All three spin boxes take the same MIN_NUM and MAX_NUM arguments, so changing those
        // constants changes all three.
        this.spin_latencyChange = new ASASpinBox(MIN_NUM, MIN_NUM, MAX_NUM);
        // Ten digits is the length of MAX_NUM (2147483647), so the largest value fits without
        // widening the box.
        this.spin_latencyChange.setPreferredWidthToDigits(10);
        // The label targets the spin box's inner text field rather than the spin box itself, so
        // the mnemonic lands where the number is typed.
        this.lbl_latencyChange.setLabelFor(this.spin_latencyChange.getTextField());
        // lbl_seconds1 and lbl_seconds2 use the same resource text but are separate instances,
        // because a Swing component can sit in only one place in a container.
        this.lbl_seconds1 = new ASALabel(BundleManager.getString("EventsRes", "WIZ_SECONDS"));
        this.lbl_sizeChange = new ASALabel(BundleManager.getString("EventsRes", "WIZ_SIZE_CHANGE"));
        this.lbl_sizeChange.setDisplayedMnemonic(BundleManager.getMnemonic("EventsRes", "WIZ_SIZE_CHANGE_MNEM"));
        this.spin_sizeChange = new ASASpinBox(MIN_NUM, MIN_NUM, MAX_NUM);
        this.spin_sizeChange.setPreferredWidthToDigits(10);
        this.lbl_sizeChange.setLabelFor(this.spin_sizeChange.getTextField());
        this.lbl_mb = new ASALabel(BundleManager.getString("EventsRes", "WIZ_MB"));
        this.lbl_percent = new ASALabel(BundleManager.getString("EventsRes", "WIZ_PERCENT"));
        this.lbl_wait = new ASALabel(BundleManager.getString("EventsRes", "WIZ_WAIT"));
        this.lbl_wait.setDisplayedMnemonic(BundleManager.getMnemonic("EventsRes", "WIZ_WAIT_MNEM"));
        this.spin_wait = new ASASpinBox(MIN_NUM, MIN_NUM, MAX_NUM);
        this.spin_wait.setPreferredWidthToDigits(10);
        this.lbl_wait.setLabelFor(this.spin_wait.getTextField());
        this.lbl_seconds2 = new ASALabel(BundleManager.getString("EventsRes", "WIZ_SECONDS"));
        this.chk_continuous = new ASACheckBox(BundleManager.getString("EventsRes", "WIZ_CONTINUOUS"));
        this.chk_continuous.setMnemonic(BundleManager.getMnemonic("EventsRes", "WIZ_CONTINUOUS_MNEM"));
        this.lbl_script = new ASALabel(BundleManager.getString("EventsRes", "WIZ_SCRIPT"));
        this.lbl_script.setDisplayedMnemonic(BundleManager.getMnemonic("EventsRes", "WIZ_SCRIPT_MNEM"));
        this.fld_script = new ASATextField();

        // Add the controls
        grd_title.add(lbl_image, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        grd_title.add(lbl_name, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        grd_title.add(fld_serverName, 2, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The radio buttons sit in columns 0, 2 and 4, each with weightx 1.0, so extra width is
        // split evenly among them. Columns 1 and 3 hold nothing, so GridBagLayout gives them no
        // width.
        grp_eventType.add(rb_status, 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        grp_eventType.add(rb_latency, 2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        grp_eventType.add(rb_size, 4, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        // The glue in row 1 spans all columns with weights 1.0 and fill BOTH, taking the group's
        // spare space below the buttons. It uses INSETS_NONE so it adds no margin.
        grp_eventType.add(Box.createGlue(), 0, 1, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

        // Rows of the main grid, top to bottom: 0 title, 1 separator, 2 component type, 3
        // event-type group, 4 component or replicate name, 5 primary name, 6 threshold, 7 wait, 8
        // continuous, 9 script, 10 glue.
        add(grd_title, 0, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(sep1, 0, 1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(lbl_componentType, 0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(cbx_componentType, 1, 2, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(grp_eventType, 0, 3, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(lbl_componentName, 0, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(cbx_componentName, 1, 4, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // This label is placed in cell (0,4), the same cell as lbl_componentName, and labels the
        // same combo box on that row.
        add(lbl_replicateName, 0, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(lbl_primaryName, 0, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(cbx_primaryName, 1, 5, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The status controls take row 6 in columns 0 and 1. Unlike the other combo boxes,
        // cbx_statusChange spans one column, not REMAINDER.
        add(lbl_statusChange, 0, 6, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(cbx_statusChange, 1, 6, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        // The latency set reuses row 6. Its label, the exceeds and falls-below buttons, the spin
        // box and the seconds label each have weightx 0.20, so the five columns share extra width
        // equally (5 × 0.20 = 1.0). These cells overlap those of the status and size controls, and
        // GridBagLayout lays out only visible components.
        add(lbl_latencyChange, 0, 6, 1, 1, 0.20, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(rb_exceeds, 1, 6, 1, 1, 0.20, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(rb_fallsBelow, 2, 6, 1, 1, 0.20, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(spin_latencyChange, 3, 6, 1, 1, 0.20, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(lbl_seconds1, 4, 6, 1, 1, 0.20, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        // The size set takes the same row 6 cells as the latency set, with spin_sizeChange in
        // column 3 where spin_latencyChange sits.
        add(lbl_sizeChange, 0, 6, 1, 1, 0.20, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // rb_exceeds and rb_fallsBelow are added again with the same cells and constraints as for
        // latency. They are the same two button objects, shared by the latency and size sets.
        add(rb_exceeds, 1, 6, 1, 1, 0.20, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(rb_fallsBelow, 2, 6, 1, 1, 0.20, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(spin_sizeChange, 3, 6, 1, 1, 0.20, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(lbl_mb, 4, 6, 1, 1, 0.20, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // lbl_percent shares cell (4,6) with lbl_mb and lbl_seconds1, so the unit shown there
        // depends on which of these labels is visible.
        add(lbl_percent, 4, 6, 1, 1, 0.20, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        // The wait row spreads extra width over three columns at weightx 0.30 each, a total of
        // 0.9.
        add(lbl_wait, 0, 7, 1, 1, 0.30, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(spin_wait, 1, 7, 1, 1, 0.30, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(lbl_seconds2, 2, 7, 1, 1, 0.30, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        add(chk_continuous, 0, 8, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_script, 0, 9, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(fld_script, 1, 9, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The glue in row 10 has weighty 1.0 and takes all leftover height, so rows 0 to 9 stay at
        // their preferred heights at the top.
        add(Box.createGlue(), 0, 10, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    /**
     * Release resources (currently deletes references to controls).
     */
    public void releaseResources() {
        // Only the field references are cleared. The components stay children of this panel and
        // its sub-panels, and any later use of these fields through this object gets null, so call
        // this only once the page is no longer used.
        this.grd_title = null;
        this.lbl_image = null;
        this.lbl_name = null;
        this.fld_serverName = null;
        this.sep1 = null;
        this.lbl_componentType = null;
        this.cbx_componentType = null;
        this.lbl_componentName = null;
        this.cbx_componentName = null;
        this.lbl_replicateName = null;
        this.lbl_primaryName = null;
        this.cbx_primaryName = null;
        this.grp_eventType = null;
        this.rb_status = null;
        this.rb_latency = null;
        this.rb_size = null;
        this.btnGroup = null;
        this.rb_fallsBelow = null;
        this.rb_exceeds = null;
        this.btnGroup2 = null;
        this.lbl_statusChange = null;
        this.cbx_statusChange = null;
        this.lbl_latencyChange = null;
        this.spin_latencyChange = null;
        this.lbl_sizeChange = null;
        this.spin_sizeChange = null;
        this.rb_exceeds = null;
        this.rb_fallsBelow = null;
        this.btnGroup2 = null;
        this.lbl_wait = null;
        this.spin_wait = null;
        this.lbl_mb = null;
        this.lbl_seconds1 = null;
        this.lbl_seconds2 = null;
        this.chk_continuous = null;
        this.lbl_script = null;
        this.fld_script = null;
    }
}
