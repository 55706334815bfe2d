/*
 * Orders RSMObjectRow rows by the value in one chosen column, for use as a Comparator when
 * sorting. compare asks compareRowsByColumn for an ascending result and flips its sign when the
 * order is descending. The column and the direction are plain settable state read on every call,
 * so they must be set before a sort starts. The comparison picks a strategy from the runtime class
 * of the first row's cell: numbers, dates, percent data, icon-text data, strings, booleans, and
 * otherwise the toString text.
 */
package com.sybase.rsmplugin.util;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAPercentData;

import java.util.Comparator;
import java.util.Date;

public class RSMColumnSort implements Comparator 
{
  /**
   * Zero-based column index passed to each row's getValueAt; defaults to the first column.
   */
  private int _column = 0;
  private boolean _ascending = true;
  
  public int getColumn () 
  {
    return _column;
  }
  
  public void setColumn (int column) 
  {
    _column = column;
  }
  
  public boolean isAscending () 
  {
    return _ascending;
  }
  
  public void setAscending (boolean ascending) 
  {
    _ascending = ascending;
  }
  
  /**
   * Only a nonzero result is negated, so equal rows stay equal in both directions; e.g. cells 3
   * and 7 give -1 ascending and 1 descending.
   */
  public int compare (Object object1, Object object2) 
  {
    int result = compareRowsByColumn (object1, object2);
    if (result != 0) 
    {
      // Determine if we are ascending or descending.
      return isAscending() ? result : -result;
    }
    
    return 0;
  }
    
  public boolean equals(Object object) 
  {
    return super.equals(object);
  }
  
  private int compareRowsByColumn (Object object1, Object object2) 
  {
    Dbg.wassert (object1 != null && object1 instanceof RSMObjectRow, 
                 "Null or invalid object1 parameter.");
    Dbg.wassert (object2 != null && object2 instanceof RSMObjectRow, 
                 "Null or invalid object2 parameter.");
    Dbg.wassert (getColumn() >= 0, "Invalid column index.");
    
    RSMObjectRow row1 = (RSMObjectRow)object1;
    RSMObjectRow row2 = (RSMObjectRow)object2;

    if (row1 == null && row2 == null)
    {
      Dbg.trace (1, "TableModel.compare(\'null\', \'null\')");
      return 0;
    }
    
    if (row1 == null) 
    {
      Dbg.trace (1, "TableModel.compare(\'null\', \'" + 
                 row2.getValueAt(getColumn()).toString() + "\')");
      return -1;
    }
    else if (row2 == null) 
    {
      Dbg.trace (1, "TableModel.compare(\'" +
                 row1.getValueAt(getColumn()).toString() + "\', \'null\')");
      return 1;
    }
    
    // The branch is chosen from the first row's cell alone, and the second row's cell is cast to
    // the same type; if the first cell is null the type stays Object and the final text branch
    // runs.
    Class columnType = Object.class;
  
    if (row1.getValueAt(getColumn()) != null) 
    {
      columnType = row1.getValueAt(getColumn()).getClass();
    }
    Dbg.trace (1, "TableModel.compare(\'" + 
               String.valueOf(row1.getValueAt(getColumn())) + "\', \'" +
               String.valueOf(row2.getValueAt(getColumn())) + "\')");

    // Matches classes whose direct superclass is Number, such as Integer or Double; values are
    // widened to double, so 2 and 2.0 compare equal.
    if (columnType.getSuperclass() == Number.class) 
    {
      double data1 = ((Number)row1.getValueAt(getColumn())).doubleValue();
      double data2 = ((Number)row2.getValueAt(getColumn())).doubleValue();
      if (data1 < data2) 
        return -1;
      else if (data1 > data2) 
        return 1;
      else 
        return 0;
    } 
    else if (columnType == Date.class) 
    {
      long data1 = ((Date)row1.getValueAt(getColumn())).getTime();
      long data2 = ((Date)row2.getValueAt(getColumn())).getTime();
      if (data1 < data2) 
        return -1;
      else if (data1 > data2) 
        return 1;
      else 
        return 0;
    }
    else if (columnType == ASAIconTextData.class) 
    {
      ASAIconTextData data1 = (ASAIconTextData)row1.getValueAt(getColumn());
      ASAIconTextData data2 = (ASAIconTextData)row2.getValueAt(getColumn());
      // Icon-text cells sort by their text, ignoring case and the icon.
      return data1.text.compareToIgnoreCase(data2.text);
    }
    else if (columnType == ASAPercentData.class) 
    {
      ASAPercentData data1 = (ASAPercentData)row1.getValueAt(getColumn());
      ASAPercentData data2 = (ASAPercentData)row2.getValueAt(getColumn());
      if (data1.value < data2.value) 
        return -1;
      else if (data1.value > data2.value) 
        return 1;
      else 
        return 0;
    }
    else if (columnType == String.class) 
    {
      String data1 = (String)row1.getValueAt(getColumn());
      String data2 = (String)row2.getValueAt(getColumn());
      return data1.compareToIgnoreCase(data2);
    }
    else if (columnType == Boolean.class) 
    {
      boolean data1 = ((Boolean)row1.getValueAt(getColumn())).booleanValue();
      boolean data2 = ((Boolean)row2.getValueAt(getColumn())).booleanValue();
      // In ascending order false sorts before true.
      if (data1 == data2) 
        return 0;
      else if (data1) 
        return 1;
      else 
        return -1;
    }
    else 
    {
      // The fallback compares toString text without regard to case; when either cell is null the
      // method ends with 0, so a null cell ties with any value.
      String data1 = row1.getValueAt(getColumn()) == null ? null : row1.getValueAt(getColumn()).toString();
      String data2 = row2.getValueAt(getColumn()) == null ? null : row2.getValueAt(getColumn()).toString();
      if (data1 != null && data2 != null) 
        return data1.compareToIgnoreCase(data2);
    }
    return 0;
  }
}
