// Stand-in for the desktop tool's LayoutUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class LayoutUtil {
    /** Adds the check box to the panel, its help text as its tool tip. */
    public static void addCheckBoxWithHelp(com.exe4j.undo.UndoableCheckBox checkBox, java.awt.Component panel, java.lang.String help) {
        HelpLayout.addWithHelp(checkBox, "", panel, help);
    }
}
