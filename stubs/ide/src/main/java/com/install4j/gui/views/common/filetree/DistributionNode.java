// Stand-in for the desktop tool's DistributionNode (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.filetree;

public class DistributionNode extends com.welneria.internal.gui.tree.ToggleTreeNode {
}
