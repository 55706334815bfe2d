/*
 * Builds the exception-log screen as one grid-bag panel: a titled filter group with origin data
 * server, origin database and an hours spinner, the Show, Close and Purge buttons, a sortable
 * multi-select exception table, SQL/RCL radio buttons with Select All and Submit, an editor for
 * the command text and an error area. Every control is a public field, so other code attaches
 * listeners, fills the table and reads the inputs. The constructor fixes only the layout and the
 * label texts. releaseResources drops the controls afterwards, so the panel must not be used after
 * that call.
 */
package com.sybase.rsmplugin.components.connection;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASASpinBox;
import com.sybase.central.editor.SCEditor;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.MultiLineLabel;
import com.sybase.rsmplugin.util.RMEditComboBox;
import com.sybase.rsmplugin.util.RSMObjectMultiList;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ListSelectionModel;

public class ExceptionLogPanel extends ASABaseGridBagPanel
{
	// -- Components
	// -----------------------------------------------------------------------//

	public ASABaseTitledGridBagPanel grp_filter = new ASABaseTitledGridBagPanel(
																				BundleManager
																								.getString(
																										"ConnectionRes",
																										"EXC_LOG_FILTER"));

	/**
	 * This label is built at field initialisation, before the constructor runs; its mnemonic is
	 * still set in the constructor. The other labels are built inside the constructor.
	 */
	public ASALabel lbl_originDS = new ASALabel(BundleManager.getString(
			"ConnectionRes", "EXC_LOG_ORIG_DS"));

	public RMEditComboBox cbx_originDS;

	public ASALabel lbl_originDB;

	public RMEditComboBox cbx_originDB;

	public ASALabel lbl_previous;

	public ASASpinBox spn_hours;

	/**
	 * Created with no text, and nothing here sets it, so whatever shows next to the hours spinner
	 * must be supplied from outside.
	 */
	public ASALabel lbl_date;

	public ASAButton btn_show;

	public ASAButton btn_close;

	public ASAButton btn_purge;

	public ASALabel lbl_table;

	/**
	 * Its columns follow the order in which the headers list is filled. Only its scroll pane is
	 * added to the panel.
	 */
	public RSMObjectMultiList tbl_exceptions;

	public ASAButton btn_selectAll;

	public ASARadioButton rbn_sql;

	public ASARadioButton rbn_rcl;

	public ASAButtonGroup btnGroup;

	public ASALabel lbl_editor;

	public ASAScrollPane scp_editor;

	public SCEditor txt_editor;

	public ASAButton btn_submit;

	public ASALabel lbl_error;

	public MultiLineLabel txt_error;

	// -- Functions/Methods
	// -------------------------------------------------------------------//

	public ExceptionLogPanel()
	{
		super();

		lbl_originDS
						.setDisplayedMnemonic(
												BundleManager
																.getMnemonic(
																		"ConnectionRes",
																		"EXC_LOG_ORIG_DS_MNEM"));
		cbx_originDS = new RMEditComboBox();
		lbl_originDS.setLabelFor(cbx_originDS);

		lbl_originDB = new ASALabel(BundleManager.getString(
				"ConnectionRes", "EXC_LOG_ORIG_DB"));
		lbl_originDB
						.setDisplayedMnemonic(
												BundleManager
																.getMnemonic(
																		"ConnectionRes",
																		"EXC_LOG_ORIG_DB_MNEM"));
		cbx_originDB = new RMEditComboBox();
		lbl_originDB.setLabelFor(cbx_originDB);

		lbl_previous = new ASALabel(BundleManager.getString(
				"ConnectionRes", "EXC_LOG_ORIG_HOURS"));
		lbl_previous
						.setDisplayedMnemonic(
												BundleManager
																.getMnemonic(
																		"ConnectionRes",
																		"EXC_LOG_ORIG_HOURS_MNEM"));
		// The spinner cannot take focus, so the label is bound to its inner text field instead;
		// the mnemonic then lands in the editable part.
		spn_hours = new ASASpinBox(0, 0, 5000);
		spn_hours.setPreferredWidthToDigits(6);
		spn_hours.setFocusable(false);
		lbl_previous.setLabelFor(spn_hours.getTextField());

		lbl_date = new ASALabel();

		btn_show = new ASAButton(BundleManager.getString(
				"ConnectionRes", "SHOW_BUTTON"));
		btn_show
						.setMnemonic(BundleManager.getMnemonic(
								"ConnectionRes",
								"SHOW_BUTTON_MNEM"));

		btn_close = new ASAButton(BundleManager.getString(
				"ConnectionRes", "CLOSE_BUTTON"));
		btn_close
						.setMnemonic(BundleManager.getMnemonic(
								"ConnectionRes",
								"CLOSE_BUTTON_MNEM"));

		btn_purge = new ASAButton(BundleManager.getString(
				"ConnectionRes", "PURGE_BUTTON"));
		btn_purge
						.setMnemonic(BundleManager.getMnemonic(
								"ConnectionRes",
								"PURGE_BUTTON_MNEM"));

		lbl_table = new ASALabel(BundleManager.getString(
				"ConnectionRes", "EXC_LOG_TABLE"));
		lbl_table.setDisplayedMnemonic(BundleManager.getMnemonic(
				"ConnectionRes", "EXC_LOG_TABLE_MNEM"));
		// Header order is column order: ID, log time, site, user, time, application. Column 0 is
		// therefore the ID column that sorting starts on.
		ArrayList headers = new ArrayList();
		headers.add(BundleManager.getString("ConnectionRes",
				"EXC_LOG_HDR_ID"));
		headers
						.add(BundleManager.getString("ConnectionRes",
								"EXC_LOG_HDR_LOG_TIME"));
		headers.add(BundleManager.getString("ConnectionRes",
				"EXC_LOG_HDR_SITE"));
		headers.add(BundleManager.getString("ConnectionRes",
				"EXC_LOG_HDR_USER"));
		headers.add(BundleManager.getString("ConnectionRes",
				"EXC_LOG_HDR_TIME"));
		headers.add(BundleManager.getString("ConnectionRes",
				"EXC_LOG_HDR_APP"));
		tbl_exceptions = new RSMObjectMultiList(headers);
		// The size goes on the scroll pane because the scroll pane, not the list, is the component
		// placed in the grid.
		tbl_exceptions.getScrollPane().setPreferredSize(new Dimension(550, 100));
		tbl_exceptions.setAutoKeySelectionEnabled(false);
		// Multiple-interval selection lets the user pick several separate rows, which the Select
		// All button also relies on.
		tbl_exceptions.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		tbl_exceptions.setSorting(true);
		tbl_exceptions.setSortedColumnNumber(0);
		lbl_table.setLabelFor(tbl_exceptions);

		btn_selectAll = new ASAButton(BundleManager.getString(
				"ConnectionRes", "SELECT_ALL_BUTTON"));
		btn_selectAll.setMnemonic(BundleManager.getMnemonic(
				"ConnectionRes", "SELECT_ALL_BUTTON_MNEM"));

		rbn_sql = new ASARadioButton(
				BundleManager.getString(
						"ConnectionRes", "EXC_LOG_DISP_SQL_CMD"));
		rbn_sql.setMnemonic(BundleManager.getMnemonic(
				"ConnectionRes", "EXC_LOG_DISP_SQL_CMD_MNEM"));

		rbn_rcl = new ASARadioButton(
				BundleManager.getString(
						"ConnectionRes", "EXC_LOG_DISP_RCL_CMD"));
		rbn_rcl.setMnemonic(BundleManager.getMnemonic(
				"ConnectionRes", "EXC_LOG_DISP_RCL_CMD_MNEM"));

		// The group makes the SQL and RCL buttons mutually exclusive; neither is selected here.
		btnGroup = ASAButtonGroup.createButtonGroup(new ASARadioButton[] { rbn_sql, rbn_rcl });

		btn_submit = new ASAButton(
				BundleManager.getString(
						"ConnectionRes", "EXC_LOG_SUBMIT"));
		btn_submit.setMnemonic(BundleManager.getMnemonic(
				"ConnectionRes", "EXC_LOG_SUBMIT_MNEM"));

		lbl_editor = new ASALabel(BundleManager.getString(
				"ConnectionRes", "EXC_LOG_CMD"));
		lbl_editor.setDisplayedMnemonic(BundleManager.getMnemonic(
				"ConnectionRes", "EXC_LOG_CMD_MNEM"));

		txt_editor = new SCEditor();
		txt_editor.setLineWrap(true); // Turn line wrapping ON
		// The scroll pane is what goes into the layout, while the label's mnemonic targets the
		// editor inside it.
		scp_editor = new ASAScrollPane(txt_editor);
		scp_editor.setPreferredSize(new Dimension(500, 150));
		lbl_editor.setLabelFor(txt_editor);

		// This label has no mnemonic and no setLabelFor, unlike the other labels.
		lbl_error = new ASALabel(
				BundleManager.getString(
						"ConnectionRes", "EXC_LOG_ERROR"));
		txt_error = new MultiLineLabel();
		txt_error.setBorder(BorderFactory.createLoweredBevelBorder());
		txt_error.setPreferredSize(new Dimension(500, 50));

		// Inside the filter group, labels sit in column 0 and inputs start at column 1. The combo
		// boxes span the rest of their row and stretch sideways, while the spinner and the date
		// label share row 2 in columns 1 and 2.
		grp_filter.add(lbl_originDS, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		grp_filter.add(cbx_originDS, 1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		grp_filter.add(lbl_originDB, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		grp_filter.add(cbx_originDB, 1, 1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		grp_filter.add(lbl_previous, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		grp_filter.add(spn_hours, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		grp_filter.add(lbl_date, 2, 2, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// The group spans columns 0 to 4 and rows 0 to 3, which leaves column 5 free for the Show,
		// Close and Purge buttons stacked in rows 0 to 2 beside it.
		add(grp_filter, 0, 0, 5, 4, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(btn_show, 5, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(btn_close, 5, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(btn_purge, 5, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(lbl_table, 0, 4, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		// The table takes rows 5 to 7 with weights of 1.0 both ways. Together with the editor at
		// rows 10 to 12 it absorbs most of any extra space when the panel is resized.
		add(tbl_exceptions.getScrollPane(), 0, 5, GridBagConstraints.REMAINDER, 3, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
		// Select All shares row 8 with the radio buttons in columns 0 and 1, just as Submit shares
		// row 9 with the editor label.
		add(btn_selectAll, 5, 8, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(rbn_sql, 0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS, 0, 0);
		add(rbn_rcl, 1, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS, 0, 0);
		add(lbl_editor, 0, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS, 0, 0);
		add(btn_submit, 5, 9, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(scp_editor, 0, 10, GridBagConstraints.REMAINDER, 3, 1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, INSETS, 0, 0);
		add(lbl_error, 0, 13, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		// REMAINDER in both directions makes the error area fill the last row and column. Its
		// weighty of 0.5 gives it half the vertical share of the table or the editor.
		add(txt_error, 0, 14, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, 1.0,
				0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

	} // ExceptionLogPanel()

	/**
	 * Call this at most once, after the panel is out of use. A second call would dereference the
	 * already-null spinner and table.
	 */
	public void releaseResources()
	{
		grp_filter = null;
		lbl_originDS = null;
		cbx_originDS = null;
		lbl_originDB = null;
		cbx_originDB = null;
		lbl_previous = null;
		// The spinner and the table have their own releaseResources, which must run before their
		// fields are nulled; the other controls are only dropped.
		spn_hours.releaseResources();
		spn_hours = null;
		lbl_date = null;
		btn_show = null;
		btn_close = null;
		btn_purge = null;
		lbl_table = null;
		tbl_exceptions.releaseResources();
		tbl_exceptions = null;
		btn_selectAll = null;
		rbn_sql = null;
		rbn_rcl = null;
		btnGroup = null;
		lbl_editor = null;
		txt_editor = null;
		scp_editor = null;
		btn_submit = null;
		lbl_error = null;
		txt_error = null;
	} // releaseResources()

}
