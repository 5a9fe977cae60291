// Stand-in for the desktop tool's LocalizationFileEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common;

public class LocalizationFileEditor extends javax.swing.JPanel {
    public LocalizationFileEditor(com.exe4j.binding.ConfigTextField p0, com.install4j.gui.views.codesigning.languages.LanguageList p1, java.lang.Object p2, com.install4j.gui.views.ConfigurationStep p3, com.install4j.gui.views.codesigning.languages.LocalizationEditorFactory p4, com.install4j.gui.ownerView p5, com.install4j.gui.views.ConfigurationStep p6, java.lang.Enum p7) {}
    private javax.swing.JTextField _getInputField;
    public javax.swing.JTextField getInputField() { if (_getInputField == null) _getInputField = new javax.swing.JTextField(); return _getInputField; }
    private javax.swing.JPanel _getPanel;
    public javax.swing.JPanel getPanel() { if (_getPanel == null) _getPanel = new javax.swing.JPanel(); return _getPanel; }
    public LocalizationFileEditor() {}
}
