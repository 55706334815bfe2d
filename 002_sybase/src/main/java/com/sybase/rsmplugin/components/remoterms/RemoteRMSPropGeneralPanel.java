package com.sybase.rsmplugin.components.remoterms;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.RSMImages;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * UI components for the RemoteRMS property dialog in RMS.
 */
public class RemoteRMSPropGeneralPanel
extends ASABaseGridBagPanel
{
    /**
     * Server name panel with an image and server name field.
     */
    public ASABaseGridBagPanel grd_title = new ASABaseGridBagPanel();
    /**
     * The image and name label are created when the field is initialized, before the constructor
     * body runs.
     */
    public ASALabel lbl_image = new ASALabel(new ImageIcon(RSMImages.getRSMSLarge()));
    public ASALabel lbl_name = new ASALabel(BundleManager.getString("RemoteRMSRes", "MRX_SERVER"));
    public ASATextField fld_name = new ASATextField();

    public ASASeparator sep1;

    
    public ASALabel lbl_version; 
    public ASATextField fld_version;  
    
    public ASALabel lbl_state; 
    public ASATextField fld_state; 

    public ASALabel lbl_reason; 
    public ASATextField fld_reason; 
    public ASAButton btn_more;      
    
    
    /*  Constructor
    */
    public RemoteRMSPropGeneralPanel()
    {
        super();
        
        // Every field on this panel is set to read only; the panel only displays values.
        fld_name.setEditable(false);

        sep1 = new ASASeparator();

        lbl_version = new ASALabel(BundleManager.getString("RemoteRMSRes", "VERSION"));
        fld_version = new ASATextField();
        fld_version.setEditable(false);
        
        lbl_state = new ASALabel(BundleManager.getString("RemoteRMSRes", "SERVER_STATE"));
        fld_state = new ASATextField();
        fld_state.setEditable(false);
    
        lbl_reason = new ASALabel(BundleManager.getString("RemoteRMSRes", "SERVER_REASON"));
        fld_reason = new ASATextField();
        fld_reason.setEditable(false);
        
        btn_more = new ASAButton(BundleManager.getString("RemoteRMSRes", "MORE_BUTTON"));
        btn_more.setMnemonic(BundleManager.getMnemonic("RemoteRMSRes", "MORE_BUTTON_MNEM"));
        
        /* add server title panel */
        // lbl_image: col 0, row 0
        // lbl_name: col 1, row 0
        // fld_name: col 2, row 0; grow 1 in x
        grd_title.add(lbl_image,0,0,1,1,0,0,GridBagConstraints.NORTHWEST,
                 GridBagConstraints.NONE,INSETS,0,0);
        grd_title.add(lbl_name,1,0,1,1,0,0,GridBagConstraints.WEST,
                 GridBagConstraints.NONE,INSETS,0,0);
        // A grid width of 0 makes the field the last cell in its row, so it takes the remaining
        // columns.
        grd_title.add(fld_name,2,0,0,1,1,0,GridBagConstraints.WEST,
                 GridBagConstraints.HORIZONTAL,INSETS,0,0);
        
        // add to parent: pos col 0, row 0; grow 1 in x; anchor west; fill horiz
        add(grd_title,0,0,0,1,1,0,GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,INSETS,0,0);

        // add separater: row 1, fill horizontally
        add(sep1,0,1,0,1,1,0,GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,INSETS,0,0);

        // lbl_version: col 0, row 2
        // fld_verions: col 1, row 2; grow 1 in x
        add(lbl_version,0,2,0,1,0,0,GridBagConstraints.WEST,
            GridBagConstraints.NONE,INSETS,0,0);
        // Version and reason end their rows with width 0, while state uses width 1. Adding
        // anything after these fields in the same row would land in different columns.
        add(fld_version,1,2,0,1,1,0,GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,INSETS,0,0);

        
        // lbl_state: col 0, row 3
        // fld_state: col 1, row 3; grow 1 in x
        add(lbl_state,0,3,1,1,0,0,GridBagConstraints.WEST,
            GridBagConstraints.NONE,INSETS,0,0);
        add(fld_state,1,3,1,1,1,0,GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,INSETS,0,0);
        
        // lbl_reason: col 0, row 4
        // fld_reason: col 1, row 4; grow 1 in x
        add(lbl_reason,0,4,1,1,0,0,GridBagConstraints.WEST,
            GridBagConstraints.NONE,INSETS,0,0);
        add(fld_reason,1,4,0,1,1,0,GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,INSETS,0,0);

        // Sits in column 1 under the reason field and is aligned to the right edge.
        add(btn_more,1,5,1,1,0,0,GridBagConstraints.EAST,
                GridBagConstraints.NONE,INSETS,0,0);

        /* add glue */
        add(Box.createGlue(),0,6,0,0,1, .5,GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH,INSETS_NONE,0,0);

    }//constructor

    public void releaseResources()
    {
        // Only drops the references to the child components. Nothing is removed from the panel and
        // no listeners are detached.
        grd_title = null;
        lbl_image = null;
        lbl_name = null;
        fld_name = null;
        sep1 = null;
        lbl_version = null;
        fld_version = null;
        lbl_state = null;
        fld_state = null;
        lbl_reason = null;
        fld_reason = null;
        btn_more = null;
    }//releaseResources()
}//class RemoteRMSPropGeneralPanel
