/*
 * Marks the logs entry in the installation directory for deletion when the JVM exits, then reports
 * success; evaluate reads context and action from args positions 0 and 1.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_676 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(UninstallerContext uninstallerContext, UninstallAction uninstallAction) throws Exception {
        // A directory is removed only if it is empty, and only on normal JVM shutdown.
        new File(uninstallerContext.getInstallationDirectory(), "logs").deleteOnExit();
        return true;
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((UninstallerContext) args[0], (UninstallAction) args[1]));
    }
}
