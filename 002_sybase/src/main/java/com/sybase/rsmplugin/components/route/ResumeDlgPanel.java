/*
 * Lays out the resume confirmation prompt in a grid bag: a question icon, a localized message, a
 * skip-transaction check box and a yes/no button row. The components are public fields so that the
 * resume dialog's page can attach listeners to both buttons and read the check box when yes is
 * pressed. releaseResources sets every component field to null, so none of them may be read after
 * it runs.
 */
package com.sybase.rsmplugin.components.route;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.rsmplugin.BundleManager;

import java.awt.GridBagConstraints;

import javax.swing.UIManager;

/**
 * Panel for the resume confirmation dialog.
 */
public class ResumeDlgPanel
    extends ASABaseGridBagPanel
{


    // ui components
    public ASALabel lbl_image                 = new ASALabel(UIManager.getIcon("OptionPane.questionIcon"));
    public ASALabel lbl_desc                  = new ASALabel(BundleManager.getString("RouteRes", "CONFIRM_RESUME"));
    /**
     * Its selected state becomes the dialog's skip flag, but only when the user presses yes.
     */
    public ASACheckBox chk_skipTran           = new ASACheckBox(BundleManager.getString("RouteRes", "CONFIRM_SKIP_TRAN"));
    public ASABaseGridBagPanel grd_buttons    = null;
    public ASAButton btn_yes                  = null;
    public ASAButton btn_no                   = null;

    public ResumeDlgPanel()
    {
    chk_skipTran.setMnemonic(BundleManager.getMnemonic("RouteRes", "CONFIRM_SKIP_TRAN_MNEM"));

        grd_buttons = new ASABaseGridBagPanel();
        btn_yes = new ASAButton(BundleManager.getString("RouteRes", "YES_BUTTON"));
        btn_yes.setMnemonic(BundleManager.getMnemonic("RouteRes", "YES_BUTTON_MNEM"));
        btn_no = new ASAButton(BundleManager.getString("RouteRes", "NO_BUTTON"));
        btn_no.setMnemonic(BundleManager.getMnemonic("RouteRes", "NO_BUTTON_MNEM"));
        // The buttons sit in columns 0 and 1 of their own nested panel, yes anchored west and no
        // anchored east.
        grd_buttons.add(btn_yes,
                        0, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        INSETS, 0, 0);
        grd_buttons.add(btn_no,
                        1, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.EAST, GridBagConstraints.NONE,
                        INSETS, 0, 0);

        // add components to panel
        add(lbl_image,
            0, 0, 1, 2, 0.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        // A grid width of 0 is GridBagConstraints.REMAINDER, so the label and the check box each
        // fill the rest of their row to the right of the icon, which spans rows 0 and 1; weightx
        // 1.0 gives them the extra width.
        add(lbl_desc,
            1, 0, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        add(chk_skipTran,
            1, 1, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        // The button panel goes on row 2 from column 0 and spans the full width below the icon and
        // the text.
        add(grd_buttons,
            0, 2, 0, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
    }

    /**
     * The owning page calls this and then drops its own reference to the panel.
     */
    public void releaseResources()
    {
        // clear all components
        lbl_image = null;
        lbl_desc = null;
    chk_skipTran = null;
        grd_buttons = null;
        btn_yes = null;
        btn_no = null;
    }
}
