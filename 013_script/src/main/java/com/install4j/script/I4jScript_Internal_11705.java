/*
 * Install4j script whose eval always yields a new one-element String array holding an empty
 * string. evaluate casts the two arguments, calls eval, and passes the array to
 * PrimitiveWrapper.wrap.
 */
package com.install4j.script;

public class I4jScript_Internal_11705 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private Object eval(final com.install4j.api.context.InstallerContext context_, final com.install4j.api.actions.InstallAction action_) throws Exception {
        return new String[] {""};
    }

    @Override
    protected Object evaluate(Object[] args_) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args_[0], (com.install4j.api.actions.InstallAction)args_[1]));
    }
}
