/*
 * Creates a system-information helper around the logger kept in the installer variable logger and
 * stores it under sysinfo, so code that reads that variable shares one instance; logger must be
 * set before this runs.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerLogger;
import com.belbeno.nexpose.install4j.SigarSysInfoUtils;

public class I4jScript_Internal_13 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		// If the logger variable holds an object of another type, this cast throws a
		// ClassCastException.
		InstallerLogger logger = (InstallerLogger) context.getVariable("logger");
		context.setVariable("sysinfo", new SigarSysInfoUtils(logger));
		return true;
    }
    protected Object evaluate(Object[] args) throws Exception {
      // Two-argument script: args holds the installer context first, then the install action,
      // which is unused.
      return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }


}
