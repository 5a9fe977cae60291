/*
 * Screen condition that is true only when the installation type derived from the context is a new
 * install; I4jScript_Internal_371 makes the matching upgrade check.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallationType;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_365 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context,com.install4j.api.screens.InstallerScreen screen) throws java.lang.Exception {
        // InstallationType.fromContext builds the type from the context each call, so the answer
        // follows whatever the context holds at that moment.
        return InstallationType.fromContext(context).isNewInstall();
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // Casts context and screen from positions 0 and 1 and wraps the boolean.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0],(com.install4j.api.screens.InstallerScreen)arguments[1]));
    }
}
