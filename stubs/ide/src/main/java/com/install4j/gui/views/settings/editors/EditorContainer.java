// Stand-in for the desktop tool's EditorContainer (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.settings.editors;

public class EditorContainer extends javax.swing.JPanel {
}
