// Stand-in for the desktop tool's InsetsCellEditor (framework not in the tree; see README, stubs/ide).
package com.jidesoft.grid;

public class InsetsCellEditor extends javax.swing.DefaultCellEditor {
    public InsetsCellEditor() { super(new javax.swing.JTextField()); }
}
