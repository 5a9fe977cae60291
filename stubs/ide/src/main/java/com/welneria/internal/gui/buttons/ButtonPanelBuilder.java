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
    /** A button with the text and component name that runs the command. */
    public javax.swing.JButton addButton(String text, String name, Runnable command) {
        javax.swing.JButton button = new javax.swing.JButton(text);
        button.setName(name);
        button.setMaximumSize(new java.awt.Dimension(Short.MAX_VALUE, button.getPreferredSize().height));
        button.addActionListener(e -> command.run());
        panel.add(button);
        return button;
    }
    public static final String ADD_BUTTON = "addButton";
    public static final String EDIT_BUTTON = "editButton";
    public static final String REMOVE_BUTTON = "removeButton";
    /** Add, Edit and Remove buttons of a list, one under the other; Edit and Remove are enabled while the list has a selection. */
    public static javax.swing.JPanel listButtons(javax.swing.JList<?> list, Runnable add, Runnable edit, Runnable remove) {
        javax.swing.JPanel panel = new javax.swing.JPanel();
        panel.setLayout(new javax.swing.BoxLayout(panel, javax.swing.BoxLayout.Y_AXIS));
        ButtonPanelBuilder builder = new ButtonPanelBuilder(panel);
        builder.addButton("Add", ADD_BUTTON, add);
        javax.swing.JButton[] selectionButtons = {builder.addButton("Edit", EDIT_BUTTON, edit), builder.addButton("Remove", REMOVE_BUTTON, remove)};
        for (javax.swing.JButton button : selectionButtons) button.setEnabled(false);
        list.addListSelectionListener(e -> {
            for (javax.swing.JButton button : selectionButtons) button.setEnabled(!list.isSelectionEmpty());
        });
        return panel;
    }
}
