// Stand-in for the desktop tool's ValueEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.tree;

public class ValueEditor<T0, T1> extends javax.swing.JPanel {
    public ValueEditor(com.install4j.gui.views.project.components.ComponentEditorContext p0) {}
    public ValueEditor(com.install4j.gui.views.project.components.ValueEditorContext p0) {}
    protected void addComponents() {}
    protected void createComponents() {}
    private com.install4j.config.components.ComponentFolder _getElement;
    public com.install4j.config.components.ComponentFolder getElement() { if (_getElement == null) _getElement = new com.install4j.config.components.ComponentFolder(); return _getElement; }
    private com.install4j.gui.ownerView _getOwnerView;
    public com.install4j.gui.ownerView getOwnerView() { if (_getOwnerView == null) _getOwnerView = new com.install4j.gui.ownerView(); return _getOwnerView; }
    public void reload() {}
    public ValueEditor() {}
}
