/*
 * Console-mode script that asks whether to show the license terms, jumps the installer ahead when
 * the answer is yes, and returns true either way.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_290 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent component, FormEnvironment formEnvironment, Console console) throws Exception {
        boolean showLicenseTerms = console.askYesNo("By installing, you accept the license terms for install4j. Show the license terms now?");
        if (showLicenseTerms) {
            // Only a yes answer triggers this jump; a no skips it and reaches the same true
            // result.
            context.goForward(2, false, false);
        }
        return true;
    }

    /**
     * The argument array must hold, in order, the context, component, environment and console; the
     * boolean result is boxed for the generic caller.
     */
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval(
                (InstallerContext) args[0],
                (FormComponent) args[1],
                (FormEnvironment) args[2],
                (Console) args[3]));
    }
}
