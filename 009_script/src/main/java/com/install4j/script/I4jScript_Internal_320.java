/*
 * Asks a yes/no question on the console, built from the "ConfirmUninstall" message with the
 * application name as its argument, and returns the user's answer.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_320 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final UninstallerContext context, final FormComponent formComponent, final FormEnvironment environment, final Console console) throws Exception {
        // The application name is the only message argument, and true is passed as askYesNo's
        // default answer.
        return console.askYesNo(context.getMessage("ConfirmUninstall", new Object[]{context.getApplicationName()}), true);
    }

    protected Object evaluate(final Object[] objects) throws Exception {
        return PrimitiveWrapper.wrap(this.eval((UninstallerContext) objects[0], (FormComponent) objects[1], (FormEnvironment) objects[2], (Console) objects[3]));
    }
}
