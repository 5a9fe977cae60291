/*
 * Edits a CertificateConfig in one of two selection modes: subject, issuer and serial together, or
 * a single label. createComponents builds the radio group and text fields from the current config,
 * createContentPanel lays them out, and onOk checks the fields of the chosen mode before writing
 * them back. The radio buttons and the label row are shown only when advancedMode is true.
 */
package com.install4j.gui.views.certificate;

import com.welneria.internal.gui.BaseDialog;
import com.welneria.internal.gui.EnumRadioGroup;
import com.welneria.internal.gui.GuiIcons;
import com.welneria.internal.gui.LayoutConstants;
import com.welneria.internal.gui.WrappingLabel;
import com.welneria.internal.gui.text.PlainTextField;
import com.install4j.MessageDialogs;
import com.install4j.config.signing.CertificateConfig;
import com.install4j.config.signing.CertificateSelectionMode;
import com.install4j.gui.ownerView;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class CertificateDialog extends BaseDialog {
    /**
     * These are set as the component names of the four text fields through createField.
     */
    public static final String SUBJECT_FIELD = "subjectTextField";
    public static final String ISSUER_FIELD = "issuerTextField";
    public static final String SERIAL_FIELD = "serialTextField";
    public static final String LABEL_FIELD = "labelTextField";

    private EnumRadioGroup<CertificateSelectionMode> modeGroup;
    private JTextField subjectField;
    private JTextField issuerField;
    private JTextField serialField;
    private JTextField labelField;

    private final ownerView parent;
    private final CertificateConfig config;
    private final boolean advancedMode;

    public CertificateDialog(ownerView parent, CertificateConfig config, boolean advancedMode) {
        super(parent);
        this.parent = parent;
        this.config = config;
        this.advancedMode = advancedMode;
        // The fields above are assigned before this call, so they are already set if setupDialog
        // builds the components and the panel.
        setupDialog();
    }

    @Override
    protected String getDialogTitle() {
        return "Configure Certificate";
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        modeGroup = new EnumRadioGroup<>(CertificateSelectionMode.values());
        modeGroup.setSelectedValue(config.getSelectionMode());
        // The subject, issuer and serial fields are enabled together with the SERIAL button. The
        // label field is enabled with the LABEL button.
        JRadioButton subjectRadioButton = modeGroup.getButton(CertificateSelectionMode.SERIAL);
        JRadioButton labelRadioButton = modeGroup.getButton(CertificateSelectionMode.LABEL);
        subjectField = GuiIcons.enableWithButton(createField(SUBJECT_FIELD, config.getSubject(false)), subjectRadioButton);
        issuerField = GuiIcons.enableWithButton(createField(ISSUER_FIELD, config.getIssuer(false)), subjectRadioButton);
        serialField = GuiIcons.enableWithButton(createField(SERIAL_FIELD, config.getSerial(false)), subjectRadioButton);
        labelField = GuiIcons.enableWithButton(createField(LABEL_FIELD, config.getLabel(false)), labelRadioButton);
    }

    private JTextField createField(String name, String value) {
        PlainTextField tf = new PlainTextField(value);
        tf.setName(name);
        return tf;
    }

    @Override
    protected JComponent createContentPanel() {
        // The layout has two columns, a keyword label and a growing field. Wrap starts a new row
        // after each pair, and spanx items take a whole row.
        JPanel contentPanel = new JPanel(new MigLayout("insets 0, wrap", "[][]"));
        contentPanel.add(new WrappingLabel("Under normal circumstances you should select a certificate from the keystore, this configuration exists for advanced use cases."), "spanx, wrap para");

        // Without advancedMode, neither radio button nor the label row is added, so only subject,
        // issuer and serial are shown.
        if (advancedMode) {
            contentPanel.add(modeGroup.getButton(CertificateSelectionMode.SERIAL), "spanx");
        }
        addRow(contentPanel, "Subject", subjectField);
        addRow(contentPanel, "Issuer", issuerField);
        addRow(contentPanel, "Serial", serialField);
        if (advancedMode) {
            contentPanel.add(modeGroup.getButton(CertificateSelectionMode.LABEL), "spanx");
            addRow(contentPanel, "Label", labelField);
        }

        return contentPanel;
    }

    private void addRow(JPanel contentPanel, String keyword, JTextField field) {
        // In advanced mode the keyword label is indented so each row sits under its radio button.
        // Otherwise no constraint is passed.
        contentPanel.add(new JLabel(keyword + ":"), advancedMode ? "gapleft " + LayoutConstants.INDENT : null);
        contentPanel.add(parent.decorateField(field), "growx");
    }

    @Override
    protected int getPreferredWidth() {
        return 600;
    }

    @Override
    protected int getPreferredHeight() {
        return -1;
    }

    @Override
    protected void onOk() {
        // A null selection matches no mode, so nothing is written and super.onOk is not called.
        switch ((CertificateSelectionMode) modeGroup.getSelectedValue()) {
            case null:
                break;
            case SERIAL:
                // The checks run left to right and stop at the first empty field, so only that
                // field gets focus and a warning.
                if (validateNotEmpty("subject", subjectField) && validateNotEmpty("issuer", issuerField) && validateNotEmpty("serial", serialField)) {
                    config.setSelectionMode(CertificateSelectionMode.SERIAL);
                    config.setSubject(subjectField.getText().trim());
                    config.setIssuer(issuerField.getText().trim());
                    config.setSerial(serialField.getText().trim());
                    // Each mode clears the other mode's fields to "", so the config keeps values
                    // only for the selected mode. Stored values are trimmed, so " abc " becomes
                    // "abc".
                    config.setLabel("");
                    super.onOk();
                }
                break;
            case LABEL:
                if (validateNotEmpty("label", labelField)) {
                    config.setSelectionMode(CertificateSelectionMode.LABEL);
                    config.setSubject("");
                    config.setIssuer("");
                    config.setSerial("");
                    config.setLabel(labelField.getText().trim());
                    super.onOk();
                }
                break;
        }
    }

    /**
     * Text made only of whitespace counts as empty. On failure it focuses the field, shows a
     * warning such as "The serial must not be empty." and returns false.
     */
    private boolean validateNotEmpty(String fieldName, JTextField field) {
        if (field.getText().trim().isEmpty()) {
            field.requestFocus();
            MessageDialogs.showMessage(this, "Invalid input", "The " + fieldName + " must not be empty.", JOptionPane.WARNING_MESSAGE);
            return false;
        }
        return true;
    }
}
