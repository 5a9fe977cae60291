// Stand-in for the desktop tool's TreeEditorContext (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.tree;

public class TreeEditorContext<T0, T1> {
}
