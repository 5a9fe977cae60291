package com.install4j.gui.views.installer.beaninfos.programgroup;

import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.installer.editor.InstallerEditor;
import com.install4j.runtime.beans.actions.desktop.CreateProgramGroupAction;
import com.install4j.runtime.beans.screens.components.ProgramGroupEntryConfig;
import com.install4j.runtime.beans.screens.components.ProgramGroupUrlConfig;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.install4j.gui.views.MainWindowTest.find;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class ProgramGroupUrlDialogTest {

    /** The tree's "Add URL Link" action opens the URL link dialog; what is entered there becomes a program-group entry. */
    @Test
    void addUrlLinkThroughItsDialog() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ConfigurationView window = new ConfigurationView();
        ProgramGroupEntriesPanel panel = new ProgramGroupEntriesPanel(new InstallerEditor());
        panel.setParentWindow(window);
        CreateProgramGroupAction action = new CreateProgramGroupAction();
        action.setAddDefaultLauncherLinks(false);
        action.setProgramGroupEntryConfigs(new ArrayList<>());
        panel.setObject(action);
        window.getContentPane().add(panel);
        window.pack();
        ProgramGroupEntriesTree tree = (ProgramGroupEntriesTree) find(panel, c -> c instanceof ProgramGroupEntriesTree);

        SwingUtilities.invokeLater(() -> tree.getAddUrlLinkAction().actionPerformed(null));
        Window dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            dialog = Arrays.stream(Window.getWindows()).filter(w -> w instanceof ProgramGroupUrlEditor && w.isShowing()).findFirst().orElse(null);
        }
        assertNotNull(dialog, "URL link dialog did not open");
        Window shown = dialog;
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) find(shown, c -> ProgramGroupEntryEditPanel.DISPLAY_NAME_FIELD.equals(c.getName()))).setText("Manual");
            ((JTextField) find(shown, c -> ProgramGroupUrlEditor.urlFieldName.equals(c.getName()))).setText(" https://example.org/manual ");
            ((AbstractButton) find(shown, c -> "okButton".equals(c.getName()))).doClick();
        });
        SwingUtilities.invokeAndWait(() -> { });

        panel.stopEditing();
        List<ProgramGroupEntryConfig> entries = action.getProgramGroupEntryConfigs();
        assertEquals(1, entries.size());
        ProgramGroupUrlConfig link = (ProgramGroupUrlConfig) entries.get(0);
        assertEquals("Manual", link.getName());
        assertEquals("https://example.org/manual", link.getUrl());
        window.dispose();
    }
}
