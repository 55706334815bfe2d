package com.sybase.rsmplugin.components.errorclass;

import com.sybase.rsmplugin.components.BaseSemantic;

/**
 * Generic interface to an error class in a replication server domain.
 * 
 * @see DomainErrorClass
 */
public interface ErrorClass extends BaseSemantic {

    /**
     * Returns the name of the error class.
     * 
     * @return the name of the error class
     */
    public String getName();

    /**
     * Returns the name of the Replication Server the error class belongs to.
     * 
     * @return the name of the Replication Server
     */
    public String getRepServer();

}
