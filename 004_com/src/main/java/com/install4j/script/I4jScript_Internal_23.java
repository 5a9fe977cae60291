/*
 * Writes one fixed contact line to the installer console and returns true, wrapped as an Object;
 * it relies on a Console arriving as the fourth parameter.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Prints the vendor contact address in console mode.
 */
public class I4jScript_Internal_23 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent installerConfiguration, FormEnvironment formEnvironment, Console console) throws Exception {
        console.println("info@vendor.example");
        // The result is constant and does not depend on what was printed.
        return true;
    }

    protected Object evaluate(Object[] params) throws Exception {
        // A params array with fewer than four entries throws ArrayIndexOutOfBoundsException before
        // eval runs.
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (FormComponent) params[1], (FormEnvironment) params[2], (Console) params[3]));
    }

}
