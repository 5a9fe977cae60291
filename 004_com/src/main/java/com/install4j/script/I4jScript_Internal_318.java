/*
 * Uninstall action that hands the uninstaller context to I4jScript_Internal_0.startup and returns
 * true. Any exception from startup leaves evaluate uncaught, since nothing here catches it.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

@SuppressWarnings("all")
public class I4jScript_Internal_318 extends Script {

    private static final long serialVersionUID = 1;

    private boolean eval ( com.install4j.api.context.UninstallerContext installerContext, com.install4j.api.actions.UninstallAction action ) throws Exception {

        I4jScript_Internal_0.startup(installerContext);

        return true;
    }

    @Override
    protected Object evaluate ( Object[] params ) throws Exception {

        return PrimitiveWrapper.wrap( eval( (com.install4j.api.context.UninstallerContext) params[0], (com.install4j.api.actions.UninstallAction) params[1] ) );

    }
}
