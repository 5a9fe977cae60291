// Stand-in for the desktop tool's ListSelectionDialog (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class ListSelectionDialog extends com.welneria.internal.gui.BaseDialog {
    public ListSelectionDialog() { super((java.awt.Component) null); }
}
