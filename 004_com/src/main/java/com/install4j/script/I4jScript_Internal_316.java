/*
 * Uninstaller condition that is true only while LINUX_OSNAME is unset. I4jScript_Internal_315 sets
 * that variable whenever it finds a release ID or a desktop, so this picks out the case where that
 * detection found neither.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

@SuppressWarnings("all")
public class I4jScript_Internal_316 extends Script {

    private static final long serialVersionUID = 1;

    private boolean eval ( com.install4j.api.context.UninstallerContext installerContext, com.install4j.api.actions.UninstallAction action ) throws Exception {

        if ( installerContext.getVariable( "LINUX_OSNAME" ) == null ) {
            return true;
        }

        return false;
    }

    @Override
    protected Object evaluate ( Object[] params ) throws Exception {

        return PrimitiveWrapper.wrap( eval( (com.install4j.api.context.UninstallerContext) params[0], (com.install4j.api.actions.UninstallAction) params[1] ) );

    }
}
