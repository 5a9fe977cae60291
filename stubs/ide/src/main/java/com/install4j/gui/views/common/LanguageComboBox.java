// Stand-in for the desktop tool's LanguageComboBox (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common;

import com.exe4j.language.LanguageRegistry;

/** Offers the registry's languages. */
public class LanguageComboBox extends javax.swing.JComboBox<LanguageRegistry.LanguageItem> {
    public LanguageComboBox() { super(LanguageRegistry.getInstance().getLanguages().toArray(new LanguageRegistry.LanguageItem[0])); }
    public LanguageRegistry.LanguageItem getSelectedLanguage() { return (LanguageRegistry.LanguageItem) getSelectedItem(); }
}
