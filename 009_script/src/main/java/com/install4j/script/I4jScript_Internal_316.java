/*
 * Looks in the installation directory for an executable with a fixed name prefix ending in
 * "Setup.exe". It starts the first match as a separate process that shares this process's standard
 * streams, or shows an error dialog if there is none. True is returned either way, so the result
 * does not show whether a launch happened.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;
import java.io.FilenameFilter;

public class I4jScript_Internal_316 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context, final InstallAction component) throws Exception {
        File installDir = context.getInstallationDirectory();
        File webAdminInstaller = null;
        
        // Look for any BridgeLink-WebAdmin*Setup.exe file
        File[] files = installDir.listFiles(new java.io.FilenameFilter() {
            public boolean accept(File dir, String name) {
                if (name.startsWith("BridgeLink-WebAdmin") && name.endsWith("Setup.exe")) {
                    return true;
                }
                return false;
            }
        });

        if (files != null && files.length > 0) {
            // When several files match, File.listFiles gives no ordering guarantee, so which one
            // is launched is not fixed.
            webAdminInstaller = files[0];
        }

        if (webAdminInstaller != null && webAdminInstaller.exists()) {
            System.out.println("Launching WebAdmin installer: " + webAdminInstaller.getAbsolutePath());
            ProcessBuilder processBuilder = new ProcessBuilder(webAdminInstaller.getAbsolutePath(), "/SP-");
            processBuilder.inheritIO();
            // start returns without waiting, so this script finishes while the launched installer
            // keeps running.
            processBuilder.start();
        } else {
            com.install4j.api.Util.showErrorMessage("BridgeLink WebAdmin installer not found in the installation directory.\n" +
                    "Please contact support or run BridgeLink-WebAdmin-Setup.exe manually.");
        }

        return true;
    }

    protected Object evaluate(final Object[] objects) throws Exception {
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) objects[0], (InstallAction) objects[1]));
    }
}
