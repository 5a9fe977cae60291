/*
 * Base node of the coupling tree. Each toggle is recorded as an undoable edit on the form editor's
 * undo manager, together with the editor's selection state. Undo and redo find the target node
 * again by id in the model's current tree, so they still work after rebuildTree has replaced the
 * nodes.
 */
package com.install4j.gui.views.installer.beaninfos.customizers.coupling;

import com.welneria.internal.gui.checktree.CheckTreeModel;
import com.welneria.internal.gui.checktree.CheckTreeNode;
import com.exe4j.undo.AbstractStateEdit;
import com.exe4j.undo.EditState;
import com.exe4j.undo.EditSupport;
import com.install4j.gui.views.installer.forms.FormEditor;
import com.install4j.gui.views.installer.edits.EditorState;

import javax.swing.JComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import java.util.Enumeration;

public abstract class CouplingTreeNode extends CheckTreeNode {

	protected CouplingTreeNode(CouplingTree tree, boolean selected) {
		super(tree, selected);
	}

	public CouplingTree getTree() {
		return (CouplingTree) super.getCheckTreeModel();
	}

	public abstract String getNodeId();

	@Override
	protected void selectionChanged() {
		// Runs after the base class has applied the toggle, so isSelected and getSelectedLabel
		// already reflect the new state.
		super.selectionChanged();
		FormEditor formEditor = getTree().getCustomizer().getFormContext();
		EditSupport actionManager = formEditor.getEditSupport();
		actionManager.getUndoManager().addEdit(new CouplingToggleAction(isSelected(), getSelectedLabel(), new EditorState(formEditor.getSelectionState()),
				getTree().getCustomizer().getTree(), actionManager));
	}

	protected abstract String getSelectedLabel();

	@Override
	public CheckTreeModel getCheckTreeModel() {
		return getTree();
	}

	@Override
	public DefaultTreeModel getTreeModel() {
		return getTree();
	}

	/**
	 * Stores the state after the toggle: redo reapplies it and undo applies its opposite.
	 */
	private class CouplingToggleAction extends AbstractStateEdit {

		private boolean selected;

		public CouplingToggleAction(boolean selected, String label, EditState previousState, JComponent focusComponent, EditSupport actionManager) {
			super(label, previousState, focusComponent, actionManager);
			this.selected = selected;
		}

		@Override
		protected void undoEdit() {
			setCoupled(!selected);
		}

		@Override
		protected void redoEdit() {
			setCoupled(selected);
		}

		private void setCoupled(boolean coupled) {
			CouplingTreeNode node = findMatchingNode();
			node.setSelected(coupled, false);
		}

		/**
		 * All nodes below the root are searched. If no id matches, the node that created
		 * the edit is used.
		 */
		private CouplingTreeNode findMatchingNode() {
			// actions should work with newer tree
			DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) getTree().getRoot();
			// The hidden root is a plain DefaultMutableTreeNode, which the instanceof check skips.
			// The first node in breadth-first order whose id equals this node's current id is
			// used.
			Enumeration<?> nodes = rootNode.breadthFirstEnumeration();
			while (nodes.hasMoreElements()) {
				Object child = nodes.nextElement();
				if (child instanceof CouplingTreeNode && getNodeId().equals(((CouplingTreeNode) child).getNodeId())) {
					return (CouplingTreeNode) child;
				}
			}
			return CouplingTreeNode.this;
		}
	}
}
