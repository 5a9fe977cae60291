package com.install4j.gui.views;

import com.exe4j.language.LanguageRegistry;
import com.exe4j.language.config.LanguageConfig;
import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.codesigning.ApplicationInfoStep;
import com.install4j.gui.views.codesigning.LanguagesStep;
import com.install4j.gui.views.codesigning.languages.LanguageList;
import com.install4j.gui.views.common.LanguageComboBox;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;

import static com.install4j.gui.views.MainWindowTest.find;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class LanguagesStepTest {

    /** On the languages step, the principal language chosen and an additional language added stay in the project; the language dialog options need an additional language. */
    @Test
    void principalAndAdditionalLanguagesKept() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        SwingUtilities.invokeAndWait(() -> {
            ConfigurationView window = Install4JApplication.getInstance().openWindow(project);
            window.setVisible(true);
            GeneralSettingsView settings = window.getView(GeneralSettingsView.class);
            Component languages = settings.getSteps().stream().filter(LanguagesStep.class::isInstance).findFirst().orElseThrow();
            settings.showStep(languages);

            List<Component> combos = ofType((Container) languages, LanguageComboBox.class, new ArrayList<>());
            LanguageComboBox principal = (LanguageComboBox) combos.get(0);
            assertEquals("en", principal.getSelectedLanguage().getId());
            List<Component> checkBoxes = ofType((Container) languages, JCheckBox.class, new ArrayList<>());
            assertEquals(2, checkBoxes.size());
            assertFalse(checkBoxes.get(0).isEnabled(), "no additional language yet");

            principal.setSelectedItem(LanguageRegistry.getInstance().findLanguage("de"));
            LanguageConfig config = project.getApplicationConfig().getLanguageConfig();
            assertEquals("de", config.getLanguageSettings().getPrincipalLanguageId());

            LanguageComboBox additional = (LanguageComboBox) combos.get(1);
            additional.setSelectedItem(LanguageRegistry.getInstance().findLanguage("fr"));
            ((AbstractButton) find(languages, LanguageList.ADD_BUTTON)).doClick();
            assertTrue(checkBoxes.get(0).isEnabled());
            settings.showStep(settings.getSteps().stream().filter(ApplicationInfoStep.class::isInstance).findFirst().orElseThrow());
            assertEquals(List.of("fr"), config.getAdditionalLanguageIds());

            settings.showStep(languages);
            assertEquals("de", principal.getSelectedLanguage().getId());
            window.dispose();
        });
    }

    private static List<Component> ofType(Container root, Class<?> type, List<Component> found) {
        for (Component child : root.getComponents()) {
            if (type.isInstance(child)) {
                found.add(child);
            } else if (child instanceof Container) {
                ofType((Container) child, type, found);
            }
        }
        return found;
    }
}
