// Stand-in for the desktop tool's ExComboBox (framework not in the tree; see README, stubs/ide).
package com.jidesoft.combobox;

public class ExComboBox extends javax.swing.JComboBox {
}
