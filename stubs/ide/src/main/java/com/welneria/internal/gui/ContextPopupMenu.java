// Stand-in for the desktop tool's ContextPopupMenu (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class ContextPopupMenu extends javax.swing.JPopupMenu {
}
