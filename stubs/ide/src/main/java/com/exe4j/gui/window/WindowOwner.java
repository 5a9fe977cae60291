// Stand-in for the desktop tool's WindowOwner (framework not in the tree; see README, stubs/ide).
package com.exe4j.gui.window;

public interface WindowOwner {
}
