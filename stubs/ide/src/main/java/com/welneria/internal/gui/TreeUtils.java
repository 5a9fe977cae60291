// Stand-in for the desktop tool's TreeUtils (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class TreeUtils {
    public static java.util.List<javax.swing.tree.TreePath> getSelectedPaths(com.welneria.internal.gui.tree.ExtendedTree p0) { javax.swing.tree.TreePath[] paths = p0.getSelectionPaths(); return paths == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(java.util.List.of(paths)); }
}
