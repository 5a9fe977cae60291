/*
 * Install action that calls logOfferExecuted on I4jScript_Internal_0 with the offer key "MPL".
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_544 extends Script
{
    private static final long serialVersionUID = 1;

    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action)
            throws Exception
    {
        com.install4j.script.I4jScript_Internal_0.logOfferExecuted(context, "MPL");

        // Always true, so the action never reports failure unless logOfferExecuted throws.
        return true;
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0],
                (com.install4j.api.actions.InstallAction) args[1]));
    }

}
