/*
 * Tree node whose leaf status is an explicit flag rather than derived from its children; every
 * constructor resets the flag to false through _init, and setLeaf changes it.
 */
package com.sybase.asa;

import javax.swing.tree.DefaultMutableTreeNode;

public class ASATreeNode extends DefaultMutableTreeNode {
    private boolean _isLeaf;
    
    /**
     * Constructor.
     */
    public ASATreeNode() {
        super();
        _init();
    }
    
    /**
     * Constructor.
     */
    public ASATreeNode(Object userObject) {
        super(userObject);
        _init();
    }
    
    /**
     * Constructor.
     */
    public ASATreeNode(Object userObject, boolean allowsChildren) {
        super(userObject, allowsChildren);
        _init();
    }
    
    
    private void _init() {
        _isLeaf = false;
    }
    
    public Object getUserData() {
        // The user object must implement ASAUserData, or this cast throws ClassCastException.
        ASAUserData ud = (ASAUserData)getUserObject();

        return ud.getUserData();
    }

    /**
     * Reports non-leaf even with no children until setLeaf(true) is called.
     */
    public boolean isLeaf() {
        return _isLeaf;
    }

    public void setLeaf(boolean leaf) {
        _isLeaf=leaf;           
    }    

}
