/*
 * Decides whether an install action needs a full update by checking, in order, a forcing compiler
 * variable, whether the installation is streamlined, and the new version against the version
 * installed in the target directory; evaluate unpacks the arguments and boxes the result.
 */
package com.install4j.script;

import com.install4j.api.ApplicationRegistry;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_56 extends Script {
    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext context, InstallAction action) throws Exception {
        if (Boolean.parseBoolean(context.getCompilerVariable("forceFullUpdate"))) {
            return true;
        }
        if (!context.getBooleanVariable("sys.streamlinedInstallation")) {
            return true;
        }
        ApplicationRegistry.ApplicationInfo installedInfo = ApplicationRegistry.getApplicationInfoByDir(context.getInstallationDirectory());
        // Versions are split on literal dots, so "2.1.0" against installed "2.1.5" gives false,
        // while "2.1.beta" gives true.
        String[] newParts = context.getCompilerVariable("sys.version").split("\\.");
        String[] installedParts = installedInfo.getVersion().split("\\.");
        // A full update is needed when the first two version components differ
        for (int i = 0; i < 2 && i < newParts.length && i < installedParts.length; i++) {
            // Case-insensitive, and only parts both versions have are compared.
            if (!newParts[i].equalsIgnoreCase(installedParts[i])) {
                return true;
            }
        }
        // or when the third component of the new version is not purely numeric
        return newParts.length > 2 && !newParts[2].matches("\\d+");
    }

    /**
     * args[0] must be the InstallerContext and args[1] the InstallAction, or the casts throw.
     */
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
