/*
 * Console-mode handler for an uninstaller form component that asks the user to confirm removal and
 * returns the answer.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;

public class I4jScript_Internal_15304 extends com.install4j.runtime.installer.helper.Script
{
    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.UninstallerContext context,
            final com.install4j.api.formcomponents.FormComponent thisComponent,
            final com.install4j.api.formcomponents.FormEnvironment env, final com.install4j.api.screens.Console console)
            throws Exception
    {

        // ConfirmUninstall is filled with the application name as its only argument, and true is
        // passed as the default answer. A no answer returns false.
        return console.askYesNo(context.getMessage("ConfirmUninstall", new Object[]{context.getApplicationName()}), true);

    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        // Casts the context, component, environment and Console from the positional arguments in
        // that order, and boxes the answer as an Object.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((UninstallerContext) args[0], (FormComponent) args[1],
                (FormEnvironment) args[2], (Console) args[3]));
    }
}
