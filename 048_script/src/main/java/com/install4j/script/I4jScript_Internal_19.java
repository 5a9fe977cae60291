/*
 * Evaluates to the installer's boolean variable createDesktopLinkAction, returned from evaluate
 * through PrimitiveWrapper.
 */
package com.install4j.script;

public class I4jScript_Internal_19 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;
private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception {
        return context.getBooleanVariable("createDesktopLinkAction");
    }
/**
 * Takes the context from o[0] and the action from o[1]; an array shorter than two throws
 * ArrayIndexOutOfBoundsException.
 */
protected Object evaluate(Object[] o) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)o[0],(com.install4j.api.actions.InstallAction)o[1]));
    }
}
