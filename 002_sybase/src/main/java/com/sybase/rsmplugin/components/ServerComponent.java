/*
 * Declares one operation, drop, for components that can be removed.
 */
package com.sybase.rsmplugin.components;

public interface ServerComponent
{
  public abstract void drop();
}
