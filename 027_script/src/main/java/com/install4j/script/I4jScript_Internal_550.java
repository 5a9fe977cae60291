/*
 * Install action that logs SPIGOT33_ACCEPTED or SPIGOT33_DECLINED, based on the INSTALL_SPIGOT33
 * flag.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_550 extends Script
{
    private static final long serialVersionUID = 1;

    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action)
            throws Exception
    {
        // Defaults to declined, so a false or missing flag logs SPIGOT33_DECLINED.
        String eventName = "SPIGOT33_DECLINED";
        if (InstallUtil.getBooleanVariable(context, "INSTALL_SPIGOT33"))
        {
            eventName = "SPIGOT33_ACCEPTED";
        }

        InstallUtil.logInstallEvent(context, eventName);

        // Always true, whichever event was logged.
        return true;
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0],
                (com.install4j.api.actions.InstallAction) args[1]));
    }
}
