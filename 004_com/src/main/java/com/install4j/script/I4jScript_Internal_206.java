/*
 * Checks the fourth argument, named versionString, with InstallerUtils.isInstallerInputNotEmpty.
 * Console and unattended runs show the InvalidAddress error and reject an empty value, while GUI
 * runs accept it silently.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerUtils;

/**
 * Validates the entered address; an empty value is only accepted in the GUI installer.
 */
public class I4jScript_Internal_206 extends Script {
 private boolean eval(InstallerContext context, FormComponent component, FormEnvironment formEnv, String versionString) throws Exception  {
 // Example: an empty value in console mode shows the error and returns false, while the same value
 // in the GUI skips the message and returns true.
 boolean validEntry = InstallerUtils.isInstallerInputNotEmpty(versionString);
 if(!validEntry){
		if(context.isConsole() || context.isUnattended()){
			Util.showErrorMessage(context.getMessage("InvalidAddress"));
		} else {
			validEntry = true;
		}
	 }
 return validEntry;
 }

 private static final long serialVersionUID = 1L;

 protected Object evaluate(Object[] args) throws Exception {
 return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (String)args[3]));
 }

}
