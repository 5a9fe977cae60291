/*
 * Action condition for the desktop link. It is true only when no update installation is confirmed
 * and the createDesktopLinkAction variable is true. An update therefore never runs the action,
 * even when the user asked for the link, and every other combination returns false.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17039 extends Script
{
    private boolean eval( InstallerContext ctx, com.install4j.api.actions.InstallAction action ) throws Exception
{
    //No ejecutar creacion escritorio (DesktopLink) por actualizacion
        if((!ctx.getBooleanVariable("sys.confirmedUpdateInstallation")) && ctx.getBooleanVariable("createDesktopLinkAction"))
        {return true;}
        else
        {
            return false;
        }
}

private static final long serialVersionUID = 1L;

protected Object evaluate(Object[] parms) throws Exception {
        return PrimitiveWrapper.wrap(eval( (InstallerContext)parms[0], (InstallAction)parms[1]));
    }

}
