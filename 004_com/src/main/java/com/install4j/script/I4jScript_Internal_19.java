/*
 * Form script that prints a header on the console, built from the localized message
 * "WelcomeLabel1" formatted with one argument, and then returns true.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_19 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent source, FormEnvironment environment, Console console) throws Exception {
        console.printHeader(context.getMessage("WelcomeLabel1", "Acme"));
        return true;
    }

    protected Object evaluate(Object[] _args) throws Exception {
        // Expects four arguments in the order context, form component, form environment and
        // console; each is cast to that type before eval runs.
        return PrimitiveWrapper.wrap(eval((InstallerContext)_args[0], (FormComponent)_args[1], (FormEnvironment)_args[2], (Console)_args[3]));
    }
}
