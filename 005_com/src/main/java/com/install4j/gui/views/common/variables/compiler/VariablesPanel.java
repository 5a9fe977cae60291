// Stand-in for the desktop tool's VariablesPanel (framework not in the tree; it edits a variable with this module's
// CompilerVariableEditor, so it is here and not in stubs/ide; see README).
package com.install4j.gui.views.common.variables.compiler;

import com.install4j.config.variables.CompilerVariable;
import com.install4j.gui.views.settings.editors.EditorContainer;
import com.install4j.gui.views.settings.editors.variable.CompilerVariableEditor;

/** The project's compiler variables in a table; "Edit" shows the selected one in the compiler variable editor. */
public class VariablesPanel extends javax.swing.JPanel {
    public static final String EDIT_BUTTON = "editVariableButton";
    private final com.install4j.gui.ownerView frame;
    private final VariableTable table = new VariableTable();
    private final EditorContainer editorContainer = new EditorContainer();
    private final CompilerVariableEditor editor = new CompilerVariableEditor(editorContainer);

    public VariablesPanel(com.install4j.gui.ownerView frame, com.install4j.gui.views.ConfigurationStep step, com.install4j.gui.views.ConfigurationStep p2) {
        super(new java.awt.BorderLayout());
        this.frame = frame;
        add(new javax.swing.JScrollPane(table), java.awt.BorderLayout.CENTER);
        javax.swing.JButton edit = new javax.swing.JButton("Edit...");
        edit.setName(EDIT_BUTTON);
        edit.setEnabled(false);
        table.getSelectionModel().addListSelectionListener(e -> edit.setEnabled(table.getSelectedRow() >= 0 && table.getSelectedRow() < table.getVariables().size()));
        edit.addActionListener(e -> editSelected());
        javax.swing.JPanel buttons = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        buttons.add(edit);
        add(buttons, java.awt.BorderLayout.SOUTH);
    }

    public VariableTable getTable() { return table; }

    /** Shows the project's variables. */
    public void loadValues(boolean newObject) { table.setVariables(frame.getProjectConfig().getCompilerVariables()); }

    public void refresh() { table.repaint(); }

    /** Keeps the shown variables in the project. */
    public void saveValues() {
        table.commitEdits();
        java.util.List<CompilerVariable> variables = frame.getProjectConfig().getCompilerVariables();
        variables.clear();
        variables.addAll(table.getVariables());
    }

    /** The selected variable in the editor; what it saves is kept in the project. */
    private void editSelected() {
        table.commitEdits();
        CompilerVariable variable = table.getVariables().get(table.getSelectedRow());
        if (editorContainer.edit(editor, variable, this)) {
            saveValues();
            loadValues(false);
        }
    }
}
