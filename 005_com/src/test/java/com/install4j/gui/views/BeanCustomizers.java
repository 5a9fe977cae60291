package com.install4j.gui.views;

import com.install4j.gui.views.installer.beans.BeanPropertyPane;
import com.install4j.gui.views.installer.group.InstallerGroupStep;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.Window;
import java.beans.Customizer;

import static com.install4j.gui.views.MainWindowTest.awaitWindow;
import static com.install4j.gui.views.MainWindowTest.button;
import static com.install4j.gui.views.MainWindowTest.find;
import static org.junit.jupiter.api.Assertions.assertNotNull;

/** Opens a bean's customizer from the main window as the user does: the bean added from "Add", "Customize..." in its sheet. */
final class BeanCustomizers {
    private BeanCustomizers() {
    }

    /** Adds a bean of the class from the add menu and opens its customizer from the sheet's "Customize..." button. */
    static Customizer addAndCustomize(InstallerGroupStep step, String menu, Class<?> beanClass) throws Exception {
        InstallerStepTest.addBean(step, menu, beanClass);
        return customize(step);
    }

    /** Opens the customizer of the bean shown in the step's sheet from its "Customize..." button. */
    static Customizer customize(InstallerGroupStep step) throws Exception {
        AbstractButton customize = (AbstractButton) find(step, BeanPropertyPane.CUSTOMIZE_BUTTON);
        assertNotNull(customize, "no Customize... button in the sheet");
        SwingUtilities.invokeLater(customize::doClick);
        Window dialog = awaitWindow(JDialog.class);
        assertNotNull(dialog, "the customizer did not open");
        return (Customizer) find(dialog, c -> c instanceof Customizer);
    }

    /** Closes the customizer's dialog with OK. */
    static void ok(Customizer customizer) throws Exception {
        Window dialog = SwingUtilities.getWindowAncestor((Component) customizer);
        SwingUtilities.invokeAndWait(() -> button(dialog, "OK").doClick());
    }

}
