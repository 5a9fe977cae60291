// Stand-in for the desktop tool's ComponentFileSet (framework not in the tree; see README, stubs/ide).
package com.install4j.config.files;

public class ComponentFileSet {
    private boolean _allFiles = false;
    public boolean isAllFiles() { return _allFiles; }
    public void setAllFiles(boolean allFiles) { _allFiles = allFiles; }
    private final java.util.List<String> files = new java.util.ArrayList<>();
    /** The selected files: paths in the distribution tree. */
    public java.util.List<String> getFiles() { return files; }
}
