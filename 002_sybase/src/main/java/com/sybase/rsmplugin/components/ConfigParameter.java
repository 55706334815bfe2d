package com.sybase.rsmplugin.components;

/**
 * This interface defines the attributes and attribute update methods 
 * for server configuration parameters. An implementation
 * of this interface is required to use the configuration
 * parameter editors.
 */
public interface ConfigParameter extends Cloneable {

    /**
     * Integer parameter
     */
    public static final int             INTEGER_PARAMETER = 0;
    
    /**
     * Real parameter.
     */
    public static final int             REAL_PARAMETER = 1;

    /**
     * String parameter
     */
    public static final int             STRING_PARAMETER = 2;

    /**
     * Boolean parameter.
     */
    public static final int             BOOLEAN_PARAMETER = 3;

    /**
     * Password parameter.
     */
    public static final int             PASSWORD_PARAMETER = 4;
    
    /**
     * The prefix for legal values given as a list.
     */
	public static final String 			LIST_PREFIX = "list";

    /**
     * The prefix for legal values given as a range.
     */
	public static final String 			RANGE_PREFIX = "range";

    
    /**
     * Returns the name of this configuration parameter.
     *@return The parameter name.
     */
    public abstract String getName( );

    /**
     * Returns the current value of this configuration
     * parameter.
     * @return The current value.
     */
    public abstract String getCurrentValue( );

    /**
     * Returns the pending value of this configuration
     * parameter.
     * @return The pending value.
     */
    public abstract String getPendingValue( );

    /**
     * Sets a new pending value for this configuration
     * parameter.
     * @param newValue The pending value to be set.
     */
    public abstract void setPendingValue( String newValue );
    
    /**
     * Tells whether the pending value was changed.
     * Implementations of this method must check to see if the
     * the pending and original values are the same.
     * @see #getPendingValue
     * @see #getCurrentValue
     * @see #setPendingValue
     * @return true if the new pending value is different from
     * the original value, false otherwise.
     */
    public abstract boolean isModified( );
    
    /**
     * Returns the default value of this configuration
     * parameter.
     * @return The default value.
     */
    public abstract String getDefaultValue( );

    /**
     * Returns this configuration parameter's status.
     * @return String reflecting the status
     */
    public abstract String getStatus( );

    /**
     * Returns a flag indicating if a configuration 
     * parameter requires a server restart for the configuration
     * change to be applied.
     *@return True if a server restart is required for the parameter 
     *to be applied, false otherwise.
     */
    public abstract boolean isRestartRequired( );
    
    /**
     * Returns a string indicating the range of legal values for this
     * configuration parameter.
     */
    public abstract String getLegalValues( );
    
    /**
     * Returns a string indicating what this parameter
     * is for.
     */
    public abstract String getExplanation( );

    /**
     * Returns a constant indicating this parameter's data type.
     */
    public abstract int getDatatype( );

    /**
     * Returns an exact copy of this object. 
     */
    public abstract Object clone();
    
}
