// Stand-in for the desktop tool's ValueEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.tree;

public class ValueEditor<T0, T1> extends javax.swing.JPanel {
    public ValueEditor(com.install4j.gui.views.project.components.ComponentEditorContext p0) {}
    public ValueEditor(com.install4j.gui.views.project.components.ValueEditorContext p0) {}
    protected void addComponents() {}
    protected void createComponents() {}
    private com.install4j.gui.ownerView _getOwnerView;
    public com.install4j.gui.ownerView getOwnerView() { if (_getOwnerView == null) _getOwnerView = new com.install4j.gui.ownerView(); return _getOwnerView; }
    public void reload() {}
    private T0 element;
    public Object getUndoContext() { return this; }
    public T0 getElement() { return element; }
    public void setElement(T0 element) { this.element = element; }
    public ValueEditor() {}
}
