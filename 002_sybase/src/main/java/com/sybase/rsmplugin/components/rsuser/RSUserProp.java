/*
 * Drives a property dialog that either creates a new Replication Server user or edits an existing
 * one, depending on which constructor built it. Its single GeneralPage fills an RSUserPanel and
 * marks itself modified on any edit. On OK the page validates the name and password and copies the
 * form values into the outer object's fields. The outer onOk then reads those fields to create or
 * alter the user through the SQL layer, and refreshes the container or the item. The outer onOk
 * therefore depends on the page's onOk having filled those fields first.
 */
package com.sybase.rsmplugin.components.rsuser;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class RSUserProp extends BaseProperties {
	/**
	 * Built lazily by getPageControllers and reused on later calls.
	 */
	protected SCPageController[] _pages = null;

	protected RSUser _user;

	/**
	 * Selects create or alter mode and is set only by the constructors. In create mode _item and
	 * _user stay null; in edit mode _connName, _rs and _container stay null.
	 */
	protected boolean _newUser = false;
	protected String _username;
	protected String _connName;
	protected String _rs;
	protected BaseContainer _container;
	protected RSUserItem _item;

	/**
	 * In edit mode this starts as the user's stored password, so an untouched password field
	 * passes that value back to alter unchanged. In create mode it starts null.
	 */
	protected String _password;

	/**
	 * Like _username, these flags are written by GeneralPage.onOk and read by onOk.
	 */
	protected boolean _saPermission;
	protected boolean _connectPermission;
	protected boolean _createPermission;
	protected boolean _subscribePermission;

	/**
	 * Create-mode constructor; it asserts a non-empty connection name and server and a non-null
	 * container, which is refreshed after the user is created.
	 */
	RSUserProp(String conn, String rs, BaseContainer container, SCDialogSupport2 dialogSupport) {
		super(dialogSupport);
		Dbg.wassert((conn != null) && (conn.length() > 0), "Null or empty connection name parameter.");
		Dbg.wassert((rs != null) && (rs.length() > 0), "Null or empty replication server parameter.");
		Dbg.wassert(container != null, "Null or empty container parameter.");

		_connName = conn;
		_rs = rs;
		_container = container;
		_newUser = true;
	}

	/**
	 * Edit-mode constructor; it takes the user from the item and remembers its current password.
	 */
	RSUserProp(RSUserItem item, SCDialogSupport2 dialogSupport) {
		super(dialogSupport);
		Dbg.wassert(item != null, "Null RSUser item parameter.");
		_item = item;
		_user = _item.getRSUser();
		_password = _user.getPassword();

		_newUser = false;
	}

	/**
	 * Meaningful only in edit mode, because the create-mode constructor leaves _user null.
	 */
	RSUser getUser() {
		Dbg.wassert(_user != null, "Null RSUser attribute.");
		return _user;
	}

	public String getTitle() {
		if (_newUser) {
			return BundleManager.getString("UserRes", "NEW_USER_TITLE");
		}
		return BundleManager.getString("UserRes", "PROPERTIES_TITLE", _item.getName());
	}

	public SCPageController[] getPageControllers() {
		if (_pages == null) {
			GeneralPage general = new GeneralPage(this);

			_pages = new SCPageController[] { general };
		}
		return _pages;
	}

	public BaseItem getItem() {
		return _item;
	}

	/**
	 * Create mode builds a user through the semantic factory for the connection and calls create;
	 * edit mode passes the new values to alter. An SQLException is shown as an error dialog and
	 * the wait state is ended in finally. The refresh and super.onOk then run whether or not the
	 * SQL call succeeded.
	 */
	public boolean onOk() {
		getDialogSupport().startWait();
		try {
			if (_newUser) { // create user
				RSUser user = PluginSupport.getSemanticFactory(_connName).getRSUser(_username, _rs);
				user.setPassword(_password);
				user.setSAPermission(_saPermission);
				user.setSourcePermission(_connectPermission);
				user.setCreatePermission(_createPermission);
				user.setSubscribePermission(_subscribePermission);
				user.create();
			} else { // alter user
				getUser().alter(_password, _saPermission, _connectPermission, _createPermission, _subscribePermission);
			}
		} catch (SQLException e) {
			PluginSupport.showError(MessageText.formatExceptionMessage(e), MessageText.formatSQLExceptionDetails(e));
		} finally {
			getDialogSupport().endWait();
		}
		if (_newUser) {
			PluginSupport.refreshDomain(_container);
		} else {
			_item.refresh();
		}

		return super.onOk();
	}

	/**
	 * 
	 * General purpose panel
	 * 
	 */
	class GeneralPage extends BasePropertyPage implements DocumentListener, ActionListener {
		private RSUserPanel _goPage = new RSUserPanel();

		/**
		 * Constructor
		 * 
		 * @param properties
		 *            the properties dialog owning this page
		 */
		public GeneralPage(BaseProperties properties) {
			super(properties, BundleManager.getString("UserRes", "GENERAL_PAGE_TAG"));
			setPreferredWidth();
		}

		public void onInitDialog() {
			if (_newUser) {
				// standard button 4 is hidden when creating a user
				JButton apply = getDialogSupport().getStandardButtonById(4);

				apply.setVisible(false);
				apply.setEnabled(false);
			}

			if (_newUser) {
				_goPage.fld_rsName.setText(_rs);
				// Eight spaces act as a placeholder that onOk reads as an untouched password; the
				// confirmation field is left empty.
				_goPage.fld_password.setText("        ");
				// Name edits mark the page modified only in create mode, since the name field is
				// locked in edit mode.
				_goPage.fld_username.getDocument().addDocumentListener(this);
				_goPage.fld_username.requestFocus();
			} else {
				_goPage.fld_username.setText(getUser().getName());
				_goPage.fld_username.setEnabled(false);
				_goPage.fld_username.setEditable(false);
				_goPage.fld_rsName.setText(getUser().getRepServer());
				_goPage.fld_password.setText("        ");
				_goPage.chk_sa.setSelected(getUser().isSAPermissionSet());
				_goPage.chk_connect.setSelected(getUser().isSourcePermissionSet());
				_goPage.chk_create.setSelected(getUser().isCreatePermissionSet());
				_goPage.chk_subscribe.setSelected(getUser().isSubscribePermissionSet());
				_goPage.fld_password.requestFocus();
			}
			// Listeners are attached after the fields are prefilled, so filling them in does not
			// mark the page modified.
			_goPage.fld_password.getDocument().addDocumentListener(this);
			_goPage.fld_confirmPwd.getDocument().addDocumentListener(this);
			_goPage.chk_sa.addActionListener(this);
			_goPage.chk_connect.addActionListener(this);
			_goPage.chk_create.addActionListener(this);
			_goPage.chk_subscribe.addActionListener(this);
		}

		/**
		 * Returns the page's JPanel
		 * 
		 * @return the page's JPanel
		 */
		public JPanel getJPanel() {
			return _goPage;
		}

		/**
		 * Releases all resources used by this page
		 */
		public void releaseResources() {
			// Releases the panel's components first, then drops the panel, then lets the base page
			// clean up; getJPanel returns null after this.
			_goPage.releaseResources();
			_goPage = null;
			super.releaseResources();
		}

		/**
		 * Called when the user clicks OK
		 * 
		 * @return whether the function performed its duty
		 */
		public boolean onOk() {
			// Validation stops at the first failure: it shows a message, focuses the field at
			// fault and returns false so the dialog stays open. By then some outer fields may
			// already be updated, for example _username.
			String username = _goPage.fld_username.getText();

			if ((username != null) && (username.length() > 0)) {
				_username = username;
			} else {
				PluginSupport.showValidationError(getDialogSupport().getJDialog(), BundleManager.getString("UserRes",
						"BLANK_USERNAME"));
				_goPage.fld_username.requestFocus();
				return false;
			}

			String pwd = _goPage.fld_password.getPasswordString();
			// A null or placeholder password leaves _password as the constructor set it and skips
			// the confirmation check. Any other text must match the confirmation exactly, so "abc"
			// against "abd" is rejected.
			if ((pwd == null) || pwd.equals("        ")) {
				// the user didn't touch the password field
			} else {
				String confirmPwd = _goPage.fld_confirmPwd.getPasswordString();
				if (pwd.equals(confirmPwd)) {
					_password = pwd;
				} else {
					PluginSupport.showValidationError(getDialogSupport().getJDialog(), BundleManager.getString(
							"UserRes", "PWD_MISMATCH"));
					_goPage.fld_password.requestFocus();
					return false;
				}
			}

			// Check box states are copied only after both checks have passed.
			_saPermission = _goPage.chk_sa.isSelected();
			_connectPermission = _goPage.chk_connect.isSelected();
			_createPermission = _goPage.chk_create.isSelected();
			_subscribePermission = _goPage.chk_subscribe.isSelected();
			return true;
		}

		public void onHelp() {
		}

		/**
		 * Any text change in a listened field, or any check box click, marks the page modified.
		 */
		public void changedUpdate(DocumentEvent event) {
			setModified(true);
		}

		public void insertUpdate(DocumentEvent event) {
			setModified(true);
		}

		public void removeUpdate(DocumentEvent event) {
			setModified(true);
		}

		public void actionPerformed(ActionEvent event) {
			setModified(true);
		}
	}
}
