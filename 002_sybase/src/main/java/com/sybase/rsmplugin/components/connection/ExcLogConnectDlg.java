/*
 * Modal dialog that asks for a user name, password, character set and language for a given origin,
 * which is shown in its title. Its single page fills the user name field from the dialog's stored
 * value at start. It keeps the standard buttons in step with whether a user name is typed. On OK
 * it copies all four inputs back into the dialog's fields, where the caller reads them through the
 * getters.
 */
package com.sybase.rsmplugin.components.connection;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.components.BaseModalDialog;
import com.sybase.rsmplugin.components.BasePage;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ExcLogConnectDlg
    extends BaseModalDialog
{
	/**
	 * Built lazily by getPageControllers and then reused, so repeated calls return the same page.
	 */
	protected SCPageController[] _page = null;
    protected String _origin;
    /**
     * These keep their empty defaults unless a setter runs, as the page's OK handler does.
     */
    private String _user = "";
    private String _password = "";
    private String _charset = "";
    private String _language = "";

    /**
     *  Constructor
     */
    public ExcLogConnectDlg(SCDialogSupport2 dialogSupport, String origin)
    {
        super(dialogSupport);
        // A null origin is stored as an empty string so the title lookup receives text.
        _origin = ( null == origin ? "" : origin );
    }

    @Override
    public String getTitle()
    {
        return BundleManager.getString( "ConnectionRes", "EXC_LOG_CONNECT_TITLE", _origin );
    }

    public String getUsername()
    {
        return _user;
    }

    public void setUsername(String user)
    {
        _user = user;
    }

    public String getPassword()
    {
        return _password;
    }

    public void setPassword(String password)
    {
        _password = password;
    }
    
    public String getCharset()
    {
    	return _charset;
    }
    
    public void setCharset(String charset)
    {
    	_charset = charset;
    }
    
    public String getLanguage()
    {
    	return _language;
    }
    
    public void setLanguage(String language)
    {
    	_language = language;
    }

    @Override
    public SCPageController[] getPageControllers()
    {
    	if(_page == null)
    		_page = new SCPageController[] { new ExcLogConnectPage() };
        return _page;
    }

    /**
     *  The Page class for entering login/password
     */
    class ExcLogConnectPage
        extends BasePage
        implements DocumentListener
    {
        /**
         * Created with the page, so the panel exists before onInitDialog wires its fields.
         */
        private ExcLogConnectPanel _goPage = new ExcLogConnectPanel();

        /**
         *  Constructor
         */
        public ExcLogConnectPage()
        {
            setPreferredWidth();
        }

        /**
         *  Method called at dialog initialization
         */
        @Override
        public void onInitDialog()
        {
            // Registering the listener first means every later edit of the field goes through the
            // document events below, which update the modified flag and buttons.
            _goPage.fld_username.getDocument().addDocumentListener(this);
            _goPage.fld_username.setText(ExcLogConnectDlg.this.getUsername());
            _goPage.fld_username.requestFocus();
        }

        /**
         *  Method called when window is activated.
         */
        @Override
        public boolean onSetActive()
        {
            // The button state is recomputed each time the page becomes active, so it matches the
            // user name field even before any edit.
            enableButtons();
            return super.onSetActive();
        }

        /**
         *  Returns panel.
         */
        @Override
        public JPanel getJPanel()
        {
            return _goPage;
        }

        /**
         *  Releases resources before close.
         */
        @Override
        public void releaseResources()
        {
            // After this the page holds no panel, so none of its other methods may run on it
            // again.
            _goPage.releaseResources();
            _goPage = null;
            super.releaseResources();

        }

        /**
         *  Processes OK button.
         */
        @Override
        public boolean onOk()
        {
            String null_val = BundleManager.getString( "ProviderRes", "DISP_DEFAULT_TEXT" );
            // The four values are copied before super.onOk, so they are stored whatever the base
            // class then returns.
            ExcLogConnectDlg.this.setUsername(_goPage.fld_username.getText());
            ExcLogConnectDlg.this.setPassword(_goPage.fld_password.getPasswordString());
            ExcLogConnectDlg.this.setCharset(_goPage.cbx_charset.getSelection());
            ExcLogConnectDlg.this.setLanguage(_goPage.cbx_language.getSelection());
            return super.onOk();
        }

        /**
         *  Processes help button
         */
        @Override
        public void onHelp()
        {
        }

        /**
         *  DocumentListener method to catch user-changed data.
         */
        @Override
        public void insertUpdate(DocumentEvent e)
        {
            // Any insert, remove or attribute change in the user name document marks the page
            // modified and rechecks the buttons.
            setModified(true);
            enableButtons();
        }

        /**
         *  DocumentListener method to catch user-changed data.
         */
        @Override
        public void changedUpdate(DocumentEvent e)
        {
            setModified(true);
            enableButtons();
        }

        /**
         *  DocumentListener method to catch user-changed data.
         */
        @Override
        public void removeUpdate(DocumentEvent e)
        {
            setModified(true);
            enableButtons();
        }

        /**
         *  Enables OK button if required parameters are defined.
         */
        protected void enableButtons()
        {
            // Only the user name is required; password, charset and language may be empty. A
            // different code is passed for a non-empty name than for an empty one.
            String usrVal = _goPage.fld_username.getText();
            if(usrVal != null && usrVal.length() > 0)
                ExcLogConnectDlg.this.getDialogSupport().setEnabledStandardButtons(11);
            else
                ExcLogConnectDlg.this.getDialogSupport().setEnabledStandardButtons(10);
        }

    }

}
