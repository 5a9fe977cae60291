// Stand-in for the desktop tool's ModificationListener (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.util;

public interface ModificationListener {
    default void onNodeToggled(com.install4j.gui.views.common.filetree.DistributionNode p0) {}
    void modified();
}
