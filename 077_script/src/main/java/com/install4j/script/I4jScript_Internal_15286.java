/*
 * Creates a desktop shortcut and a start menu entry from installer variables, then returns true.
 * The shortcut name, link folder and icon color are read from the context. The icon path is
 * resolved from the color only when the color is set; otherwise an empty path is used. Both
 * creation calls on I4jScript_Internal_0 receive the same five values.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;

/**
 * Creación de accesos directos en el escritorio y el menu inicio
 */
public class I4jScript_Internal_15286 extends com.install4j.runtime.installer.helper.Script
{
    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.InstallerContext context,
            com.install4j.api.actions.InstallAction installAction) throws Exception
    {
        String iconFile;
        String mainArgs;
        String nombreAccesoDirecto;
        String colorIcono;
        // The casts assume these variables hold Strings. mainArgs becomes the link folder, and
        // nombreAccesoDirecto is used as both the icon file and the command.
        mainArgs = (String) context.getVariable("mainArgs");
        nombreAccesoDirecto = (String) context.getVariable("nombreAccesoDirecto");
        colorIcono = (String) context.getVariable("colorIcono");

        iconFile = nombreAccesoDirecto;
        String color = colorIcono;
        String pathIconoDestino = I4jScript_Internal_0.isEmpty(color) ? "" : I4jScript_Internal_0
                .getRutaIcono(context, color);
        String linkFolder = mainArgs;
        String commandExe = nombreAccesoDirecto;

        // A failed desktop link only shows a message. The start menu entry is still attempted and
        // the script still returns true.
        if (!I4jScript_Internal_0.addDesktopLink(context, iconFile, pathIconoDestino, linkFolder, commandExe))
            Util.showMessage("No fue posible crear el acceso directo");
        I4jScript_Internal_0.addStartMenuEntry(context, iconFile, pathIconoDestino, linkFolder, commandExe);
        return true;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
