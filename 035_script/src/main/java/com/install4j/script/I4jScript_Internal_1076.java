/*
 * Decides whether the configuration directory should be cleared. The result is true only when
 * doClearConfig is set and dir.config names an existing directory whose absolute path is longer
 * than three characters.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

import java.io.File;

public class I4jScript_Internal_1076 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws java.lang.Exception {

        boolean doClear = com.calremex.install4j.InstallUtil.getBooleanVariable(context, "doClearConfig");

        if (doClear) {

            File configDir = (File) context.getVariable("dir.config");

            // The length test rejects root paths: C:\ has 3 characters and / has 1, so neither
            // passes. A null or non-directory value also gives false.
            if (configDir != null && configDir.isDirectory() && configDir.getAbsolutePath().length() > 3) {

                return true;

            } else {

                return false;
            }

        } else {

            return false;
        }
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }

}
