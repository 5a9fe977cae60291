// Stand-in for the desktop tool's EnumRadioGroup (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class EnumRadioGroup<T> extends com.exe4j.controls.EnumRadioGroup<T> {
    public EnumRadioGroup(T[] values, Object... context) { super(values); }
}
