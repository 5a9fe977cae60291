/*
 * Asks on the console whether to show license terms, jumps two screens forward on yes, and returns
 * true either way; evaluate unpacks four positional arguments and boxes the result.
 */
package com.install4j.script;

public class I4jScript_Internal_941 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1L;
    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment env, com.install4j.api.screens.Console console) throws Exception {
        if (console.askYesNo("By installing, you accept the license terms for JProfiler. Show the license terms now?")) {
            // move two screens forward, to where the license terms are shown
            context.goForward(2, false, false);
        }
        // Both answers yield true, so the reply only decides the jump.
        return true;
    }

    protected Object evaluate(Object[] args) throws Exception {
        // Casts by position; a shorter array or a mismatched type throws before eval runs.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.formcomponents.FormComponent) args[1], (com.install4j.api.formcomponents.FormEnvironment) args[2], (com.install4j.api.screens.Console) args[3])); 
    }
}
