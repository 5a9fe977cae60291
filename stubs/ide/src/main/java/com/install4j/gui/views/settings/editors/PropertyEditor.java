// Stand-in for the desktop tool's PropertyEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.settings.editors;

/** An editor of one value (the data object's) that its container shows: the subclass builds the fields, loads the value into them and saves them back. */
public class PropertyEditor {
    private final String name;
    private final DataObject dataObject = new DataObject();
    private javax.swing.JPanel panel;

    public PropertyEditor(EditorContainer container, String name) {
        this.name = name;
    }
    /** Binds a field of the editor: it gets the name of the editor and the field. */
    public void bindField(String editorName, Object field, Object fieldName) {
        ((java.awt.Component) field).setName(editorName + "." + fieldName);
    }
    protected void createEditor() {}
    protected javax.swing.JPanel createPanel() { return new javax.swing.JPanel(); }
    public DataObject getDataObject() { return dataObject; }
    protected String getDescription() { return ""; }
    public String getTitle() { return name; }
    /** Builds the fields and the panel that holds them. */
    public void initializeComponents() {
        createEditor();
        panel = createPanel();
    }
    /** The editor's panel with its description above it. */
    public javax.swing.JPanel getPanel() {
        javax.swing.JPanel shown = new javax.swing.JPanel(new java.awt.BorderLayout(0, 10));
        shown.add(new javax.swing.JLabel(getDescription()), java.awt.BorderLayout.NORTH);
        shown.add(panel, java.awt.BorderLayout.CENTER);
        return shown;
    }
    public void loadValues() {}
    public void saveValues() {}
    /** The value the editor works on. */
    public static class DataObject {
        private Object value;
        public Object getValue() { return value; }
        public void setValue(Object value) { this.value = value; }
    }
}
