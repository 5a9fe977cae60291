// Stand-in for the desktop tool's DefinitionTreeRenderer (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.tree;

public class DefinitionTreeRenderer extends javax.swing.tree.DefaultTreeCellRenderer {
    public DefinitionTreeRenderer(javax.swing.JPanel p0) {}
    public int detailStyle = 0;
    public javax.swing.tree.DefaultTreeCellRenderer getDelegateRenderer() { return null; }
    protected void ignored(com.install4j.gui.views.tree.ItemType p0, com.jidesoft.swing.StyledLabelBuilder p1) {}
    public boolean isFootnotesEnabled() { return false; }
    public DefinitionTreeRenderer() {}
}
