// Stand-in for the desktop tool's FileSetList (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class FileSetList {
    public void addFileSet(com.install4j.config.files.FileSet p0) {}
    private com.install4j.config.files.FileSet _getFileSet;
    public com.install4j.config.files.FileSet getFileSet(java.lang.String p0) { if (_getFileSet == null) _getFileSet = new com.install4j.config.files.FileSet(); return _getFileSet; }
    public java.util.List<com.install4j.config.files.FileSet> getFileSets() { return new java.util.ArrayList<>(); }
}
