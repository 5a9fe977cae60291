// Stand-in for the desktop tool's ButtonPanelBuilder (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.buttons;

public class ButtonPanelBuilder {
    public static final java.lang.Object EXTRA_SECTION = null;
    public static final java.lang.Object MAIN_SECTION = null;
    public void addButton(javax.swing.Action p0, java.lang.Object p1) {}
    public void addSecondaryButton(com.welneria.internal.gui.SimpleAction p0, java.lang.Object p1) {}
    public void addSeparator(java.lang.Object p0) {}
}
