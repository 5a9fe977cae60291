// Stand-in for the desktop tool's ToolbarBuilder (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.buttons;

public class ToolbarBuilder {
    public static final java.lang.Object DEFAULT_GROUP = null;
    public void addAction(java.lang.Object p0, java.lang.Object p1) {}
    public void addSeparator(java.lang.Object p0) {}
}
