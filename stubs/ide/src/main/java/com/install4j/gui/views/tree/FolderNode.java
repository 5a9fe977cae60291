// Stand-in for the desktop tool's FolderNode (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.tree;

public class FolderNode extends com.install4j.gui.views.tree.DefinitionNode {
    public FolderNode(java.lang.Object p0) { super(p0);}
    public FolderNode(java.lang.String p0) { super((Object) p0);}
    public String getDisplayName() { return String.valueOf(getUserObject()); }
    public String getFolderName() { return getDisplayName(); }
    public FolderNode() {}
}
