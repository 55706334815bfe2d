/*
 * Declares three accessors: a domain name, an RSMS control flag and a type.
 */
package com.sybase.rsmplugin.components;

public interface BaseSemantic 
{
	String 	getDomainName();
	boolean	isControlledByRSMS();
	String	getType();
}
