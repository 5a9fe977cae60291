// Stand-in for the desktop tool's RowEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans.editors;

public class RowEditor extends javax.swing.JPanel {
}
