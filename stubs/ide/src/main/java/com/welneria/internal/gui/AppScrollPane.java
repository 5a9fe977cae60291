// Stand-in for the desktop tool's AppScrollPane (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class AppScrollPane extends javax.swing.JScrollPane {
    public AppScrollPane(com.welneria.internal.gui.ItemList<?> p0) { super(p0);}
    public AppScrollPane() {}
}
