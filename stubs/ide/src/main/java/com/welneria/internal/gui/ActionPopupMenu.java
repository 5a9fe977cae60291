// Stand-in for the desktop tool's ActionPopupMenu (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class ActionPopupMenu extends javax.swing.JPopupMenu {
    /** An action's item; icons are blank here, so an action without a name shows its description. */
    @Override public javax.swing.JMenuItem add(javax.swing.Action action) {
        javax.swing.JMenuItem item = super.add(action);
        if (action.getValue(javax.swing.Action.NAME) == null) item.setText((java.lang.String) action.getValue(javax.swing.Action.SHORT_DESCRIPTION));
        return item;
    }
}
