/*
 * Decides whether the launcher action should run. The answer is true only on a Unix installer, in
 * an interactive run, with executeLauncherAction set, /usr/bin/gtk-launch present as a regular
 * file and I4jScript_Internal_0.isSUDO false. When the answer is false but gtk-launch exists, it
 * prints a console hint instead.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

@SuppressWarnings("all")
public class I4jScript_Internal_312 extends Script {

    private static final long serialVersionUID = 1;

    private boolean eval ( com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action ) throws Exception {

        if ( !com.install4j.api.Util.isUnixInstaller()) {

            return false;

        }

        boolean eaExists = new File("/usr/bin/gtk-launch").isFile();

        Boolean ok = !context.isUnattended()
                && context.getBooleanVariable("executeLauncherAction")
                && eaExists
                && ! I4jScript_Internal_0.isSUDO(context);

        // Reached, for example, in an unattended run or when isSUDO holds, so the user still
        // learns how to start it by hand.
        if ( !ok && eaExists ) {

            String s = "type 'gtk-launch biglybt' to launch in this console, ";

            if ( I4jScript_Internal_0.hasDesktopGUI( context )) {

                s += " or launch with the BiglyBT icon in your Desktop Environment";
            }

            System.out.println( s );
        }

        return ok;
    }

    @Override
    protected Object evaluate ( Object[] params ) throws Exception {

        // params carry the context and then the action, and the boolean is boxed by
        // PrimitiveWrapper.wrap for the caller.
        return PrimitiveWrapper.wrap( eval( (com.install4j.api.context.InstallerContext) params[0], (com.install4j.api.actions.InstallAction) params[1] ) );

    }
}
