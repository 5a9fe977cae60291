// Stand-in for the desktop tool's ValueEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.tree;

/** A page of an element's values, one per row; built when first displayed, then it shows the element. */
public class ValueEditor<T0, T1> extends javax.swing.JPanel {
    private com.install4j.gui.ownerView ownerView;
    private boolean built;
    private T0 element;
    public ValueEditor(com.install4j.gui.views.project.components.ComponentEditorContext context) { this(context.getOwnerView()); }
    public ValueEditor(com.install4j.gui.views.project.components.ValueEditorContext context) { this(context.getOwnerView()); }
    private ValueEditor(com.install4j.gui.ownerView ownerView) {
        super(new net.miginfocom.swing.MigLayout("wrap 1"));
        this.ownerView = ownerView;
    }
    @Override public void addNotify() {
        super.addNotify();
        if (built) return;
        built = true;
        createComponents();
        addComponents();
        if (element != null) reload();
    }
    protected void addComponents() {}
    protected void createComponents() {}
    public com.install4j.gui.ownerView getOwnerView() { return ownerView; }
    public void reload() {}
    public Object getUndoContext() { return this; }
    public T0 getElement() { return element; }
    /** Shows the element. */
    public void setElement(T0 element) {
        this.element = element;
        if (built) reload();
    }
    public ValueEditor() {}
}
