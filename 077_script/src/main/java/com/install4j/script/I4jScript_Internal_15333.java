package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

/**
 * Reports true when the installer runs with a graphical UI and false in console mode. evaluate
 * casts four arguments, including a JTextArea, and wraps the boolean.
 */
public class I4jScript_Internal_15333 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context, final FormComponent formComponent, final FormEnvironment formEnv, final JTextArea textArea) throws Exception {
        // Only the context is consulted; the form component, environment and text area are
        // ignored.
        return !context.isConsole();
    }

    @Override
	protected Object evaluate(final Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (FormComponent) arguments[1], (FormEnvironment) arguments[2], (JTextArea) arguments[3]));
    }
}
