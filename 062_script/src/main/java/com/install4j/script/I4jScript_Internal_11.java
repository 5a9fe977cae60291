/*
 * Returns true only when the installer variable executeLauncherAction is true and the upper-cased
 * OS name contains WIND; evaluate unpacks the argument array and wraps the result.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Locale;

public class I4jScript_Internal_11 extends Script {
    
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("unused")
    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        
        // Locale.ROOT stops a Turkish default locale from turning "windows" into "WİNDOWS", which
        // would miss the match.
        return context.getBooleanVariable("executeLauncherAction") && System.getProperty("os.name").toUpperCase(Locale.ROOT).indexOf("WIND") != -1;
         
    }

    protected Object evaluate(Object[] vars) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)vars[0], (InstallAction)vars[1]));
    }
}
