/*
 * Decides whether an installer screen is shown by asking the object from
 * InstallerFactory.getGitValidationScreen(); the same object also backs the pre-activation and
 * validation scripts that follow.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_355 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context,com.install4j.api.screens.InstallerScreen screen) throws java.lang.Exception {
        // shouldDisplay receives the same context and screen install4j passed in, and its answer
        // is returned unchanged.
        return InstallerFactory.getGitValidationScreen().shouldDisplay(context, screen);
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // Positions 0 and 1 must hold the context and the screen; the boolean is wrapped for the
        // Object return type.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0],(com.install4j.api.screens.InstallerScreen)arguments[1]));
    }
}
