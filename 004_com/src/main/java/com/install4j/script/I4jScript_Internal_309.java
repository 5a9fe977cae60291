/*
 * Accepts a file when its whole name starts with ojdbc and ends in .jar, with any characters
 * between. Only the name is read, not the path or the other arguments.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_309 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action, File file, boolean checkDirectoriesRecurisvely) throws Exception {
        // Because .* may match nothing, ojdbc.jar itself is accepted, and the match is
        // case-sensitive.
        return file.getName().matches("ojdbc.*\\.jar");
    }

    protected Object evaluate(Object[] param) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) param[0], (InstallAction) param[1], (File) param[2], ((Boolean) param[3]).booleanValue()));
    }
}
