// Stand-in for the desktop tool's HtmlLabel (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class HtmlLabel extends javax.swing.JLabel {
    public HtmlLabel(java.lang.String p0) { super(p0);}
    public java.awt.Component getComponent() { return this; }
    public HtmlLabel() {}
}
