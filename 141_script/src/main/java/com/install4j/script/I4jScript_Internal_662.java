/*
 * Runs a console license prompt behind the generic Script entry point: evaluate unpacks four
 * positional parameters and calls eval, which may skip forward two screens, then wraps its boolean
 * result as an object.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_662 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent component, FormEnvironment formEnvironment, Console console) throws Exception {
        if (console.askYesNo("By installing, you accept the license terms for install4j. Show the license terms now?")) {
            // Go forward two screens
            context.goForward(2, false, false);
        }
        // Returns true whatever the user answers, so only the screen jump depends on the reply.
        return true;
    }

    @Override
    protected Object evaluate(Object[] parameters) throws Exception {
        // The array must hold context, component, form environment and console in that order;
        // otherwise a cast or index exception is thrown.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)parameters[0], (com.install4j.api.formcomponents.FormComponent)parameters[1], (com.install4j.api.formcomponents.FormEnvironment)parameters[2], (com.install4j.api.screens.Console)parameters[3]));
    }

}
