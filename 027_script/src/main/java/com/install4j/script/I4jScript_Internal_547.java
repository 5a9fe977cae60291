/*
 * Screen condition script that shows the SPIGOT33 offer only when
 * SpigotManager.isSpigot33OfferAllowed returns true.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.SpigotManager;

public class I4jScript_Internal_547 extends Script
{
    private static final long serialVersionUID = 1;

    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen) throws Exception
    {
        return SpigotManager.isSpigot33OfferAllowed(context);
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        // The arguments must be an InstallerContext and an InstallerScreen, or the casts throw.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap( eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.screens.InstallerScreen) args[1]));
    }
}
