/*
 * Stand-in for the host console's API: the console's loader of plug-in providers, handed to a
 * provider at startup.
 */
package com.sybase.central;

public interface SCProviderLoader
{
}
