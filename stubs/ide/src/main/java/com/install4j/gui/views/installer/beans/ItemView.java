// Stand-in for the desktop tool's ItemView (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

public class ItemView extends javax.swing.JPanel {
}
