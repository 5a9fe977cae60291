// Stand-in for the desktop tool's EnumRadioButtonGroup (framework not in the tree; see README, stubs/ide).
package com.exe4j.controls;

public class EnumRadioButtonGroup<T> extends com.exe4j.controls.EnumRadioGroup<T> {
    private final T[] values;
    /** Adds the buttons, labelled, to the panel. */
    public void addTo(com.install4j.gui.views.common.tree.ListEditor p0) {
        for (T value : values) {
            getButton(value).setText(getLabel(value));
            p0.add(getButton(value));
        }
    }
    public EnumRadioButtonGroup(T[] values, Object... context) { super(values); this.values = values; }
    public EnumRadioButtonGroup(T[] values, java.util.function.Supplier<?> undoContext, Object owner) { super(values); this.values = values; }
    protected String getLabel(T element) { return String.valueOf(element); }
}
