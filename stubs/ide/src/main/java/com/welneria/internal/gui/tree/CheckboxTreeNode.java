// Stand-in for the desktop tool's CheckboxTreeNode (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.tree;

public class CheckboxTreeNode<T> extends com.welneria.internal.gui.tree.ToggleTreeNode {
    public static java.util.List<com.welneria.internal.gui.tree.CheckboxTreeNode<com.install4j.config.components.InstallationComponent>> createNodes(java.util.List<?> p0, java.lang.Object p1, java.util.List<?> p2, com.welneria.internal.gui.tree.CheckboxTree p3) { return new java.util.ArrayList<>(); }
    public static java.util.List<com.install4j.config.components.InstallationComponent> getSelectedObjects(java.util.List<?> p0) { return new java.util.ArrayList<>(); }
    public static <R> R repeat(java.lang.Object p0, int p1) { return null; }
    public void setEnabled(boolean p0) {}
    @SuppressWarnings("unchecked") public T getUserObject() { return (T) super.getUserObject(); }
}
