/*
 * Returns true only when the installer runs neither in console mode nor unattended, boxing the
 * combined boolean as the result.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextPane;

/**
 * A utility class to check whether installation is interactive
 */
public class I4jScript_Internal_486 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Both checks must be false for true: a console run gives false, an unattended run gives
     * false, and only a run that is neither gives true.
     */
    private boolean eval(final InstallerContext context, final FormComponent component, final FormEnvironment environment, final JTextPane textPane) throws Exception {
        return !context.isConsole() && !context.isUnattended() ;
    }

    /**
     * Four arguments are cast in order: context, form component, form environment and text pane at
     * indexes 0 to 3.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JTextPane) args[3]));
    }
}
