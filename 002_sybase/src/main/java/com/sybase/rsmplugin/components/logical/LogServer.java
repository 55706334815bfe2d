package com.sybase.rsmplugin.components.logical;

import com.sybase.rsmplugin.components.BaseSemantic;
import com.sybase.rsmplugin.status.StatusSO;

/**
 * The Logical Server (LDS & LDB) Semantic object interface.
 */
public interface LogServer extends BaseSemantic, StatusSO {

    /**
     * Get the name of this object.
     * 
     * @return name of object
     */
    public String getName();

    /**
     * Get a string for the current state of this object.
     * 
     * @return state string
     */
    public String getStateString();
}
