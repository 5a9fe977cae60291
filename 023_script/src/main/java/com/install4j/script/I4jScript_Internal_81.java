/*
 * Reports whether auto-update may run by reading the suspended flag that the version-recording
 * script keeps in the same preferences node.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_81 extends Script  { 
    
    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception {
		java.lang.String prefix = "beta.";
		java.lang.String autoUpdateSuspendedKey = prefix + "autoUpdateSuspended";
		java.util.prefs.Preferences preferences = java.util.prefs.Preferences.userRoot().node("com.cropster.roastingintelligence.install4j.ri5");
		// An absent key reads as false, so with no flag the result is true, and it is false only
		// when the flag is set.
		return !preferences.getBoolean(autoUpdateSuspendedKey, false);
    }
    
    private static final long serialVersionUID = 1L;
    
    protected Object evaluate(Object[] args) throws Exception {
       return PrimitiveWrapper.wrap(eval((InstallerContext)args[0],(InstallAction)args[1]));
    }

}
