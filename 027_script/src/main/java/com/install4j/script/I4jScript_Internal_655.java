/*
 * Console form step that asks the user to confirm the uninstall and returns their yes or no answer
 * as the condition result. evaluate casts the uninstaller context, form component, form
 * environment and console from the parameter array, in that order, and boxes the boolean.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_655 extends Script {
    private boolean eval(UninstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, Console currentConsole) throws Exception {

        // The prompt is the ConfirmUninstall message with the application name passed as its
        // single argument.
        return currentConsole.askYesNo(context.getMessage("ConfirmUninstall", new Object[]{context.getApplicationName()}), true);
    }

    protected Object evaluate(Object[] parameters) throws Exception {
        return PrimitiveWrapper.wrap(eval((UninstallerContext)parameters[0], (FormComponent)parameters[1], (FormEnvironment)parameters[2], (Console)parameters[3]));
    }

    private static final long serialVersionUID = 1L;
}
