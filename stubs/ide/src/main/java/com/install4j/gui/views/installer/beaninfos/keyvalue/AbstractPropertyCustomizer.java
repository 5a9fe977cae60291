// Stand-in for the desktop tool's AbstractPropertyCustomizer (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beaninfos.keyvalue;

public class AbstractPropertyCustomizer extends javax.swing.JPanel {
    private com.exe4j.gui.context.EditorContext _getEditingContext;
    public com.exe4j.gui.context.EditorContext getEditingContext() { if (_getEditingContext == null) _getEditingContext = new com.exe4j.gui.context.EditorContext(); return _getEditingContext; }
    protected void initComponents() {}
    protected void layoutComponents() {}
    public boolean ok() { return false; }
    public void setValue(java.lang.Object p0, com.install4j.api.beans.Bean p1) {}
}
