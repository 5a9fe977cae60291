/*
 * Provides the property editor for a CompilerVariable, using one VariableField for the variable's
 * name and value. The constructor runs initializeComponents. createEditor builds the field with a
 * callback that binds its config fields under this class's name, and createPanel places an
 * explanatory label above the field. loadValues copies the name and value from the data object
 * into the field, or clears the field when no variable is held. saveValues writes them back into a
 * CompilerVariable.
 */
package com.install4j.gui.views.settings.editors.variable;

import com.welneria.internal.gui.HtmlLabel;
import com.exe4j.ui.variable.field.VariableField;
import com.install4j.config.variables.CompilerVariable;
import com.install4j.gui.views.settings.editors.EditorContainer;
import com.install4j.gui.views.settings.editors.PropertyEditor;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class CompilerVariableEditor extends PropertyEditor {
    /**
     * The same fully qualified class name is passed to the superclass constructor and to every
     * bindField call made by the field's callback.
     */
    private static final String className = CompilerVariableEditor.class.getName();
    private VariableField variableField;

    public CompilerVariableEditor(EditorContainer container) {
        super(container, className);
        initializeComponents();
    }

    @Override
    public String getTitle() {
        return "Compiler variable";
    }

    @Override
    public void loadValues() {
        super.loadValues();
        CompilerVariable cp = (CompilerVariable) getDataObject().getValue();
        // With no variable held yet, the field is cleared so that values from an earlier object do
        // not remain.
        if (cp == null) {
            variableField.clear();
        } else {
            variableField.setVariableName(cp.getVariableName(false));
            variableField.setValue(cp.getVariableValue(false));
        }
    }

    @Override
    public void saveValues() {
        super.saveValues();
        // Writes into the CompilerVariable object held by the data object; a new one is set when
        // it holds none.
        CompilerVariable cp = (CompilerVariable) getDataObject().getValue();
        if (cp == null) {
            // The new object is set on the data object before it is filled. The name and value
            // then land in the stored instance whether it was new or existing.
            cp = new CompilerVariable();
            getDataObject().setValue(cp);
        }
        cp.setVariableName(variableField.getVariableName());
        cp.setVariableValue(variableField.getValue());
    }

    @Override
    protected String getDescription() {
        return "Specify the compiler variable that should be read";
    }

    @Override
    protected void createEditor() {
        super.createEditor();
        // Each config field the VariableField reports is passed, with its own class name, to
        // bindField under this editor's class name.
        variableField = new VariableField(this, (configField, fieldClassName) -> bindField(className, configField, fieldClassName));
    }

    @Override
    protected JPanel createPanel() {
        JPanel panel = new JPanel(new MigLayout("insets 0, wrap", "[grow]", ""));
        // The label states the build-time requirement on the variable's value, a JAR list split by
        // the chosen separator, and that missing files produce a build warning.
        panel.add(new HtmlLabel("The compiler variable must exist at compile-time and contain a list of JAR files, separated with the specified separator.<br/><br/>For missing files, a warning will be printed during the build<br/>"), "growx");

        panel.add(variableField, "newline para, growx");
        return panel;
    }
}
