// Stand-in for the desktop tool's SettingsView (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.settings;

public class SettingsView extends javax.swing.JPanel {
    private boolean modified;
    public void markModified() { modified = true; }
    public boolean isModified() { return modified; }
}
