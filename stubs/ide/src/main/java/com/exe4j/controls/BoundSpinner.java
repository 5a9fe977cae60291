// Stand-in for the desktop tool's BoundSpinner (framework not in the tree; see README, stubs/ide).
package com.exe4j.controls;

public class BoundSpinner extends javax.swing.JSpinner {
    public BoundSpinner(javax.swing.SpinnerNumberModel p0, com.install4j.gui.views.StepView p1, com.install4j.gui.ownerView p2) { super(p0);}
    /** Shows the model value and writes every change back to the model. */
    public void bind(java.util.function.Supplier<Integer> getter, java.util.function.Consumer<Integer> setter) {
        if (getter.get() != null) setValue(getter.get());
        addChangeListener(e -> setter.accept((Integer) getValue()));
    }
    public BoundSpinner() {}
}
