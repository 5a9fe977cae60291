// Stand-in for the desktop tool's EditAction (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.tree.action;

public class EditAction extends com.welneria.internal.gui.BaseAction {
    public EditAction(javax.swing.JPanel p0) {}
    public EditAction() {}
}
