// Stand-in for the desktop tool's DistributionNode (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.filetree;

/** A file or folder of the distribution tree, checked when it belongs to the file set. */
public class DistributionNode extends com.welneria.internal.gui.tree.ToggleTreeNode {
    public DistributionNode(String name) { super(name); }

    /** The path below the tree's root, parts joined by "/". */
    public String getRelativePath() {
        StringBuilder path = new StringBuilder();
        for (javax.swing.tree.TreeNode node = this; node.getParent() != null; node = node.getParent()) {
            path.insert(0, path.length() == 0 ? "" : "/").insert(0, ((DistributionNode) node).getUserObject());
        }
        return path.toString();
    }
}
