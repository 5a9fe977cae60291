// Stand-in for the desktop tool's TabbedPanel (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class TabbedPanel extends javax.swing.JPanel {
    public void addTab(java.lang.String p0, java.awt.Component p1) {}
    public void addTab(java.lang.String p0, javax.swing.Icon p1, java.awt.Component p2) {}
    public <R> R getChooserDirectories() { return null; }
    public com.install4j.api.beaninfo.ProjectReportProperty[] getProjectReportProperties() { return new com.install4j.api.beaninfo.ProjectReportProperty[0]; }
    public void modified() {}
    public void setCallback(com.install4j.gui.EditCallback p0) {}
    public void setParentWindow(java.awt.Window p0) {}
    public void stopEditing() {}
}
