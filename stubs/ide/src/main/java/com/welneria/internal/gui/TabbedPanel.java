// Stand-in for the desktop tool's TabbedPanel (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class TabbedPanel extends javax.swing.JPanel {
    private com.welneria.internal.gui.TabbedPanel.ChooserDirectories _getChooserDirectories;
    public com.welneria.internal.gui.TabbedPanel.ChooserDirectories getChooserDirectories() { if (_getChooserDirectories == null) _getChooserDirectories = new com.welneria.internal.gui.TabbedPanel.ChooserDirectories(); return _getChooserDirectories; }
    public com.install4j.api.beaninfo.ProjectReportProperty[] getProjectReportProperties() { return new com.install4j.api.beaninfo.ProjectReportProperty[0]; }
    public void modified() {}
    public void setCallback(com.install4j.gui.EditCallback p0) {}
    public void setParentWindow(java.awt.Window p0) {}
    public void stopEditing() {}
    private final javax.swing.JTabbedPane tabs = new javax.swing.JTabbedPane();
    { setLayout(new java.awt.BorderLayout()); add(tabs, java.awt.BorderLayout.CENTER); }
    public void addTab(String title, java.awt.Component component) { tabs.addTab(title, component); }
    public void addTab(String title, javax.swing.Icon icon, java.awt.Component component) { tabs.addTab(title, icon, component); }
    public javax.swing.JTabbedPane getTabs() { return tabs; }
    public static class ChooserDirectories {
        private java.lang.Object _directoriesStartDirectory;
        public <R> R getDirectoriesStartDirectory() { return (R) _directoriesStartDirectory; }
        public <R> R getDirectoriesStartDirectory(boolean p0) { return getDirectoriesStartDirectory(); }
        private java.lang.Object _filesStartDirectory;
        public <R> R getFilesStartDirectory() { return (R) _filesStartDirectory; }
        public <R> R getFilesStartDirectory(boolean p0) { return getFilesStartDirectory(); }
        public void setDirectoriesStartDirectory(java.lang.Object directoriesStartDirectory) { _directoriesStartDirectory = directoriesStartDirectory; }
        public void setFilesStartDirectory(java.lang.Object filesStartDirectory) { _filesStartDirectory = filesStartDirectory; }
    }
}
