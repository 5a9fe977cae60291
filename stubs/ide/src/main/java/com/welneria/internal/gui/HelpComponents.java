// Stand-in for the desktop tool's HelpComponents (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class HelpComponents {
    /** Adds the component with its layout constraints (before a "|") and the help text as its tool tip. */
    public static void addWithHelp(javax.swing.JComponent component, String constraints, java.awt.Container container, String help) {
        component.setToolTipText("<html>" + help + "</html>");
        container.add(component, constraints.split("\\|")[0]);
    }
}
