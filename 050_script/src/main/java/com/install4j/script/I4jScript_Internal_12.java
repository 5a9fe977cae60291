/*
 * Reports whether the installer is running with a graphical interface rather than in console mode.
 * evaluate unpacks four positional parameters, eval answers from the context alone, and the
 * boolean is wrapped into an object.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_12 extends Script {
    private static final long serialVersionUID = 1;

    /**
     * Only context is read; the other three arguments are accepted to match the parameter layout.
     */
    private boolean eval(InstallerContext context, FormComponent base, FormEnvironment env, JTextArea textArea) throws Exception {
        return !context.isConsole();
    }

    @Override
    protected Object evaluate(Object[] parameters) throws Exception {
        // Casts follow a fixed order (0 context, 1 component, 2 environment, 3 text area); a wrong
        // type or a shorter array throws before eval runs.
        return PrimitiveWrapper.wrap(eval((InstallerContext) parameters[0], (FormComponent) parameters[1], (FormEnvironment) parameters[2], (JTextArea) parameters[3]));
    }
}
