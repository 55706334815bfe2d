/*
 * Concrete table replication definition node that reports a fixed class identifier and attribute
 * value, and lets the base container's open run only while the node is not yet open.
 */
package com.sybase.rsmplugin.components.tablerepdef;

import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.RMContainer;

public class TableRepDefContainer extends TableRepDefBase implements RMContainer {

    private static final String CLASS_ID = "tablerepdef.TableRepDefContainer";

    public TableRepDefContainer(TableRepDef so, BaseContainer parent, String rs) {
        super(so, parent, rs);
    }

    public String getPkgAndClass() {
        return CLASS_ID;
    }

    public int getAttributes() {
        return 1;
    }

    public void open(int type) {
        if (!isOpen()) {
            super.open(type);
        }
    }
}
