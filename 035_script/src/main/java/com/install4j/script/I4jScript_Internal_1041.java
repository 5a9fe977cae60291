/*
 * Logs the custom campaign ID variable and is true only when that variable holds any non-null
 * value, an empty string included.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_1041 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		Util.logInfo(null, "TuneUp Campaign ID: " + context.getVariable("TUNEUP_CUSTOM_CAMPAIGN_ID"));
		if (context.getVariable("TUNEUP_CUSTOM_CAMPAIGN_ID") != null) return true;
        else return false;
    }

	protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
    }
}
