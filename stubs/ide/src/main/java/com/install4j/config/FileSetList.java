// Stand-in for the desktop tool's FileSetList (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class FileSetList {
    public void addFileSet(com.install4j.config.files.FileSet p0) {}
    public com.install4j.config.files.FileSet getFileSet(java.lang.String p0) { return new com.install4j.config.files.FileSet(); }
    private java.util.List<com.install4j.config.files.FileSet> _getFileSets;
    public java.util.List<com.install4j.config.files.FileSet> getFileSets() { if (_getFileSets == null) _getFileSets = new java.util.ArrayList<>(); return _getFileSets; }
}
