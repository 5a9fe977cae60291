/*
 * A condition that holds when the OSX_SPLIT compiler variable reads as false. It is the exact
 * negation of the script that returns that variable directly.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_1071 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.InstallerContext context) throws java.lang.Exception {
        return !com.calremex.install4j.InstallUtil.getBooleanCompilerVariable(context, "OSX_SPLIT");
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0]));
    }

}
