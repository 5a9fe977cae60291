/*
 * Decides whether the custom container configuration form screen is shown by delegating to the
 * shouldDisplay check of the screen object that InstallerFactory supplies, and boxes the boolean
 * for the caller.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_388 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen installerScreen) throws Exception {
        return InstallerFactory.getCustomContainerConfigurationFormScreen().shouldDisplay(context, installerScreen);
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // args must hold the context and then the screen in that order; any other type at either
        // index fails the cast with ClassCastException.
        return PrimitiveWrapper.wrap(
                eval(
                        (InstallerContext) args[0],
                        (InstallerScreen) args[1]
                )
        );
    }
}
