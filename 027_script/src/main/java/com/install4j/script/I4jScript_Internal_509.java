/*
 * Yields true when the installer runs with a graphical interface and false in console mode, by
 * negating context.isConsole().
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_509 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment screenEnvironment, JTextArea internalComponent) throws Exception {
return !context.isConsole();
    }

    protected Object evaluate(Object[] args) throws Exception {
        // The arguments are cast by position: context, form component, form environment and text
        // area at indexes 0 to 3. A wrong type throws a ClassCastException. Only the context
        // affects the result.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JTextArea) args[3]));
    }
}
