/*
 * Uninstall step that sets the progress display to 5 percent and then calls
 * I4jScript_Internal_0.shutdownRunningClientInstance with the context. It returns true once that
 * call returns.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

@SuppressWarnings("all")
public class I4jScript_Internal_326 extends Script {

    private static final long serialVersionUID = 1;

    private boolean eval ( com.install4j.api.context.UninstallerContext installerContext, com.install4j.api.actions.UninstallAction action ) throws Exception {

        ( installerContext ).getProgressInterface().setPercentCompleted( 5 );

        I4jScript_Internal_0.shutdownRunningClientInstance(installerContext);

        return true;
    }

    @Override
    protected Object evaluate ( Object[] params ) throws Exception {

        return PrimitiveWrapper.wrap( eval( (com.install4j.api.context.UninstallerContext) params[0], (com.install4j.api.actions.UninstallAction) params[1] ) );

    }
}
