/*
 * Reports an install event for each of two offer results held in the installer variables
 * SPIGOT_RET and SPIGOT_P_RET, choosing the event from each result independently, then returns
 * true.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_1106 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction thisObject) throws Exception {
        Util.logInfo(null, "Sending log install events for offers");
		// A null result is treated as launched with no result recorded yet.
		if (installerContext.getVariable("SPIGOT_RET") == null ) {
			InstallUtil.logInstallEvent(installerContext, "SPIGOT_LAUNCHED");
		} else {
			// The variable must hold a Number, because the cast fails for any other type.
			int ret = ((Number)installerContext.getVariable("SPIGOT_RET")).intValue();
			// Exit values 0 and 32 both count as success.
			if ( ret == 0 || ret == 32 ) {
				InstallUtil.logInstallEvent(installerContext, "SPIGOT_INSTALL_SUCCEEDED");
			} else {
				// Other values are appended to the event name, so a value of 5 logs
				// "SPIGOT_FAILED_5" and a value of -1 logs "SPIGOT_FAILED_-1".
				InstallUtil.logInstallEvent(installerContext, "SPIGOT_FAILED_"+ ret);
			}
		}
		
		// This second block runs whatever the first one logged, so each call sends exactly two
		// events.
		if (installerContext.getVariable("SPIGOT_P_RET") == null ) {
			InstallUtil.logInstallEvent(installerContext, "SPIGOTP_LAUNCHED");
		} else {
			int ret = ((Number)installerContext.getVariable("SPIGOT_P_RET")).intValue();
			if ( ret == 0 || ret == 32 ) {
				InstallUtil.logInstallEvent(installerContext, "SPIGOTP_INSTALL_SUCCEEDED");
			} else {
				// Failures follow the same naming scheme with the SPIGOTP_ prefix.
				InstallUtil.logInstallEvent(installerContext, "SPIGOTP_FAILED_"+ ret);
			}
		}

    	// The return value does not depend on either result.
    	return true;
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(
                eval((com.install4j.api.context.InstallerContext) arguments[0], (com.install4j.api.actions.InstallAction) arguments[1]));
    }
}
