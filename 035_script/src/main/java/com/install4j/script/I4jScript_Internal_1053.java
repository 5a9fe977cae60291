/*
 * Logs the current value of the homepage-and-search offer flag, then calls the shared
 * enableNextDelayed helper.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_1053 extends Script {
	private static final long serialVersionUID = 1L;
	
	private void eval(final InstallerContext context, final InstallerScreen screen, FormEnvironment environment) throws Exception {
		// The cast allows null, so an unset variable logs as "null".
		Boolean bundlingChecked = (Boolean) context.getVariable("YANDEX_YAHP_YAS");
		Util.logInfo(context, "YANDEX_YAHP_YAS is " + bundlingChecked);
		
		I4jScript_Internal_0.enableNextDelayed(context);
	}

	protected Object evaluate(final Object[] args) throws Exception {
		eval((InstallerContext)args[0], (InstallerScreen)args[1], (FormEnvironment)args[2]);
		return null;
	}
}
