// Stand-in for the desktop tool's EntryListPanel (framework not in the tree; see README, stubs/ide).
package com.exe4j.components;

public class EntryListPanel extends javax.swing.JPanel {
}
