/*
 * Reads the installer variables mainArgs, nombreAccesoDirecto and colorIcono and passes them to
 * I4jScript_Internal_0 helpers that add a desktop link and a start menu entry. The script always
 * reports true to the runtime.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17107
extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction installAction) throws Exception {
        String mainArgs = "";
        String name = "";
        String icon = "";
        String pathIcon = "";
        mainArgs = (String)installerContext.getVariable("mainArgs");
        name = (String)installerContext.getVariable("nombreAccesoDirecto");
        icon = (String)installerContext.getVariable("colorIcono");
        // An empty colorIcono gives an empty icon path, and getRutaIcono is not called at all.
        pathIcon = I4jScript_Internal_0.isEmpty(icon) ? "" : I4jScript_Internal_0.getRutaIcono(installerContext, icon);
        // The nombreAccesoDirecto value is passed both as the second and as the last argument. A
        // false result only shows a message, so the start menu step below still runs.
        if (!I4jScript_Internal_0.addDesktopLink(installerContext, name, pathIcon, mainArgs, name)) {
            Util.showMessage("No fue posible crear el acceso directo");
        }
        I4jScript_Internal_0.addStartMenuEntry(installerContext, name, pathIcon, mainArgs, name);
        return true;
    }

    protected Object evaluate(Object[] objectArray) throws Exception {
        return PrimitiveWrapper.wrap((boolean)((boolean)this.eval((InstallerContext)((InstallerContext)objectArray[0]), (InstallAction)((InstallAction)objectArray[1]))));
    }
}
