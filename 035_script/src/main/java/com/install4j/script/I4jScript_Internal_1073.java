/*
 * A per-file filter that accepts a file unless its name starts with jre. Only the last path
 * element is tested, and the test is case-sensitive.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

import java.io.File;

public class I4jScript_Internal_1073 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action, File file) throws java.lang.Exception {

        String name = file.getName();

        // Example: jre and jre.bundle give false and are excluded; lib or JRE give true.
        return !(name.startsWith("jre"));
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // The third argument is the File being filtered, cast before eval runs.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1],
                (File) args[2]));
    }

}
