// Stand-in for the desktop tool's EnumRadioButtonGroup (framework not in the tree; see README, stubs/ide).
package com.exe4j.controls;

public class EnumRadioButtonGroup<T> extends com.exe4j.controls.EnumRadioGroup<T> {
    public EnumRadioButtonGroup(java.lang.Object[] p0, java.util.function.Supplier<?> p1, com.install4j.gui.ownerView p2) {}
    public void addTo(com.install4j.gui.views.common.tree.ListEditor p0) {}
    protected java.lang.String getLabel(java.lang.Enum p0) { return ""; }
    public EnumRadioButtonGroup() {}
}
