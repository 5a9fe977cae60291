/*
 * Screen init script that sets up the SPIGOT33 accept and decline handling. It registers a
 * callback that records the tracking choices.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.SpigotManager;

public class I4jScript_Internal_548 extends Script
{
    private static final long serialVersionUID = 1;

    private void eval(final InstallerContext context, com.install4j.api.screens.InstallerScreen screen, com.install4j.api.formcomponents.FormEnvironment formEnvironment) throws Exception
    {
        // The third argument is null, and the Runnable is given to the shared setup, which decides
        // when it runs.
        InstallUtil.setupBasicAcceptDecline(context, "SPIGOT33", null, 
        		new Runnable() {
			
				public void run() {
					// context is final so that this anonymous class can capture it.
					SpigotManager.trackTovChoices( context,  2, 2, 2, 33 );
					
					// Passing null instead of the context to logInfo.
					Util.logInfo( null, "Decline SPIGOT33, Skip" );
				}
			});
    		
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        eval((InstallerContext) args[0], (com.install4j.api.screens.InstallerScreen) args[1],
                (com.install4j.api.formcomponents.FormEnvironment) args[2]);
        return null;
    }
}
