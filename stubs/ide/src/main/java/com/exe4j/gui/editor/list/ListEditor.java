// Stand-in for the desktop tool's ListEditor (framework not in the tree; see README, stubs/ide).
package com.exe4j.gui.editor.list;

public class ListEditor extends javax.swing.JPanel {
}
