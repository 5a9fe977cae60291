// Stand-in for the desktop tool's MergedProject (framework not in the tree; see README, stubs/ide).
package com.install4j.config.merge;

/** A project merged into this one: its project file. */
public class MergedProject {
    public MergedProject(com.install4j.config.ProjectConfig p0) {}
    /** The project file's name. */
    public java.lang.String getDisplayName() { return new java.io.File(fileName).getName(); }
    private java.lang.String fileName = "";
    public java.lang.String getFileName() { return fileName; }
    public void setFileName(java.lang.String fileName) { this.fileName = fileName; }
    private boolean _enabled = true;
    public boolean isEnabled() { return _enabled; }
    public boolean isMergeFileSets() { return false; }
    public void setEnabled(boolean enabled) { _enabled = enabled; }
    /** The merged project's configuration (the project file format is not in the tree: a new configuration). */
    public com.install4j.config.ProjectConfig loadConfiguration() throws java.io.IOException { return new com.install4j.config.ProjectConfig(); }
    public MergedProject() {}
}
