/*
 * Form-component condition for a JSeparator that is true whenever the installer is not in console
 * mode, so the separator is used in GUI and unattended runs only.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_368 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context,com.install4j.api.formcomponents.FormComponent field,com.install4j.api.formcomponents.FormEnvironment sink,javax.swing.JSeparator empty) throws java.lang.Exception {
        // The result depends only on the console flag; the component, form environment and
        // separator arguments do not affect it.
        return !context.isConsole();
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // Casts four positional arguments, the fourth to JSeparator, and wraps the boolean result.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0],(com.install4j.api.formcomponents.FormComponent)arguments[1],(com.install4j.api.formcomponents.FormEnvironment)arguments[2],(javax.swing.JSeparator)arguments[3]));
    }
}
