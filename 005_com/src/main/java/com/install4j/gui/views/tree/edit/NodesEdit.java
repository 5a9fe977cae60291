/*
 * Shared base for edits that take a list of sibling nodes out of, or put them back into, one
 * parent at one index. Subclasses choose which helper runs on undo and which on redo;
 * reinsertNodes puts the nodes back and selects them, removeNodes takes them out and selects a
 * neighbour.
 */
package com.install4j.gui.views.tree.edit;

import com.exe4j.undo.EditFlags;
import com.exe4j.undo.EditImportance;
import com.install4j.gui.views.tree.DefinitionNode;
import com.install4j.gui.views.tree.DefinitionTreeModel;
import com.install4j.gui.views.tree.DefinitionTreePanel;

import java.util.List;

import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public abstract class NodesEdit extends TreeEdit
{
  private final List<DefinitionNode> nodes;
  private final DefinitionNode parentNode;
  private final int index;
  /**
   * Extra shift added to index on reinsertion; zero unless setOffset is called, for example -1
   * when a paired edit under the same parent removes a node before this one's index.
   */
  private int offset;

  public NodesEdit(List<DefinitionNode> nodes, DefinitionNode parentNode, int index, DefinitionTreePanel tree, String text, EditImportance importance, EditFlags flags)
  {
    super(tree, text, importance, flags);
    this.nodes = nodes;
    this.parentNode = parentNode;
    this.index = index;
  }

  public DefinitionNode getParentNode()
  {
    return parentNode;
  }

  public int getIndex()
  {
    return index;
  }

  protected void reinsertNodes()
  {
    // reverse iteration preserves original order
    DefinitionTreePanel treePanel = getTree();
    DefinitionTreeModel model = treePanel.getModel();
    DefinitionNode parent = treePanel.findMatchingNode(parentNode);
    treePanel.selectNode(parent);
    TreePath[] paths = new TreePath[nodes.size()];

    for (int i=nodes.size()-1; i>=0; i--)
    {
      DefinitionNode node = nodes.get(i);
      // Every node goes in at the same position, so inserting the last first and earlier ones in
      // front rebuilds list order; with index 2 and nodes A, B, C, C goes to 2, then B to 2
      // pushing C to 3, then A to 2.
      int insertIndex = index + offset;
      parent.insert(node, insertIndex);
      model.nodesWereInserted(parent, new int[]{insertIndex});
      TreePath path = new TreePath(node.getPath());
      // Paths fill from the front while i counts down, so the selected paths come out in reverse
      // list order.
      paths[nodes.size()-i-1] = path;
    }
    treePanel.getTree().setSelectionPaths(paths);
  }

  protected void removeNodes()
  {
    DefinitionTreePanel treePanel = getTree();
    DefinitionTreeModel model = treePanel.getModel();
    // Stored nodes are mapped to their counterparts in the current tree, and the neighbour is
    // picked before any node leaves the tree.
    List<DefinitionNode> filteredNodes = treePanel.findMatchingNodes(nodes);
    TreeNode newSelectionNode = treePanel.findNeighbour(filteredNodes);
    for (DefinitionNode node : filteredNodes)
      model.removeNode(node);
    treePanel.selectTreeNode(newSelectionNode);
  }

  public void setOffset(int offset)
  {
    this.offset = offset;
  }
}
