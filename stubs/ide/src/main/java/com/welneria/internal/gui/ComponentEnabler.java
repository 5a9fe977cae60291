// Stand-in for the desktop tool's ComponentEnabler (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class ComponentEnabler {
    /** The component is enabled while the button is selected; returns the component. */
    public static <C extends java.awt.Component> C bindEnabled(C component, javax.swing.AbstractButton button) {
        component.setEnabled(button.isSelected());
        button.addItemListener(e -> component.setEnabled(button.isSelected()));
        return component;
    }
}
