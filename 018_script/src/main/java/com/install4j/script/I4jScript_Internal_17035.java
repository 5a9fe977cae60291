/*
 * File filter for an install action. It returns false only during a confirmed update, and only for
 * a relative path that contains config.properties but not the .install4j folder followed by the
 * separator. During an update, "conf/config.properties" gives false, while a path inside
 * .install4j gives true. Every other file gives true.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.FileInfo;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17035 extends Script
{
    private boolean eval( InstallerContext ctx, com.install4j.api.actions.InstallAction action, com.install4j.api.context.FileInfo file ) throws Exception
{
     boolean respuesta = true;

     if (ctx.getBooleanVariable("sys.confirmedUpdateInstallation"))
     {
            String path2 = file.getRelativeFilePath();
            // Appending sys.fileSeparator matches the folder as a path segment of the relative
            // path rather than any name that merely contains .install4j.
            if (path2.indexOf(".install4j"+(String)ctx.getVariable("sys.fileSeparator")) == -1)
                    if((path2.indexOf("config.properties")) != -1)
                    {respuesta = false;}
    }
    return respuesta;
}

private static final long serialVersionUID = 1L;

protected Object evaluate(Object[] parms) throws Exception {
        return PrimitiveWrapper.wrap(eval( (InstallerContext)parms[0], (InstallAction)parms[1], (FileInfo)parms[2]));
    }

}
