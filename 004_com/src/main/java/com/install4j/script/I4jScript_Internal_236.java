/*
 * Prints a header on the installer console using the text of the PostInstallSummaryHeader message
 * key, then returns true. It needs the Console passed as the fourth parameter.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Prints the post-install summary header in console mode.
 */
public class I4jScript_Internal_236 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent installerConfiguration, FormEnvironment formEnvironment, Console console) throws Exception {
        // getMessage resolves the key from the installer's localized messages, so the header
        // follows the language in use.
        console.printHeader(context.getMessage("PostInstallSummaryHeader"));
        // The return value is always true, whatever was printed.
        return true;
    }

    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (FormComponent) params[1], (FormEnvironment) params[2], (Console) params[3]));
    }

}
