// Stand-in for the desktop tool's HelpTextSupport (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class HelpTextSupport {
    public static void addWithHelp(com.exe4j.controls.BoundCheckBox p0, com.install4j.gui.views.common.tree.ValueEditor p1, java.lang.String p2) {
        HelpLayout.addWithHelp(p0, "", p1, p2);
    }
}
