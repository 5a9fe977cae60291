// Stand-in for the desktop tool's BaseAction (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class BaseAction extends javax.swing.AbstractAction {
    public void setActionName(java.lang.String p0) {}
    public void setActionText(java.lang.String p0) {}
    public void actionPerformed(java.awt.event.ActionEvent e) {}
}
