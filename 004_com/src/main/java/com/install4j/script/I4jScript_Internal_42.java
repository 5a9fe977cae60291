/*
 * Returns the current "port" installer variable, wrapped by PrimitiveWrapper, as this action's
 * value. The port check sets that variable to null after rejecting a port, so the value can be
 * null.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_42 extends Script {
    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext context, InstallAction action) throws Exception {
        return context.getVariable("port");
    }
    protected Object evaluate(Object[] args) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1] )); }
}
