// Stand-in for the desktop tool's ButtonPanelBuilder (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.buttons;

/** Adds a button per action to a panel, one under the other (sections follow in the order they are added); a button has the action's component name. */
public class ButtonPanelBuilder {
    public static final java.lang.Object EXTRA_SECTION = "extra";
    public static final java.lang.Object MAIN_SECTION = "main";
    private final javax.swing.JPanel panel;
    public ButtonPanelBuilder(javax.swing.JPanel panel) { this.panel = panel; }
    public void addButton(javax.swing.Action action, java.lang.Object section) {
        javax.swing.JButton button = new javax.swing.JButton(action);
        button.setName((String) action.getValue("componentName"));
        button.setMaximumSize(new java.awt.Dimension(Short.MAX_VALUE, button.getPreferredSize().height));
        panel.add(button);
    }
    public void addSecondaryButton(com.welneria.internal.gui.SimpleAction action, java.lang.Object section) { addButton(action, section); }
    public void addSeparator(java.lang.Object section) { panel.add(javax.swing.Box.createVerticalStrut(10)); }
}
