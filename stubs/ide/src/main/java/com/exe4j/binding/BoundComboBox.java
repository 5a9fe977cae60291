// Stand-in for the desktop tool's BoundComboBox (framework not in the tree; see README, stubs/ide).
package com.exe4j.binding;

public class BoundComboBox<T> extends javax.swing.JComboBox<T> implements com.welneria.internal.gui.FormComponent<T> {
    public void addSelectionListener(java.awt.event.ActionListener p0) {}
    public java.lang.Object getFocusComponent() { return null; }
    /** Shows the model value and writes every change back to the model. */
    public void bind(java.util.function.Supplier<T> getter, java.util.function.Consumer<T> setter) {
        setSelectedItem(getter.get());
        addActionListener(e -> setter.accept(getSelectedValue()));
    }
    @SuppressWarnings("unchecked") public T getSelectedValue() { return (T) getSelectedItem(); }
}
