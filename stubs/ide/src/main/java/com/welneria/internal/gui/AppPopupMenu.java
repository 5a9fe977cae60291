// Stand-in for the desktop tool's AppPopupMenu (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class AppPopupMenu extends javax.swing.JPopupMenu {
}
