package com.sybase.asa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JTree;
import javax.swing.Timer;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Tree over a DefaultTreeModel of ASATreeNode with type-to-select: typed characters build a prefix
 * that the timer clears after one second of no typing.
 */
public class ASATree extends JTree implements ActionListener
{ 
    private boolean _autoKeySelectionEnabled;
    private Timer _timer;
    private StringBuffer _typedSoFar;
    private DefaultTreeModel _model;
    private ASAScrollPane _scrollPane;

    /**
     * Constructor.
     */
    public ASATree() { 
        super(new DefaultTreeModel(new ASATreeNode()));
        _init();
    }
    
    private void _init() {
        _model = (DefaultTreeModel) getModel();
        // The tree creates its own scroll pane, and getScrollPane returns it.
        _scrollPane = new ASAScrollPane(this);

        _autoKeySelectionEnabled = true;
        _timer = new Timer(1000, this);
        _typedSoFar = new StringBuffer();
        // A running timer is what turns on key selection in processKeyEvent, so
        // setAutoKeySelectionEnabled only starts or stops it.
        _timer.start();
    }

    /**
     * Release any resources.  Call this when caller is finished with
     * the tree.
     */
    public void releaseResources() {
        if(_timer.isRunning())
            _timer.stop();
        _timer.removeActionListener(this);

        // After this the tree must not get key events or be used for model calls, because those
        // fields are dereferenced without null checks.
        _timer = null;
        _typedSoFar = null;
        _model = null;
        _scrollPane = null;
    }

    public boolean isAutoKeySelectionEnabled() {
        return _autoKeySelectionEnabled;
    }

    public void setAutoKeySelectionEnabled(boolean bEnabled) {
        _autoKeySelectionEnabled = bEnabled;
        if (_autoKeySelectionEnabled == true && !_timer.isRunning()) {
            _timer.restart();
        } else if (_autoKeySelectionEnabled == false && _timer.isRunning()) {
            _timer.stop();
        }
    }
    
    public boolean getHasIconTextData() {
        return (getCellRenderer() instanceof ASAIconTextDataTreeCellRenderer);
    }

    public void setHasIconTextData(boolean bUseIconTextRenderer) {
        setCellRenderer(bUseIconTextRenderer ?
            (TreeCellRenderer) new ASAIconTextDataTreeCellRenderer() :
            (TreeCellRenderer) new DefaultTreeCellRenderer()
        );
    }

    public ASAScrollPane getScrollPane() {
        return _scrollPane;
    }

    public void setSelectionMode(int mode) {
        getSelectionModel().setSelectionMode(mode);
    }

    /**
     * Get the root of the tree. For convenience only. Equivalent to 
     * (ASATreeNode) getModel().getRoot().
     */
    public ASATreeNode getRoot() {
        return (ASATreeNode) _model.getRoot();
    }
    
    /**
     * Replace the root of the tree with a new node holding data.
     */
    public void setRoot(Object data) {
        // Create new root node
        ASATreeNode root = new ASATreeNode(data);
        
        // Set it as the new root
        _model.setRoot(root);
    }
    
    /**
     * Get the number of children of parent node.
     */
    public int getChildCount(ASATreeNode parent) {
        return _model.getChildCount(parent);
    }
    
    /**
     * Returns the child at index of parent node. For convenience only.
     * Equivalent to (ASATreeNode) getModel().getChild().
     */
    public ASATreeNode getChild(ASATreeNode parent, int index) {
        return (ASATreeNode) _model.getChild(parent, index);
    }
    
    /**
     * Find the first match for text in the tree.
     */
    public int findNode(String text) {
        return findNode(text, 0, getRowCount(), false, false);
    }

    /**
     * Find the first match for the text at or after row i (zero-based).
     */
    public int findNode(String text, int i) {
        return findNode(text, i, getRowCount(), false, false);
    }

    /**
     * Find the first match for the text at or after row i (zero-based)
     * and before row iEnd.
     */
    public int findNode(String text, int i, int iEnd,
        boolean bIgnoreCase, boolean bPartialMatch
    ){
        final int iEndIndex = iEnd;
        // With partial match the whole of text must match the start of the label. Otherwise the
        // label's full length is compared, so text must begin with the label; a longer label fails
        // because regionMatches runs out of text.
        int iPrefixRange = text.length();

        for(int index = i;index < iEndIndex;index++){
            TreePath path = null;
            if((path = getPathForRow(index)) != null){
                String compare = path.getLastPathComponent().toString();
                                    
                // Check if name is null.
                if(compare == null){
                    continue;
                }
                
                // Case sensitivity follows bIgnoreCase.
                if(compare.regionMatches(bIgnoreCase,0,text,0,bPartialMatch ? iPrefixRange : compare.length())){
                    return index;
                }
            }
        }
        
        return -1;
    }

    /**
     * Add user data node to the tree.
     */
    public ASATreeNode addNode(Object data, ASATreeNode parent, boolean isLeaf) {
        return insertNode(data, parent, parent.getChildCount(), isLeaf);
    }

    /**
     * Insert user data node to the tree.
     */
    public ASATreeNode insertNode(Object data, ASATreeNode parent, int index, boolean isLeaf) {
        // Create new node
        ASATreeNode newNode = new ASATreeNode(data);
        newNode.setLeaf(isLeaf);
        
        // Add the new node at index
        _model.insertNodeInto(newNode, parent, index);
        
        return newNode;
    }

    /**
     * Remove a node from the tree.
     */
    public void removeNode(int index){
        // Get the path for the row
        TreePath path = getPathForRow(index);
        
        // Get the last node
        ASATreeNode node = (ASATreeNode) path.getLastPathComponent();
        _model.removeNodeFromParent(node);
    }

    /**
     * Remove the node and its children from the tree.
     */
    public void removeNodeFromParent(ASATreeNode node) {
        _model.removeNodeFromParent(node);
    }

    /**
     * Remove all the nodes from the tree.
     */
    public void clear(){
        setRoot(new ASATreeNode());
    }
    
    /**
    * Handle key events for key selection of node.
     */
    protected void processKeyEvent(KeyEvent e) {
        // Only key-typed events have VK_UNDEFINED as the key code, so presses and releases such as
        // arrows go to normal handling.
        if (_timer.isRunning()
            && e.getKeyCode() == KeyEvent.VK_UNDEFINED
        ){
            char keyChar = e.getKeyChar();
            if (keyChar == KeyEvent.CHAR_UNDEFINED) {
                super.processKeyEvent(e);
                return;
            }

            int modifiers = e.getModifiers();
            // Shift is allowed so capitals can be typed; any other modifier means a shortcut, not
            // a search.
            if(modifiers != 0 && modifiers != InputEvent.SHIFT_MASK) {
                super.processKeyEvent(e);
                return;
            }

            int rowsToSearch = getRowCount();
            if (rowsToSearch > 0) {
                String matchText;
                int startingRow = 0;

                // Stop the timer.
                _timer.stop();
                _typedSoFar.append(keyChar);

                TreePath tp = getSelectionPath();

                if (tp != null) {
                    startingRow = getRowForPath(tp);
                }

                int len = _typedSoFar.length();
                // A first character or a repeated one cycles through single-character matches
                // starting after the selection: typing "a","a" moves to the next row starting with
                // "a". Otherwise the whole prefix is searched from the current row.
                if (len == 1 || _typedSoFar.charAt(len-2) == keyChar) {
                    startingRow += 1;
                    matchText = String.valueOf(keyChar);
                } else {
                    matchText = _typedSoFar.toString();
                }

                int row = findNode(matchText, startingRow, rowsToSearch, 
                    true /* ignore case */, true /* match prefix */);
                if (row == -1) {
                    // Wrap the search.
                    row = findNode(matchText, 0, startingRow, 
                        true /* ignore case */, true /* match prefix */);
                }

                if (row != -1) {
                    // Found a match.
                    setSelectionInterval(row, row);
                    scrollRowToVisible(row);
                }
                // Restart the timer.
                _timer.restart();
                // Consumed even when nothing matched, so the tree's own key handling does not also
                // act on the character.
                e.consume();

            } else {
                super.processKeyEvent(e);
            }
        } else {
            super.processKeyEvent(e);
        }
    }

    /**
    * Timer event.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _timer) {
            // Clears the typed prefix after one second without typing.
            _typedSoFar.setLength(0); 
        }
    }
}
