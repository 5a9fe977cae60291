/*
 * Evaluates an action condition: true only when this application is already registered, the
 * installation is streamlined, and pvm/user.properties exists under the installation directory.
 */
package com.install4j.script;

import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_97 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws java.lang.Exception {
        com.install4j.api.ApplicationRegistry.ApplicationInfo[] applicationInfo = com.install4j.api.ApplicationRegistry.getApplicationInfoById(context.getApplicationId());
        java.io.File propertiesFile = new java.io.File((String)context.getVariable("sys.installationDir"), "pvm/user.properties");
        // The && chain short-circuits, so the file check runs only if the first two tests pass.
        return applicationInfo.length > 0 && context.getBooleanVariable("sys.streamlinedInstallation") && propertiesFile.exists();
    }

    protected Object evaluate(Object[] argValues) throws Exception {
        // Arguments arrive as context then action; the boolean result is wrapped as an object.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)argValues[0], (com.install4j.api.actions.InstallAction)argValues[1]));
    }
}
