/*
 * Reports true when the OS version from the helper has at least two parts and is 10.7 or later:
 * 10.6 gives false, while 10.7 and 11.0 give true.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_1039 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		int[] ver = InstallUtil.getOsVersion ();
		// The length test runs first, so an array with fewer than two entries yields false instead
		// of an index error.
		return ver.length >= 2 && ( ver[0] > 10 || (ver[0] == 10 && ver[1] >= 7 ));
    }

	protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
    }
}
