// Stand-in for the desktop tool's ButtonBar (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.buttons;

/** A row (horizontal) or column of buttons in the order they are added; the position constants are not told apart. */
public class ButtonBar extends javax.swing.JPanel {
    private final boolean horizontal;
    public ButtonBar(boolean horizontal) {
        this.horizontal = horizontal;
        setLayout(new javax.swing.BoxLayout(this, horizontal ? javax.swing.BoxLayout.X_AXIS : javax.swing.BoxLayout.Y_AXIS));
    }
    public static final java.lang.Object FIRST = null;
    public static final java.lang.Object NORMAL = null;
    public void addAction(java.lang.Object action, java.lang.Object position) { addButton(action, position); }
    /** Adds a button, or a button for an action. */
    public void addButton(java.lang.Object buttonOrAction, java.lang.Object position) {
        javax.swing.AbstractButton button = buttonOrAction instanceof javax.swing.AbstractButton ? (javax.swing.AbstractButton) buttonOrAction : new javax.swing.JButton((javax.swing.Action) buttonOrAction);
        // icons are blank here: an action without a name shows its description
        if (!(buttonOrAction instanceof javax.swing.AbstractButton) && ((javax.swing.Action) buttonOrAction).getValue(javax.swing.Action.NAME) == null) button.setText((java.lang.String) ((javax.swing.Action) buttonOrAction).getValue(javax.swing.Action.SHORT_DESCRIPTION));
        button.setAlignmentX(LEFT_ALIGNMENT);
        button.setMaximumSize(new java.awt.Dimension(Short.MAX_VALUE, button.getPreferredSize().height));
        add(button);
    }
    public void addGap(java.lang.Object position) { add(horizontal ? javax.swing.Box.createHorizontalStrut(8) : javax.swing.Box.createVerticalStrut(8)); }
    public void addSeparator(java.lang.Object position) { add(new javax.swing.JSeparator(horizontal ? javax.swing.SwingConstants.VERTICAL : javax.swing.SwingConstants.HORIZONTAL)); }
    public java.awt.Component getPanel() { return this; }
}
