/*
 * Uninstall action that deletes the file named Icon followed by a carriage return from the
 * installation directory, the name macOS uses for a folder's custom icon.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

@SuppressWarnings("all")
public class I4jScript_Internal_328 extends Script {

    private static final long serialVersionUID = 1;

    private boolean eval ( com.install4j.api.context.UninstallerContext installerContext, com.install4j.api.actions.UninstallAction uninstallAction ) throws Exception {

        try{
            File iconFile = new File( installerContext.getInstallationDirectory().getAbsolutePath(), "Icon\r" );

            // The boolean from delete is ignored, so a missing file is not an error. Any Throwable
            // is logged and the action still returns true.
            iconFile.delete();

        } catch ( Throwable e ) {

            Util.logInfo( null, e.toString());

        }

        return true;
    }

    @Override
    protected Object evaluate ( Object[] params ) throws Exception {

        return PrimitiveWrapper.wrap( eval( (com.install4j.api.context.UninstallerContext) params[0], (com.install4j.api.actions.UninstallAction) params[1] ) );

    }
}
