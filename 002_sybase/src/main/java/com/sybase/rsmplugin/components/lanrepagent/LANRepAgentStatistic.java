package com.sybase.rsmplugin.components.lanrepagent;

import com.sybase.rsmplugin.util.RSMObjectRow;

/**
 * One row of the statistics table with three read-only columns: component, statistic and value;
 * subclasses supply only what RSMObjectRow still needs.
 */
public abstract class LANRepAgentStatistic implements RSMObjectRow
{
    private String _component;
    private String _statistic;
    private String _value;

    // our column count
    private static final int COLUMN_COUNT = 3;

    public LANRepAgentStatistic(String component, String statistic, String value)
    {
        this._component = component;
        this._statistic = statistic;
        this._value = value;
    }

    /*
     * Multiplexor method to get the appropriate field value.
     * @see com.sybase.rsmplugin.util.RSMObjectRow#getValueAt(int)
     * @return Object - the field value
     */
    public Object getValueAt(int index)
    {
       // get the field value for the index
       switch (index)
       {
         case 0 : // component
            return getComponent();

         case 1 : // statistic
            return getStatistic();

         case 2 : // value
            return getValue();
          
         default :
            // Indexes outside 0..2 yield a single space rather than null or an exception, so an
            // oversized column index shows as a blank cell.
            return " ";  //should never happen
       }
    }

    /*
     * Set value at column to value.  overriden from RSMObjectRow
     * @see com.sybase.rsmplugin.util.RSMObjectRow#setValueAt(java.lang.Object, int)
     */
    public void setValueAt(Object value, int columnIndex)
    {
      // do nothing.
    }

    /**
     * @return Returns the column count.
     */
    public int getColumnCount()
    {
        // Must match the number of cases handled in getValueAt; adding a column means changing
        // both.
        return LANRepAgentStatistic.COLUMN_COUNT;
    }


    /**
     * @return Returns the component.
     */
    public String getComponent()
    {
        return _component;
    }

    /**
     * @return Returns the statistic.
     */
    public String getStatistic()
    {
        return _statistic;
    }

    /**
     * @return Returns the value.
     */
    public String getValue()
    {
        return _value;
    }
}
