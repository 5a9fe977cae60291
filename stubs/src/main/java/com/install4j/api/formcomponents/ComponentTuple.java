// Stand-in for the installer runtime's ComponentTuple (not the real runtime; see README, stubs/).
package com.install4j.api.formcomponents;

import javax.swing.JComponent;

public class ComponentTuple {
    private final JComponent leftComponent;
    private final JComponent centerComponent;
    private final JComponent rightComponent;

    public ComponentTuple(JComponent leftComponent, JComponent centerComponent, JComponent rightComponent) {
        this.leftComponent = leftComponent;
        this.centerComponent = centerComponent;
        this.rightComponent = rightComponent;
    }

    public JComponent getLeftComponent() {
        return leftComponent;
    }

    public JComponent getCenterComponent() {
        return centerComponent;
    }

    public JComponent getRightComponent() {
        return rightComponent;
    }
}
