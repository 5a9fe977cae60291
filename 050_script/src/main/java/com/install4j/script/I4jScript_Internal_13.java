/*
 * Pauses a console installation until the user presses Enter, then reports success. evaluate casts
 * four positional parameters and passes the fixed true result through PrimitiveWrapper.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_13 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(InstallerContext context, FormComponent base, FormEnvironment env, Console console) throws Exception {
        // This call blocks; any exception it throws propagates, so true is returned only after
        // Enter.
        console.waitForEnter();
        return true;
    }

    @Override
    protected Object evaluate(Object[] parameters) throws Exception {
        // Index 3 must hold a Console; a null there fails at waitForEnter with a
        // NullPointerException.
        return PrimitiveWrapper.wrap(eval((InstallerContext) parameters[0], (FormComponent) parameters[1], (FormEnvironment) parameters[2], (Console) parameters[3]));
    }
}
