/*
 * Returns true when the installer runs in console mode or unattended, the exact opposite of
 * requiring both flags to be false.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

/**
 * A utility class to check whether installation mode is either a console or an unattended installation.
 */
public class I4jScript_Internal_487 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Either flag alone is enough: console true gives true, unattended true gives true, and only
     * both false gives false.
     */
    private boolean eval(final InstallerContext context, final FormComponent component, final FormEnvironment environment, final JTextArea textArea) throws Exception {
        return context.isConsole() || context.isUnattended();
    }

    /**
     * Index 0 is the context, 1 the form component, 2 the form environment and 3 a JTextArea; a
     * different component type at index 3 makes the cast throw.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JTextArea) args[3]));
    }
}
