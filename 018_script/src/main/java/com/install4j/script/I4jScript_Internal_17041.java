/*
 * Creates a desktop link and a start menu entry through helper methods of I4jScript_Internal_0. It
 * uses mainArgs and nombreAccesoDirecto from 17036 and colorIcono from 17033. The link name also
 * serves as its description. The icon path is resolved only when colorIcono is not empty;
 * otherwise an empty path is passed. If the desktop link fails, a message is shown, yet the start
 * menu entry is still attempted and the script returns true.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17041 extends Script
{
    private boolean eval( InstallerContext ctx, com.install4j.api.actions.InstallAction action ) throws Exception
{
    String nameLink  = "";
    String iconLink = "";
    String shellMainArgs = "", descripcionLink = "";
    String caminoIcono = "";

    //mainArgs//
    shellMainArgs = (String) ctx.getVariable("mainArgs");

    //NameLink//
    nameLink = (String)ctx.getVariable("nombreAccesoDirecto");
    descripcionLink = nameLink;

    //Icono de Instalacion//
    String icono = (String)ctx.getVariable("colorIcono");
    if(!I4jScript_Internal_0.isEmpty(icono))
    {
      caminoIcono = I4jScript_Internal_0.getRutaIcono(ctx, icono);
    }
    else
    {
       caminoIcono = "";
    }


    iconLink = caminoIcono;

    //Creacion Acceso Directo Escritorio - DesktopLinkArgs//
    if(!I4jScript_Internal_0.addDesktopLink(ctx, nameLink, iconLink, shellMainArgs, descripcionLink))
     {

        // The false result of addDesktopLink is the only thing that triggers this message.
        Util.showMessage("No fue posible crear el acceso directo");
        }

    //Creacion Acceso Directo Windows Start Menu//
    I4jScript_Internal_0.addStartMenuEntry(ctx, nameLink, iconLink, shellMainArgs, descripcionLink);

 return true;
}

private static final long serialVersionUID = 1L;

protected Object evaluate(Object[] parms) throws Exception {
        return PrimitiveWrapper.wrap(eval( (InstallerContext)parms[0], (InstallAction)parms[1]));
    }

}
