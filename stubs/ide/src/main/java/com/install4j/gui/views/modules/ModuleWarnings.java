// Stand-in for the desktop tool's ModuleWarnings (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.modules;

public class ModuleWarnings {
    public static void showNoModulesFound() {
        com.install4j.MessageDialogs.showMessage(null, "No modules found", "No modules could be found in the selected JDK.", 2);
    }
}
