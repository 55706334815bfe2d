package com.sybase.rsmplugin.components;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.Dbg;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Final wizard page. Subclasses supply the summary text and, optionally, DDL.
 */
public abstract class SummaryWizPage extends BaseWizardPage implements ActionListener
{
  // Instance members
  protected SummaryWizPanel _goPage;

  /**
   * Creates a summary wizard page
   */
  public SummaryWizPage(BaseWizard base_Wizard, Image sum_Image)
  {
    // The title is shared by all summary pages, so the bundle string is fixed here.
    super(base_Wizard, BundleManager.getString("ComponentRes", "WIZ_SUMMARY_TITLE"));

    _goPage = new SummaryWizPanel();
    _goPage.lbl_image.setIcon(new ImageIcon(sum_Image));
    // The DDL button is wired to this page's actionPerformed.
    _goPage.btn_ddl.addActionListener(this);
 
    enableBackButton(true);
    enableFinishButton(true);
  }

  // /////////////////////////////////////////////////////////////////////////
  //
  // Wizard Dialog Listeners
  //
  // /////////////////////////////////////////////////////////////////////////
  /**
   * Set focus to finish button when page is activated
   * 
   * @return true
   */
  public boolean onSetActive()
  {
    // The summary is rebuilt on every activation so it reflects changes made on earlier pages.
    _goPage.txa_summary.setText(getSummary());
    // Moves the caret to the start so the view shows the beginning of the text.
    _goPage.txa_summary.setCaretPosition(0);
    // Theres a ddl to alter so show it
    if (getDDL() != null)
    {
      // The button is shown only when getDDL returns a value; the base implementation always
      // returns null, so it stays hidden unless a subclass overrides getDDL.
      _goPage.btn_ddl.setEnabled(true);
      _goPage.btn_ddl.setVisible(true);
    } else
    // Theres no ddl to execute
    {
      _goPage.btn_ddl.setEnabled(false);
      _goPage.btn_ddl.setVisible(false);
    }
    // Focus the finish button
    getDialogSupport().getStandardButtonById(16777280).requestFocus();
    return true;
  }

  /**
   * Gets the wizard page component so that it can be displayed on the dialog
   * 
   * @return the JPanel that is the wizard page
   */

  public JPanel getJPanel()
  {
    return _goPage;
  }

  /**
   * Releases the resources used by the members of this class Called by owning
   * component when it is being destroyed
   */
  public void releaseResources()
  {
    // The panel is released and set to null before the base class releases its own resources.
    _goPage.releaseResources();
    _goPage = null;
    super.releaseResources();
  }

  public void onHelp()
  {}

  protected abstract String getSummary();
  
  /**
   * Return null when there is no DDL to show; the DDL button is then hidden.
   */
  protected String getDDL()
  {
    return null;
  }
  
  // /////////////////////////////////////////////////////////////////////////
  //  
  // ActionListener implementation
  //  
  // /////////////////////////////////////////////////////////////////////////
  /**
   * Invoked when an action occurs.
   * 
   * @param ae
   *          ActionEvent that fired the listener.
   */
  public void actionPerformed(ActionEvent ae)
  {
    // Only traces the event; pressing the DDL button does nothing else here.
    Dbg.trace(16, ae.toString());
  }
  
}
