/*
 * Condition for clearing configuration. It is true only when doClearConfig is true and dir.config
 * holds a File that is an existing directory with an absolute path longer than three characters.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

@SuppressWarnings("all")
public class I4jScript_Internal_329 extends Script {

    private static final long serialVersionUID = 1;

    private boolean eval ( com.install4j.api.context.UninstallerContext uninstallerContext, com.install4j.api.actions.UninstallAction uninstallAction ) throws Exception {

        if ( ! I4jScript_Internal_0.getBooleanVariable( uninstallerContext, "doClearConfig" )) {

            return false;
        }

        // The variable is cast to File, so a value of another type throws ClassCastException
        // rather than returning false.
        File configDir = (File)uninstallerContext.getVariable( "dir.config" );

        // The length test rejects paths such as / or C:\ (lengths 1 and 3), so a root directory is
        // never accepted. A null value or a non-directory also gives false.
        if ( configDir != null && configDir.isDirectory() && configDir.getAbsolutePath().length() > 3 ) {

            return true;
        }

        return false;
    }

    @Override
    protected Object evaluate ( Object[] params ) throws Exception {

        return PrimitiveWrapper.wrap( eval( (com.install4j.api.context.UninstallerContext) params[0], (com.install4j.api.actions.UninstallAction) params[1] ) );

    }
}
