package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Locale;

public class I4jScript_Internal_40 extends Script {
    private static final long serialVersionUID = 1L;

// True only when the launcher action was requested and the installer is not running on Windows
private boolean eval(InstallerContext context, InstallAction action) throws Exception {
    // Locale.ROOT keeps the upper-casing from depending on the user's locale, so "Windows 10"
    // always yields WIND.
    return context.getBooleanVariable("executeLauncherAction") && (System.getProperty("os.name").toUpperCase(Locale.ROOT).indexOf("WIND") == -1);
}

protected Object evaluate(Object[] args) throws Exception {
    // Expects the context at index 0 and the action at index 1.
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
}

}
