// Stand-in for the desktop tool's PopupPanel (framework not in the tree; see README, stubs/ide).
package com.jidesoft.combobox;

public class PopupPanel extends javax.swing.JPanel {
}
