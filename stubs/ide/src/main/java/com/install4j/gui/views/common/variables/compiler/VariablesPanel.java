// Stand-in for the desktop tool's VariablesPanel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.variables.compiler;

/** The project's compiler variables in a table. */
public class VariablesPanel extends javax.swing.JPanel {
    private final com.install4j.gui.ownerView frame;
    private final VariableTable table = new VariableTable();
    public VariablesPanel(com.install4j.gui.ownerView frame, com.install4j.gui.views.ConfigurationStep step, com.install4j.gui.views.ConfigurationStep p2) {
        super(new java.awt.BorderLayout());
        this.frame = frame;
        add(new javax.swing.JScrollPane(table), java.awt.BorderLayout.CENTER);
    }
    public VariableTable getTable() { return table; }
    /** Shows the project's variables. */
    public void loadValues(boolean newObject) { table.setVariables(frame.getProjectConfig().getCompilerVariables()); }
    public void refresh() { table.repaint(); }
    /** Keeps the shown variables in the project. */
    public void saveValues() {
        table.commitEdits();
        java.util.List<com.install4j.config.variables.CompilerVariable> variables = frame.getProjectConfig().getCompilerVariables();
        variables.clear();
        variables.addAll(table.getVariables());
    }
}
