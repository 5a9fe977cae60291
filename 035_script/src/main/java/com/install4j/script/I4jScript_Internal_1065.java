/*
 * Returns the same macOS shared folder as the neighbouring script when OSX_SPLIT is set. Without
 * it, macOS gets the folder two levels above the content directory, matching the parent used for
 * plugins, and other platforms get the installation directory. Every branch returns a File.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

import java.io.File;

public class I4jScript_Internal_1065 extends Script {

    private static final long serialVersionUID = 1L;

    private Object eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws java.lang.Exception {
        if (com.install4j.api.Util.isMacOS()) {
            boolean osx_split = com.calremex.install4j.InstallUtil.getBooleanCompilerVariable(context, "OSX_SPLIT");

            if (osx_split) {
                return new File("/Users/Shared/Library/Application Support/Vuze");
            } else {
                // Content dir /A/B/C yields /A. A path with fewer than two parents makes the
                // second getParentFile call throw.
                return new File((String) context.getVariable("sys.contentDir")).getParentFile().getParentFile();
            }
        }

        return context.getInstallationDirectory();
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }

}
