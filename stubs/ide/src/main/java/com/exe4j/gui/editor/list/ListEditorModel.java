// Stand-in for the desktop tool's ListEditorModel (framework not in the tree; see README, stubs/ide).
package com.exe4j.gui.editor.list;

public class ListEditorModel extends javax.swing.DefaultListModel<Object> {
}
