/*
 * Provides in-place renaming for the definition tree: a text field editor wrapped in Swing's
 * DefaultTreeCellEditor, showing the icon the panel's renderer gives the edited node.
 * isCellEditable allows editing only for a selection the panel can rename, and disables the
 * panel's actions as soon as editing is allowed. editingStopped and editingCanceled re-enable them
 * and recompute their states. The focus listener on the text field keeps editing open across a
 * temporary focus loss and ends it when focus moves permanently to another component.
 */
package com.install4j.gui.views.tree;

import com.welneria.internal.gui.GuiIcons;
import com.welneria.internal.gui.text.ExtendedTextField;
import com.install4j.gui.views.common.TreeCellFieldEditor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.EventObject;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.TreePath;

public class DefinitionTreeCellEditor extends DefaultTreeCellEditor implements FocusListener, CellEditorListener {
    private DefinitionTreePanel panel;
    private DefinitionTreeRenderer renderer;
    private TreeCellFieldEditor fieldEditor;
    /**
     * True between a temporary focus loss of the text field and the next focus gain; while it is
     * true, actionPerformed does not start editing.
     */
    private boolean focusLostTemporarily;

    public DefinitionTreeCellEditor(DefinitionTreePanel panel, DefinitionTreeRenderer renderer, TreeCellFieldEditor fieldEditor) {
        super(panel.getTree(), renderer.getDelegateRenderer(), fieldEditor);
        this.panel = panel;
        this.renderer = renderer;
        this.fieldEditor = fieldEditor;
        // The editor listens to itself, so editingStopped and editingCanceled below run for every
        // end of an edit and restore the panel's actions.
        addCellEditorListener(this);
        final JTextField textField = GuiIcons.resolveTextField(fieldEditor.getTextField());
        textField.addFocusListener(this);
        GuiIcons.configureTextField(textField);
        // A single click on an editable selection starts editing, instead of the field editor's
        // own click count.
        fieldEditor.setClickCountToStart(1);
    }

    public void refreshUi() {
        renderer.updateUI();
        SwingUtilities.updateComponentTreeUI(fieldEditor.getEditorPanel());
    }

    @Override
    public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row) {
        // Rendering the value first lets the panel's renderer compute its icon for this node.
        // After super has set editingIcon from the delegate renderer, that icon is replaced with
        // the panel renderer's icon.
        renderer.getTreeCellRendererComponent(tree, value, isSelected, expanded, leaf, row, false);
        final Component c = super.getTreeCellEditorComponent(tree, value, isSelected, expanded, leaf, row);
        editingIcon = renderer.getIcon();
        return c;
    }

    public JTextField getTextField() {
        return fieldEditor.getTextField();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // DefaultTreeCellEditor's actionPerformed is its click-timer callback that starts editing.
        // It is passed on only when panel.canTransfer() is false and focus has not just been lost
        // temporarily.
        if (!panel.canTransfer()) {
            if (!focusLostTemporarily) {
                super.actionPerformed(e);
            }
        }
    }

    @Override
    public boolean isCellEditable(EventObject event) {
        TreePath selectionPath = panel.getTree().getSelectionPath();
        // A null selection is rejected before canRename is asked. A true result also disables the
        // panel's actions, because an edit is about to start.
        boolean b = (selectionPath != null && panel.canRename(selectionPath)) && super.isCellEditable(event);
        if (b) {
            panel.setActionsEnabled(false);
        }
        return b;
    }

    @Override
    public void editingCanceled(ChangeEvent e) {
        // Canceling is handled exactly like stopping, so the actions disabled in isCellEditable
        // come back in both cases.
        editingStopped(e);
    }

    @Override
    public void editingStopped(ChangeEvent e) {
        panel.setActionsEnabled(true);
        // setActionsEnabled(true) enables every action regardless of selection, so the
        // per-selection states must be recomputed right after it.
        panel.updateActionStates(panel.getTree().getSelectionPaths());
    }

    @Override
    public void focusGained(FocusEvent e) {
        focusLostTemporarily = false;
    }

    @Override
    public void focusLost(FocusEvent e) {
        // A temporary loss, such as one to another window, keeps the editor open. A permanent loss
        // to a known component stops the edit, which commits it, and hands focus to that
        // component. A null opposite component leaves the edit running.
        if (e.isTemporary()) {
            focusLostTemporarily = true;
        } else {
            // remove editor when clicking outside
            if (e.getOppositeComponent() != null) {
                tree.stopEditing();
                e.getOppositeComponent().requestFocus();
            }
        }
    }

    /**
     * A text cell editor that lets the panel configure the field for each value before it is
     * shown.
     */
    public static class DefinitionTreeTextEditor extends TreeCellFieldEditor {
        private DefinitionTreePanel panel;

        public DefinitionTreeTextEditor(DefinitionTreePanel panel, boolean validatable, boolean showI18nVariables) {
            super(createTextField(validatable, showI18nVariables), panel, panel.getTree(), panel.getOwnerView());
            this.panel = panel;
        }

        @Override
        public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row) {
            panel.configureField(getTextField(), value);
            return super.getTreeCellEditorComponent(tree, value, isSelected, expanded, leaf, row);
        }

        private static JTextField createTextField(boolean validatable, boolean showI18nVariables) {
            final JTextField textField = new ExtendedTextField();
            // use the height of a label for the text field
            textField.setPreferredSize(new Dimension(100, new JLabel(" ").getPreferredSize().height));
            if (!validatable) {
                textField.putClientProperty("buttonVisible", false);
            } else {
                textField.putClientProperty("showI18nVariables", showI18nVariables);
            }
            return textField;
        }
    }
}
