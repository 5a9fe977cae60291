/*
 * Advances the installer by one screen when run and returns null, since it produces no value.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

/**
 * Moves the installer forward by one screen.
 */
public class I4jScript_Internal_231 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent installerConfiguration, FormEnvironment formEnvironment) throws Exception {
        // Per the install4j signature, the arguments move one screen and both check that screen's
        // condition and run its actions.
        context.goForward(1,true,true);
    }

    protected Object evaluate(Object[] params) throws Exception {
        eval((InstallerContext) params[0], (FormComponent) params[1], (FormEnvironment) params[2]);
        return null;
    }

}
