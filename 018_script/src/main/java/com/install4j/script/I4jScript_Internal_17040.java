/*
 * Action condition returning the negation of sys.programGroupDisabled, so the action runs unless
 * that variable is true; evaluate takes context and action out of parms and boxes the result.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17040 extends Script
{
    private boolean eval( InstallerContext ctx, com.install4j.api.actions.InstallAction action ) throws Exception
{
 return !(  ctx.getBooleanVariable("sys.programGroupDisabled") )
 ;
}

private static final long serialVersionUID = 1L;

protected Object evaluate(Object[] parms) throws Exception {
        return PrimitiveWrapper.wrap(eval( (InstallerContext)parms[0], (InstallAction)parms[1]));
    }

}
