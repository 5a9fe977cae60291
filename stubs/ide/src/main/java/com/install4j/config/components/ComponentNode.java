// Stand-in for the desktop tool's ComponentNode (framework not in the tree; see README, stubs/ide).
package com.install4j.config.components;

public class ComponentNode extends javax.swing.tree.DefaultMutableTreeNode {
}
