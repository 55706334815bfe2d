/*
 * Supplies the default English display text for the subscriptions folder: its column headers, menu
 * labels, hints and mnemonic letters. Each piece of text is paired with a key from
 * SubscriptionsResConst.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class SubscriptionsRes extends ExtensibleListResource implements SubscriptionsResConst
{
	public SubscriptionsRes()
	{
		// The ComponentRes resource is set as parent, matching the ComponentResConst keys that
		// SubscriptionsResConst inherits.
		setParent( BundleManager.getResource("ComponentRes") );
	}

	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Each row is {key, text}, and the _ja and _zh classes list the same fourteen keys in the same
	 * order, so a key added here must be added there too.
	 */
	static final Object[][] contents =
		{
			{COL_FOLDER_NAME, "Subscriptions"},
			{COL_HEADER_NAME, "Name"},
			{COL_HEADER_DATABASE, "Database"},
			{COL_HEADER_REPLICATE_OBJ, "Replicate Object"},
			{ADD_CONN_ITEM, "Add Subscriptions"},
			{MENU_ADD_CONN, "Subscriptions"},
			{MENU_HINT_ADD_CONN, "Create a new Subscriptions."},
			{MENU_MNEM_ADD_CONN, "C"},
			{MENU_EXCEPTIONS, "View Exceptions"},
			{MENU_HINT_EXCEPTIONS, "View the exceptions log for the selected connection."},
			{MENU_MNEM_EXCEPTIONS, "V"},
			{MENU_RA_PROPS, "Replication Agent Properties"},
			{MENU_HINT_RA_PROPS, "Edit the Replication Agent properties for the selected connection."},
			{MENU_MNEM_RA_PROPS, "A"},
		};
}
