/*
 * Condition script that yields true only when the media name contains "Windows 32-bit Installer",
 * boxing the result for the generic evaluate call.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_657
extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // Case-sensitive substring test, so "Windows 32-bit Installer (beta)" also matches.
        return context.getCompilerVariable("sys.mediaName").toString().contains("Windows 32-bit Installer");
    }
    protected Object evaluate(Object[] args) throws Exception {
        // Expects the context at args[0] and the action at args[1].
        return PrimitiveWrapper.wrap(this.eval((InstallerContext)args[0], (InstallAction)args[1]));
    }
}
