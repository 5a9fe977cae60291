// Stand-in for the desktop tool's FileSet (framework not in the tree; see README, stubs/ide).
package com.install4j.config.files;

public class FileSet {
    public FileSet(com.install4j.config.ProjectConfig p0) {}
    public java.lang.String getName(boolean p0) { return ""; }
    public void setName(java.lang.String p0) {}
    public FileSet() {}
}
