/*
 * Reports how long the installation has existed. It takes the age of .install4j/install.prop under
 * sys.installationDir in whole days and logs it as event UNINSTALL_USED4_<days>.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

@SuppressWarnings("all")
public class I4jScript_Internal_325 extends Script {

    private static final long serialVersionUID = 1;

    private boolean eval ( com.install4j.api.context.UninstallerContext installerContext, com.install4j.api.actions.UninstallAction action ) throws Exception {

        String installDir = (String) installerContext.getVariable( "sys.installationDir" );

        File installPropDir = new File( installDir, ".install4j" );

        File installProp = new File( installPropDir, "install.prop" );

        if ( installProp.exists()) {

            long lastModif = installProp.lastModified();

            // File.lastModified returns 0 when the time cannot be read, so that case logs no
            // event.
            if ( lastModif > 0 ) {

                long diff = System.currentTimeMillis() - lastModif;

                // Integer division truncates: 36 hours, or 129,600,000 ms, gives 1 day.
                long days = diff / (1000*60*60*24);

                I4jScript_Internal_0.logInstallEvent( installerContext, "UNINSTALL_USED4_" + days );

            }
        }

        // The result is true whether or not an event was logged.
        return true;
    }

    @Override
    protected Object evaluate ( Object[] params ) throws Exception {

        return PrimitiveWrapper.wrap( eval( (com.install4j.api.context.UninstallerContext) params[0], (com.install4j.api.actions.UninstallAction) params[1] ) );

    }
}
