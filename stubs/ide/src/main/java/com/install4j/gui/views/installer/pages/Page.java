// Stand-in for the desktop tool's Page (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.pages;

public class Page extends javax.swing.JPanel {
    public Page(com.install4j.gui.views.installer.pages.PageHost p0) {}
    protected java.util.WeakHashMap getCache() { return null; }
    protected java.lang.String getCaption() { return ""; }
    public java.lang.String getComponentName() { return ""; }
    protected boolean supportsGroups() { return false; }
    public void update() {}
    public Page() {}
}
