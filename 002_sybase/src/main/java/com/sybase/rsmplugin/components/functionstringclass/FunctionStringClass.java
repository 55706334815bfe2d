package com.sybase.rsmplugin.components.functionstringclass;

import com.sybase.rsmplugin.components.BaseSemantic;

/**
 * The function string class interface.
 * 
 */
public interface FunctionStringClass extends BaseSemantic {

	/**
	 * The default function string class name.
	 */
	public static final String DEFAULT_FS_CLASS = "rs_sqlserver_function_class";

	/**
	 * Retrieves function string class name.
	 * 
	 * @return The class name
	 */
	public String getName();

	/**
	 * Retrieves the rep system in which this function string class exists: its
	 * controlling rep system.
	 * 
	 * @return The Rep system name.
	 */
	public String getRepServer();

} // interface FunctionStringClass
