/*
 * Form-setup script that enables the Next button and, when doInitialize is set, resets the
 * extension checkboxes. Extension names come from the comma-separated compiler variable
 * connect.extensions. Each name is both a boolean installer variable and, with the suffix
 * Component added, a form component ID. Every listed component is first unticked and enabled, and
 * then those named in the unpermittedExtensions set are disabled, so the disabling must run after
 * the reset.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.ControlButtonType;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class I4jScript_Internal_376 extends Script
{
    private static final long serialVersionUID = 1L;

    private void eval(final InstallerContext context, final InstallerScreen installerScreen, final FormEnvironment formEnv) throws Exception {
        // Enabled whatever doInitialize holds, so Next is clickable after this script runs.
        context.getWizardContext().setControlButtonEnabled(ControlButtonType.NEXT, true);

        if (context.getBooleanVariable("doInitialize")) {
            // Example: the value "a,b" gives the names a and b, looked up as aComponent and
            // bComponent; spaces around commas are kept, not trimmed.
            var extensionArray = context.getCompilerVariable("connect.extensions").split(",");
            List components = new ArrayList();
            for (var i = 0; i < extensionArray.length; i++) {
                var component = formEnv.getFormComponentById(extensionArray[i].toString() + "Component");
                components.add(component);
            }
            var HashSetUnperm = (HashSet) (context.getVariable("unpermittedExtensions"));
            var unpermittedExtensions = (String[])HashSetUnperm.toArray(new String[HashSetUnperm.size()]);
            // reset every extension to unselected and enabled
            try {
            	for (var i = 0; i < components.size(); i++) {
            		context.setVariable(extensionArray[i].toString(), false);
            		formEnv.getFormComponentById(extensionArray[i].toString() + "Component").setEnabled(true);
            	}
            } catch (Exception e) {
            	// One failure ends the whole reset loop early and is shown to the user instead of
            	// being thrown.
            	Util.showMessage("Initialize Loop: " + e.toString());
            }
            
            // disable the extensions the license does not permit
            if (unpermittedExtensions != null) {
	            for (var i = 0; i < unpermittedExtensions.length; i++) {
	            	try {
	            		formEnv.getFormComponentById(unpermittedExtensions[i].toString() + "Component").setEnabled(false);
	            	} catch (Exception e) {
	            		Util.showMessage("Exclude Loop: " + e.toString());
	            	}
	            }
            }
        }
    }

    protected Object evaluate(final Object[] array) throws Exception {
        this.eval((InstallerContext)array[0], (InstallerScreen)array[1], (FormEnvironment)array[2]);
        return null;
    }
}
