// Stand-in for the desktop tool's PropertyContext (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

public class PropertyContext {
}
