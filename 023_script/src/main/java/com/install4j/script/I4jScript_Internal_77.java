/*
 * Records the installed version in a per-user preferences node and keeps a "suspended" flag beside
 * it. When an earlier version is recorded, a lower new version sets the flag and any other version
 * removes it. evaluate takes the installer context and action from its arguments and wraps the
 * result, which is always true.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_77 extends Script  { 
    
    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception {
		java.lang.String prefix = "beta.";
		java.lang.String versionKey = prefix + "version";
		java.lang.String autoUpdateSuspendedKey = prefix + "autoUpdateSuspended";
		java.util.prefs.Preferences preferences = java.util.prefs.Preferences.userRoot().node("com.cropster.roastingintelligence.install4j.ri5");
		org.cropster.roastingintelligence.remote.Version installedVersion = new org.cropster.roastingintelligence.remote.Version(context.getVersion());
		// A null default means no version was recorded before, as on a first install, so the flag
		// is left as it is.
		java.lang.String previousVersionString = preferences.get(versionKey, null);
		if (previousVersionString != null) {
		    org.cropster.roastingintelligence.remote.Version previousVersion = new org.cropster.roastingintelligence.remote.Version(previousVersionString);
		    // Suspend auto-update after a downgrade, otherwise clear the flag
		    if (installedVersion.compareTo(previousVersion) < 0) 	preferences.putBoolean(autoUpdateSuspendedKey, true);
		    else preferences.remove(autoUpdateSuspendedKey);
		}
		// Written after the comparison, so the next run compares against this version.
		preferences.put(versionKey, installedVersion.toString());
		// Pushes the changes to the backing store now; a failure throws and ends eval before it
		// returns true.
		preferences.flush();
		return true;
    }
    
    private static final long serialVersionUID = 1L;
    
    protected Object evaluate(Object[] args) throws Exception {
       // args[0] must be an InstallerContext and args[1] an InstallAction, or the casts throw
       // ClassCastException.
       return PrimitiveWrapper.wrap(eval((InstallerContext)args[0],(InstallAction)args[1]));
    }

}
