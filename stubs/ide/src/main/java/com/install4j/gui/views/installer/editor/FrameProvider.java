// Stand-in for the desktop tool's FrameProvider (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.editor;

public interface FrameProvider {
}
