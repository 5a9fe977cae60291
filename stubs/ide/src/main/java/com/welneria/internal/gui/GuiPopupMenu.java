// Stand-in for the desktop tool's GuiPopupMenu (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class GuiPopupMenu extends javax.swing.JPopupMenu {
}
