/*
 * Returns the base directory for the current platform. On macOS with OSX_SPLIT it is a fixed
 * folder under /Users/Shared. On macOS without it, it is the content directory itself. On every
 * other platform it is the installation directory's absolute path.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

import java.io.File;

public class I4jScript_Internal_1064 extends Script {

    private static final long serialVersionUID = 1L;

    private Object eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws java.lang.Exception {
        if (com.install4j.api.Util.isMacOS()) {
            boolean osx_split = com.calremex.install4j.InstallUtil.getBooleanCompilerVariable(context,
                    "OSX_SPLIT");

            if (osx_split) {
                return new File("/Users/Shared/Library/Application Support/Vuze");
            } else {

                return new File((String) context.getVariable("sys.contentDir"));
            }
        }

        // The non-macOS branch returns a String path while the macOS branches return a File, so
        // the caller receives either type.
        return context.getInstallationDirectory().getAbsolutePath();
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }

}
