/*
 * Form-component condition that is true only when the installer variable
 * "GitValidationScreen.git.version" holds a non-null value, mirroring I4jScript_Internal_358 so
 * exactly one of the two holds at any moment.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_359 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context,com.install4j.api.formcomponents.FormComponent field,com.install4j.api.formcomponents.FormEnvironment sink,javax.swing.JTextPane console) throws java.lang.Exception {
        // The check is purely for presence: the stored value is neither read nor compared, so any
        // non-null object makes this true.
        if(context.getVariable("GitValidationScreen.git.version") !=  null) {
            return true;
        }
        // Returned when the variable is null, for example before anything has stored a version.
        return false;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // Expects context, component, form environment and JTextPane at positions 0 to 3, then
        // wraps the boolean result.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0],(com.install4j.api.formcomponents.FormComponent)arguments[1],(com.install4j.api.formcomponents.FormEnvironment)arguments[2],(javax.swing.JTextPane)arguments[3]));
    }
}
