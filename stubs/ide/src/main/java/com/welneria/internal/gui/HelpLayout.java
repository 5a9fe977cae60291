// Stand-in for the desktop tool's HelpLayout (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class HelpLayout {
    /** Adds the component with the constraints of the component and of its help mark (either side of a "|"); the help text is its tool tip. */
    public static void addWithHelp(java.awt.Component p0, java.lang.String p1, java.awt.Component p2, java.lang.String p3) {
        if (p0 instanceof javax.swing.JComponent c) c.setToolTipText("<html>" + p3 + "</html>");
        ((java.awt.Container) p2).add(p0, String.join(", ", java.util.Arrays.stream(p1.split("\\|")).filter(s -> !s.isBlank()).toList()));
    }
}
