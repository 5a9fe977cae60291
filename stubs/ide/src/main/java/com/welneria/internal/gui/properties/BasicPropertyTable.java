// Stand-in for the desktop tool's BasicPropertyTable (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.properties;

/**
 * A table of properties: names in column 0 (drawn by the table's property renderer), values in column 1,
 * edited by type (text, number, check box, choice, file, file list).
 */
public class BasicPropertyTable extends javax.swing.JTable {
    private javax.swing.table.TableCellRenderer nameRenderer;
    private final PropertyValueRenderer valueRenderer = new PropertyValueRenderer();
    private boolean doubleClickEnabled = true;
    private final java.util.Map<java.lang.Class<?>, java.util.function.BiFunction<com.jidesoft.grid.Property, java.lang.Object, java.lang.Object>> dialogEditors = new java.util.HashMap<>();
    /** Values of this type are edited in a dialog: the editor gets the property and its value and answers the new value (null: the value stays). */
    public void setDialogEditor(java.lang.Class<?> type, java.util.function.BiFunction<com.jidesoft.grid.Property, java.lang.Object, java.lang.Object> editor) { dialogEditors.put(type, editor); }
    public BasicPropertyTable() {
        setRowHeight(22);
        putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    }
    protected javax.swing.table.TableCellRenderer createPropertyCellRenderer() { return new PropertyNameCellRenderer(); }
    /** The row that a click there expands or collapses; the rows here are not expandable. */
    public com.jidesoft.grid.Row expandableRowAtPoint(java.awt.Point p0) { return null; }
    /** The row's property with the same name as this one, null if there is none. */
    public com.jidesoft.grid.Property findRowProperty(com.jidesoft.grid.Property property) {
        int row = rowOfProperty(property.getName());
        return row < 0 ? null : propertyAtRow(row);
    }
    public javax.swing.table.TableCellRenderer getActualCellRenderer(int row, int column) { return getCellRenderer(row, column); }
    /** The cell at the point: x is its column, y its row. */
    public java.awt.Point getCellAt(java.awt.Point point) { return new java.awt.Point(columnAtPoint(point), rowAtPoint(point)); }
    public BasicPropertyTableModel<?> getPropertyTableModel() { return (BasicPropertyTableModel<?>) getModel(); }
    public int getRowIndex(com.jidesoft.grid.Property property) { return getPropertyTableModel().getProperties().indexOf(property); }
    public com.jidesoft.grid.Property getSelectedProperty() { return getSelectedRow() < 0 ? null : propertyAtRow(getSelectedRow()); }
    protected boolean needToolTip(int row, int column, java.awt.event.MouseEvent event) { return false; }
    public com.jidesoft.grid.Property propertyAtRow(int row) { return getPropertyTableModel().getPropertyAt(row); }
    /** The row of the property with this name, -1 if there is none. */
    public int rowOfProperty(java.lang.String name) {
        for (int row = 0; row < getRowCount(); row++) if (propertyAtRow(row).getName().equals(name)) return row;
        return -1;
    }
    public void setDoubleClickEnabled(boolean doubleClickEnabled) { this.doubleClickEnabled = doubleClickEnabled; }
    public boolean isDoubleClickEnabled() { return doubleClickEnabled; }
    @Override public javax.swing.table.TableCellRenderer getCellRenderer(int row, int column) {
        if (column == 0) {
            if (nameRenderer == null) nameRenderer = createPropertyCellRenderer();
            return nameRenderer;
        }
        return valueRenderer;
    }
    /** A value cell is edited when its property can be set and its type is one the table edits. */
    @Override public boolean isCellEditable(int row, int column) {
        java.lang.Class<?> type = propertyAtRow(row).getType();
        return super.isCellEditable(row, column) && (isEditedType(type) || dialogEditors.containsKey(type));
    }
    private static boolean isEditedType(java.lang.Class<?> type) {
        return type == String.class || type == boolean.class || type == Boolean.class || type.isEnum() || type == int.class || type == Integer.class
                || type == long.class || type == Long.class || type == java.io.File.class || type == java.io.File[].class;
    }
    @Override public javax.swing.table.TableCellEditor getCellEditor(int row, int column) {
        java.lang.Class<?> type = propertyAtRow(row).getType();
        if (dialogEditors.containsKey(type)) return new DialogValueEditor(propertyAtRow(row), dialogEditors.get(type));
        if (type == boolean.class || type == Boolean.class) return new javax.swing.DefaultCellEditor(new javax.swing.JCheckBox());
        if (type.isEnum()) return new javax.swing.DefaultCellEditor(new javax.swing.JComboBox<>(type.getEnumConstants()));
        return new TextValueEditor(type);
    }
    /** The text of a value as the value column shows it. */
    public static java.lang.String toText(java.lang.Object value) {
        if (value == null) return "";
        if (value instanceof java.io.File[]) return java.util.Arrays.stream((java.io.File[]) value).map(java.io.File::getPath).collect(java.util.stream.Collectors.joining(","));
        if (value instanceof java.lang.Object[]) return java.util.Arrays.toString((java.lang.Object[]) value);
        if (value instanceof com.install4j.api.beans.ScriptProperty) return ((com.install4j.api.beans.ScriptProperty) value).getValue();
        return value.toString();
    }
    /** A button in the cell that edits the value in the dialog of its editor. */
    private static class DialogValueEditor extends javax.swing.AbstractCellEditor implements javax.swing.table.TableCellEditor {
        private final com.jidesoft.grid.Property property;
        private final java.util.function.BiFunction<com.jidesoft.grid.Property, java.lang.Object, java.lang.Object> editor;
        private java.lang.Object value;
        DialogValueEditor(com.jidesoft.grid.Property property, java.util.function.BiFunction<com.jidesoft.grid.Property, java.lang.Object, java.lang.Object> editor) {
            this.property = property;
            this.editor = editor;
        }
        @Override public java.awt.Component getTableCellEditorComponent(javax.swing.JTable table, java.lang.Object value, boolean selected, int row, int column) {
            this.value = value;
            javax.swing.JButton button = new javax.swing.JButton(toText(value) + " ...");
            button.setName("editValueButton");
            button.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            button.addActionListener(e -> {
                java.lang.Object edited = editor.apply(property, this.value);
                if (edited == null) {
                    cancelCellEditing();
                } else {
                    this.value = edited;
                    stopCellEditing();
                }
            });
            return button;
        }
        @Override public java.lang.Object getCellEditorValue() { return value; }
    }
    /** Edits a value as text and makes the property's type of it. */
    private static class TextValueEditor extends javax.swing.DefaultCellEditor {
        private final java.lang.Class<?> type;
        TextValueEditor(java.lang.Class<?> type) { super(new javax.swing.JTextField()); this.type = type; }
        @Override public java.awt.Component getTableCellEditorComponent(javax.swing.JTable table, java.lang.Object value, boolean selected, int row, int column) {
            return super.getTableCellEditorComponent(table, toText(value), selected, row, column);
        }
        @Override public java.lang.Object getCellEditorValue() {
            java.lang.String text = (java.lang.String) super.getCellEditorValue();
            if (type == int.class || type == Integer.class) return text.isBlank() ? 0 : Integer.valueOf(text.trim());
            if (type == long.class || type == Long.class) return text.isBlank() ? 0L : Long.valueOf(text.trim());
            if (type == java.io.File.class) return text.isBlank() ? null : new java.io.File(text.trim());
            if (type == java.io.File[].class) return java.util.Arrays.stream(text.split(",")).map(String::trim).filter(s -> !s.isEmpty()).map(java.io.File::new).toArray(java.io.File[]::new);
            return text;
        }
    }
    public static class TextOverrideConverters {
        public static <R> R getConverter(java.lang.Class<?> p0) { return null; }
    }
}
