// Stand-in for the desktop tool's ButtonAssignments (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.buttons;

public class ButtonAssignments {
    public static final java.lang.Object FIRST = null;
    public void assign(com.welneria.internal.gui.BaseAction p0, java.lang.Object p1) {}
}
