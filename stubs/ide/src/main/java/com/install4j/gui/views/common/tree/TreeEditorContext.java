// Stand-in for the desktop tool's TreeEditorContext (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.tree;

/** What an editor of a tree element works in: the window. */
public class TreeEditorContext<T0, T1> {
    private com.install4j.gui.ownerView ownerView;
    public TreeEditorContext(com.install4j.gui.ownerView ownerView) { this.ownerView = ownerView; }
    public com.install4j.gui.ownerView getOwnerView() { return ownerView; }
}
