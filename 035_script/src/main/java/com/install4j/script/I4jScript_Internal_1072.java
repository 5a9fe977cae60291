/*
 * A condition that returns the OSX_SPLIT compiler variable as read by
 * InstallUtil.getBooleanCompilerVariable. It does not check the platform.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_1072 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.InstallerContext context) throws java.lang.Exception {
        return com.calremex.install4j.InstallUtil.getBooleanCompilerVariable(context, "OSX_SPLIT");
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0]));
    }

}
