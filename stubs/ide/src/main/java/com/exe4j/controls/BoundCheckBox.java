// Stand-in for the desktop tool's BoundCheckBox (framework not in the tree; see README, stubs/ide).
package com.exe4j.controls;

public class BoundCheckBox extends javax.swing.JCheckBox {
    public BoundCheckBox(java.lang.String p0) { super(p0);}
    public BoundCheckBox(java.lang.String p0, java.lang.Object p1, java.lang.Object p2) { super(p0);}
    public BoundCheckBox(java.lang.String p0, java.util.function.Supplier<?> p1, java.lang.Object p2) { super(p0);}
    /** Shows the model value and writes every change back to the model. */
    public void bind(java.util.function.Supplier<Boolean> getter, java.util.function.Consumer<Boolean> setter) {
        if (binding != null) removeItemListener(binding);
        setSelected(Boolean.TRUE.equals(getter.get()));
        binding = e -> setter.accept(isSelected());
        addItemListener(binding);
    }
    private java.awt.event.ItemListener binding;
    public BoundCheckBox() {}
}
