// Stand-in for the desktop tool's VariableSelectorButton (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.variables;

public class VariableSelectorButton extends javax.swing.JButton {
    public static final java.lang.Object ICON = null;
}
