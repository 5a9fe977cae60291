package com.install4j.gui.views.common;

import com.welneria.internal.gui.tree.ToggleTree;
import com.welneria.internal.gui.tree.ToggleTreeNode;
import org.junit.jupiter.api.Test;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import static org.junit.jupiter.api.Assertions.*;

class TreeNodeToggleActionTest {

    /** Redo toggles the node's expansion against the state captured at creation; undo restores it. */
    @Test
    void redoTogglesAndUndoRestores() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
        ToggleTreeNode node = new ToggleTreeNode();
        root.add(node);
        ToggleTree tree = new ToggleTree();
        tree.setModel(new DefaultTreeModel(root));
        TreeNodeToggleAction action = new TreeNodeToggleAction(node, "Expanded folder", null, tree, null);

        action.undo();
        assertFalse(node.isExpanded());
        action.redo();
        assertTrue(node.isExpanded());
        action.undo();
        assertFalse(node.isExpanded());
        assertEquals("Expanded folder", action.getPresentationName());
    }
}
