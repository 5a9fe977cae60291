/*
 * Only calls the shared enableNextDelayed helper with the context, so that helper alone decides
 * how this screen's Next button behaves.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_1047 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, InstallerScreen screen, FormEnvironment environment) throws Exception {
		I4jScript_Internal_0.enableNextDelayed(context);
    }

	protected Object evaluate(final Object[] args) throws Exception {
        eval((InstallerContext)args[0], (InstallerScreen)args[1], (FormEnvironment)args[2]);
        return null;
    }
}
