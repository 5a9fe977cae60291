/*
 * Records outcome events for an offer in two steps: first an install result, then a launch result.
 * It always returns true, so the action never reports failure.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_1042 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
			//  exit code extraction

			if( context.getVariable("RET_TUNEUP_EXT") == null ) {
				// With no extraction exit code stored, a non-empty mount path is taken as success;
				// a null or empty mount logs the mount-failure event.
				Object mount = context.getVariable("TUNEUP_MOUNT");
				if( mount != null && mount.toString().length() != 0 ) {
					InstallUtil.logInstallEvent(context, "TUNEUP_INSTALL_SUCCEEDED");
				} else {
                                    InstallUtil.logInstallEvent(context, "TUNEUP_FAILED_MOUNT");
				}
			} else {
				// The stored exit code must be a Number. A nonzero code is appended to the event
				// name, so 3 logs the _FAILED_3 event.
				int ret_val = ((Number) context.getVariable("RET_TUNEUP_EXT")).intValue();
				if (ret_val == 0) {
					InstallUtil.logInstallEvent(context, "TUNEUP_INSTALL_SUCCEEDED");
				} else {
					InstallUtil.logInstallEvent(context, "TUNEUP_FAILED_" + ret_val);
				}
			}
			//  exit code extraction

			if( context.getVariable("RET_TUNEUP") == null ) {
					InstallUtil.logInstallEvent(context, "TUNEUP_LAUNCHED");
			} else {
				// Any launch exit code, 0 included, is appended as it is, so 0 logs _LAUNCH_0 and
				// not the plain launched event logged above.
				int ret_val = ((Number) context.getVariable("RET_TUNEUP")).intValue();
				InstallUtil.logInstallEvent(context, "TUNEUP_LAUNCH_" + ret_val);
			}

			return true;
    }

	protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
    }
}
