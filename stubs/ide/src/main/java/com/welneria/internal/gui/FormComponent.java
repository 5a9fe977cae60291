// Stand-in for the desktop tool's FormComponent (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class FormComponent<T> extends javax.swing.JPanel {
    public java.awt.Component getFocusComponent() { return this; }
}
