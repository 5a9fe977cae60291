// Stand-in for the desktop tool's ValueEditorContext (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.project.components;

/** What a value page works in: the window. */
public class ValueEditorContext {
    private com.install4j.gui.ownerView ownerView;
    public ValueEditorContext(com.install4j.gui.ownerView ownerView) { this.ownerView = ownerView; }
    public com.install4j.gui.ownerView getOwnerView() { return ownerView; }
}
