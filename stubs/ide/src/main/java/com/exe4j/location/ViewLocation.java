// Stand-in for the desktop tool's ViewLocation (framework not in the tree; see README, stubs/ide).
package com.exe4j.location;

public class ViewLocation implements com.exe4j.undo.EditImportance {
    public static com.exe4j.location.ViewLocation forViewSelectorItem(com.welneria.internal.gui.view.ViewSelector p0, com.install4j.gui.ConfigurationView p1) { return new com.exe4j.location.ViewLocation(); }
}
