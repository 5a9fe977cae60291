// Stand-in for the desktop tool's PropertyValueRenderer (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.properties;

/** Shows a property value as text (file lists by path, scripts by their code). */
public class PropertyValueRenderer extends javax.swing.table.DefaultTableCellRenderer {
    @Override protected void setValue(java.lang.Object value) { setText(BasicPropertyTable.toText(value)); }
}
