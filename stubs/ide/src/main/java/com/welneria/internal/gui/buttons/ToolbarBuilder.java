// Stand-in for the desktop tool's ToolbarBuilder (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.buttons;

/** Adds a button per action, with its name, to a tool bar (groups follow in the order they are added). */
public class ToolbarBuilder {
    public static final java.lang.Object DEFAULT_GROUP = "default";
    private final javax.swing.JToolBar toolbar;
    public ToolbarBuilder(javax.swing.JToolBar toolbar) { this.toolbar = toolbar; }
    public void addAction(javax.swing.Action action, java.lang.Object group) {
        javax.swing.JButton button = toolbar.add(action);
        button.setHideActionText(false);
        button.setHorizontalTextPosition(javax.swing.SwingConstants.TRAILING);
        button.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
    }
    public void addSeparator(java.lang.Object group) { toolbar.addSeparator(); }
}
