// Stand-in for the desktop tool's ModuleEntryEditor (framework not in the tree; it shows this module's module
// forms, so it is here and not in stubs/ide; see README).
package com.install4j.gui.views.modules;

import com.exe4j.editors.entries.forms.EntryFormPanel;
import com.exe4j.model.BaseConfigProvider;
import com.exe4j.model.ConfigEntry;
import com.install4j.jdk.JdkResolver;
import com.install4j.jdk.WindowJdkProgress;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import java.awt.BorderLayout;
import java.awt.FlowLayout;

/** The editor of a module list's entries: a module entry's names (the module-names form) in a dialog, with the modules of the selected JDK. */
public class ModuleEntryEditor extends com.exe4j.editors.entries.forms.EntryEditor {
    public static final String ALL_MODULES_BUTTON_NAME = "allModulesButton";
    private final com.exe4j.components.EntryListPanel<?> list;
    private final ModuleEditorContext moduleEditorContext;

    public ModuleEntryEditor(com.exe4j.components.EntryListPanel<?> list, com.exe4j.editors.entries.EditorContext context, Object moduleEditorContext) {
        this.list = list;
        this.moduleEditorContext = (ModuleEditorContext) moduleEditorContext;
        addForm("Module Entry", new ModuleNamesEditor((BaseConfigProvider) moduleEditorContext));
    }

    /** The module entry's form in a modal dialog with "Show All Modules"; true when OK saved it. */
    @Override
    protected boolean showForm(String kind, EntryFormPanel form, ConfigEntry entry, java.awt.Component parent) {
        JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(list), kind, java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        boolean[] saved = new boolean[1];
        JButton allModules = new JButton(new AllModulesPanel() {
            @Override
            protected JdkResolver.ResolvedJdk resolveJdk() {
                try {
                    return JdkResolver.resolve(moduleEditorContext.getJdkSourceConfig(), new WindowJdkProgress(dialog));
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
        });
        allModules.setName(ALL_MODULES_BUTTON_NAME);
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> {
            if (form.validateInput()) {
                form.saveEntry(entry);
                saved[0] = true;
                dialog.dispose();
            }
        });
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(e -> dialog.dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(allModules);
        buttons.add(ok);
        buttons.add(cancel);
        dialog.getContentPane().add(form, BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.getRootPane().setDefaultButton(ok);
        dialog.pack();
        dialog.setLocationRelativeTo(list);
        dialog.setVisible(true);
        return saved[0];
    }
}
