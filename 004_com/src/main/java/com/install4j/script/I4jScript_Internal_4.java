/*
 * Creates one InstallerLogger and stores it in the installer variable "logger", then returns true.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerLogger;

public class I4jScript_Internal_4 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // Must run before any script that reads "logger"; the port check and the installer age
        // check cast that variable and call methods on it directly.
        context.setVariable("logger", new InstallerLogger());
        return true;
    }
    protected Object evaluate(Object[] args) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1] )); }
}
