// Stand-in for the desktop tool's TreeEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.tree;

public class TreeEditor<T0, T1> extends javax.swing.JPanel {
    public TreeEditor(com.install4j.gui.views.common.tree.TreeEditorContext<?,?> p0) {}
    protected void createComponents() {}
    private java.lang.String _description = "";
    protected java.lang.String getDescription() { return _description; }
    protected java.lang.String getHelpText() { return ""; }
    private com.install4j.gui.ownerView _getOwnerView;
    public com.install4j.gui.ownerView getOwnerView() { if (_getOwnerView == null) _getOwnerView = new com.install4j.gui.ownerView(); return _getOwnerView; }
    protected java.lang.String getTitle() { return ""; }
    protected void layoutComponents() {}
    public void reload() {}
    protected void setDescription(java.lang.String p0) { _description = p0; }
    private T0 element;
    public Object getUndoContext() { return this; }
    public T0 getElement() { return element; }
    public void setElement(T0 element) { this.element = element; }
    public TreeEditor() {}
}
