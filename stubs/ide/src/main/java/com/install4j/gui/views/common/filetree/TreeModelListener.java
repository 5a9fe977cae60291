// Stand-in for the desktop tool's TreeModelListener (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.filetree;

public interface TreeModelListener {
}
