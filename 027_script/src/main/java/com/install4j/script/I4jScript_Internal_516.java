/*
 * Yields true only when the installer variables launch.application and executeLauncherAction both
 * read true.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_516 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
// Because of short-circuit evaluation, executeLauncherAction is checked only after
// launch.application reads true. The action parameter is ignored.
return context.getBooleanVariable("launch.application") && context.getBooleanVariable("executeLauncherAction");
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
