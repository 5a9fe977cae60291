/*
 * Sets the label of a form checkbox from the localized message WindowsServiceInstallCheckbox. The
 * message's single argument is the installation type id followed by " Service". Nothing is
 * returned to the caller.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JCheckBox;

public class I4jScript_Internal_699 extends Script {

	private static final long serialVersionUID = 1L;
	
	private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment environment, JCheckBox jCheckBox) throws Exception {
		 String installType = (String) context.getVariable("sys.installationTypeId");
		 // For example, the type id "Load Generator" becomes "Load Generator Service". An unset id
		 // becomes "null Service", because String.valueOf maps null to "null".
		 String installTypePlusService = String.valueOf(installType).concat(" Service");
		 String windowsServiceCheckText = context.getMessage("WindowsServiceInstallCheckbox", new Object[]{installTypePlusService});
	 	 jCheckBox.setText(windowsServiceCheckText);
	}
	
	protected Object evaluate(Object[] args) throws Exception {
		eval((InstallerContext)args[0],(FormComponent)args[1],(FormEnvironment)args[2],(JCheckBox)args[3]);
		return null;
	}
}
