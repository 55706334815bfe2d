/*
 * Declares the key strings that the HDS resource bundles use, each equal to its own name, plus
 * BUNDLE_NAME, the base name of the English bundle class.
 */
package com.sybase.rsmplugin.resources;

public interface HDSResConst extends ComponentResConst
{
	static final String			BUNDLE_NAME					= "HDSRes";

	static final String			COL_HEADER_DB						= "COL_HEADER_DB";
	static final String			COL_HEADER_RAT_STATUS				= "COL_HEADER_RAT_STATUS";
	static final String			COL_HEADER_DSI_STATUS				= "COL_HEADER_DSI_STATUS";

	static final String			PROPERTIES_TITLE					= "PROPERTIES_TITLE";
}
