// Stand-in for the desktop tool's TreeView (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.tree;

public class TreeView extends javax.swing.JPanel {
    public TreeView(com.install4j.gui.views.components.ui.tree.ComponentTree p0) {}
    public void setRootVisible(boolean p0) {}
    public void setShowsRootHandles(boolean p0) {}
    public TreeView() {}
}
