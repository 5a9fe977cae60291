/*
 * Publishes two values for later scripts and always returns true. One is the icon colour chosen in
 * the ddlColoresIcono dropdown: its index is looked up in the listColores array and stored as
 * colorIcono, which 17041 reads. The other is installationAlreadyExecuted: it is true when a
 * .install4j directory already exists under sys.installationDir, and 17042 reads it.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

public class I4jScript_Internal_17033 extends Script
{
    private boolean eval( InstallerContext ctx, com.install4j.api.screens.InstallerScreen screen, com.install4j.api.formcomponents.FormEnvironment env ) throws Exception
{
 //- Seteo de color icono (corresponde a (ddlColoresIcono)) -//
                //Definir valores//
                String valorDdlIcono = "ddlColoresIcono";
                String namesValores = "listColores";
                Integer valor = (Integer)ctx.getVariable(valorDdlIcono);
                Object aDdlSource = (Object)ctx.getVariable(namesValores);

                //-Copiamos el array para evitar modificacion de la fuente-//
                String[] temp = Arrays.copyOf((Object[])aDdlSource, ((Object[])aDdlSource).length, String[].class);

                //-respuesta = array[valor]-//
                String respParam = temp[valor];
                // The dropdown index is used with no offset, so index n selects entry n of
                // listColores.
                ctx.setVariable("colorIcono", respParam);

                //Initial Instalation//
           boolean installationAlreadyExecuted;
              try{
                    // The path is joined with "/" as plain text; any exception while building or
                    // checking it counts as no earlier installation.
                    Path dir = Paths.get(ctx.getVariable("sys.installationDir")+"/.install4j");
                    installationAlreadyExecuted = Files.isDirectory(dir);
                }
                catch (Exception ex) {
                    installationAlreadyExecuted = false;
                }

                // Stored as a Boolean so that 17042 can read it with getBooleanVariable.
                ctx.setVariable("installationAlreadyExecuted", installationAlreadyExecuted);

 return true;
}

private static final long serialVersionUID = 1L;

protected Object evaluate(Object[] parms) throws Exception {
        return PrimitiveWrapper.wrap(eval( (InstallerContext)parms[0], (InstallerScreen)parms[1], (FormEnvironment)parms[2]));
    }

}
