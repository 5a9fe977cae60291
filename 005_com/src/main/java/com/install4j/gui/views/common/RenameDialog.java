/*
 * Provides a dialog that edits a NamedConfig's name and optional custom ID. showDialog builds and
 * shows it, disposes it, then detaches the property listener the dialog attached to the config. It
 * returns true only if the dialog was not canceled and the config fired a property change while
 * the listener was attached. onOk checks the inputs in a fixed sequence, asks the NameValidator
 * about uniqueness, and writes name and ID into the config before closing.
 */
package com.install4j.gui.views.common;

import com.welneria.internal.gui.DialogIcons;
import com.welneria.internal.gui.StandardDialog;
import com.welneria.internal.gui.field.SimpleTextField;
import com.exe4j.ui.decoration.FieldDecorator;
import com.install4j.MessageDialogs;
import com.install4j.config.NamedConfig;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class RenameDialog extends StandardDialog {
    public static final String CUSTOM_ID_CHECKBOX_NAME = "customIdCheckBox";
    public static final String NAME_FIELD_NAME = "nameTextField";
    public static final String ID_FIELD_NAME = "idTextField";

    /**
     * Both checks receive the config being edited as the second argument.
     */
    public interface NameValidator {
        boolean isIdAvailable(String id, Object c);

        boolean isNameAvailable(String name, Object c);
    }

    private String dialogTitle;
    private String messageText;
    private NamedConfig config;
    private NameValidator validator;
    private boolean newEntry;
    private FieldDecorator nameDecorator;
    private boolean showVariables;
    private PropertyChangeListener changeListener;

    private JTextField nameField;
    private JCheckBox customIdCheckBox;
    private JTextField idField;

    /**
     * Set to true by the config listener on any property change and never reset in this class.
     */
    public boolean changed;

    public static boolean showDialog(Window parent, String message, NamedConfig config, NameValidator validator, boolean newEntry, FieldDecorator nameDecorator, boolean showVariables) {
        RenameDialog dialog = new RenameDialog(parent, message, config, validator, newEntry, nameDecorator, showVariables);
        dialog.setVisible(true);
        dialog.dispose();
        // The listener is removed only after dispose, so the setName and setCustomId calls made in
        // onOk still count as changes.
        config.removePropertyChangeListener(dialog.changeListener);
        return !dialog.isCanceled() && dialog.changed;
    }

    private RenameDialog(Window parent, String messageText, NamedConfig config, NameValidator validator, boolean newEntry, FieldDecorator nameDecorator, boolean showVariables) {
        super(parent);
        initialize(messageText, config, validator, newEntry, nameDecorator, showVariables);
    }

    private void initialize(String messageText, NamedConfig config, NameValidator validator, boolean newEntry, FieldDecorator nameDecorator, boolean showVariables) {
        this.messageText = messageText;
        this.config = config;
        this.validator = validator;
        this.newEntry = newEntry;
        this.nameDecorator = nameDecorator;
        this.showVariables = showVariables;

        // The title is "New" only for an existing entry (newEntry false) whose stored name is
        // empty. Every other case, including every new entry, gets "Rename".
        if (!newEntry && config.getName(false).isEmpty()) {
            dialogTitle = "New";
        } else {
            dialogTitle = "Rename";
        }
        // Any property change on the config sets the flag, whether or not the value actually
        // differs.
        changeListener = evt -> changed = true;
        config.addPropertyChangeListener(changeListener);
        initDialog();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The dialog itself listens to the checkbox. Its events only toggle the ID field; all
        // other actions go to the base dialog.
        if (e.getSource() == customIdCheckBox) {
            updateIdFieldState();
        } else {
            super.actionPerformed(e);
        }
    }

    @Override
    protected String getWindowTitle() {
        return dialogTitle;
    }

    @Override
    protected int getPreferredDialogWidth() {
        return 400;
    }

    @Override
    protected int getPreferredDialogHeight() {
        return -1;
    }

    @Override
    protected void createControls() {
        super.createControls();
        nameField = new SimpleTextField(config.getName(false));
        nameField.setName(NAME_FIELD_NAME);
        if (showVariables) {
            nameField.putClientProperty("showI18nVariables", true);
        }
        idField = new SimpleTextField(config.getCustomId());
        idField.setName(ID_FIELD_NAME);

        // The checkbox starts selected when the config already holds a non-empty custom ID.
        customIdCheckBox = new JCheckBox("Custom ID: ", !config.getCustomId().isEmpty());
        customIdCheckBox.setName(CUSTOM_ID_CHECKBOX_NAME);

        // Brings the ID field's enabled state in line with the checkbox's initial state.
        updateIdFieldState();
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        customIdCheckBox.addActionListener(RenameDialog.this);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                nameField.requestFocus();
            }

        });
    }

    @Override
    protected JComponent createContentPanel() {
        // The icon sits alone in the first column and spans all rows. The message spans the first
        // row. The name field fills the second row, wrapped by the decorator when one is given,
        // and the checkbox and ID field share the third.
        JPanel panel = new JPanel(new MigLayout("insets 0", "[]10[][grow]", "[]unrel[][]"));
        JLabel infoIcon = new JLabel(DialogIcons.MESSAGE_ICON);
        panel.add(infoIcon, "spany, aligny top");
        JLabel message = new JLabel(messageText);
        panel.add(message, "spanx");
        panel.add(nameDecorator == null ? nameField : nameDecorator.decorate(nameField), "skip, spanx, growx");
        panel.add(customIdCheckBox, "newline, skip");
        panel.add(idField, "growx");
        return panel;
    }

    @Override
    protected void onOk() {
        // An empty name is rejected only for existing entries. "   " trims to empty and is refused
        // unless newEntry is true.
        if (!newEntry && nameField.getText().trim().isEmpty()) {
            MessageDialogs.showMessage(this, "The name must not be empty.", null, 2);
            nameField.requestFocus();
            return;
        }
        // ID checks run only with the checkbox selected. The trimmed ID must be non-empty and must
        // not start with a digit ("1abc" fails, "a1" passes), and the validator must report it as
        // available. Each failure shows a message, focuses the ID field and keeps the dialog open.
        if (customIdCheckBox.isSelected()) {
            String newId = idField.getText().trim();
            if (newId.isEmpty()) {
                MessageDialogs.showMessage(this, "The custom ID must not be empty.", null, 2);
                idField.requestFocus();
                return;
            }
            if (Character.isDigit(newId.charAt(0))) {
                MessageDialogs.showMessage(this, "The custom ID must not start with a digit.", null, 2);
                idField.requestFocus();
                return;
            }
            if (!validator.isIdAvailable(newId, config)) {
                MessageDialogs.showMessage(this, "This custom ID already exists.", null, 2);
                idField.requestFocus();
                return;
            }
        }

        String newName = nameField.getText().trim();
        // The name, possibly empty for a new entry, is checked for uniqueness only after the ID
        // checks pass.
        if (!validator.isNameAvailable(newName, config)) {
            MessageDialogs.showMessage(this, "This name already exists. Please enter a different name", null, 2);
            nameField.requestFocus();
            return;
        }

        // The config is modified only after every check has passed. When the checkbox is cleared,
        // the custom ID is set to an empty string.
        config.setName(newName);
        config.setCustomId(customIdCheckBox.isSelected() ? idField.getText().trim() : "");

        super.onOk();
    }

    private void updateIdFieldState() {
        idField.setEnabled(customIdCheckBox.isSelected());
    }

}
