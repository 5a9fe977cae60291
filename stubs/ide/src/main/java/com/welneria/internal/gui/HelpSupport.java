// Stand-in for the desktop tool's HelpSupport (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class HelpSupport {
    /**
     * Adds the component with the constraints before a "|" and, when there is one, a help mark with those after it;
     * the help shows as the tool tip of the mark, or of the component when there is no mark.
     */
    public static void addWithHelp(java.lang.Object component, java.lang.String constraints, java.awt.Component parent, java.lang.String help) {
        String[] parts = constraints.split("\\|", -1);
        java.awt.Container container = (java.awt.Container) parent;
        javax.swing.JComponent field = (javax.swing.JComponent) component;
        container.add(field, parts[0]);
        if (parts.length == 1) {
            field.setToolTipText("<html>" + help + "</html>");
            return;
        }
        javax.swing.JLabel mark = new javax.swing.JLabel("?");
        mark.setToolTipText("<html>" + help + "</html>");
        container.add(mark, parts[1]);
    }
}
