/*
 * Logs an UNINSTALL_STARTED event through InstallUtil.logInstallEvent with the uninstaller
 * context. The screen argument is not read, and evaluate returns null because the script yields no
 * value.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.screens.UninstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_585 extends Script {
    private static final long serialVersionUID = 1;

    private void eval(UninstallerContext context, UninstallerScreen screen) throws Exception {

      InstallUtil.logInstallEvent(context, "UNINSTALL_STARTED");
    }

@Override
    protected Object evaluate(Object[] objArr) throws Exception {
        eval((UninstallerContext) objArr[0], (UninstallerScreen) objArr[1]);
        return null;
    }
}
