// Stand-in for the desktop tool's ComponentEnabler (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class ComponentEnabler {
    public static com.exe4j.controls.BoundCheckBox bindEnabled(java.lang.Object p0, java.lang.Object p1) { return new com.exe4j.controls.BoundCheckBox(); }
}
