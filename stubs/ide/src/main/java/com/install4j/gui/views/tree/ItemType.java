// Stand-in for the desktop tool's ItemType (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.tree;

public class ItemType extends com.install4j.gui.views.tree.DefinitionNode {
    public ItemType(java.lang.String p0) {}
    public java.lang.String getDisplayName() { return ""; }
    protected java.lang.Object getItem() { return null; }
    public void reattach(com.install4j.config.ProjectConfig p0, boolean p1) {}
    public void rename(java.lang.String p0) {}
    public ItemType() {}
}
