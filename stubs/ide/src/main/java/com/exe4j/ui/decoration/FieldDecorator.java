// Stand-in for the desktop tool's FieldDecorator (framework not in the tree; see README, stubs/ide).
package com.exe4j.ui.decoration;

public class FieldDecorator {
    private java.awt.Component _decorate;
    public java.awt.Component decorate(javax.swing.JTextField p0) { if (_decorate == null) _decorate = new javax.swing.JPanel(); return _decorate; }
}
