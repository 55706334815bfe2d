/*
 * Shows a resizable, non-modal dialog that lists the controlling RepServer's origin routes that
 * are either upgrade candidates or need recovery, and lets the user upgrade or recover the
 * selected one. The dialog builds its single page lazily. When the page is initialised it wires
 * its listeners, loads and filters the routes into the table, and then sets the button states.
 * Each completed selection change re-evaluates which action button is enabled. A successful
 * upgrade or recovery closes the dialog; a false result leaves it open and shows an error.
 */
package com.sybase.rsmplugin.routeupgrade;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseDialog;
import com.sybase.rsmplugin.components.BasePage;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.repserver.RepServer;
import com.sybase.rsmplugin.components.route.Route;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.List;
import java.util.ListIterator;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This dialog allows the user to upgrade or recover one of the outgoing
 * routes
 */

public class RouteUpgradeDlg extends BaseDialog {

	/**
	 * Created on the first getPageControllers call and reused afterwards, so the dialog keeps
	 * handing back the same page instance.
	 */
	protected SCPageController[] _page = null;

	protected RepServer _rs;

	/**
	 * Constructor
	 */
	public RouteUpgradeDlg(SCDialogSupport2 dialogSupport, RepServer rs) {
		super(dialogSupport);

		// rs must be non-null, since the title and the route loading dereference it through
		// getControllingRS without further checks.
		Dbg.wassert(rs != null, "Null rep server parameter.");

		_rs = rs;
	}

	/**
	 * Return a reference to the controlling repserver
	 */
	public RepServer getControllingRS() {
		return _rs;
	}

	/**
	 * Show the dialog
	 */
	public void showDialog() {
		getDialogSupport().setDialogController(this);
		getDialogSupport().setTitle(getTitle());
		getDialogSupport().setResizable(true);
		// The standard buttons are turned off because the page's panel supplies its own Upgrade,
		// Recover and Cancel buttons.
		getDialogSupport().setStandardButtons(false);
		getDialogSupport().setModal(false);
		getDialogSupport().setHelpButton(false);
		PluginSupport.registerDialog(this);
		getDialogSupport().render();
	}

	/**
	 * Get the dialog title
	 * 
	 */
	public String getTitle() {
		return BundleManager.getString("RouteUpgradeRes", "DLG_UPGRADE_TITLE",
				getControllingRS().getName());
	}

	/**
	 * Return the array of page controllers
	 * 
	 */
	public SCPageController[] getPageControllers() {
		// Built on the first call only, so later calls return the same single-page array.
		if (_page == null)
			_page = new SCPageController[] { new RouteUpgradePage() };

		return _page;
	}

	/**
	 * The page controller associated with this dialog
	 */
	class RouteUpgradePage extends BasePage implements ActionListener,
			ListSelectionListener {

		private RouteUpgradePanel _goPage;

		/**
		 * Constructor
		 */
		public RouteUpgradePage() {
			super();
			_goPage = new RouteUpgradePanel();
		}

		/**
		 * Sets up listeners, the escape key and the route list
		 */
		public void onInitDialog() {

			// Keeps the button enable states in step with the table selection after
			// initialisation.
			_goPage.tbl_routes.getSelectionModel().addListSelectionListener(
					this);

			// Map the escape key to cancel the dialog
			//
			_goPage.tbl_routes.getInputMap().put(
					KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
					"ESC_KEY");
			// The binding is made on the route table's own input and action maps, so it works
			// through that component rather than the whole dialog.
			_goPage.tbl_routes.getActionMap().put("ESC_KEY",
					new AbstractAction() {

						public void actionPerformed(ActionEvent e) {

							RouteUpgradeDlg.this.closeDialog();

						}

					});

			_goPage.btn_upgrade.addActionListener(this);
			_goPage.btn_recover.addActionListener(this);
			_goPage.btn_cancel.addActionListener(this);

			// A load failure is reported but does not abort initialisation, so the buttons are
			// still set afterwards.
			try {

				displayRoutes();

			} catch (SQLException e) {

				PluginSupport.showError(MessageText.formatExceptionMessage(e),
						MessageText.formatSQLExceptionDetails(e));
			}

			// Runs after the routes are loaded. With nothing selected, both action buttons start
			// disabled.
			setButtons();

		}

		/**
		 * Return the panel controlled by this page
		 * 
		 */
		public JPanel getJPanel() {
			return _goPage;
		}

		/**
		 * Release panel resources
		 * 
		 */
		public void releaseResources() {

			// The panel releases its table before the page drops the panel and lets the base page
			// release its own resources.
			_goPage.releaseResources();
			_goPage = null;

			super.releaseResources();
		}

		/**
		 * Selection changed event for route list
		 */
		public void valueChanged(ListSelectionEvent e) {

			// Skips the intermediate events of a selection gesture, so the buttons update once per
			// finished change.
			if (!e.getValueIsAdjusting()) {
				setButtons();
			}

		} // end of valueChanged method

		/**
		 * User wants to perform an action
		 * 
		 */
		public void actionPerformed(ActionEvent e) {

			if (e.getSource() == _goPage.btn_cancel) {

				RouteUpgradeDlg.this.closeDialog();

			} // end of 'Cancel'

			else if (e.getSource() == _goPage.btn_upgrade) {
				// getSelectedRow returns -1 when no row is selected, and the click then does
				// nothing.
				int selectedRow = _goPage.tbl_routes.getSelectedRow();
				if (selectedRow >= 0) {
					Route r = (Route) _goPage.tbl_routes
							.getRSMObjectRow(selectedRow);
					// Declining the confirmation leaves the dialog open and the route untouched.
					boolean answer = PluginSupport
							.askQuestion(BundleManager.getString(
									"RouteUpgradeRes", "CONFIRM_UPGRADE", r
											.getName()),
							RouteUpgradeDlg.this.getDialogSupport().getJDialog(), false);
					if (answer) {
						// A false result shows the UPGRADE_RUNNING text as both the message and
						// its details, and keeps the dialog open.
						if (r.upgrade())
							RouteUpgradeDlg.this.closeDialog();
						else {
							String msg = BundleManager.getString(
									"RouteUpgradeRes", "UPGRADE_RUNNING");
							PluginSupport.showError(msg, msg);
						}
					}
				}
			}

			else if (e.getSource() == _goPage.btn_recover) {
				// Follows the same path as Upgrade but calls recover and asks with the
				// CONFIRM_RECOVERY text.
				int selectedRow = _goPage.tbl_routes.getSelectedRow();
				if (selectedRow >= 0) {
					Route r = (Route) _goPage.tbl_routes
							.getRSMObjectRow(selectedRow);
					boolean answer = PluginSupport
							.askQuestion(BundleManager.getString(
									"RouteUpgradeRes", "CONFIRM_RECOVERY", r
											.getName()),
							RouteUpgradeDlg.this.getDialogSupport().getJDialog(), false);
					if (answer) {
						if (r.recover())
							RouteUpgradeDlg.this.closeDialog();
						else {
							String msg = BundleManager.getString(
									"RouteUpgradeRes", "UPGRADE_RUNNING");
							PluginSupport.showError(msg, msg);
						}
					}
				}
			}

		} // end of actionPerformed method

		/**
		 * Control the upgrade and recover button enable states
		 */
		protected void setButtons() {

			// selections
			if (_goPage.tbl_routes.getSelectedRowCount() == 0) {
				// With no selection, neither action can be applied.
				_goPage.btn_upgrade.setEnabled(false);
				_goPage.btn_recover.setEnabled(false);
			} else {
				int selectedRow = _goPage.tbl_routes.getSelectedRow();
				Route r = (Route) _goPage.tbl_routes
						.getRSMObjectRow(selectedRow);
				// Exactly one of Recover and Upgrade is enabled for a selected route: a route
				// needing recovery can only be recovered, and any other listed route can only be
				// upgraded.
				_goPage.btn_recover.setEnabled(r.isRecoveryRequired());
				_goPage.btn_upgrade.setEnabled(!r.isRecoveryRequired());
			}

		} // end of setButtons method

		/**
		 * Display the routes on the dialog table
		 */
		protected void displayRoutes() throws SQLException {

			// Clears the table first so a reload replaces the rows instead of appending to them.
			_goPage.tbl_routes.clear();

			SemanticFactory fact = PluginSupport
					.getSemanticFactory(getControllingRS().getDomainName());
			Dbg.wassert(fact != null, "Unable to get semantic factory for '"
					+ getControllingRS().getDomainName() + "'.");

			try {
				// startWait is paired with endWait in the finally block, so the wait state ends
				// even when loading throws.
				RouteUpgradeDlg.this.getDialogSupport().startWait();
				List routes = fact.getOriginRoutes(getControllingRS().getName());
				if (routes != null) {
					ListIterator it = routes.listIterator();
					while (it.hasNext()) {
						Route r = (Route) it.next();
						// Each route's properties are loaded before the route is tested.
						r.loadProperties();
						// Filters the list in place through the iterator. For example, from routes
						// A (upgrade candidate), B (neither) and C (recovery required), only A and
						// C remain.
						if (!r.isUpgradeCandidate() && !r.isRecoveryRequired()) {
							it.remove();
						}
					}
					// Rows are added only after the whole list has been filtered, so an exception
					// partway through the loop adds none.
					if (routes.size() > 0)
						_goPage.tbl_routes.addRows(routes);
				}
			} catch (SQLException e) {
				// SQL errors from the fetch or from loading properties are reported here and not
				// passed to the caller.
				PluginSupport.showError(MessageText.formatExceptionMessage(e),MessageText.formatSQLExceptionDetails(e));
			}
			finally {
				RouteUpgradeDlg.this.getDialogSupport().endWait();
			}

			// Focus goes to the table only when it has rows.
			if (_goPage.tbl_routes.getRowCount() > 0)
				_goPage.tbl_routes.requestFocus();

			_goPage.tbl_routes.refresh();

		} // end of displayRoutes method

	} // end of class RouteUpgradePage
}
