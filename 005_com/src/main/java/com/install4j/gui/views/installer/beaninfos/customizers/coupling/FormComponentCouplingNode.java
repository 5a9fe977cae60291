/*
 * Tree node for a single form component. Its text and id are looked up in the coupled component's
 * form environment on each call rather than stored.
 */
package com.install4j.gui.views.installer.beaninfos.customizers.coupling;

import com.install4j.api.formcomponents.FormComponent;
import com.install4j.gui.views.installer.icons.FormComponentIcons;

import javax.swing.Icon;

public class FormComponentCouplingNode extends CouplingTreeNode {

	private final FormComponent formComponent;

	public FormComponentCouplingNode(CouplingTree tree, FormComponent formComponent, boolean selected) {
		super(tree, selected);
		this.formComponent = formComponent;
	}

	public FormComponent getFormComponent() {
		return formComponent;
	}

	@Override
	public Icon getIcon() {
		return FormComponentIcons.COMPONENT_ICON;
	}

	@Override
	protected String getText() {
		return getTree().getFormEnvironment().getDesignTimeName(formComponent);
	}

	@Override
	public String getNodeId() {
		return getTree().getFormEnvironment().getId(formComponent);
	}

	@Override
	protected String getSelectedLabel() {
		// Read after the toggle, so a newly checked node gives "Selected…".
		return isSelected() ? "Selected coupled component" : "Deselected coupled component";
	}
}
