/*
 * Runs the pre-activation step of the custom container configuration form screen by handing the
 * context, screen and form environment to the object that InstallerFactory returns.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_389 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, InstallerScreen installerScreen, FormEnvironment formEnvironment) throws Exception {
        InstallerFactory.getCustomContainerConfigurationFormScreen().preActivation(context, installerScreen, formEnvironment);
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        eval(
                (InstallerContext) args[0],
                (InstallerScreen) args[1],
                (FormEnvironment) args[2]
        );
        // The caller needs no result, so null is returned once the delegate has run; any exception
        // the delegate throws propagates.
        return null;
    }
}
