/*
 * Creates a desktop shortcut and a start menu entry for the installed application from installer
 * variables. The shortcut name, an optional icon color and the launch arguments are read from the
 * context, and the same name is used as both link name and menu name. If the desktop link helper
 * returns false, a message is shown, and the start menu entry is still attempted. The script
 * always returns true.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Classname: I4jScript_Internal_17043
 */
public class I4jScript_Internal_17043 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        java.lang.String mainArgs;
        mainArgs = (java.lang.String) context.getVariable("mainArgs");
        java.lang.String nombreAccesoDirecto;
        nombreAccesoDirecto = (java.lang.String) context.getVariable("nombreAccesoDirecto");
        java.lang.String colorIcono;
        colorIcono = (java.lang.String) context.getVariable("colorIcono");
        java.lang.String icon;
        icon = "";
        java.lang.String linkName;
        linkName = "";
        java.lang.String linkArgs;
        linkArgs = "";
        java.lang.String menuName;
        menuName = "";
        linkName = nombreAccesoDirecto;
        // An empty color leaves the icon path empty, and the helper then gets an empty string.
        // Otherwise the helper resolves an icon path from the color and the context.
        icon = I4jScript_Internal_0.isEmpty(colorIcono) ? ""
                : I4jScript_Internal_0.getRutaIcono(context, colorIcono);
        linkArgs = mainArgs;
        menuName = nombreAccesoDirecto;
        if (!I4jScript_Internal_0.addDesktopLink(context, linkName, icon, linkArgs, menuName)) {
            Util.showMessage("No fue posible crear el acceso directo");
        }
        // Runs even after a failed desktop link, and its result is not checked.
        I4jScript_Internal_0.addStartMenuEntry(context, linkName, icon, linkArgs, menuName);
        return true;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
