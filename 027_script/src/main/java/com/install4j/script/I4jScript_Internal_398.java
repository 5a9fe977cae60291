/*
 * Returns true exactly when the installer is not in console mode; the form component, form
 * environment and JTextArea arguments are cast, but none of them affects the result.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_398 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JTextArea jcomponent) throws Exception {
        return !context.isConsole();
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // Four arguments are expected in order, and the JTextArea cast at args[3] fails for any
        // other component type even though the value is never used.
        return PrimitiveWrapper.wrap(
                eval(
                        (InstallerContext) args[0],
                        (FormComponent) args[1],
                        (FormEnvironment) args[2],
                        (JTextArea) args[3]
                )
        );
    }
}
