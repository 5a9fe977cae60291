/*
 * Shows the console welcome prompt and returns the user's OK or Cancel answer as the script
 * result.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_261 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, FormComponent formComponent, FormEnvironment formEnvironment, Console screen) throws Exception {
        // The localized ConsoleWelcomeLabel message receives the application name as its first
        // argument, and the true argument makes OK the default answer.
        return screen.askOkCancel(installerContext.getMessage("ConsoleWelcomeLabel", new Object[]{installerContext.getApplicationName()}), true);
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (FormComponent) arguments[1], (FormEnvironment) arguments[2], (Console) arguments[3]));
    }
}
