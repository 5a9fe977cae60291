// Stand-in for the desktop tool's BoundRadioButtons (framework not in the tree; see README, stubs/ide).
package com.exe4j.binding;

public class BoundRadioButtons<T> extends com.exe4j.controls.EnumRadioGroup<T> {
    public void setButtonConstraints(java.lang.String p0) {}
    public void setButtonsEnabled(boolean p0) {}
    public void addButton(javax.swing.JPanel panel, Object value, String constraints) { panel.add(getButton(value), constraints); }
    public BoundRadioButtons(T[] values, Object... context) { super(values); }
}
