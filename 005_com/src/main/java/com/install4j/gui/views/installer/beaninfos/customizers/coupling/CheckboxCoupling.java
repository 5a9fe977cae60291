/*
 * Binds the coupling customizer to check box components; the returned name fills the help texts
 * the base class builds.
 */
package com.install4j.gui.views.installer.beaninfos.customizers.coupling;

import com.install4j.gui.views.installer.forms.FormEditor;
import com.install4j.runtime.beans.formcomponents.CheckboxComponent;

public class CheckboxCoupling extends CoupledComponentsCustomizer<CheckboxComponent> {
	public CheckboxCoupling(FormEditor formPanel) {
		super(formPanel);
	}

	@Override
	protected String getComponentTypeName() {
		return "check box";
	}
}
