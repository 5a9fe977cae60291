package com.install4j.gui.views;

import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.installer.beaninfos.customizers.coupling.CoupledComponentsCustomizer;
import com.install4j.runtime.beans.formcomponents.CheckboxComponent;
import com.install4j.runtime.beans.formcomponents.SingleRadiobuttonComponent;
import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class CouplingCustomizerTest {

    /**
     * The check box's coupling customizer, opened from its bean info, lists the form's other components; a click couples
     * one, which is saved into the check box; undo and redo take it back and again; inverse coupling is set and undone.
     */
    @Test
    void coupleAComponentByClickWithUndo() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ScriptRunner runner = new ScriptRunner();
        CheckboxComponent accept = new CheckboxComponent();
        runner.addFormComponent("accept", accept);
        runner.addFormComponent("newsletter", new CheckboxComponent());
        runner.addFormComponent("email", new CheckboxComponent());
        accept.setFormEnvironment(runner.getFormEnvironment());
        ConfigurationView window = new ConfigurationView();
        CoupledComponentsCustomizer<?> customizer = (CoupledComponentsCustomizer<?>) BeanCustomizers.open(accept, window);
        JTree tree = customizer.getTree();
        assertEquals(List.of("newsletter", "email"), rows(tree));

        SwingUtilities.invokeAndWait(() -> {
            Rectangle row = tree.getRowBounds(1);
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    row.x + row.width / 2, row.y + row.height / 2, 1, false));
        });
        customizer.stopEditing();
        assertEquals(List.of("email"), accept.getCoupledComponentIds());

        SwingUtilities.invokeAndWait(customizer.getFormContext().getEditSupport().getUndoManager()::undo);
        customizer.stopEditing();
        assertEquals(List.of(), accept.getCoupledComponentIds());
        SwingUtilities.invokeAndWait(customizer.getFormContext().getEditSupport().getUndoManager()::redo);
        customizer.stopEditing();
        assertEquals(List.of("email"), accept.getCoupledComponentIds());

        AbstractButton inverse = (AbstractButton) BeanCustomizers.findWhere((Component) customizer,
                c -> c instanceof AbstractButton && "Inverse coupling".equals(((AbstractButton) c).getText()));
        SwingUtilities.invokeAndWait(inverse::doClick);
        assertTrue(accept.isInverseCoupling());
        SwingUtilities.invokeAndWait(customizer.getFormContext().getEditSupport().getUndoManager()::undo);
        assertFalse(accept.isInverseCoupling());
        window.dispose();
    }

    /** The radio button's coupling customizer leaves out every radio button of its own variable, not only itself. */
    @Test
    void radioButtonsOfTheSameVariableAreLeftOut() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ScriptRunner runner = new ScriptRunner();
        SingleRadiobuttonComponent yes = radioButton(runner, "yes", "answer");
        radioButton(runner, "no", "answer");
        radioButton(runner, "express", "mode");
        runner.addFormComponent("accept", new CheckboxComponent());
        yes.setFormEnvironment(runner.getFormEnvironment());
        ConfigurationView window = new ConfigurationView();
        CoupledComponentsCustomizer<?> customizer = (CoupledComponentsCustomizer<?>) BeanCustomizers.open(yes, window);
        assertEquals(List.of("express", "accept"), rows(customizer.getTree()));
        window.dispose();
    }

    private static SingleRadiobuttonComponent radioButton(ScriptRunner runner, String id, String variableName) {
        SingleRadiobuttonComponent radioButton = new SingleRadiobuttonComponent();
        radioButton.setVariableName(variableName);
        runner.addFormComponent(id, radioButton);
        return radioButton;
    }

    private static List<String> rows(JTree tree) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < tree.getRowCount(); i++) {
            rows.add(tree.getPathForRow(i).getLastPathComponent().toString());
        }
        return rows;
    }
}
