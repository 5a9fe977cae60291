// Stand-in for the desktop tool's InsetsExComboBox (framework not in the tree; see README, stubs/ide).
package com.jidesoft.combobox;

public class InsetsExComboBox extends javax.swing.JComboBox {
}
