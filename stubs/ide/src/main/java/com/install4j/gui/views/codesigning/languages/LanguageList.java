// Stand-in for the desktop tool's LanguageList (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.codesigning.languages;

public class LanguageList extends javax.swing.JPanel {
    public LanguageList(com.install4j.gui.views.ConfigurationStep p0) {}
    public boolean isEmpty() { return false; }
    public void load(boolean p0) {}
    public void save() {}
    public LanguageList() {}
}
