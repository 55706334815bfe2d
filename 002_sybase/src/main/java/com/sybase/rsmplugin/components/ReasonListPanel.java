package com.sybase.rsmplugin.components;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAIconTextDataListCellRenderer;
import com.sybase.asa.ASAList;
import com.sybase.rsmplugin.BundleManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ListSelectionModel;

/**
 * The reason list panel is used to show specific much detailed information such
 * as verify subscription error information.
 * 
 */
public class ReasonListPanel extends ASABaseGridBagPanel
{

  // /////////////////////////////////////////////////////////////////////////
  //
  // Instance Members
  //
  // /////////////////////////////////////////////////////////////////////////
  /** List of items */
  public ASAList lst_items;
  /** Close button */
  public ASAButton btn_close;

  // /////////////////////////////////////////////////////////////////////////
  //
  // Constructor
  //
  // /////////////////////////////////////////////////////////////////////////
  /**
   * Creates a reason list panel
   */
  public ReasonListPanel()
  {
    lst_items = new ASAList();
    // Only the scroll pane is sized and added to the layout, so the list's visible area is fixed
    // at 400 by 150 pixels and rows beyond that scroll.
    lst_items.getScrollPane().setPreferredSize(new Dimension(400, 150));
    lst_items.setCellRenderer(new ASAIconTextDataListCellRenderer());
    // Single selection means at most one reason can be chosen at a time.
    lst_items.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    btn_close = new ASAButton(BundleManager.getString("ComponentRes",
        "CLOSE_BUTTON"));
    btn_close.setMnemonic(BundleManager.getMnemonic("ComponentRes",
        "CLOSE_BUTTON_MNEM"));

    // Add components
    add(lst_items.getScrollPane(), 0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.BOTH, INSETS, 0, 0);
    // The close button sits in the row below the list, aligned right; the list above spans the
    // remaining width.
    add(btn_close, 0, 1, 1, 1, 0, 0, GridBagConstraints.EAST,
        GridBagConstraints.NONE, INSETS, 0, 0);
    // The glue in the third row takes up leftover space so the button stays directly under the
    // list.
    add(Box.createGlue(), 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.BOTH, INSETS, 0, 0);
  }

  /**
   * Release the resources used by members of this class Called by the owning
   * component when it is being destroyed
   */
  public void releaseResources()
  {
    // The list releases its own resources before the reference is dropped; after this call the
    // panel must not be used again.
    lst_items.releaseResources();
    lst_items = null;
    btn_close = null;
  }

}
