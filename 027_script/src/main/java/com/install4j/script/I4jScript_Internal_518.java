/*
 * Yields true when the installer variable app.launch.error reads false, giving the no-error
 * condition to a form component backed by a JTextPane.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextPane;

public class I4jScript_Internal_518 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment screenEnvironment, JTextPane internalComponent) throws Exception {
return !context.getBooleanVariable("app.launch.error");
    }

    protected Object evaluate(Object[] args) throws Exception {
        // The arguments are cast by position: context, form component, form environment and text
        // pane at indexes 0 to 3. Only the context affects the result. The boolean is wrapped to
        // fit the Object return type.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JTextPane) args[3]));
    }
}
