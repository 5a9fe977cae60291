// Stand-in for the desktop tool's TreeCellFieldEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common;

public class TreeCellFieldEditor extends javax.swing.DefaultCellEditor {
    /** Edits cells in the text field given. */
    public TreeCellFieldEditor(javax.swing.JTextField p0, java.lang.Object p1, com.welneria.internal.gui.tree.ExtendedTree p2, java.lang.Object p3) { super(p0); _getTextField = p0; }
    public static final java.lang.Object DEFAULT_MODE = null;
    private java.awt.Component _getEditorPanel;
    public java.awt.Component getEditorPanel() { if (_getEditorPanel == null) _getEditorPanel = new javax.swing.JPanel(); return _getEditorPanel; }
    private javax.swing.JTextField _getTextField;
    public javax.swing.JTextField getTextField() { if (_getTextField == null) _getTextField = new javax.swing.JTextField(); return _getTextField; }
    public TreeCellFieldEditor() { super(new javax.swing.JTextField()); }
}
