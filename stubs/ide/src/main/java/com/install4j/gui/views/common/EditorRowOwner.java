// Stand-in for the desktop tool's EditorRowOwner (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common;

public class EditorRowOwner {
}
