// Stand-in for the desktop tool's TabbedPane (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class TabbedPane extends javax.swing.JTabbedPane {
}
