/*
 * Sets a default install directory only for interactive runs on macOS where installationDir is
 * still null. It builds userHome/Library/Application Support and, if that path is a writable
 * directory, stores a fixed subfolder of it as installationDir. Every other case leaves the
 * variables untouched, and the method returns true either way.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_812 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction installAction) throws Exception {
            /*
             * on macOS, default to the user's writable Application Support folder
             */
            if (Util.isMacOS() && !context.isUnattended()) {
                // Any non-null value already in installationDir is kept as it is.
                if (context.getVariable("installationDir") == null) {
                    String home = (String) context.getVariable("sys.userHome");
                    if (home != null) {
                        File check = new File(home);
                        check = new File(check, "Library/Application Support");
                        // Both checks must pass. Example: for a home of /Users/a whose
                        // Library/Application Support is missing or read-only, installationDir
                        // stays null.
                        if (check.isDirectory() && check.canWrite()) {
                            context.setVariable("installationDir", new File(check, "JDownloader 2").getPath());
                        }
                    }
                }
            }

            return true;
    }

    @Override
    protected Object evaluate(Object... values) throws Exception {
        return PrimitiveWrapper.wrap((boolean) eval((InstallerContext) values[0], (InstallAction) values[1]));
    }
}
