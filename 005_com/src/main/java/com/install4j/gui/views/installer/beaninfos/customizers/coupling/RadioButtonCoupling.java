/*
 * Coupling customizer for single radio buttons, which also leaves the other buttons of the same
 * group out of the tree.
 */
package com.install4j.gui.views.installer.beaninfos.customizers.coupling;

import com.install4j.api.formcomponents.FormComponent;
import com.install4j.gui.views.installer.forms.FormEditor;
import com.install4j.runtime.beans.formcomponents.SingleRadiobuttonComponent;

public class RadioButtonCoupling extends CoupledComponentsCustomizer<SingleRadiobuttonComponent> {
	public RadioButtonCoupling(FormEditor formPanel) {
		super(formPanel);
	}

	@Override
	protected String getComponentTypeName() {
		return "radio button";
	}

	@Override
	public boolean isOwnComponent(FormComponent component) {
		// Besides this button itself, any radio button with an equal variable name counts as its
		// own. For example, buttons A and B both using variable choice exclude each other from A's
		// tree.
		return super.isOwnComponent(component) ||
				component instanceof SingleRadiobuttonComponent &&
						((SingleRadiobuttonComponent)component).getVariableName().equals(getCoupledComponent().getVariableName());
	}
}
