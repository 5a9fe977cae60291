/*
 * Provides the wizard page for user-defined compiler variables as a single VariablesPanel that
 * fills the page. Each lifecycle call (load, save, leave, stop editing) runs the superclass
 * version first and then passes the call on to the panel. The panel is only created in
 * createComponents, so that method must run before any of the others.
 */
package com.install4j.gui.views.codesigning;

import com.install4j.gui.ownerView;
import com.install4j.gui.views.ConfigurationStep;
import com.install4j.gui.views.common.variables.compiler.VariableTable;
import com.install4j.gui.views.common.variables.compiler.VariablesPanel;

import net.miginfocom.swing.MigLayout;

public class CompilerVariablesStep extends ConfigurationStep {
    public static final String TITLE = "Compiler Variables";

    private static final String HELP_TOPIC = "install4j.concepts.variables";

    private VariablesPanel variablesPanel;

    public CompilerVariablesStep(ownerView view) {
        super(view);
    }

    @Override
    public String getTitle() {
        return TITLE;
    }

    @Override
    public String getDescription() {
        return "install4j provides a number of predefined compiler variables. " +
                "In this step, you can define your own compiler variables. " +
                "Compiler variables can be used in many places in the install4j GUI to customize your build process.";
    }

    @Override
    public void loadValues(boolean newObject) {
        super.loadValues(newObject);

        variablesPanel.loadValues(newObject);
    }

    @Override
    public void saveValues() {
        super.saveValues();
        variablesPanel.saveValues();
    }

    @Override
    public String getHelpTopic() {
        return HELP_TOPIC;
    }

    @Override
    protected void createComponents() {
        super.createComponents();

        // The step is passed twice, in two separate parameter roles of the panel's constructor.
        variablesPanel = new VariablesPanel(getFrame(), this, this);
    }

    @Override
    protected void layoutComponents() {
        super.layoutComponents();
        // One growing column and two rows, where only the first row grows. The panel takes that
        // first row and stretches with the page.
        setLayout(new MigLayout("insets 0", "[grow]", "[grow][]"));

        add(variablesPanel, "grow");
    }

    @Override
    public void onLeave() {
        super.onLeave();
        // Refreshes the panel when the user leaves this step, after the superclass has handled
        // leaving.
        variablesPanel.refresh();
    }

    @Override
    public void stopEditing() {
        // After the superclass stops editing, any in-progress table edit is committed. The cast
        // requires the panel's table to be a VariableTable; any other table type throws
        // ClassCastException.
        super.stopEditing();
        ((VariableTable)variablesPanel.getTable()).commitEdits();
    }
}
