package com.sybase.rsmplugin.components.partition;

import com.sybase.rsmplugin.components.BaseSemantic;

/**
 *  Interface extension for semantic partition objects
 *
 */
public interface Partition extends BaseSemantic {

    /**
     *  Get myname
     *
     * @return    Full name for this partition as supplied at creation
     */
    String getName();

    /**
     *  Get rep server 
     *
     * @return    Rep server managing this partition.
     */
    String getRepServer();

}
