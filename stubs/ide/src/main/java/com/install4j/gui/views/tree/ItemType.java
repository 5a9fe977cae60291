// Stand-in for the desktop tool's ItemType (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.tree;

public class ItemType extends com.install4j.gui.views.tree.DefinitionNode {
    public ItemType(java.lang.String p0) { super((Object) p0);}
    public java.lang.String getDisplayName() { return ""; }
    protected <R> R getItem() { return null; }
    /** The launcher this item stands for (its item). */
    public com.install4j.config.launcher.LauncherConfig getLauncher() { return (com.install4j.config.launcher.LauncherConfig) getItem(); }
    public void reattach(com.install4j.config.ProjectConfig p0, boolean p1) {}
    public void rename(java.lang.String p0) {}
    public ItemType() {}
}
