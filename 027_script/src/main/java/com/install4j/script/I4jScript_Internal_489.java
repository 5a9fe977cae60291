/*
 * Returns true whenever the installer is not running in console mode, boxing the negated flag.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

/**
 * A utility class to check whether installation mode is NOT a console installation.
 */
public class I4jScript_Internal_489 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Only console mode is checked, so an unattended run that is not in console mode still gives
     * true.
     */
    private boolean eval(final InstallerContext context, final FormComponent component, final FormEnvironment environment, final JTextArea textArea) throws Exception {
        return !context.isConsole();
    }

    /**
     * Casts index 0 to the context, 1 to the form component, 2 to the form environment and 3 to a
     * JTextArea.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JTextArea) args[3]));
    }
}
