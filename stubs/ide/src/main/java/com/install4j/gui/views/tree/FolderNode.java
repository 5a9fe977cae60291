// Stand-in for the desktop tool's FolderNode (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.tree;

public class FolderNode extends com.install4j.gui.views.tree.DefinitionNode {
    public FolderNode(java.lang.Object p0) { super(p0);}
    public FolderNode(java.lang.String p0) {}
    public java.lang.String getDisplayName() { return ""; }
    public java.lang.String getFolderName() { return ""; }
    public FolderNode() {}
}
