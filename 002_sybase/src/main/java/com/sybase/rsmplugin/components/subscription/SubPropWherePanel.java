/*
 * Builds a properties page with a label and a SQL editor in a scroll pane for a subscription's
 * where clause. The editor is public, so the owning dialog puts text in and reads it back.
 * releaseResources clears the three references and does not remove the components from the panel.
 */
package com.sybase.rsmplugin.components.subscription;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.central.editor.SCEditor;
import com.sybase.central.editor.WsqlParser;
import com.sybase.rsmplugin.BundleManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Where clause properties panel.
 */

public class SubPropWherePanel extends ASABaseGridBagPanel {

    public ASALabel lbl_where;
    public SCEditor txt_editor;
    public ASAScrollPane scp_where;

    /**
     * Basic constructor.
     */
    public SubPropWherePanel() {

	// create components
	lbl_where = new ASALabel(
		    BundleManager.getString("SubRes","WHERE_CLAUSE"));
	// Sets the label's mnemonic key from the SubRes bundle.
	lbl_where.setDisplayedMnemonic(
		      BundleManager.getMnemonic("SubRes", "WHERE_CLAUSE_MNEM"));

	txt_editor = new SCEditor();
	// The editor is given WsqlParser as its editor type and wraps long lines.
	txt_editor.setEditorType(WsqlParser.getInstance());
	txt_editor.setLineWrap(true);
	scp_where = new ASAScrollPane(txt_editor);
	// Requests a 350 by 300 preferred size for the scroll pane.
	scp_where.setPreferredSize(new Dimension(350, 300));

	// place components
	add(lbl_where,   0, 0, 0, 1, 1.0, 0.0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    ASAGOConstants.INSETS, 0, 0);
	// Height 0 (REMAINDER) with both weights at 1.0 and fill BOTH lets the scroll pane take all
	// remaining space below the label.
	add(scp_where,   0, 1, 0, 0, 1.0, 1.0,
	    GridBagConstraints.WEST, GridBagConstraints.BOTH,
	    ASAGOConstants.INSETS, 0, 0);

    }

    /**
     * Releases resources used by this panel.
     */
    public void releaseResources() {
	// The components remain inside the panel after these references are cleared.
	lbl_where   = null;
	txt_editor  = null;
	scp_where   = null;
    }

}
