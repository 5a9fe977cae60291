/*
 * Runs InstallUtil.migrateMacApplication, which takes no context, and returns true. An exception
 * from the helper propagates and fails the action.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_1070 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws java.lang.Exception {
        // Nothing here checks the platform, so any platform test must come from how the action is
        // set up.
        com.calremex.install4j.InstallUtil.migrateMacApplication();
        return true;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }

}
