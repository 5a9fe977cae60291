// Stand-in for the desktop tool's FieldDecorator (framework not in the tree; see README, stubs/ide).
package com.exe4j.ui.decoration;

public interface FieldDecorator {
    default java.awt.Component decorate(java.awt.Component p0) { javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout()); panel.add(p0); return panel; }
}
