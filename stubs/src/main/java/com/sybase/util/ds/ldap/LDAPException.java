/*
 * Stand-in for the host library's directory-service exception.
 */
package com.sybase.util.ds.ldap;

public class LDAPException extends Exception
{
    public LDAPException(String message)
    {
        super(message);
    }
}
