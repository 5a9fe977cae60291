// Stand-in for the desktop tool's TextFieldSupport (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.text;

public class TextFieldSupport {
    public static javax.swing.JComponent decorate(javax.swing.JTextField p0, com.install4j.gui.ownerView p1) { return new javax.swing.JPanel(); }
}
