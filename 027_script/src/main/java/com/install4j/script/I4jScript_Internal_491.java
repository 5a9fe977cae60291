/*
 * Returns true when the installer is not running on Windows, using Util.isWindows and negating it.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextPane;

/**
 * A utility class to check whether NOT running on Windows.
 */
public class I4jScript_Internal_491 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Only the operating system is checked; the context and form arguments do not affect the
     * answer.
     */
    private boolean eval(final InstallerContext context, final FormComponent component, final FormEnvironment environment, final JTextPane textPane) throws Exception {
        return !Util.isWindows();
    }

    /**
     * Expects four arguments in order: context, form component, form environment and a JTextPane,
     * otherwise the casts throw.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JTextPane) args[3]));
    }
}
