/*
 * Asks the console user to confirm uninstalling, using the localized "ConfirmUninstall" message
 * filled with the application name, and returns the yes/no answer as the boxed script result.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_26 extends Script {

    private static final long serialVersionUID = 0x1L;

    private boolean eval(UninstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, Console console) throws Exception {
         // The second argument, true, is the default answer given to askYesNo.
         return (console.askYesNo(context.getMessage("ConfirmUninstall", new Object[]{context.getApplicationName()}),true));
    }

    protected Object evaluate(Object[] args) throws Exception {
        // Expects args in the order context, form component, environment, console; any other type
        // at a position throws ClassCastException.
        return PrimitiveWrapper.wrap(eval((UninstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (Console) args[3]));
    }
}
