/*
 * Returns the boxed result of Util.isWindows, true on Windows and false on every other system.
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
 * A utility class to check whether running on Windows, for use by a text pane form component.
 */
public class I4jScript_Internal_492 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * This is the plain inverse of the check that negates Util.isWindows, so the two can guard
     * alternative panes.
     */
    private boolean eval(final InstallerContext context, final FormComponent component, final FormEnvironment environment, final JTextPane textPane) throws Exception {
        return Util.isWindows();
    }

    /**
     * The argument array must hold the context, form component, form environment and a JTextPane
     * at indexes 0 to 3 in that order.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JTextPane) args[3]));
    }
}
