// Stand-in for the desktop tool's MergedProject (framework not in the tree; see README, stubs/ide).
package com.install4j.config.merge;

public class MergedProject {
    public MergedProject(com.install4j.config.ProjectConfig p0) {}
    public java.lang.String getDisplayName() { return ""; }
    public java.lang.String getFileName() { return ""; }
    private int _enabled = 0;
    public int isEnabled() { return _enabled; }
    public boolean isMergeFileSets() { return false; }
    public java.lang.Object loadConfiguration() { return null; }
    public void setEnabled(boolean p0) {}
    public MergedProject() {}
}
