// Stand-in for the desktop tool's LanguageComboBox (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common;

public class LanguageComboBox extends javax.swing.JComboBox {
    private com.exe4j.language.LanguageRegistry.LanguageItem _getSelectedLanguage;
    public com.exe4j.language.LanguageRegistry.LanguageItem getSelectedLanguage() { if (_getSelectedLanguage == null) _getSelectedLanguage = new com.exe4j.language.LanguageRegistry.LanguageItem(); return _getSelectedLanguage; }
}
