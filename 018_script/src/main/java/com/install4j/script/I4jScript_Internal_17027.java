/*
 * Condition script that is true only while no update installation has been confirmed: eval negates
 * the sys.confirmedUpdateInstallation variable, and evaluate takes the context and screen out of
 * parms and boxes the result.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17027 extends Script
{
    private boolean eval( InstallerContext ctx, com.install4j.api.screens.InstallerScreen screen ) throws Exception
{
 return !(  ctx.getBooleanVariable("sys.confirmedUpdateInstallation") )
 ;
}

private static final long serialVersionUID = 1L;

protected Object evaluate(Object[] parms) throws Exception {
        return PrimitiveWrapper.wrap(eval( (InstallerContext)parms[0], (InstallerScreen)parms[1]));
    }

}
