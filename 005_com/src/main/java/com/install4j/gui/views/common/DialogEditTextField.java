/*
 * Provides a tool button bound to a text field that opens a dialog for editing the field's text.
 * Alt+L pressed in the field fires the same action as a click. When the dialog is confirmed, the
 * text is copied back, an active table cell edit around the button is stopped, and the nearest
 * enclosing WizardStep is refreshed. The dialog refuses text that contains a line break.
 */
package com.install4j.gui.views.common;

import com.welneria.codeeditor.editor.CodeTextArea;
import com.welneria.internal.gui.KeyboardShortcuts;
import com.welneria.internal.gui.ToolButton;
import com.install4j.MessageDialogs;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.WizardStep;
import com.install4j.gui.views.installer.editor.FrameProvider;

import java.awt.event.KeyEvent;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

public abstract class DialogEditTextField extends ToolButton implements FrameProvider {
    private static final KeyStroke KEY_SHORTCUT = KeyStroke.getKeyStroke(KeyEvent.VK_L, KeyEvent.ALT_DOWN_MASK);

    private JTextField textField;
    private FrameSource frameSource;

    public DialogEditTextField(JTextField textField, FrameSource frameSource) {
        this.textField = textField;
        this.frameSource = frameSource;
        addActionListener(e -> openEditDialog());
        // The shortcut is registered on the text field but re-fires this button's action event.
        // Keyboard and mouse therefore both reach openEditDialog through the listener added just
        // above.
        KeyboardShortcuts.registerShortcut(0, this, textField, e -> {
            fireActionPerformed(e);
        }, KEY_SHORTCUT.getKeyCode(), KEY_SHORTCUT.getModifiers());
        setToolTipText("Edit in dialog" + KeyboardShortcuts.getShortcutText(KEY_SHORTCUT));
    }

    private void openEditDialog() {
        // The dialog is given a null title. getDialogTitle is consulted only for the line-break
        // warning.
        EditDialog dlg = new EditDialog(this, null);
        dlg.setEditorText(textField.getText());
        dlg.setVisible(true);
        // On cancel the field keeps its old text and finishEditing is not called.
        if (!dlg.isCanceled()) {
            textField.setText(dlg.getEditorText());
            finishEditing();
        }
    }

    @Override
    public ownerView getFrame() {
        return frameSource.getFrame();
    }

    protected String getDialogTitle() {
        return null;
    }

    /**
     * The cell editor is stopped first so the new text is pushed into the table before the step
     * refreshes. Either ancestor lookup may find nothing, and that part is then skipped.
     */
    protected void finishEditing() {
        JTable table = (JTable) SwingUtilities.getAncestorOfClass(JTable.class, this);
        if (table != null) {
            TableCellEditor cellEditor = table.getCellEditor();
            if (cellEditor != null) {
                cellEditor.stopCellEditing();
            }
        }

        WizardStep step = (WizardStep) SwingUtilities.getAncestorOfClass(WizardStep.class, this);

        if (step != null) {
            step.refresh();
        }
    }

    private class EditDialog extends TextEditDialog {

        public EditDialog(FrameProvider parent, String title) {
            super(parent, title);
        }

        @Override
        protected void onOk() {
            // Multi-line text is refused. A message is shown, and the caret is placed just after
            // the first break: for "ab\ncd" the break is at index 2, so the caret goes to 3. The
            // editor is focused, and returning before super.onOk() keeps the dialog open.
            if (getEditorText().contains("\n")) {
                MessageDialogs.showMessage(this, "Line breaks are not allowed", DialogEditTextField.this.getDialogTitle(), 2);
                CodeTextArea textArea = (CodeTextArea) getEditor();
                textArea.setCaretPosition(getEditorText().indexOf("\n") + 1);
                textArea.focusEditor();
                return;
            }
            super.onOk();
        }
    }
}
