// Stand-in for the desktop tool's EditAction (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.tree.action;

/** The add action of a definition tree panel; getTree answers that panel. */
public class EditAction extends com.welneria.internal.gui.BaseAction {
    private final javax.swing.JPanel treePanel;
    public EditAction(javax.swing.JPanel treePanel) { this.treePanel = treePanel; }
    @Override
    @SuppressWarnings("unchecked")
    public <R> R getTree() { return (R) treePanel; }
}
