// Stand-in for the desktop tool's ResourceChooserDialog (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.chooser;

public class ResourceChooserDialog extends com.welneria.internal.gui.BaseDialog {
    public ResourceChooserDialog(java.awt.Window p0, com.install4j.gui.ownerView p1) { super((java.awt.Component) p0);}
    protected void addInfoComponents(javax.swing.JPanel p0) {}
    private com.welneria.internal.classpath.ResourceFilter _createResourceFilter;
    protected com.welneria.internal.classpath.ResourceFilter createResourceFilter() { if (_createResourceFilter == null) _createResourceFilter = new com.welneria.internal.classpath.ResourceFilter(); return _createResourceFilter; }
    protected java.lang.String getListLabel() { return ""; }
    public <R> R getResourceList() { return null; }
    public com.welneria.internal.classpath.ClassPathResource showDialog(java.lang.String p0) { return new com.welneria.internal.classpath.ClassPathResource(); }
    public ResourceChooserDialog() { super((java.awt.Component) null); }
}
