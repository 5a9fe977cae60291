/*
 * Sets the automatic update schedule. Updates are checked on every start outside Windows and on
 * Windows Vista, 7, 8 or 10, and never on any other Windows version, as tested through Util. The
 * script always returns true.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Classname: I4jScript_Internal_17053
 */
public class I4jScript_Internal_17053 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        if (Util.isWindows()) {
            // A Windows system that matches none of these four checks falls to NEVER.
            if (Util.isWindows10() || Util.isWindows8() || Util.isWindows7() || Util.isWindowsVista()) {
                com.install4j.api.update.UpdateScheduleRegistry.setUpdateSchedule(com.install4j.api.update.UpdateSchedule.ON_EVERY_START);
            } else {
                com.install4j.api.update.UpdateScheduleRegistry.setUpdateSchedule(com.install4j.api.update.UpdateSchedule.NEVER);
            }
        } else {
            com.install4j.api.update.UpdateScheduleRegistry.setUpdateSchedule(com.install4j.api.update.UpdateSchedule.ON_EVERY_START);
        }
        return true;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
