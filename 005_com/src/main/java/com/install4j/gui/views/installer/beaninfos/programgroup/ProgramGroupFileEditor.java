/*
 * Edit dialog for a program group link that points to a file: it adds target, arguments and
 * run-as-administrator controls below the shared display-name and icon fields, and copies values
 * between those controls and a ProgramGroupFileConfig. The inherited panel sets the order of
 * calls: initLayout creates the controls, createEntryContent places them, loadEntry fills them
 * from a config, isInputValid gates the save, and saveEntry marks changed fields before writing
 * the values back. The target field's browse button uses an inner chooser that opens a file or
 * directory dialog, starting in directories kept by the owning tree's panel.
 */
package com.install4j.gui.views.installer.beaninfos.programgroup;

import com.welneria.internal.gui.FileChooserHelper;
import com.welneria.internal.gui.TitledSeparator;
import com.install4j.gui.views.common.FileChooserHandler;
import com.install4j.gui.views.tree.FolderNode;
import com.install4j.runtime.beans.screens.components.ProgramGroupFileConfig;
import com.install4j.runtime.filechooser.FileSystemChooserType;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class ProgramGroupFileEditor extends ProgramGroupEntryEditPanel<ProgramGroupFileConfig> {
    /**
     * Names given to the controls through setName in initLayout.
     */
    public static final String targetFileFieldName = "targetFileTextField";
    public static final String argumentsFieldName = "argumentsTextField";
    public static final String runAsAdminCheckboxName = "runAsAdministratorCheckbox";
    /**
     * Filter for the file dialog: the single "*" pattern, shown as "All files", admits any file.
     */
    private String[] wildcardFilters = {"*"};
    private JTextField targetField;
    private JTextField argumentsField;
    private JCheckBox runAsAdminCheckbox;

    public ProgramGroupFileEditor(ProgramGroupEntriesTree programGroupEntriesTree) {
        super(programGroupEntriesTree);
    }

    @Override
    protected String getDialogTitle() {
        return "Edit Program Group File Link";
    }

    @Override
    protected void initLayout() {
        // createEntryContent adds these fields to its panel, so they have to be created here
        // first.
        super.initLayout();

        targetField = new com.welneria.internal.gui.fields.ExtendedTextField();
        targetField.setName(targetFileFieldName);
        argumentsField = new com.welneria.internal.gui.fields.ExtendedTextField();
        argumentsField.setName(argumentsFieldName);
        runAsAdminCheckbox = new JCheckBox("Run as administrator");
        runAsAdminCheckbox.setName(runAsAdminCheckboxName);
    }

    @Override
    protected JComponent createEntryContent() {
        // Two columns: a label on the left and a field in the second column, which fills and
        // grows. wrap starts a new row after every two cells, and the separators and checkbox use
        // spanx to take a whole row.
        JPanel fileChooserContent = new JPanel(new MigLayout("insets 0, wrap", "[][fill, grow]", "[][][]para[][][]unrel"));

        fileChooserContent.add(new TitledSeparator("Mandatory settings"), "spanx, growx");
        fileChooserContent.add(new JLabel("Display name:"));
        fileChooserContent.add(wrapTextField(getDisplayNameField()));
        fileChooserContent.add(new JLabel("Target file:"));
        fileChooserContent.add(wrapTextField(targetField, new FileChooserAdapter()));

        fileChooserContent.add(new TitledSeparator("Optional settings"), "spanx, growx");
        fileChooserContent.add(new JLabel("Display icon:"));
        fileChooserContent.add(wrapTextField(getIconField(), new IconFileChooser()));

        fileChooserContent.add(new JLabel("Arguments:"));
        fileChooserContent.add(wrapTextField(argumentsField));

        fileChooserContent.add(runAsAdminCheckbox, "spanx");

        return fileChooserContent;
    }

    @Override
    public void loadEntry(ProgramGroupFileConfig programGroupFileConfig, FolderNode parentFolderNode) {
        super.loadEntry(programGroupFileConfig, parentFolderNode);
        // The stored target File is turned into text by the inherited getPathString.
        targetField.setText(getPathString(programGroupFileConfig.getTarget()));
        argumentsField.setText(programGroupFileConfig.getArguments());
        runAsAdminCheckbox.setSelected(programGroupFileConfig.isRunAsAdministrator());
    }

    @Override
    protected boolean isInputValid() {
        // Valid only if the base checks pass and the target field has text; because of && the
        // target field is checked only after the base checks succeed.
        return super.isInputValid() && !requireNotEmpty(targetField, "target file");
    }

    @Override
    protected void saveEntry(ProgramGroupFileConfig programGroupFileConfig) {
        super.saveEntry(programGroupFileConfig);
        // The change marks compare the controls with the config's old values, so they must run
        // before the setters below overwrite those values.
        markIfFileChanged(targetField, programGroupFileConfig.getTarget());
        markIfTextChanged(argumentsField, programGroupFileConfig.getArguments());
        markIfCheckChanged(runAsAdminCheckbox, programGroupFileConfig.isRunAsAdministrator());
        programGroupFileConfig.setTarget(stringToFile(targetField.getText()));
        // Arguments are stored trimmed, so "  -x " becomes "-x"; the target text goes to
        // stringToFile untrimmed.
        programGroupFileConfig.setArguments(argumentsField.getText().trim());
        programGroupFileConfig.setRunAsAdministrator(runAsAdminCheckbox.isSelected());
    }

    /**
     * Browse handler for the target field; its plain choose action opens the file dialog, and
     * chooseAlternative throws UnsupportedOperationException.
     */
    private class FileChooserAdapter implements FileChooserHandler {
        @Override
        public File choose(ActionEvent e) {
            return chooseOfType(e, FileSystemChooserType.FILES);
        }

        @Override
        public File chooseAlternative(ActionEvent e) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isChooserTypeSelectable(ActionEvent e) {
            return true;
        }

        @Override
        public File chooseOfType(ActionEvent e, FileSystemChooserType chooserType) {
            // The switch expression has to cover each FileSystemChooserType constant; both dialogs
            // open in a start directory supplied by the panel's chooser directories.
            return switch (chooserType) {
                case FILES ->
                    FileChooserHelper.chooseFile(ProgramGroupFileEditor.this, null, "Choose program group entry", wildcardFilters, "All files", getTree().getPanel().getChooserDirectories().getFilesStartDirectory(false), null);
                case DIRECTORIES ->
                    FileChooserHelper.chooseDirectory(ProgramGroupFileEditor.this, null, "Choose program group entry", getTree().getPanel().getChooserDirectories().getDirectoriesStartDirectory(false));
            };
        }
    }
}
