package com.install4j.gui.views;

import com.install4j.config.ProjectConfig;
import com.install4j.config.beans.Setting;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.installer.beaninfos.customizers.coupling.CoupledComponentsCustomizer;
import com.install4j.gui.views.installer.beaninfos.customizers.coupling.CouplingTree;
import com.install4j.gui.views.installer.group.InstallerGroupStep;
import com.install4j.runtime.beans.formcomponents.CheckboxComponent;
import com.install4j.runtime.beans.formcomponents.SingleRadiobuttonComponent;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import static com.install4j.gui.views.MainWindowTest.find;
import static com.install4j.gui.views.MainWindowTest.pressKey;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class CouplingCustomizerTest {

    /**
     * From the main window: check boxes added from "Add", the last one's coupling customizer opened from its sheet lists
     * the list's other form components; a click couples one, Ctrl+Z and Ctrl+Y take it back and again; inverse coupling is
     * set and undone; OK saves the coupling into the check box.
     */
    @Test
    void coupleAComponentByClickWithUndo() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        ConfigurationView window = InstallerStepTest.open(project);
        InstallerGroupStep step = InstallerStepTest.showStep(window, InstallerGroupStep.class);
        List<Setting> beans = project.getBeanConfigs(InstallerGroupStep.BEANS_PATH);
        InstallerStepTest.addBean(step, "addFORM_COMPONENT", CheckboxComponent.class);
        beans.get(0).setLabel("newsletter");
        InstallerStepTest.addBean(step, "addFORM_COMPONENT", CheckboxComponent.class);
        beans.get(1).setLabel("email");
        CoupledComponentsCustomizer<?> customizer = (CoupledComponentsCustomizer<?>) BeanCustomizers.addAndCustomize(step, "addFORM_COMPONENT", CheckboxComponent.class);
        CheckboxComponent accept = (CheckboxComponent) beans.get(2).getBean();
        Window dialog = SwingUtilities.getWindowAncestor((Component) customizer);
        JTree tree = customizer.getTree();
        assertEquals(List.of("newsletter", "email"), rows(tree));

        SwingUtilities.invokeAndWait(() -> {
            Rectangle row = tree.getRowBounds(1);
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    row.x + row.width / 2, row.y + row.height / 2, 1, false));
        });
        String emailId = beans.get(1).getId();
        assertEquals(List.of(emailId), checkedIds(tree));
        pressKey(dialog, "ctrl Z");
        assertEquals(List.of(), checkedIds(tree));
        pressKey(dialog, "ctrl Y");
        assertEquals(List.of(emailId), checkedIds(tree));

        AbstractButton inverse = (AbstractButton) find((Component) customizer,
                c -> c instanceof AbstractButton && "Inverse coupling".equals(((AbstractButton) c).getText()));
        SwingUtilities.invokeAndWait(inverse::doClick);
        assertTrue(accept.isInverseCoupling());
        pressKey(dialog, "ctrl Z");
        assertFalse(accept.isInverseCoupling());
        BeanCustomizers.ok(customizer);
        assertEquals(List.of(emailId), accept.getCoupledComponentIds());
        SwingUtilities.invokeAndWait(window::dispose);
    }

    /** The radio button's coupling customizer leaves out every radio button of its own variable, not only itself. */
    @Test
    void radioButtonsOfTheSameVariableAreLeftOut() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        ConfigurationView window = InstallerStepTest.open(project);
        InstallerGroupStep step = InstallerStepTest.showStep(window, InstallerGroupStep.class);
        List<Setting> beans = project.getBeanConfigs(InstallerGroupStep.BEANS_PATH);
        radioButton(step, beans, "no", "answer");
        radioButton(step, beans, "express", "mode");
        InstallerStepTest.addBean(step, "addFORM_COMPONENT", CheckboxComponent.class);
        beans.get(2).setLabel("accept");
        radioButton(step, beans, "yes", "answer");
        CoupledComponentsCustomizer<?> customizer = (CoupledComponentsCustomizer<?>) BeanCustomizers.customize(step);
        assertEquals(List.of("express", "accept"), rows(customizer.getTree()));
        BeanCustomizers.ok(customizer);
        SwingUtilities.invokeAndWait(window::dispose);
    }

    private static void radioButton(InstallerGroupStep step, List<Setting> beans, String name, String variableName) throws Exception {
        InstallerStepTest.addBean(step, "addFORM_COMPONENT", SingleRadiobuttonComponent.class);
        Setting setting = beans.get(beans.size() - 1);
        setting.setLabel(name);
        ((SingleRadiobuttonComponent) setting.getBean()).setVariableName(variableName);
    }

    private static List<String> checkedIds(JTree tree) {
        return ((CouplingTree) tree.getModel()).getCheckedIds();
    }

    private static List<String> rows(JTree tree) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < tree.getRowCount(); i++) {
            rows.add(tree.getPathForRow(i).getLastPathComponent().toString());
        }
        return rows;
    }
}
