/*
 * Install4j script whose eval always yields the integer 0. evaluate casts its first two arguments
 * to the installer context and action, calls eval, and passes the result through
 * PrimitiveWrapper.wrap.
 */
package com.install4j.script;

public class I4jScript_Internal_11701 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private Object eval(final com.install4j.api.context.InstallerContext context_, final com.install4j.api.actions.InstallAction action_) throws Exception {
        return 0;
    }

    @Override
    protected Object evaluate(Object[] args_) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args_[0], (com.install4j.api.actions.InstallAction)args_[1]));
    }
}
