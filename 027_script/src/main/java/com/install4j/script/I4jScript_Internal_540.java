/*
 * Install action that records whether the MPL offer was accepted, taking the answer from the
 * INSTALL_MPL flag.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_540 extends Script
{
    private static final long serialVersionUID = 1;

    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action)
            throws Exception
    {
        // Starts as the declined event, so a false or missing flag logs MPL_DECLINED.
        String eventName = "MPL_DECLINED";
        if (InstallUtil.getBooleanVariable(context, "INSTALL_MPL"))
        {
            // Runs before the event is logged; if offerAccepted throws, no event is written.
            InstallUtil.offerAccepted("mpl");
            eventName = "MPL_ACCEPTED";
        }

        InstallUtil.logInstallEvent(context, eventName);

        // Always true, so the result does not depend on the choice.
        return true;
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0],
                (com.install4j.api.actions.InstallAction) args[1]));
    }

}
