/*
 * Action that sets how often the installed application checks for updates, based on the operating
 * system, and then returns true.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateSchedule;
import com.install4j.api.update.UpdateScheduleRegistry;

public class I4jScript_Internal_15298 extends com.install4j.runtime.installer.helper.Script
{
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context,
            com.install4j.api.actions.InstallAction installAction) throws Exception
    {
    	if (Util.isWindows()) {
    		// Windows 10, 8, 7 and Vista check for updates on every start. Any Windows version not
    		// matched by these four checks gets NEVER, so it never checks automatically.
    		if (Util.isWindows10() || Util.isWindows8() || Util.isWindows7() || Util.isWindowsVista())
    			UpdateScheduleRegistry.setUpdateSchedule(UpdateSchedule.ON_EVERY_START);
    		else
    			UpdateScheduleRegistry.setUpdateSchedule(UpdateSchedule.NEVER);
    		
    	} else {
    		// Every non-Windows system, for example Linux or macOS, checks for updates on every
    		// start.
    		UpdateScheduleRegistry.setUpdateSchedule(UpdateSchedule.ON_EVERY_START);
    	}

        return true;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
