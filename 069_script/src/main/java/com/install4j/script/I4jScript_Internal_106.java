/*
 * Decides whether an installation must be a full update and returns the answer as a wrapped
 * boolean. A true "forceFullUpdate" compiler variable, or any installation that is not
 * streamlined, always yields true. Otherwise the first two dot-separated components of the version
 * being installed are compared, ignoring case, with those of the application already in the
 * installation directory.
 */
package com.install4j.script;

import com.install4j.api.ApplicationRegistry;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_106 extends Script {
    private static final long serialVersionUID = 1L;

    private Object eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception {
        boolean result;
        // Boolean.parseBoolean returns false for null, so an unset variable does not force a full
        // update.
        if (Boolean.parseBoolean(context.getCompilerVariable("forceFullUpdate"))) {
            result = true;
        } else {
            if (context.getBooleanVariable("sys.streamlinedInstallation")) {
                ApplicationRegistry.ApplicationInfo installedApplication = ApplicationRegistry.getApplicationInfoByDir(context.getInstallationDirectory());
                String newVersion = context.getCompilerVariable("sys.version");
                String installedVersion = installedApplication.getVersion();
                String[] newVersionParts = newVersion.split("\\.");
                String[] installedVersionParts = installedVersion.split("\\.");
                // A differing major or minor version component requires a full update
                for (int i = 0;(i < 2) && (i < newVersionParts.length) && (i < installedVersionParts.length); i++) {
                    if (!newVersionParts[i].equalsIgnoreCase(installedVersionParts[i])) {
                        result = true;
                        return result;
                    }
                }
                // A non-numeric third component also requires a full update
                result = (newVersionParts.length > 2) && !newVersionParts[2].matches("\\d+");
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    protected Object evaluate(Object[] params) throws Exception {
        // params[0] must be the context and params[1] the action.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) params[0],
                (com.install4j.api.actions.InstallAction) params[1]));
    }
}
