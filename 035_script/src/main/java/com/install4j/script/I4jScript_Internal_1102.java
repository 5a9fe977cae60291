/*
 * Clears the always-on-top flag of the installer's parent window on macOS, undoing the pin set by
 * I4jScript_Internal_1101, and reports success.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.awt.Window;

public class I4jScript_Internal_1102 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction thisObject) throws Exception {
        Window parentWindow = Util.getParentWindow();
        if ( com.install4j.api.Util.isMacOS() ) {
        	// Only macOS is touched, matching the platform where the pin was set.
        	parentWindow.setAlwaysOnTop(false);
        }
    	
    	// The action returns true on every platform, even where nothing changed.
    	return true;
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(
                eval((com.install4j.api.context.InstallerContext) arguments[0], (com.install4j.api.actions.InstallAction) arguments[1]));
    }
}
