// Stand-in for the desktop tool's EnumRadioGroup (framework not in the tree; see README, stubs/ide).
package com.exe4j.controls;

public class EnumRadioGroup<T> {
    protected java.lang.String getNamePrefix() { return ""; }
    public void setControllingCheckBox(com.exe4j.controls.BoundCheckBox p0) {}
    public EnumRadioGroup(T[] values, Object... context) { for (T v : values) getButton(v); }
    private final javax.swing.ButtonGroup group = new javax.swing.ButtonGroup();
    private final java.util.Map<Object, javax.swing.JRadioButton> buttons = new java.util.LinkedHashMap<>();
    private java.util.function.Consumer<T> setter;
    /** The button of a value (created on first use). */
    public javax.swing.JRadioButton getButton(Object value) {
        return buttons.computeIfAbsent(value, v -> {
            javax.swing.JRadioButton b = new javax.swing.JRadioButton(String.valueOf(v));
            group.add(b);
            b.addActionListener(e -> { if (setter != null) setter.accept(getSelectedValue()); });
            return b;
        });
    }
    public boolean isSelected(Object value) { return getButton(value).isSelected(); }
    @SuppressWarnings("unchecked")
    public T getSelectedValue() {
        for (java.util.Map.Entry<Object, javax.swing.JRadioButton> e : buttons.entrySet()) if (e.getValue().isSelected()) return (T) e.getKey();
        return null;
    }
    public void setSelectedValue(Object value) { if (value != null) getButton(value).setSelected(true); }
    public void addSelectionListener(java.awt.event.ActionListener l) { for (javax.swing.JRadioButton b : buttons.values()) b.addActionListener(l); }
    public void bind(java.util.function.Supplier<T> getter, java.util.function.Consumer<T> setter) { setSelectedValue(getter.get()); this.setter = setter; }
}
