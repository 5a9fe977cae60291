// Stand-in for the desktop tool's TreeAction (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.tree;

public class TreeAction extends com.welneria.internal.gui.BaseAction {
    public TreeAction(javax.swing.JPanel p0) {}
    public TreeAction() {}
}
