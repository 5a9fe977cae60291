/*
 * Screen init script that prepares the shared accept and decline handling for the MPL offer
 * screen.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_538 extends Script
{
    private static final long serialVersionUID = 1;

    private void eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen,
            com.install4j.api.formcomponents.FormEnvironment formEnvironment) throws Exception
    {
        // "MPL" is the key passed to the shared setup. The screen and form environment are cast in
        // evaluate but not used.
        InstallUtil.setupBasicAcceptDecline(context, "MPL");
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.screens.InstallerScreen) args[1],
                (com.install4j.api.formcomponents.FormEnvironment) args[2]);
        // Init scripts give back no value, so null is returned after eval finishes.
        return null;
    }

}
