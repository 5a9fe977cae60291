// Stand-in for the desktop tool's ActionPopupMenu (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class ActionPopupMenu extends javax.swing.JPopupMenu {
}
