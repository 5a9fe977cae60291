/*
 * Condition that returns false only when the installation was already executed and no update has
 * been confirmed.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;

public class I4jScript_Internal_15296 extends com.install4j.runtime.installer.helper.Script
{
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context,
            com.install4j.api.actions.InstallAction installAction) throws Exception
    {

    	boolean confirmedUpdateInstallation = context.getBooleanVariable("sys.confirmedUpdateInstallation");
        boolean installationAlreadyExecuted = context.getBooleanVariable("installationAlreadyExecuted");

        // Since the inner !installationAlreadyExecuted is false whenever the outer test holds,
        // this equals installationAlreadyExecuted && !confirmedUpdateInstallation. For example,
        // executed=true and update=false returns false, while executed=false returns true.
        if (installationAlreadyExecuted &&(!installationAlreadyExecuted || !confirmedUpdateInstallation))
            return false;

        return true;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
