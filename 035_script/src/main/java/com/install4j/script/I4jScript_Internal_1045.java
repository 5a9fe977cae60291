/*
 * Allows an offer screen only on Windows, only while its shown flag is false, and only if the
 * screen class's isOfferAllowed check passes. The matching init script sets that flag.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.SearchBarWinScreen;

public class I4jScript_Internal_1045 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context, final InstallerScreen screen) throws Exception {
		boolean shown = InstallUtil.getBooleanVariable(context, "SEARCHBARWIN_WAS_SHOWN");

        // Short-circuiting skips isOfferAllowed when the platform or the shown flag already rules
        // the screen out.
        return Util.isWindows() && !shown && SearchBarWinScreen.isOfferAllowed(context);
    }

	protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallerScreen)args[1]));
    }
}
