// Stand-in for the desktop tool's ComponentEditorContext (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.project.components;

public class ComponentEditorContext {
    private com.install4j.gui.ownerView ownerView;
    public ComponentEditorContext() {}
    public ComponentEditorContext(com.install4j.gui.ownerView ownerView) { this.ownerView = ownerView; }
    public com.install4j.gui.ownerView getOwnerView() { return ownerView; }
    private com.install4j.gui.views.project.components.ComponentPanel _getPanel;
    public com.install4j.gui.views.project.components.ComponentPanel getPanel() { if (_getPanel == null) _getPanel = new com.install4j.gui.views.project.components.ComponentPanel(); return _getPanel; }
}
