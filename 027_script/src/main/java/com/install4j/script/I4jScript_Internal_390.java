/*
 * Validates the custom container configuration form screen by passing the context, screen and form
 * environment to the validate method of the object from
 * InstallerFactory.getCustomContainerConfigurationFormScreen(), whose shouldDisplay and
 * preActivation the neighbouring scripts call.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_390 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen installerScreen, FormEnvironment formEnvironment) throws Exception {
        return InstallerFactory.getCustomContainerConfigurationFormScreen().validate(context, installerScreen, formEnvironment);
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // The boolean from validate is boxed unchanged; an exception from it is not caught here
        // and reaches the caller.
        return PrimitiveWrapper.wrap(
                eval(
                        (InstallerContext) args[0],
                        (InstallerScreen) args[1],
                        (FormEnvironment) args[2]
                )
        );
    }
}
