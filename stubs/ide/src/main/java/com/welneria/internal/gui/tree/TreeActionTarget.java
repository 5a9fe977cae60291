// Stand-in for the desktop tool's TreeActionTarget (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.tree;

public interface TreeActionTarget {
    default void performTreeAction() {}
}
