/*
 * Check tree model that mirrors a form's component tree for the coupling customizer. rebuildTree
 * clears the hidden root and adds one node per form component or layout group, recursing into
 * group children. A node starts checked when its id is in the coupled list. Unchecked parents of
 * checked nodes are then expanded so the checked nodes are visible. getCheckedIds walks the nodes
 * back into an id list, which save compares and stores.
 */
package com.install4j.gui.views.installer.beaninfos.customizers.coupling;

import com.welneria.internal.gui.checktree.CheckTreeModel;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.formcomponents.LayoutGroup;
import com.install4j.runtime.installer.frontend.LayoutGroupImpl;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class CouplingTree extends CheckTreeModel {

	private CoupledComponentsCustomizer customizer;
	/**
	 * Parents to expand after a rebuild; cleared at the start of each rebuild so paths from the
	 * previous tree do not remain.
	 */
	private List<CouplingTreeNode> expandablePaths;

	public CouplingTree(CoupledComponentsCustomizer customizer) {
		super(new DefaultMutableTreeNode(), customizer);
		this.customizer = customizer;
		this.expandablePaths = new ArrayList<CouplingTreeNode>();
	}

	public CoupledComponentsCustomizer getCustomizer() {
		return customizer;
	}

	public void rebuildTree(List formComponentTree, List<String> coupledComponentIds) {
		expandablePaths.clear();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) this.root;
		root.removeAllChildren();
		addNodes(root, formComponentTree, coupledComponentIds);
		// The JTree is told about the new structure before expansion, because expanding paths it
		// does not yet know about would have no effect.
		nodeStructureChanged(root);
		expandExpandablePaths();
	}

	private void expandExpandablePaths() {
		for (CouplingTreeNode treeNode : expandablePaths) {
			getTree().expandPath(new TreePath(treeNode.getPath()));
		}
	}

	private void addNodes(DefaultMutableTreeNode rootNode, List components, List<String> coupledComponentIds) {
		for (Object comp : components) {
			if (comp instanceof FormComponent) {
				FormComponent physicalComponent = (FormComponent) comp;

				// Excluded components get no node at all, so they can never be coupled to
				// themselves.
				if (customizer.isOwnComponent(physicalComponent)) {
					continue;
				}
				// Components are matched by their form-environment id and groups by internal id,
				// the same ids getNodeId returns, so the checked state round-trips through save.
				boolean coupled = coupledComponentIds.contains(getFormEnvironment().getId(physicalComponent));
				FormComponentCouplingNode newNode = new FormComponentCouplingNode(this, physicalComponent, coupled);
				rootNode.add(newNode);
				collectExpandable(newNode);
			} else if (comp instanceof LayoutGroup) {
				// Assumes every LayoutGroup in the tree is a LayoutGroupImpl; any other
				// implementation would throw ClassCastException here.
				LayoutGroupImpl layoutGroup = (LayoutGroupImpl) comp;
				boolean coupled = coupledComponentIds.contains(layoutGroup.getInternalId());

				LayoutGroupCouplingNode groupNode = new LayoutGroupCouplingNode(this, layoutGroup, coupled);
				rootNode.add(groupNode);
				// Called after add so the node already has its parent; the group's children are
				// added afterwards and check this group's state.
				collectExpandable(groupNode);
				List children = layoutGroup.getChildren();

				addNodes(groupNode, children, coupledComponentIds);
			}
		}
	}

	private void collectExpandable(CouplingTreeNode newNode) {
		// Top-level nodes hang from the plain root, so nothing is expanded for them. An unchecked
		// group G holding a checked field F gets G expanded; if G is checked too, it is left
		// collapsed.
		if (newNode.getParent() instanceof CouplingTreeNode) {
			CouplingTreeNode parentNode = (CouplingTreeNode) newNode.getParent();
			if (newNode.isSelected() && !parentNode.isSelected()) {
				expandablePaths.add(parentNode);
			}
		}
	}

	public FormEnvironment getFormEnvironment() {
		return customizer.getCoupledComponent().getFormEnvironment();
	}

	public List<String> getCheckedIds() {
		ArrayList<String> result = new ArrayList<String>();
		DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) root;
		collectIds(result, rootNode);
		return result;
	}

	/**
	 * Pre-order walk: a parent's id comes before its children's ids, and unchecked nodes are still
	 * descended into. Every child is cast to CouplingTreeNode.
	 */
	private void collectIds(ArrayList<String> result, DefaultMutableTreeNode rootNode) {
		Enumeration children = rootNode.children();
		while (children.hasMoreElements()) {
			CouplingTreeNode couplingTreeNode = (CouplingTreeNode) children.nextElement();
			if (couplingTreeNode.isSelected()) {
				result.add(couplingTreeNode.getNodeId());
			}
			collectIds(result, couplingTreeNode);
		}
	}
}
