// Stand-in for the desktop tool's BoundComboBox (framework not in the tree; see README, stubs/ide).
package com.exe4j.binding;

public class BoundComboBox<T> extends com.welneria.internal.gui.FormComponent<T> {
    private final javax.swing.JComboBox<T> combo;
    public BoundComboBox(T[] values, Object... context) { setLayout(new java.awt.BorderLayout()); combo = new javax.swing.JComboBox<>(values); add(combo); }
    public java.awt.Component getFocusComponent() { return combo; }
    @SuppressWarnings("unchecked") public T getSelectedValue() { return (T) combo.getSelectedItem(); }
    public void setSelectedValue(T value) { combo.setSelectedItem(value); }
    public void addSelectionListener(java.awt.event.ActionListener listener) { combo.addActionListener(listener); }
    public void setName(String name) { super.setName(name); combo.setName(name); }
    /** Shows the model value and writes every change back to the model. */
    public void bind(java.util.function.Supplier<T> getter, java.util.function.Consumer<T> setter) {
        combo.setSelectedItem(getter.get());
        combo.addActionListener(e -> setter.accept(getSelectedValue()));
    }
}
