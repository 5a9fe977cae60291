// Stand-in for the desktop tool's EditorState (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.editor;

public class EditorState {
    public static void reset() {}
}
