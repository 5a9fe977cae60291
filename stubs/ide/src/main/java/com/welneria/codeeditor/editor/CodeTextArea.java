// Stand-in for the desktop tool's CodeTextArea (framework not in the tree; see README, stubs/ide).
package com.welneria.codeeditor.editor;

public class CodeTextArea extends javax.swing.JTextArea {
    public void focusEditor() {}
}
