/*
 * Runs a console yes/no prompt inside an install4j script: evaluate casts its four positional
 * arguments and hands them to eval, then wraps eval's boolean for the runtime.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_569 extends Script {

    private static final long serialVersionUID = 1;

    /**
     * Always returns true, so the console answer only decides whether goForward is called; on a
     * yes it moves forward by 2 before the result is returned.
     */
    private boolean eval(final InstallerContext context, final FormComponent component, final FormEnvironment currentFormEnvironment, final Console console) throws Exception {
        if (console.askYesNo("By installing, you accept the license terms for install4j. Show the license terms now?")) {
            context.goForward(2, false, false);
        }
        return true;
    }

    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        // args[0] is of type com.install4j.api.context.InstallerContext
        // args[1] is of type com.install4j.api.formcomponents.FormComponent
        // args[2] is of type com.install4j.api.formcomponents.FormEnvironment
        // args[3] is of type com.install4j.api.screens.Console

        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (Console) args[3]));
    }
}
