/*
 * Returns the installer variable app.launch.error unchanged, so the condition holds only after a
 * launch that recorded an error.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_520 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment screenEnvironment, JTextArea internalComponent) throws Exception {
return context.getBooleanVariable("app.launch.error");
    }

    protected Object evaluate(Object[] args) throws Exception {
        // The arguments are cast by position: context, form component, form environment and text
        // area at indexes 0 to 3. Only the context is read. The boolean is wrapped to fit the
        // Object return type.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JTextArea) args[3]));
    }
}
