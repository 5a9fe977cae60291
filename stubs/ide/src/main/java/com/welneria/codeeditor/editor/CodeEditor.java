// Stand-in for the desktop tool's CodeEditor (framework not in the tree; see README, stubs/ide).
package com.welneria.codeeditor.editor;

public class CodeEditor extends javax.swing.JPanel {
}
