/*
 * Edit dialog for a program group link to a URL: it adds a target URL field and a favicon checkbox
 * below the shared display-name and icon fields, and copies values between them and a
 * ProgramGroupUrlConfig. It follows the same order as the inherited panel: initLayout creates the
 * controls, createEntryContent places them, loadEntry fills them from a config, isInputValid
 * requires a non-empty URL, and saveEntry marks changed fields before writing the values back.
 */
package com.install4j.gui.views.installer.beaninfos.programgroup;

import com.welneria.internal.gui.TitledSeparator;
import com.install4j.gui.views.tree.FolderNode;
import com.install4j.runtime.beans.screens.components.ProgramGroupUrlConfig;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class ProgramGroupUrlEditor extends ProgramGroupEntryEditPanel<ProgramGroupUrlConfig> {

    public static final String urlFieldName = "urlTextField";
    public static final String faviconCheckboxName = "faviconCheckbox";

    private JTextField urlField;
    private JCheckBox faviconCheckbox;

    public ProgramGroupUrlEditor(ProgramGroupEntriesTree programGroupEntriesTree) {
        super(programGroupEntriesTree);
    }

    @Override
    protected String getDialogTitle() {
        return "Edit Program Group URL Link";
    }

    @Override
    protected void initLayout() {
        // createEntryContent adds the controls made here, so they must exist before it runs.
        super.initLayout();

        urlField = new com.welneria.internal.gui.fields.ExtendedTextField();
        urlField.setName(urlFieldName);

        faviconCheckbox = new JCheckBox("Use favicon from the above URL");
        faviconCheckbox.setName(faviconCheckboxName);
    }

    @Override
    protected JComponent createEntryContent() {
        // Two columns: a label on the left and a field in the second column, which fills and
        // grows. wrap starts a new row after every two cells, and the separators and favicon
        // checkbox use spanx to take a whole row.
        JPanel urlEditorContent = new JPanel(new MigLayout("insets 0, wrap", "[][fill, grow]", "[][][]para[][][]unrel"));

        urlEditorContent.add(new TitledSeparator("Mandatory settings"), "spanx, growx");
        urlEditorContent.add(new JLabel("Display name:"));
        urlEditorContent.add(wrapTextField(getDisplayNameField()));
        urlEditorContent.add(new JLabel("Target URL:"));
        urlEditorContent.add(wrapTextField(urlField));

        urlEditorContent.add(new TitledSeparator("Optional settings"), "spanx, growx");
        urlEditorContent.add(new JLabel("Display icon:"));
        urlEditorContent.add(wrapTextField(getIconField(), new IconFileChooser()));

        urlEditorContent.add(faviconCheckbox, "spanx");

        return urlEditorContent;
    }

    @Override
    public void loadEntry(ProgramGroupUrlConfig programGroupUrlConfig, FolderNode parentFolderNode) {
        super.loadEntry(programGroupUrlConfig, parentFolderNode);
        urlField.setText(programGroupUrlConfig.getUrl());
        faviconCheckbox.setSelected(programGroupUrlConfig.isFavicon());
    }

    @Override
    protected boolean isInputValid() {
        // Valid only if the base checks pass and the URL field has text; because of && the URL is
        // checked only after the base checks succeed.
        return super.isInputValid() && !requireNotEmpty(urlField, "target URL");
    }

    @Override
    protected void saveEntry(ProgramGroupUrlConfig programGroupUrlConfig) {
        super.saveEntry(programGroupUrlConfig);

        // Changes are marked against the config's old values, so these calls must come before the
        // setters below.
        markIfTextChanged(urlField, programGroupUrlConfig.getUrl());
        markIfCheckChanged(faviconCheckbox, programGroupUrlConfig.isFavicon());

        // The URL is stored trimmed, so surrounding spaces typed in the field are dropped.
        programGroupUrlConfig.setUrl(urlField.getText().trim());
        programGroupUrlConfig.setFavicon(faviconCheckbox.isSelected());
    }

}
