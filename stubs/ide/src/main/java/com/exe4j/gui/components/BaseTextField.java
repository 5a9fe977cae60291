// Stand-in for the desktop tool's BaseTextField (framework not in the tree; see README, stubs/ide).
package com.exe4j.gui.components;

public class BaseTextField extends javax.swing.JTextField {
}
