/*
 * Returns the JVM's user.language system property; evaluate unpacks the context and action from
 * args and passes the result of eval through PrimitiveWrapper.wrap.
 */
package com.install4j.script;

public class I4jScript_Internal_42 extends com.install4j.runtime.installer.helper.Script {
    /**
     * Neither parameter is used, and the result is null when the property is unset.
     */
    private Object eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception { return System.getProperty("user.language"); }
    private static final long serialVersionUID = 1L;
    protected Object evaluate(Object[] args) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }
}
