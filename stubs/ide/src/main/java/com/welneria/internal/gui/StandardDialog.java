// Stand-in for the desktop tool's StandardDialog (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class StandardDialog extends com.welneria.internal.gui.BaseDialog {
    public StandardDialog(java.awt.Window p0) { super((java.awt.Component) p0);}
    public StandardDialog() { super((java.awt.Component) null); }
}
