// Stand-in for the desktop tool's PopupMenuButton (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

/** A button with an icon (icons are blank here: the text "Add") that shows its popup menu below itself when pressed. */
public class PopupMenuButton extends javax.swing.JButton {
    public PopupMenuButton(java.lang.Object icon, com.welneria.internal.gui.ActionPopupMenu popupMenu) {
        if (icon instanceof javax.swing.Icon) setIcon((javax.swing.Icon) icon);
        else setText("Add");
        addActionListener(e -> popupMenu.show(this, 0, getHeight()));
    }
}
