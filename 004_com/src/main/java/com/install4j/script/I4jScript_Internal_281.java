/*
 * Builds the condition for an installer action that holds only when the installer variable
 * installServiceAction is true and the installer runs interactively.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_281 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        boolean shouldInstallServiceAction = context.getBooleanVariable("installServiceAction");
        // Negated, so an unattended run makes the result false whatever installServiceAction
        // holds.
        boolean isInteractive = !context.isUnattended();

        return (shouldInstallServiceAction && isInteractive);
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // Arguments arrive by position, context then action, and the boolean is boxed for the
        // Object return.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
