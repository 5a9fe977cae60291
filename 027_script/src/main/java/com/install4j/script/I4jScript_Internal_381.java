/*
 * Validation hook for the installation-directory screen that returns the verdict of
 * validateInstallationDirectory on the object
 * InstallerFactory.getInstallationLocationScreen(context) supplies.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_381 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context,com.install4j.api.screens.InstallerScreen screen,com.install4j.api.formcomponents.FormEnvironment sink) throws java.lang.Exception {
        // Unlike the Git screen lookup, this factory method takes the context, so the object it
        // returns is obtained for the current context on each validation.
        return InstallerFactory.getInstallationLocationScreen(context).validateInstallationDirectory();
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // Only the context is passed on; the screen and form environment are cast but play no part
        // in the check.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0],(com.install4j.api.screens.InstallerScreen)arguments[1],(com.install4j.api.formcomponents.FormEnvironment)arguments[2]));
    }
}
