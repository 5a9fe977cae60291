/*
 * Asks the user an OK/Cancel question in the console and returns the answer as an Object. The
 * question text is the message under the ConsoleWelcomeLabel key, with the application name passed
 * to it. evaluate unpacks the parameter array and hands it to eval.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_11 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, Console console) throws Exception {
        // The boolean that askOkCancel returns becomes the script's result.
        return console.askOkCancel(context.getMessage("ConsoleWelcomeLabel", context.getApplicationName()), true);
    }

    /**
     * Expects at least four entries, in the order context, form component, form environment,
     * console. A shorter array or a mismatched type throws before eval runs.
     */
    protected Object evaluate(Object[] _evaluationParameters) throws Exception {
        return PrimitiveWrapper.wrap(eval(
            (InstallerContext)_evaluationParameters[0],
            (FormComponent)_evaluationParameters[1],
            (FormEnvironment)_evaluationParameters[2],
            (Console)_evaluationParameters[3]
        ));
    }

}
