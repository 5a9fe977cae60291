/*
 * Uninstaller form script that returns false in console mode and true in every other mode.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Classname: I4jScript_Internal_17058
 */
public class I4jScript_Internal_17058 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(UninstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, javax.swing.JTextArea textArea) throws Exception {
        boolean isSilent;
        // Negates isConsole, so any run that is not in console mode yields true.
        isSilent = !context.isConsole();
        return isSilent;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // Four arguments are expected in this order: uninstaller context, form component, form
        // environment and text area.
        return PrimitiveWrapper.wrap(eval((UninstallerContext) arguments[0], (FormComponent) arguments[1], (FormEnvironment) arguments[2], (javax.swing.JTextArea) arguments[3]));
    }
}
