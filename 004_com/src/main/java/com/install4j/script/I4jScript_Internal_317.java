/*
 * Returns the user name for the uninstaller: the SUDO_USER environment variable when it is set and
 * non-empty, otherwise the sys.userName installer variable.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

@SuppressWarnings("all")
public class I4jScript_Internal_317 extends Script {

    private static final long serialVersionUID = 1;

    private Object eval ( com.install4j.api.context.UninstallerContext installerContext, com.install4j.api.actions.UninstallAction action ) throws Exception {

        String user = System.getenv( "SUDO_USER" );

        // An empty SUDO_USER counts as absent. The fallback value is cast to String, so a
        // non-String value throws ClassCastException.
        if ( user != null && user.length() > 0 ) {

            return user;
        }

        return (String)installerContext.getVariable( "sys.userName" );
    }

    @Override
    protected Object evaluate ( Object[] params ) throws Exception {

        return PrimitiveWrapper.wrap( eval( (com.install4j.api.context.UninstallerContext) params[0], (com.install4j.api.actions.UninstallAction) params[1] ) );

    }
}
