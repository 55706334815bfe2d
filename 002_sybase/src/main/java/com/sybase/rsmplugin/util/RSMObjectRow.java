/*
 * Defines a table row whose cells are read and written by column index.
 */
package com.sybase.rsmplugin.util;

public interface RSMObjectRow 
{
  public int      getColumnCount();
  public Object   getValueAt(int nCol);
  public void     setValueAt(Object o, int nCol);
}
