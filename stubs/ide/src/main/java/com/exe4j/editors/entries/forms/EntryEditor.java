// Stand-in for the desktop tool's EntryEditor (framework not in the tree; see README, stubs/ide).
package com.exe4j.editors.entries.forms;

public class EntryEditor {
    private final FieldHelper fieldHelper = new FieldHelper();
    public FieldHelper getFieldHelper() { return fieldHelper; }
    public static class FieldHelper {
        public java.awt.Component decorate(java.awt.Component field) { return field; }
    }
}
