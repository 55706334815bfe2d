/*
 * Backs the properties dialog for one replication subscription: it takes the subscription from the
 * owning item, offers a General page and a read-only Where page, and writes two table options back
 * on OK or Apply. The General page fills its fields from the subscription when the dialog opens.
 * On its own onOk it copies the two check box states into the shared flags _truncateTable and
 * _autoCorrection. The dialog's onOk and onApply pass those flags to the subscription's alter
 * call, but only for table subscriptions; for function subscriptions the options are hidden and
 * alter is never called.
 */
package com.sybase.rsmplugin.components.subscription;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.BasePropertyPage;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class SubProperties extends BaseProperties {
	protected SCPageController[] _pages = null;
	protected Subscription _so;
	protected SubItem _item;
	/**
	 * Set only by GeneralPage.onOk; until that runs both flags keep Java's default of false, which
	 * is what alter would then receive.
	 */
	boolean _truncateTable;
	boolean _autoCorrection;

	public SubProperties(SubItem parent, SCDialogSupport2 support) {
		super(support);
		Dbg.wassert(parent != null, "Null parent BaseItem parameter.");
		_item = parent;
		Dbg.wassert(parent.getSubscription() != null,
				"Null semantic Queue parameter.");
		// The subscription is read once here and cached; getSubscription returns this cached
		// object rather than asking the item again.
		_so = parent.getSubscription();
	}

	public Subscription getSubscription() {
		return _so;
	}

	/**
	 * @return the dialog title.
	 */
	public String getTitle() {
		return BundleManager.getString("SubRes", "PROPERTIES_TITLE",
				getSubscription().getSubName());
	}

	public SCPageController[] getPageControllers() {
		// Built on the first call and reused afterwards, so every caller gets the same two page
		// objects in the same order, General then Where.
		if (_pages == null) {
			_pages = new SCPageController[] { new GeneralPage(this),
					new WherePage(this) };

		}
		return _pages;
	}

	public BaseItem getItem() {
		return _item;
	}

	public boolean onOk() {
		// Alter subscription, handle any SQLExceptions
		if (getSubscription().isTable())
			try {
				// A failed alter shows the error and returns false before super.onOk runs, so the
				// base OK handling is skipped; a non-table subscription goes straight to
				// super.onOk.
				getSubscription().alter(_truncateTable, _autoCorrection);
			} catch (SQLException e) {
				PluginSupport.showError(MessageText.formatExceptionMessage(e),
						MessageText.formatSQLExceptionDetails(e));
				return false;
			}
		return super.onOk();
	}

	public void onApply() {
		// Alter subscription, handle any SQLExceptions
		if (getSubscription().isTable())
			try {
				// Unlike onOk, a failed alter only shows the error, and super.onApply still runs
				// afterwards.
				getSubscription().alter(_truncateTable, _autoCorrection);
			} catch (SQLException e) {
				PluginSupport.showError(MessageText.formatExceptionMessage(e),
						MessageText.formatSQLExceptionDetails(e));
			}
		super.onApply();
	}

	///////////////////////////////////////////////////////////////////////////////////
	// GeneralPage
	///////////////////////////////////////////////////////////////////////////////////
	class GeneralPage extends BasePropertyPage implements ActionListener {
		private SubPropGeneralPanel _goPage;

		public GeneralPage(BaseProperties propDlg) {
			super(propDlg, BundleManager.getString("SubRes",
					"GENERAL_PAGE_TAG"));
			_goPage = new SubPropGeneralPanel();
			setPreferredWidth();
		}

		public void onInitDialog() {
			// Ensure subscription properties are loaded
			try {
				// If loading fails, the error is shown and the page still fills its fields from
				// whatever the subscription already holds.
				getSubscription().loadProperties();
			} catch (SQLException sqlE) {
				PluginSupport.showError(MessageText
						.formatExceptionMessage(sqlE), MessageText
						.formatSQLExceptionDetails(sqlE));
			}

			// The panel starts with the table icon and table captions, so only function
			// subscriptions need them replaced with the function icon and stored procedure
			// captions.
			if (!getSubscription().isTable()) {
				// Function subscription

				_goPage.lbl_image.setIcon(new ImageIcon(RSMImages
						.getFunctionSubLarge()));
				_goPage.lbl_priObj.setText(BundleManager.getString("SubRes",
						"STORED_PROCEDURE"));
				_goPage.lbl_repObj.setText(BundleManager.getString("SubRes",
						"STORED_PROCEDURE"));
			}

			_goPage.fld_name.setText(getSubscription().getSubName());
			_goPage.fld_primaryStatus.setText(getSubscription().getPrimaryDesc());
			_goPage.fld_replicateStatus.setText(getSubscription().getReplicateDesc());
			// Connections show the DS and DB values joined by a dot, e.g. "ds1" and "db1" give
			// "ds1.db1".
			_goPage.fld_priConn.setText(getSubscription().getPrimaryDS() + "."
					+ getSubscription().getPrimaryDB());

			String owner = getSubscription().getPrimaryOwner();
			// The owner prefix is added only for a non-empty owner, e.g. "dbo" and "authors" give
			// "dbo.authors"; this owner is tested untrimmed, whereas the replicate owner below is
			// trimmed first.
			if (owner != null && owner.length() > 0) {
				_goPage.fld_priObj
						.setText(getSubscription().getPrimaryOwner() + "."
								+ getSubscription().getPrimaryObject());
			} else {
				_goPage.fld_priObj.setText(getSubscription().getPrimaryObject());
			}

			_goPage.fld_priRepDef.setText(getSubscription().getRepDefName());
			_goPage.fld_repConn.setText(getSubscription().getDS() + "."
					+ getSubscription().getDB());

			owner = getSubscription().getRepOwner();
			String str;
			// A blank owner such as "  " trims to empty and yields just the object name.
			if (owner != null && owner.trim().length() > 0) {
				str = owner.trim() + "."
						+ getSubscription().getRepObjectName();
			} else {
				str = getSubscription().getRepObjectName();
			}
			_goPage.fld_repObj.setText(str);

			if (getSubscription().isTable()) {
				_goPage.chk_truncTable.setSelected(getSubscription()
						.getTruncateTable());
				_goPage.chk_autoCorrect.setSelected(getSubscription()
						.getAutoCorrection());
				// Listeners are attached only for table subscriptions, and any click on either box
				// then marks the page modified through actionPerformed.
				_goPage.chk_autoCorrect.addActionListener(this);
				_goPage.chk_truncTable.addActionListener(this);
			} else {
				_goPage.chk_autoCorrect.setVisible(false);
				_goPage.chk_truncTable.setVisible(false);
			}

		}

		public boolean onOk() {
			// The boxes are read even for function subscriptions, where they are hidden; the flags
			// then go unused because alter runs only for tables.
			_truncateTable = _goPage.chk_truncTable.isSelected();
			_autoCorrection = _goPage.chk_autoCorrect.isSelected();
			return true;
		}

		public JPanel getJPanel() {
			return _goPage;
		}

		public void releaseResources() {
			_goPage.releaseResources();
			// After this _goPage is null, so getJPanel returns null and onInitDialog or onOk would
			// fail; release must be the last call on the page.
			_goPage = null;
			super.releaseResources();
		}

		public void actionPerformed(ActionEvent event) {
			setModified(true);
		}

	}

	///////////////////////////////////////////////////////////////////////////////////
	// WherePage
	///////////////////////////////////////////////////////////////////////////////////
	class WherePage extends BasePropertyPage {
		private SubPropWherePanel _goPage;

		public WherePage(BaseProperties propDlg) {
			super(propDlg, BundleManager.getString("SubRes", "WHERE_PAGE_TAG"));
			_goPage = new SubPropWherePanel();
			setPreferredWidth();
		}

		public void onInitDialog() {
			// The where clause is for display only; onOk below accepts the page without reading
			// the editor back.
			_goPage.txt_editor.setEditable(false);
			_goPage.txt_editor.setText(getSubscription().getWhereClause());
		}

		public boolean onOk() {
			return true;
		}

		public JPanel getJPanel() {
			return _goPage;
		}

		public void releaseResources() {
			_goPage.releaseResources();
			_goPage = null;
			super.releaseResources();
		}
	}

}
