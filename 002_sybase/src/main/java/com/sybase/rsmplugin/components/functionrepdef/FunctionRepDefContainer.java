/*
 * Node for one function replication definition, created by the folder for each definition the
 * server returns. It adds a class identifier, a fixed attributes value and a guard so open only
 * delegates to the base open while the node is closed.
 */
package com.sybase.rsmplugin.components.functionrepdef;

import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.RMContainer;

public class FunctionRepDefContainer extends FunctionRepDefBase implements RMContainer {
    private static final String CLASS_ID = "functionrepdef.FunctionRepDefContainer";

    public FunctionRepDefContainer(FunctionRepDef so, BaseContainer parent, String controllingRS) {
        super(so, parent, controllingRS);
    }

    public String getPkgAndClass() {
        return CLASS_ID;
    }

    public int getAttributes() {
        return 1;
    }

    /**
     * Open this object.
     *
     * @see com.sybase.central.SCViewableObject#open()
     */
    public void open(int openTicks) {
        if(!isOpen()) {
            super.open(openTicks);
        }
    }
}
