/*
 * Action condition that is true only on an installation that is not a confirmed update, where
 * 17033 found no existing .install4j directory (installationAlreadyExecuted) and Util.isLinux()
 * reports false. If any one of the three is true, the result is false.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17042 extends Script
{
    private boolean eval( InstallerContext ctx, com.install4j.api.actions.InstallAction action ) throws Exception
{
            //Condicion//
            boolean banUpdate = ctx.getBooleanVariable("sys.confirmedUpdateInstallation");
            boolean execResult = ctx.getBooleanVariable("installationAlreadyExecuted");

             boolean execlinux = Util.isLinux();
    return !((banUpdate) || (execResult) || execlinux)
 ;
}

private static final long serialVersionUID = 1L;

protected Object evaluate(Object[] parms) throws Exception {
        return PrimitiveWrapper.wrap(eval( (InstallerContext)parms[0], (InstallAction)parms[1]));
    }

}
