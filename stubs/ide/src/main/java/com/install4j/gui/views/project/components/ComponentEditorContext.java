// Stand-in for the desktop tool's ComponentEditorContext (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.project.components;

/** What a component page works in: the window and its components step. */
public class ComponentEditorContext {
    private com.install4j.gui.ownerView ownerView;
    public ComponentEditorContext() {}
    public ComponentEditorContext(com.install4j.gui.ownerView ownerView) { this.ownerView = ownerView; }
    public com.install4j.gui.ownerView getOwnerView() { return ownerView; }
    /** The window's components step. */
    public com.install4j.gui.views.project.components.ComponentPanel getPanel() { return ownerView.getView(ComponentPanel.class); }
}
