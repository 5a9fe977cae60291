// Stand-in for the desktop tool's LocalizationFileEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common;

/** The localization file's field in a panel. */
public class LocalizationFileEditor extends javax.swing.JPanel {
    private final javax.swing.JTextField inputField;
    private final javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout());
    public LocalizationFileEditor(com.exe4j.binding.ConfigTextField field, com.install4j.gui.views.codesigning.languages.LanguageList languages, java.lang.Object p2, com.install4j.gui.views.ConfigurationStep step, com.install4j.gui.views.codesigning.languages.LocalizationEditorFactory factory, com.install4j.gui.ownerView frame, com.install4j.gui.views.ConfigurationStep p6, java.lang.Enum kind) {
        inputField = field;
        panel.add(field);
    }
    public javax.swing.JTextField getInputField() { return inputField; }
    public javax.swing.JPanel getPanel() { return panel; }
}
