/*
 * Supplies the constant on flag that Dbg inherits; while it is false, Dbg's guarded code does
 * nothing.
 */
package com.sybase.rsmplugin.util;

public interface DbgEnable {
    boolean on = false;
}
