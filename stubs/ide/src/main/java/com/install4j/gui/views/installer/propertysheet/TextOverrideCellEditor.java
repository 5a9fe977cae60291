// Stand-in for the desktop tool's TextOverrideCellEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.propertysheet;

public class TextOverrideCellEditor extends javax.swing.DefaultCellEditor {
    public TextOverrideCellEditor(com.install4j.gui.views.installer.beans.BeanEditorPane p0) { super(new javax.swing.JTextField());}
    public TextOverrideCellEditor() { super(new javax.swing.JTextField()); }
}
