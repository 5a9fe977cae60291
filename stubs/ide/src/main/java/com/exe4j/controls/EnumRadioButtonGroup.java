// Stand-in for the desktop tool's EnumRadioButtonGroup (framework not in the tree; see README, stubs/ide).
package com.exe4j.controls;

public class EnumRadioButtonGroup<T> extends com.exe4j.controls.EnumRadioGroup<T> {
    public void addTo(com.install4j.gui.views.common.tree.ListEditor p0) {}
    public EnumRadioButtonGroup(T[] values, Object... context) { super(values); }
    public EnumRadioButtonGroup(T[] values, java.util.function.Supplier<?> undoContext, Object owner) { super(values); }
    protected String getLabel(T element) { return String.valueOf(element); }
}
