// Stand-in for the desktop tool's InputDialog (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class InputDialog extends com.welneria.internal.gui.BaseDialog {
    public InputDialog() { super((java.awt.Component) null); }
    public static class Validator {
        public boolean isValidInputText(java.lang.String p0, com.welneria.internal.gui.InputDialog p1) { return false; }
    }
}
