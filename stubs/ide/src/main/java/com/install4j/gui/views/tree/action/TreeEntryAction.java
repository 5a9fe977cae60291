// Stand-in for the desktop tool's TreeEntryAction (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.tree.action;

public class TreeEntryAction extends com.welneria.internal.gui.BaseAction {
    public TreeEntryAction(javax.swing.JPanel p0) {}
    public java.lang.Object getTree() { return null; }
    public <R> R getTreePanel() { return null; }
    public void setName(java.lang.String p0) {}
    public TreeEntryAction() {}
}
