/*
 * Returns the negation of context.isConsole(): false in console mode and true otherwise. The other
 * three positional arguments (form component, form environment and JTextArea) are cast but never
 * read.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_822 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironmentImpl, JTextArea textArea) throws Exception {
        return !context.isConsole();

    }

    @Override
    protected Object evaluate(Object... values) throws Exception {
        // Slots 1 to 3 must still hold the expected types, because each cast runs before eval.
        return PrimitiveWrapper.wrap((boolean) eval((InstallerContext) values[0], (FormComponent) values[1], (FormEnvironment) values[2], (JTextArea) values[3]));
    }
}
