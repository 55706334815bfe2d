package com.sybase.asa;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Tree renderer for nodes whose user object is an ASAIconTextData: the node shows that icon and
 * text instead of the look and feel's folder and leaf icons. Other nodes render as usual.
 */
public class ASAIconTextDataTreeCellRenderer extends DefaultTreeCellRenderer
{
    public Component getTreeCellRendererComponent
    (
        JTree tree,
        Object value,
        boolean selected,
        boolean expanded,
        boolean leaf,
        int row,
        boolean hasFocus
    )
    {
        super.getTreeCellRendererComponent(tree, value, selected, expanded,
                                           leaf, row, hasFocus);

        // For a DefaultMutableTreeNode its user object is examined; any other value is examined as
        // it is.
        Object userObject = (value instanceof DefaultMutableTreeNode) ?
            ((DefaultMutableTreeNode)value).getUserObject() : value;

        // Only these two cases replace what the superclass set. Any other node keeps its folder or
        // leaf icon and its toString text.
        if (userObject instanceof ASAIconTextData) {
            ASAIconTextData data = (ASAIconTextData)userObject;
            setIcon(data.icon);
            setText(data.text);
        }
        else if (userObject instanceof Icon) {
            setIcon((Icon)userObject);
            // An Icon user object shows no text at all.
            setText(null);
        }

        return this;
    }
}

//eof
