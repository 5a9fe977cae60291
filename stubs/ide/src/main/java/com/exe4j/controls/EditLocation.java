// Stand-in for the desktop tool's EditLocation (framework not in the tree; see README, stubs/ide).
package com.exe4j.controls;

public class EditLocation {
    public static <R> R forViewSelectorItem(com.install4j.gui.views.StepView p0, com.install4j.gui.ownerView p1) { return null; }
}
