/*
 * Screen script that marks the end of an uninstall by passing the event name UNINSTALL_COMPLETED
 * to I4jScript_Internal_0.logInstallEvent.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

@SuppressWarnings("all")
public class I4jScript_Internal_330 extends Script {

    private static final long serialVersionUID = 1;

    private void eval ( com.install4j.api.context.UninstallerContext context, com.install4j.api.screens.UninstallerScreen uninstallerScreen, com.install4j.api.formcomponents.FormEnvironment environment ) throws Exception {

        I4jScript_Internal_0.logInstallEvent(context,"UNINSTALL_COMPLETED");
    }

    @Override
    protected Object evaluate ( Object[] params ) throws Exception {

        eval( (com.install4j.api.context.UninstallerContext) params[0], (com.install4j.api.screens.UninstallerScreen) params[1], (com.install4j.api.formcomponents.FormEnvironment) params[2] );

        // The screen script has no result, so null is returned.
        return null;
    }
}
