// Stand-in for the desktop tool's ContextProvider (framework not in the tree; see README, stubs/ide).
package com.exe4j.gui.editors;

public class ContextProvider {
}
