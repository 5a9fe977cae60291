// Stand-in for the desktop tool's BaseAction (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class BaseAction extends javax.swing.AbstractAction {
    public <R> R getTree() { return null; }
    /** The action's name, as menus and buttons show it. */
    public void setActionText(java.lang.String text) { putValue(NAME, text); }
    public void setName(java.lang.String name) { putValue(NAME, name); }
    public void actionPerformed(java.awt.event.ActionEvent e) {}
    public void setActionName(String name) { putValue(NAME, name); }
    public javax.swing.AbstractButton createToolbarButton(boolean small) { return new javax.swing.JButton(this); }
}
