/*
 * Returns true only when the installer is not running unattended, as reported by the
 * InstallerContext passed in.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_85 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception {
        return !context.isUnattended();
    }



    /**
     * args[1] is cast to InstallAction even though eval reads only the context, so a wrong second
     * argument still throws.
     */
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }

}
