/*
 * Uninstall action condition that is true when a file named eas2s.srv exists directly in the
 * installation directory. The path is formed by appending "/eas2s.srv" to the directory string,
 * and evaluate boxes the result with PrimitiveWrapper.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_662 extends Script {
    private boolean eval(UninstallerContext context, UninstallAction currentAction) throws Exception {
        return (new File(context.getInstallationDirectory() + "/eas2s.srv")).exists();
    }

    protected Object evaluate(Object[] parameters) throws Exception {
        return PrimitiveWrapper.wrap(eval((UninstallerContext)parameters[0], (UninstallAction)parameters[1]));
    }

    private static final long serialVersionUID = 1L;
}
