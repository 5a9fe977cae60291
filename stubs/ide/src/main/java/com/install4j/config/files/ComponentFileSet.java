// Stand-in for the desktop tool's ComponentFileSet (framework not in the tree; see README, stubs/ide).
package com.install4j.config.files;

public class ComponentFileSet {
    private boolean _allFiles = false;
    public boolean isAllFiles() { return _allFiles; }
    public <R> R setAllFiles(java.lang.Object p0) { return null; }
}
