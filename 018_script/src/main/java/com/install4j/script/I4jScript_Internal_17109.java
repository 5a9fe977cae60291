/*
 * Creates the same desktop link and start menu entry as I4jScript_Internal_17107, using mainArgs,
 * nombreAccesoDirecto and colorIcono, but always resolves the icon path through getRutaIcono. It
 * always returns true.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17109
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
        // Unlike 17107, there is no empty check here, so an empty or null colorIcono goes straight
        // to getRutaIcono and that method decides the icon path.
        pathIcon = I4jScript_Internal_0.getRutaIcono(installerContext, icon);
        if (!I4jScript_Internal_0.addDesktopLink(installerContext, name, pathIcon, mainArgs, name)) {
            // A failed desktop link produces only a message. The start menu entry below is still
            // attempted.
            Util.showMessage("No fue posible crear el acceso directo");
        }
        I4jScript_Internal_0.addStartMenuEntry(installerContext, name, pathIcon, mainArgs, name);
        return true;
    }

    protected Object evaluate(Object[] objectArray) throws Exception {
        return PrimitiveWrapper.wrap((boolean)((boolean)this.eval((InstallerContext)((InstallerContext)objectArray[0]), (InstallAction)((InstallAction)objectArray[1]))));
    }
}
