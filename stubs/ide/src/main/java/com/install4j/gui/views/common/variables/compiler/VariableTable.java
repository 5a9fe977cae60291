// Stand-in for the desktop tool's VariableTable (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.variables.compiler;

public class VariableTable extends javax.swing.JTable {
    public void commitEdits() {}
}
