// Stand-in for the desktop tool's LayoutUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class LayoutUtil {
    public static void addCheckBoxWithHelp(com.exe4j.undo.UndoableCheckBox p0, java.awt.Component p1, java.lang.String p2) {}
}
