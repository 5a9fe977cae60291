// Stand-in for the desktop tool's ListEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.tree;

public class ListEditor<T0, T1> extends javax.swing.JPanel {
    private boolean built;
    public ListEditor(com.install4j.gui.views.project.components.ComponentEditorContext getEditorContext) { _getEditorContext = getEditorContext; }
    /** Built when first displayed; then shows the element. */
    @Override public void addNotify() {
        super.addNotify();
        if (built) return;
        built = true;
        createComponents();
        layoutComponents();
        bindSelectionFilter();
        if (_getElement != null) reload();
    }
    /** Shows the element (the selected one of the list). */
    public void setElement(com.install4j.config.components.InstallationComponent element) {
        _getElement = element;
        if (built) reload();
    }
    protected void bindSelectionFilter() {}
    protected void createComponents() {}
    private com.install4j.gui.views.project.components.ComponentEditorContext _getEditorContext;
    public com.install4j.gui.views.project.components.ComponentEditorContext getEditorContext() { if (_getEditorContext == null) _getEditorContext = new com.install4j.gui.views.project.components.ComponentEditorContext(); return _getEditorContext; }
    private com.install4j.config.components.InstallationComponent _getElement;
    public com.install4j.config.components.InstallationComponent getElement() { if (_getElement == null) _getElement = new com.install4j.config.components.InstallationComponent(); return _getElement; }
    private com.install4j.gui.ownerView _getOwnerView;
    public com.install4j.gui.ownerView getOwnerView() { if (_getOwnerView == null) _getOwnerView = _getEditorContext != null && _getEditorContext.getOwnerView() != null ? _getEditorContext.getOwnerView() : new com.install4j.gui.ownerView(); return _getOwnerView; }
    public <R> R getUndoContext() { return null; }
    protected void layoutComponents() {}
    /** Marks the window's project as changed. */
    public void modified() { getOwnerView().setModified(true); }
    public void reload() {}
    public ListEditor() {}
}
