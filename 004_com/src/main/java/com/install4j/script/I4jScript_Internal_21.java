/*
 * Writes one empty line to the installer console and reports success.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_21 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(final InstallerContext context, FormComponent source, final FormEnvironment fe, final Console console) throws Exception {
 console.println();
        // The result is a fixed true, so whatever reads this boolean gets success after the blank
        // line is printed, regardless of the other arguments.
        return true;
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (Console)args[3]));
    }
}
