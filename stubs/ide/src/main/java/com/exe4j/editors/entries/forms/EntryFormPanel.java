// Stand-in for the desktop tool's EntryFormPanel (framework not in the tree; see README, stubs/ide).
package com.exe4j.editors.entries.forms;

public class EntryFormPanel extends javax.swing.JPanel {
}
