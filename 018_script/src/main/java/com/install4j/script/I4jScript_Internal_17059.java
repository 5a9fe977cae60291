/*
 * Asks on the console whether to uninstall the application and returns true for a yes answer and
 * false for a no.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Classname: I4jScript_Internal_17059
 */
public class I4jScript_Internal_17059 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(UninstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, com.install4j.api.screens.Console console) throws Exception {
        boolean uninstallOK;
        // The ConfirmUninstall message gets the application name as its only argument, and the
        // final true makes yes the default answer.
        uninstallOK = console.askYesNo(context.getMessage("ConfirmUninstall", new Object[]{context.getApplicationName()}), true);
        return uninstallOK;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // The fourth argument must be an install4j Console, or the cast throws ClassCastException.
        return PrimitiveWrapper.wrap(eval((UninstallerContext) arguments[0], (FormComponent) arguments[1], (FormEnvironment) arguments[2], (com.install4j.api.screens.Console) arguments[3]));
    }
}
