package com.sybase.rsmplugin.components.connection;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseDialog;
import com.sybase.rsmplugin.components.BaseDialogPage;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JPanel;

/**
 * This dialog is used to set the RepAgent and DSI filter state of one or more
 * physical connections.
 */
public class FilterDlg extends BaseDialog
{
	// ----------------------------------------------------------- Member data

	protected SCPageController[]	_page = null;

	/**
	 * Connections the filter settings apply to; the constructor asserts it is non-null and
	 * non-empty, and several methods read element 0 without checking.
	 */
	protected List									_connList;

	boolean													_filterRA = false;

	boolean													_filterDSI = false;

	// ---------------------------------------------------------------- Methods
	// ---------------- Constructors/finalizers

	public FilterDlg(List l, SCDialogSupport2 ds)
	{
		super(ds);
		Dbg.wassert(
								(null != l) && (l.size() > 0),
												"Null or empty PhyConnection List parameter.");
		_connList = l;
		initialize();
	} // FilterDlg()

	/**
	 * @desc This method is used to initialize the data used by the dialog box.
	 *					A filter is shown as set only if it is set on all connections.
	 */
	protected void initialize()
	{
		// Shows a filter as on only when every connection has it on. Example: RA filtered on
		// connections A and B but not C gives _filterRA false. The loop stops once both
		// settings have a mismatch, and a mismatch forces only that setting to false.
		if (getConnectionList().size() > 0)
		{
			ListIterator i = getConnectionList().listIterator();
			PhyConnection pc = (PhyConnection) i.next();
			_filterRA = pc.isRepAgentFiltered();
			_filterDSI = pc.isDSIFiltered();
			boolean bRAInconsistent = false;
			boolean bDSIInconsistent = false;
			while (i.hasNext() && !(bRAInconsistent && bDSIInconsistent))
			{
				pc = (PhyConnection) i.next();
				bRAInconsistent = (bRAInconsistent || (pc.isRepAgentFiltered() != _filterRA));
				bDSIInconsistent = (bDSIInconsistent || (pc.isDSIFiltered() != _filterDSI));
			}
			_filterRA = (bRAInconsistent) ? false : _filterRA;
			_filterDSI = (bDSIInconsistent) ? false : _filterDSI;
		}
		else
		{
			_filterRA = false;
			_filterDSI = false;
		}
	} // initialize()

	// ---------------- Property override

	/**
	 * @returns The list of connections for which to alter the filter property
	 */
	public List getConnectionList()
	{
		return _connList;
	} // getConnectionList()

	/**
	 * @returns The dialog title, built from the name of the first connection.
	 */
	public String getTitle()
	{
		// With more than one connection the title shows the first name followed by ", ...".
		String name = ((PhyConnection) getConnectionList().get(0)).getName();
		name = (getConnectionList().size() > 1) ? name + ", ..." : name;
		return BundleManager.getString("ConnectionRes",
							"FILTER_DLG_TITLE", name);
	} // getTitle()

	/**
	 * @desc This method is called to retrieve each dialog page used by the dialog
	 * 							box.
	 */
	public SCPageController[] getPageControllers()
	{
		// Pages are built once and reused on later calls.
		if (null == _page)
		{
			_page = 
					new SCPageController[] { new FilterPage(this) };
		}
		return _page;
	} // getPageControllers()

	/**
	 * @desc This method is called when the OK button is clicked. It applies
	 *					the selected filter settings to all connections in the list.
	 */
	public boolean onOk()
	{
		// The first connection applies the filter to the whole list in one call. A SQL failure is
		// shown to the user, yet the dialog still closes through super.onOk().
		PhyConnection pc = (PhyConnection) getConnectionList().get(0);
		try
		{
			pc.filter(getConnectionList(),_filterRA,_filterDSI);
		}
		catch (SQLException sqle)
		{
			PluginSupport.showError(MessageText.formatExceptionMessage(sqle),
					MessageText.formatSQLExceptionDetails(sqle));
		}
		return super.onOk();
	} // onOk()

	/**
	 * @desc This method is used to determine if the associated connection is
	 *					a primary Replication Server connection.
	 * @returns True if more than one connection is selected or this connection
	 *					represents a primary Replication Server connection, otherwise false.
	 */
	protected boolean isPrimary()
	{
		// Several selected connections are treated as primary, so the RepAgent filter stays
		// editable for a mixed selection.
		if (getConnectionList().size() > 1)
		{
			return true;
		}
		PhyConnection pc = (PhyConnection) getConnectionList().get(0);
		return pc.isPrimary();
	} // isPrimary()

	// ------------------------------------------------------------ Inner Class

	/**
	 * @desc This class is used to display the dialog page of the FilterDlg.
	 */// -------------------------------------------
	class FilterPage extends BaseDialogPage
	{
		// Data members

		private FilterDlgPanel	_goPage = new FilterDlgPanel();

		// Methods

		/**
		 * @desc Class constructor.
		 */
		public FilterPage(BaseDialog dlg)
		{
			super(dlg);
			setPreferredWidth();
		} // FilterPage()

		// ---------------- Property override

		public void onInitDialog()
 {
			// Checkboxes start from the combined state computed in initialize.
			_goPage.chk_filterRA.setSelected(_filterRA);
			_goPage.chk_filterDSI.setSelected(_filterDSI);
			// The RepAgent filter checkbox is enabled only when isPrimary() returns true; the DSI
			// checkbox is always enabled.
			_goPage.chk_filterRA.setEnabled(FilterDlg.this.isPrimary());
		} // onInitDialog()

		/** @returns The JPanel control for this page */
		public JPanel getJPanel()
		{
			return _goPage;
		} // getJPanel()

		public void releaseResources()
		{
			_goPage.releaseResources();
			_goPage = null;
			super.releaseResources();
		}

		/**
		 * @desc This method is called when the OK button is clicked
		 * @returns True if the changes are valid, otherwise false
		 */
		public boolean onOk()
 {
			// Copies the checkbox state back into the dialog fields before the dialog's onOk
			// applies them.
			_filterRA = _goPage.chk_filterRA.isSelected();
			_filterDSI = _goPage.chk_filterDSI.isSelected();
			return super.onOk();
		} // onOk()

	} // class FilterPage
}
