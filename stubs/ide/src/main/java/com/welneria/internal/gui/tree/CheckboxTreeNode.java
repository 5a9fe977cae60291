// Stand-in for the desktop tool's CheckboxTreeNode (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.tree;

/** A node of a check box tree holding an object; a disabled node can't be toggled. */
public class CheckboxTreeNode<T> extends com.welneria.internal.gui.tree.ToggleTreeNode {
    public CheckboxTreeNode(T userObject) { super(userObject); }

    /** One node per object, checked when the object is among the checked ones. */
    public static java.util.List<com.welneria.internal.gui.tree.CheckboxTreeNode<com.install4j.config.components.InstallationComponent>> createNodes(java.util.List<com.install4j.config.components.InstallationComponent> objects, java.util.List<?> icons, java.util.List<com.install4j.config.components.InstallationComponent> checked, com.welneria.internal.gui.tree.CheckboxTree tree) {
        java.util.List<CheckboxTreeNode<com.install4j.config.components.InstallationComponent>> nodes = new java.util.ArrayList<>();
        for (com.install4j.config.components.InstallationComponent object : objects) {
            CheckboxTreeNode<com.install4j.config.components.InstallationComponent> node = new CheckboxTreeNode<>(object);
            node.setSelected(checked.contains(object));
            nodes.add(node);
        }
        return nodes;
    }
    /** The objects of the checked nodes, in node order. */
    public static java.util.List<com.install4j.config.components.InstallationComponent> getSelectedObjects(java.util.List<CheckboxTreeNode<com.install4j.config.components.InstallationComponent>> nodes) {
        java.util.List<com.install4j.config.components.InstallationComponent> objects = new java.util.ArrayList<>();
        for (CheckboxTreeNode<com.install4j.config.components.InstallationComponent> node : nodes) if (node.isSelected()) objects.add(node.getUserObject());
        return objects;
    }
    /** The icon the given number of times. */
    public static java.util.List<Object> repeat(java.lang.Object icon, int count) { return java.util.Collections.nCopies(count, icon); }
    private boolean enabled = true;
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    @SuppressWarnings("unchecked") public T getUserObject() { return (T) super.getUserObject(); }
}
