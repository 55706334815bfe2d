/*
 * Holds English descriptions of the Security properties, keyed by property names such as
 * msg_confidentiality and use_security_services. The class only stores a static key and text table
 * and returns it from getContents. The Japanese and simplified Chinese tables carry the same nine
 * keys.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * This class contains English strings for the descriptions of Security 
 * properties.
 */
public class SecurityParamDescRes extends ExtensibleListResource {

	/**
	 * Does nothing beyond the superclass constructor; unlike the route upgrade table, it sets no
	 * parent resource.
	 */
	public SecurityParamDescRes() {
	}

	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself, so every caller sees the same rows.
		return contents;
	}

	/**
	 * Each description joins constant string pieces with +, and the compiler folds them into one
	 * string. Each piece that is followed by another ends with a space, so the joined sentences
	 * stay apart.
	 */
	static final Object[][] contents = {
			{
					"msg_confidentiality",
					"Indicates whether Replication Server sends and receives encrypted data. "
				+ "If set to \"required\", outgoing data is encrypted. "
				+ "If set to \"not required\", Replication Server accepts incoming data that is encrypted or not encrypted."
				},
			{
					"msg_integrity",
					"Indicates whether data is checked for tampering."
				},
			{
					"msg_origin_check",
					"Indicates whether the source of data should be verified."
				},
			{
					"msg_replay_detection",
					"Indicates whether data should be checked to make sure it has not been read or intercepted."
				},
			{
					"msg_sequence_check",
					"Indicates whether data should be checked for interception."
				},
			{
					"mutual_auth",
					"Requires remote server to provide proof of identify before a connection is established."
				},
			{
					"security_mechanism",
					"The name of the third-party security mechanism enabled for the pathway. "
				+ "The default is the first mechanism listed in the SECURITY section of libtcl.cfg"
				},
			{
					"unified_login",
					"Indicates how Replication Server seeks to log in to remote data servers and accepts incoming logins. "
				+ "if set to \"required\", always seeks to log in to remote server with a credential. "
				+ "If set to \"not_required\", always seeks to log in to remote server with a password."
				},
			{ 
					"use_security_services",
					"Tells Replication Server whether to use security services. "
				+ "If use_security_services is \"off\", no security features take effect."
			}
		};
}
