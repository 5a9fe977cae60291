/*
 * On macOS, in an interactive run where no installationDir variable is set yet, points
 * installationDir to a fixed folder under the user's Library/Application Support. It always
 * returns true, so this action never stops the install.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_3018 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // A value already in installationDir is never overwritten.
        if (Util.isMacOS() && !context.isUnattended() && context.getVariable("installationDir") == null) {
            String userHome = (String) context.getVariable("sys.userHome");
            // Without a home path there is nothing to build from, so the default is left unset.
            if (userHome != null) {
                File f = new File(userHome);
                File appSupport = new File(f, "Library/Application Support");
                // Only an existing, writable folder is used. For home /Users/u the result is
                // /Users/u/Library/Application Support/ plus the fixed folder name.
                if (appSupport.isDirectory() && appSupport.canWrite()) {
                    context.setVariable("installationDir", new File(appSupport, "JDownloader 2").getPath());
                }
            }
        }
        return true;
    }

    // ---- framework internal implementation ----
    protected Object evaluate(Object[] inputValues) throws Exception {
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) inputValues[0], (InstallAction) inputValues[1]));
    }
}
