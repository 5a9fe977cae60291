// Stand-in for the desktop tool's AssociationEditorHost (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.settings.associations;

/** Holds the association list editor: the project's associations and the settings view they belong to. */
public class AssociationEditorHost extends javax.swing.JPanel {
    private final com.install4j.gui.views.settings.SettingsView parentView;
    private final java.util.List<com.exe4j.config.ConfigEntry> entries;

    public AssociationEditorHost(com.install4j.gui.views.settings.SettingsView parentView, java.util.List<com.exe4j.config.ConfigEntry> entries) {
        this.parentView = parentView;
        this.entries = entries;
    }

    public com.install4j.gui.views.settings.SettingsView getParentView() { return parentView; }
    public java.util.List<com.exe4j.config.ConfigEntry> getEntries() { return entries; }
}
