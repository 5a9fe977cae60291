// Stand-in for the desktop tool's VariableTable (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.variables.compiler;

import com.install4j.config.variables.CompilerVariable;

/** Compiler variables by name and value; typing a name into the empty last row adds a variable, clearing a name removes it. */
public class VariableTable extends javax.swing.JTable {
    public static final String TABLE = "variableTable";
    private final java.util.List<CompilerVariable> variables = new java.util.ArrayList<>();
    private final javax.swing.table.AbstractTableModel model = new javax.swing.table.AbstractTableModel() {
        public int getRowCount() { return variables.size() + 1; }
        public int getColumnCount() { return 2; }
        public String getColumnName(int column) { return column == 0 ? "Name" : "Value"; }
        public boolean isCellEditable(int row, int column) { return column == 0 || row < variables.size(); }
        public Object getValueAt(int row, int column) {
            if (row == variables.size()) return "";
            CompilerVariable variable = variables.get(row);
            return column == 0 ? variable.getVariableName() : variable.getVariableValue();
        }
        public void setValueAt(Object value, int row, int column) {
            String text = String.valueOf(value);
            if (row == variables.size()) {
                if (text.isBlank()) return;
                CompilerVariable variable = new CompilerVariable();
                variable.setVariableName(text.trim());
                variable.setVariableValue("");
                variables.add(variable);
            } else if (column == 0 && text.isBlank()) {
                variables.remove(row);
            } else if (column == 0) {
                variables.get(row).setVariableName(text.trim());
            } else {
                variables.get(row).setVariableValue(text);
            }
            fireTableDataChanged();
        }
    };
    public VariableTable() {
        setModel(model);
        setName(TABLE);
    }
    /** Ends an edit in progress, keeping what was typed. */
    public void commitEdits() { if (isEditing()) getCellEditor().stopCellEditing(); }
    public java.util.List<CompilerVariable> getVariables() { return variables; }
    public void setVariables(java.util.List<CompilerVariable> shown) {
        variables.clear();
        variables.addAll(shown);
        model.fireTableDataChanged();
    }
}
