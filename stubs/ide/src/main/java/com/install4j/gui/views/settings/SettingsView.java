// Stand-in for the desktop tool's SettingsView (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.settings;

public class SettingsView extends javax.swing.JPanel {
}
