// Stand-in for the desktop tool's ToggleTreeNode (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.tree;

public class ToggleTreeNode extends javax.swing.tree.DefaultMutableTreeNode {
    public ToggleTreeNode(Object userObject) { super(userObject); }
    public ToggleTreeNode() {}
    private boolean expanded;
    private boolean selected;
    public boolean isExpanded() { return expanded; }
    public void setExpanded(boolean expanded, boolean notify) { this.expanded = expanded; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
