// Stand-in for the desktop tool's FileSet (framework not in the tree; see README, stubs/ide).
package com.install4j.config.files;

public class FileSet {
    public FileSet(com.install4j.config.ProjectConfig p0) {}
    private java.lang.String _name = "";
    public java.lang.String getName() { return _name; }
    public java.lang.String getName(boolean p0) { return getName(); }
    public void setName(java.lang.String name) { _name = name; }
    public FileSet() {}
}
