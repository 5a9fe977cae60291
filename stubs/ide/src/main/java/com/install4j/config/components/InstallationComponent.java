// Stand-in for the desktop tool's InstallationComponent (framework not in the tree; see README, stubs/ide).
package com.install4j.config.components;

public class InstallationComponent extends com.install4j.config.components.ComponentNode {
    private static int lastId;
    private final String id = String.valueOf(++lastId);
    private java.util.List<java.lang.String> _getDependencyIds;
    public java.util.List<java.lang.String> getDependencyIds() { if (_getDependencyIds == null) _getDependencyIds = new java.util.ArrayList<>(); return _getDependencyIds; }
    private com.install4j.config.files.ComponentFileSet _getFileSet;
    public com.install4j.config.files.ComponentFileSet getFileSet() { if (_getFileSet == null) _getFileSet = new com.install4j.config.files.ComponentFileSet(); return _getFileSet; }
    public java.lang.String getId() { return id; }
    private boolean _changeable = false;
    public boolean isChangeable() { return _changeable; }
    private boolean _downloadable = false;
    public boolean isDownloadable() { return _downloadable; }
    private boolean _hidden = false;
    public boolean isHidden() { return _hidden; }
    private boolean _selected = false;
    public boolean isSelected() { return _selected; }
    public void setChangeable(boolean changeable) { _changeable = changeable; }
    public void setDownloadable(boolean downloadable) { _downloadable = downloadable; }
    public void setHidden(boolean hidden) { _hidden = hidden; }
    public void setSelected(boolean selected) { _selected = selected; }
}
