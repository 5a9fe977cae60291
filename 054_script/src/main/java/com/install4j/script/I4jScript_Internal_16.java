/*
 * Asks the user a yes/no question in the console during uninstallation and returns the answer. The
 * text is the message under the ConfirmUninstall key, with the application name passed to it.
 * evaluate casts the parameter array entries in order and wraps eval's boolean.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_16 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(UninstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, Console console) throws Exception {
        // The boolean from askYesNo is returned unchanged to evaluate, which wraps it.
        return console.askYesNo(context.getMessage("ConfirmUninstall", context.getApplicationName()), true);
    }

    protected Object evaluate(Object[] _evaluationParameters) throws Exception {
    // The array needs four entries in this fixed order, with the console fourth. Otherwise
    // indexing or casting throws before the question is shown.
    return PrimitiveWrapper.wrap(eval(
        (UninstallerContext)_evaluationParameters[0],
        (FormComponent)_evaluationParameters[1],
        (FormEnvironment)_evaluationParameters[2],
        (Console)_evaluationParameters[3]
        ));
    }
}
