// Stand-in for the desktop tool's RenamableNode (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.tree;

public interface RenamableNode {
}
