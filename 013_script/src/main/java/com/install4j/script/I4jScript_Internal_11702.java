/*
 * Install4j script whose eval always yields an empty string. evaluate casts the two arguments to
 * installer context and action, calls eval, and wraps the result with PrimitiveWrapper.
 */
package com.install4j.script;

public class I4jScript_Internal_11702 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private Object eval(final com.install4j.api.context.InstallerContext context_, final com.install4j.api.actions.InstallAction action_) throws Exception {
        return "";
    }

    @Override
    protected Object evaluate(Object[] args_) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args_[0], (com.install4j.api.actions.InstallAction)args_[1]));
    }
}
