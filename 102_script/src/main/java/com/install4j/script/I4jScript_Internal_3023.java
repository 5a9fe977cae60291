/*
 * Console welcome step. It shows the localized ConsoleWelcomeLabel message, filled with the
 * application name, and asks the user to choose OK or Cancel. The answer becomes the script's
 * result, so choosing Cancel yields false to the framework.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_3023 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent _this, FormEnvironment formEnvironment, Console formComponent) throws Exception {
        // The message key is resolved through the context, so the prompt text follows the
        // installer's language.
        return formComponent.askOkCancel(context.getMessage("ConsoleWelcomeLabel", context.getApplicationName()), true);
    }

    // ---- framework internal implementation ----
    protected Object evaluate(Object[] inputValues) throws Exception {
        // Element 3 must be the Console that does the prompting.
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) inputValues[0], (FormComponent) inputValues[1], (FormEnvironment) inputValues[2], (Console) inputValues[3]));
    }
}
