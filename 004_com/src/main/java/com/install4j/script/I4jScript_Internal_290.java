/*
 * Asks for uninstall confirmation in console mode: it takes the ConfirmUninstall message with the
 * application name as its argument, asks it as a yes/no question on the console, and returns the
 * user's answer as the condition result.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_290 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(UninstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, Console consoleTextArea) throws Exception {
        String confirmUninstall = context.getMessage("ConfirmUninstall", context.getApplicationName());
        // The second argument, true, is the default answer, so confirming without a choice means
        // yes.
        return consoleTextArea.askYesNo(confirmUninstall, true);
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // The fourth argument must be a Console here, not the JTextArea that the graphical variant
        // receives.
        return PrimitiveWrapper.wrap(eval((UninstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (Console) args[3]));
    }
}
