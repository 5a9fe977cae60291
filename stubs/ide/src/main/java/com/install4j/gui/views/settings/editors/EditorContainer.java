// Stand-in for the desktop tool's EditorContainer (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.settings.editors;

/** Shows a property editor over a value in a dialog; OK saves the editor's fields into the value. */
public class EditorContainer extends javax.swing.JPanel {
    /** True when the user saved the edit with OK. */
    public boolean edit(PropertyEditor editor, Object value, java.awt.Component parent) {
        editor.getDataObject().setValue(value);
        editor.loadValues();
        if (javax.swing.JOptionPane.showConfirmDialog(parent, editor.getPanel(), editor.getTitle(), javax.swing.JOptionPane.OK_CANCEL_OPTION,
                javax.swing.JOptionPane.PLAIN_MESSAGE) != javax.swing.JOptionPane.OK_OPTION) {
            return false;
        }
        editor.saveValues();
        return true;
    }
}
