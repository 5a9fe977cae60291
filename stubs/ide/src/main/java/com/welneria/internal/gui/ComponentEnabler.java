// Stand-in for the desktop tool's ComponentEnabler (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class ComponentEnabler {
    public static void bindEnabled(com.welneria.internal.gui.tree.ExtendedTree p0, java.lang.Object p1) {}
}
