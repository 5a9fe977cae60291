/*
 * Asks an OK/Cancel question on the console using the localized ConsoleWelcomeLabel message, with
 * the application name filled in as its single argument. It returns the user's answer. The boolean
 * true passed to askOkCancel is the default answer, and the form component and environment
 * arguments are not read.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_816 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironmentImpl, Console console) throws Exception {
            // The message arguments come from a new one-element array built from
            // getApplicationName on each call.
            return console.askOkCancel(context.getMessage("ConsoleWelcomeLabel", new Object[] { context.getApplicationName() }), true);
    }

    @Override
    protected Object evaluate(Object... values) throws Exception {
        return PrimitiveWrapper.wrap((boolean) eval((InstallerContext) values[0], (FormComponent) values[1], (FormEnvironment) values[2], (Console) values[3]));
    }
}
