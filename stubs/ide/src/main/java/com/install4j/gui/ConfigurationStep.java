// Stand-in for the desktop tool's ConfigurationStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui;

public class ConfigurationStep extends javax.swing.JPanel {
}
