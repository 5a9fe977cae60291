/*
 * Logs an UNINSTALL_COMPLETED event with the uninstaller context, the counterpart of the
 * UNINSTALL_STARTED event. The screen and form environment are passed in but not read.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.UninstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_593 extends Script {
    private static final long serialVersionUID = 1;

    private void eval(UninstallerContext uninstallerContext, UninstallerScreen uninstallerScreen, FormEnvironment formEnvironment) throws Exception {
      InstallUtil.logInstallEvent(uninstallerContext, "UNINSTALL_COMPLETED");
    }

    @Override
    protected Object evaluate(Object[] objArr) throws Exception {
        // objArr holds the context, screen and form environment in that order. null is returned
        // because the script produces no value.
        eval((UninstallerContext) objArr[0], (UninstallerScreen) objArr[1], (FormEnvironment) objArr[2]);
        return null;
    }
}
