/*
 * Shows a modal question asking whether to activate a subscription and with which suspension
 * option, and records the chosen option as a clause string. showDialog configures the dialog
 * support and renders it. Pressing Yes runs the page's onOk, which maps the combo selection to
 * _option, and closes the dialog with true; any other button closes it with false. Callers read
 * getSuspensionOption once render returns, and it is still null if Yes was never pressed.
 */
package com.sybase.rsmplugin.components.subscription;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.BaseModalDialog;
import com.sybase.rsmplugin.components.BasePage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public class ActivateDlg extends BaseModalDialog {
	  protected SCPageController[] _page = null;
	  protected String _option;

	  public ActivateDlg(SCDialogSupport2 dialogSupport) {
		    super(dialogSupport);
	  }
	  
	  /**
	   * Shows the dialog modally, without the standard buttons.
	   */
	  public boolean showDialog() {      
	    getDialogSupport().setDialogController(this);      
	    getDialogSupport().setTitle(getTitle());
	    getDialogSupport().setResizable(true);
	    // The standard buttons are turned off because the panel supplies its own Yes and No
	    // buttons, which are wired up in ActivatePage.
	    getDialogSupport().setStandardButtons(false);
	    getDialogSupport().setModal(true);
	    getDialogSupport().setHelpButton(false);

	    return getDialogSupport().render();
	  }
	  
	  public String getSuspensionOption() {
	    return _option;
	  }

	  // From SCDialogController
	  public String getTitle() {
	    return BundleManager.getString("SubRes", "QUESTION_TITLE");
	  }
	  
	  // From SCDialogController
	  public SCPageController[] getPageControllers() {
	    // The page is built once and cached, so it and its button listeners are created a single
	    // time however often the controllers are requested.
	    if (_page == null) { 
	      _page = new SCPageController[] { 
	         new ActivatePage()};       
	    }

	    return _page;
	  }
	  
	  class ActivatePage extends BasePage implements ActionListener {      
	    private ActivateDlgPanel _goPage = new ActivateDlgPanel();

	    /**
	     * The ActivatePage constructor (contains an ActivateDlgPanel panel)
	     */
	    public ActivatePage() {
	      // preferred width
	      setPreferredWidth();

	      _goPage.btn_yes.addActionListener(this);
	      _goPage.btn_no.addActionListener(this);
	    }

	    /**
	     * Obtain the JPanel used for this property page.
	     * 
	     * @return the JPanel
	     */
	    public JPanel getJPanel() {
	      return _goPage;
	    }
	    
	    /**
	     * Frees up the panel's resources.
	     */
	    public void releaseResources() {
	      _goPage.releaseResources();
	      _goPage = null;
	      
	      super.releaseResources();
	    }
	    
	    // From SCPageController
	    public boolean onOk() { 
	    	  // The cases follow the item order in ActivateDlgPanel's combo box, so reordering
	    	  // those items changes the clause produced; index 1, for example, yields "with
	    	  // suspension". Any other index, such as -1 when nothing is selected, falls back to
	    	  // the empty clause, the same as index 0.
	    	  switch(_goPage.cbx_option.getSelectedIndex()){
	          case 0:
	            _option = "";
	            break;
	          case 1:
	            _option = "with suspension";
	            break;
	          case 2:
	            _option = "with suspension at active replicate only";
	            break;
	          default:
	            _option = "";
	        }       
	      
	  	return super.onOk();	  	
	    }
	      
	   // From ActionListener
	    public void actionPerformed(ActionEvent e) {
	    	// Any event that does not come from btn_yes, which here can only be btn_no, is treated
	    	// as a refusal.
	    	if (e.getSource() == _goPage.btn_yes) {
	    		onOk();
	        ActivateDlg.this.getDialogSupport().closeDialog(true);
	      } else {
	        ActivateDlg.this.getDialogSupport().closeDialog(false);
	      }
	    }
	  }
}
