package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_448 extends Script {


    /**
     * Example: on Windows the first operand is true, so the variable is never read; on Linux with
     * the flag false the result is also true.
     */
    private boolean isNotLinuxServiceInstall(InstallerContext context, InstallAction parentAction) throws Exception {
        return !Util.isLinux() || !context.getBooleanVariable("app.install.service");
    }



    private static final long serialVersionUID = 1L;

    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(isNotLinuxServiceInstall(
(InstallerContext)context[0], 
(InstallAction)context[1]));
    }
}
