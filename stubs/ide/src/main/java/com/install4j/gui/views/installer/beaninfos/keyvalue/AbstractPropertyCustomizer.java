// Stand-in for the desktop tool's AbstractPropertyCustomizer (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beaninfos.keyvalue;

/** A panel that edits one property value of a bean; it builds and lays out its components when it is made, and OK keeps the edited value. */
public class AbstractPropertyCustomizer extends javax.swing.JPanel {
    private com.exe4j.gui.context.EditorContext editingContext;
    private java.lang.Object value;
    public AbstractPropertyCustomizer() {
        initComponents();
        layoutComponents();
    }
    public com.exe4j.gui.context.EditorContext getEditingContext() { if (editingContext == null) editingContext = new com.exe4j.gui.context.EditorContext(); return editingContext; }
    protected void initComponents() {}
    protected void layoutComponents() {}
    public boolean ok() { return true; }
    /** Tells whoever shows the customizer (a "modified" property change) that the user changed the value. */
    public void modified() { firePropertyChange("modified", false, true); }
    /** The value edited; the bean it belongs to is not needed here. */
    public void setValue(java.lang.Object value, com.install4j.api.beans.Bean bean) { this.value = value; }
    public java.lang.Object getValue() { return value; }
    /** The value the customizer hands back. */
    protected void storeValue(java.lang.Object value) { this.value = value; }
}
