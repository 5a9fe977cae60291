package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A utility class that returns true if the installer is a 64-bit installer
 */
public class I4jScript_Internal_478 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context) throws Exception {
        // Boolean.parseBoolean gives true only for "true" in any letter case: "TRUE" yields true,
        // while "yes", "1" or a null value all yield false.
        return Boolean.parseBoolean(context.getCompilerVariable("windows.installer.64bit"));
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0]));
    }
}
