/*
 * A condition that is true only on macOS with the OSX_SPLIT compiler variable set, and false on
 * every other platform.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_1075 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws java.lang.Exception {
        if (com.install4j.api.Util.isMacOS()) {

            boolean osx_split = com.calremex.install4j.InstallUtil.getBooleanCompilerVariable(context, "OSX_SPLIT");

            // Not on macOS, or OSX_SPLIT is false: the method falls through to false.
            if (osx_split) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }

}
