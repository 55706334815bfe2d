/*
 * A Swing panel that shows the statistics of one replication queue in read-only text fields, with
 * a refresh button below them. The constructor builds every label and field, then lays them out on
 * the inherited grid-bag layout. A titled sub-panel at the top holds three position rows. The data
 * pairs sit two to a row in the main panel. Nothing here fills in the values or handles the
 * button: the components are public so other code can write the fields and attach listeners.
 * releaseResources clears those references once the panel is no longer needed.
 */
package com.sybase.rsmplugin.components.queue;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.BundleManager;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 *  This panel provides an interface to display statistics on a given queue
 */
public class QPropStatPanel extends ASABaseGridBagPanel
{
    // Position Group Tab
    public ASABaseTitledGridBagPanel    grp_position	= new ASABaseTitledGridBagPanel(BundleManager.getString("QueueRes", "Q_PROP_POSITION_GRP_TAB"));
    /**
     * This pair alone is built at field initialisation, so the constructor only makes its field
     * read-only. Every other label and field is created inside the constructor.
     */
    public ASALabel						lbl_first_block	= new ASALabel(BundleManager.getString("QueueRes", "Q_PROP_FIRST_BLOCK"));
    public ASATextField					fld_first_block	= new ASATextField();
    
	/**
	 * Assigned in the constructor, in the same label, field and setEditable(false) pattern as the
	 * first-block pair.
	 */
	public ASALabel						lbl_last_block;;
    public ASATextField 				fld_last_block;

    public ASALabel		 				lbl_next_block;
    public ASATextField 				fld_next_block;

    // Data Group Tab
    public ASALabel						lbl_msg_read;
    public ASATextField 				fld_msg_read;
    
	public ASALabel						lbl_msg_written;
    public ASATextField 				fld_msg_written;
	
    public ASALabel						lbl_blocks_read;;
    public ASATextField 				fld_blocks_read;
    
    public ASALabel						lbl_blocks_written;
    public ASATextField 				fld_blocks_written;

    public ASALabel						lbl_bytes_written;
    public ASATextField 				fld_bytes_written;
    
    public ASALabel						lbl_duplicates;
    public ASATextField 				fld_duplicates;
    
	public ASALabel						lbl_blocks_filled;;
    public ASATextField 				fld_blocks_filled;
    
	public ASALabel						lbl_cache_hits;
    public ASATextField 				fld_cache_hits;

    public ASALabel						lbl_readers; 
    public ASATextField					fld_readers;

    public ASALabel						lbl_truncations;;
    public ASATextField 				fld_truncations;

    /**
     * Only created and laid out here; no action listener is attached, so the owner of the panel
     * must wire up the refresh behaviour.
     */
    public ASAButton					btn_refresh;

    /**
     * Builds all components before any layout call, because the add calls below need every field
     * to be non-null.
     */
    public QPropStatPanel()
    {
        // Every statistics field is made non-editable, because the panel only displays values and
        // never reads user input back.
        fld_first_block.setEditable(false);

        lbl_last_block = new ASALabel(BundleManager.getString("QueueRes", "Q_PROP_LAST_BLOCK"));
        fld_last_block = new ASATextField();
        fld_last_block.setEditable(false);

        lbl_next_block = new ASALabel(BundleManager.getString("QueueRes", "Q_PROP_NEXT_BLOCK"));
        fld_next_block = new ASATextField();
        fld_next_block.setEditable(false);

        // Data Group Tab Fields
        lbl_msg_read = new ASALabel(BundleManager.getString("QueueRes", "Q_PROP_MSG_READ"));
        fld_msg_read = new ASATextField();
        // Only the two message-count fields get a preferred width of 100. Grid-bag column width
        // follows the widest preferred size in that column, so the fields below them in columns 1
        // and 3 line up with these.
        fld_msg_read.setPreferredWidth(100);
        fld_msg_read.setEditable(false);
      
        lbl_msg_written = new ASALabel(BundleManager.getString("QueueRes", "Q_PROP_MSG_WRITTEN"));
        fld_msg_written = new ASATextField();
        fld_msg_written.setPreferredWidth(100);
        fld_msg_written.setEditable(false);
        		
		lbl_blocks_read = new ASALabel(BundleManager.getString("QueueRes", "Q_PROP_BLOCK_READ"));
        fld_blocks_read = new ASATextField();
        fld_blocks_read.setEditable(false);
        	    
		lbl_blocks_written = new ASALabel(BundleManager.getString("QueueRes", "Q_PROP_BLOCK_WRITTEN"));
        fld_blocks_written = new ASATextField();
        fld_blocks_written.setEditable(false);
 
        lbl_bytes_written = new ASALabel(BundleManager.getString("QueueRes", "Q_PROP_BYTES_WRITTEN"));
        fld_bytes_written = new ASATextField();
        fld_bytes_written.setEditable(false);
            
        lbl_duplicates = new ASALabel(BundleManager.getString("QueueRes", "Q_PROP_DUPLICATES"));
        fld_duplicates = new ASATextField();
        fld_duplicates.setEditable(false);
        
			
		lbl_blocks_filled = new ASALabel(BundleManager.getString("QueueRes", "Q_PROP_BLOCKS_FILLED"));
        fld_blocks_filled = new ASATextField();
        fld_blocks_filled.setEditable(false);
        		
        lbl_cache_hits = new ASALabel(BundleManager.getString("QueueRes", "Q_PROP_CACHE_HITS" ) );
        fld_cache_hits = new ASATextField();
        fld_cache_hits.setEditable(false);
		
		lbl_readers = new ASALabel(BundleManager.getString("QueueRes", "Q_PROP_READERS"));
        fld_readers = new ASATextField();
        fld_readers.setEditable(false);

        lbl_truncations = new ASALabel(BundleManager.getString("QueueRes", "Q_PROP_TRUNCATIONS"));
        fld_truncations = new ASATextField();
        fld_truncations.setEditable(false);
		
		btn_refresh	= new ASAButton(BundleManager.getString("QueueRes", "REFRESH_BUTTON"));
		// The mnemonic comes from the same resource bundle as the button text, so both can be
		// localised together.
		btn_refresh.setMnemonic(BundleManager.getMnemonic("QueueRes", "REFRESH_BUTTON_MNEM"));

        // The arguments follow the GridBagConstraints constructor order: gridx, gridy, gridwidth,
        // gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady. Labels get weightx 0
        // and no fill. Fields get weightx 1 and HORIZONTAL fill, so any extra width goes to the
        // fields.
        grp_position.add(lbl_first_block, 0,0,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        grp_position.add(fld_first_block, 1,0,1,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);

        grp_position.add(lbl_last_block, 0,1,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        grp_position.add(fld_last_block, 1,1,1,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);

        grp_position.add(lbl_next_block, 0,2,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        grp_position.add(fld_next_block, 1,2,1,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);

		// A gridwidth of 0 is GridBagConstraints.REMAINDER, so the position group spans all four
		// columns of row 0 above the data grid.
		add(grp_position,0,0,0,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
		
		// The data grid uses four columns per row: labels in columns 0 and 2, fields in 1 and 3.
		// For example, row 1 holds messages read on the left and messages written on the right.
		// Both fields have weightx 1, so extra width is split between the two field columns.
		add(lbl_msg_read, 0,1,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
		add(fld_msg_read, 1,1,1,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);

		add(lbl_msg_written,2,1,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        add(fld_msg_written,3,1,1,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);  
        
        add(lbl_blocks_read,0,2,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        add(fld_blocks_read,1,2,1,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
		
		add(lbl_blocks_written,2,2,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        add(fld_blocks_written,3,2,1,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
				
		// An empty 10-pixel-high strut fills row 3. It separates the message and block counters in
		// rows 1–2 from the counters in rows 4–6.
		add(Box.createVerticalStrut(10), 0, 3, 1,1, 0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);

        add(lbl_bytes_written, 0, 4, 1, 1, 0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        add(fld_bytes_written, 1, 4, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_duplicates, 2, 4, 1, 1, 0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        add(fld_duplicates, 3, 4, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_blocks_filled, 0, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_blocks_filled, 1, 5, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_cache_hits, 2, 5, 1, 1, 0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
		add(fld_cache_hits, 3, 5, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_readers, 0, 6, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(fld_readers, 1, 6, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(lbl_truncations, 2, 6, 1, 1, 0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        add(fld_truncations, 3, 6, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        // Starts at column 2 and, through REMAINDER width, spans columns 2 and 3 of row 7. With
        // EAST anchor and no fill, the button keeps its natural size at the right edge.
        add(btn_refresh, 2, 7, 0, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,INSETS, 0, 0);                  
        // The glue spans the rest of the grid from row 8 with weights of 1 in both directions and
        // BOTH fill. It takes up all leftover space, so the rows above stay packed at the top-left
        // instead of spreading out when the panel grows.
        add(Box.createGlue(), 0, 8, 0,0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);        
    }
    
    /**
     * Nulls every public component reference so the panel no longer points to them. The components
     * are not removed from this panel or from the position group. Any later code that uses these
     * fields, such as filling in values on refresh, will hit a NullPointerException, so call this
     * only when the panel is finished with.
     */
    public void releaseResources()
    {
        grp_position = null;
        lbl_first_block = null;
        fld_first_block = null;
        lbl_next_block = null;
        fld_next_block = null;
        lbl_last_block = null;
        fld_last_block = null;        
        lbl_msg_read = null;
        fld_msg_read = null;
        lbl_msg_written = null;
        fld_msg_written = null;      
        lbl_blocks_read = null;
        fld_blocks_read = null;
        lbl_blocks_written = null;
        fld_blocks_written = null;        
        lbl_bytes_written = null;
        fld_bytes_written = null;
        lbl_duplicates = null;
        fld_duplicates = null;        
        lbl_blocks_filled = null;
        fld_blocks_filled = null;
        lbl_cache_hits = null;
        fld_cache_hits = null;
        lbl_readers = null;
        fld_readers = null;
        lbl_truncations = null;
        fld_truncations = null;      
        btn_refresh = null;		 
    }
}
