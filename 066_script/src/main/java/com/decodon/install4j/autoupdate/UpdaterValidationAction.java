package com.decodon.install4j.autoupdate;

import com.install4j.api.ApplicationRegistry;
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.util.VersionCheck;

import java.io.File;

/**
 * Checks that the update may go into the chosen directory: it must hold an installation of at
 * least the given version. Otherwise the user is told why and the screen stays.
 */
public class UpdaterValidationAction {

    public static boolean validate(InstallerContext context, String minimumVersion) {
        File dir = context.getInstallationDirectory();
        ApplicationRegistry.ApplicationInfo installed = ApplicationRegistry.getApplicationInfoByDir(dir);
        if (installed == null) {
            Util.showErrorMessage("No installation to update was found in " + dir + ".");
            return false;
        }
        if (!VersionCheck.checkCompatible(minimumVersion, installed.getVersion())) {
            Util.showErrorMessage("The installation in " + dir + " has version " + installed.getVersion()
                    + "; this update needs version " + minimumVersion + " or later.");
            return false;
        }
        return true;
    }
}
