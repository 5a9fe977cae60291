/*
 * Uninstaller form component condition that is true only when the uninstaller is not running in
 * console mode.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;

import javax.swing.JTextArea;

public class I4jScript_Internal_15303 extends com.install4j.runtime.installer.helper.Script
{
    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.UninstallerContext context,
            final com.install4j.api.formcomponents.FormComponent thisComponent,
            final com.install4j.api.formcomponents.FormEnvironment env, final javax.swing.JTextArea target)
            throws Exception
    {

        // Only the console flag decides the result; the component, form environment and target
        // text area are passed in but not read.
        return !context.isConsole();

    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        // Four positional arguments are cast in order: uninstaller context, form component, form
        // environment and the JTextArea target.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((UninstallerContext) args[0], (FormComponent) args[1],
                (FormEnvironment) args[2], (JTextArea) args[3]));
    }
}
