// Stand-in for the desktop tool's ViewContext (framework not in the tree; see README, stubs/ide).
package com.exe4j.gui.components;

public interface ViewContext {
}
