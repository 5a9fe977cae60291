/*
 * Screen init script that delegates to enableNextDelayed on I4jScript_Internal_0 for the current
 * context.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_549 extends Script
{
    private static final long serialVersionUID = 1;

    private void eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen,
            com.install4j.api.formcomponents.FormEnvironment formEnvironment) throws Exception
    {
        // Only the context is used; the screen and form environment are cast in evaluate but
        // ignored.
        com.install4j.script.I4jScript_Internal_0.enableNextDelayed(context);
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.screens.InstallerScreen) args[1],
                (com.install4j.api.formcomponents.FormEnvironment) args[2]);
        // Returns null because init scripts produce no value.
        return null;
    }
}
