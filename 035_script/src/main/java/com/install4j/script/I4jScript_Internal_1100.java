/*
 * For interactive runs that are not campaign installs, records whether this is an update or a
 * fresh install and then, on macOS only, reports true when any of three offer variables is set.
 * Unattended or campaign runs leave the variable untouched and return false.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_1100 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext) throws Exception {
	    // Both checks gate everything below, including the variable assignment.
	    if ( ! installerContext.isUnattended() && !InstallUtil.isCampaign( installerContext)) {
		    if (InstallUtil.isUpdateInstaller(installerContext)) {
                // INSTALLER_DISTRIBUTION_TYPE is set even when the method later returns false, for
                // example on Windows.
                installerContext.setVariable("INSTALLER_DISTRIBUTION_TYPE", "update");
		    } else {
	            installerContext.setVariable("INSTALLER_DISTRIBUTION_TYPE", "freshInstall");
		    }
			
		    if (com.install4j.api.Util.isMacOS()) {
			    
			    // Any single true flag is enough, and the checks stop at the first true one.
			    if ( 
			    	InstallUtil.getBooleanVariable(installerContext, "INSTALL_SPIGOT_SEARCH_OFFER")
			     ||	InstallUtil.getBooleanVariable(installerContext, "INSTALL_SPIGOT_SPECIAL_OFFER") 
			     ||	InstallUtil.getBooleanVariable(installerContext, "INSTALL_SPIGOT_GC_OFFER") 
		    	) {
				    return true;
		    	} 
		    }

	    };
	    // Reached on non-mac systems, in unattended or campaign runs, and on macOS when none of
	    // the three flags is true.
	    return false;
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(
                eval((com.install4j.api.context.InstallerContext) arguments[0]));
    }
}
