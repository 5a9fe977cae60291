// Stand-in for the desktop tool's TextFieldSupport (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.text;

public class TextFieldSupport {
    public static javax.swing.JComponent decorate(java.awt.Component p0, com.install4j.gui.ownerView p1) { javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout()); panel.add(p0); return panel; }
}
