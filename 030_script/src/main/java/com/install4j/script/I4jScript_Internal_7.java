/*
 * Asks a yes/no question on the console, built from the ConfirmUninstall message and the
 * application name, and returns the reply; evaluate casts four positional arguments, calls eval
 * and wraps its boolean.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_7 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(UninstallerContext context, FormComponent thisComponent, FormEnvironment formEnvironment, Console console) throws Exception {
        return console.askYesNo(context.getMessage("ConfirmUninstall", context.getApplicationName()), true);
    }

    protected Object evaluate(Object[] args) throws Exception {
        // Index 3 must hold a Console, not a text area; any other type there throws
        // ClassCastException.
        return PrimitiveWrapper.wrap(eval((UninstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (Console)args[3]));
    }
}
