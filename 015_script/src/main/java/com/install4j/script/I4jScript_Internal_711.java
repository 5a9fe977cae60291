/*
 * Install-action condition that is true only when the platform is Linux and the path
 * /lib/systemd/system exists.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_711 extends Script {

	private static final long serialVersionUID = 1L;
	
	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		// The path is checked only after Util.isLinux passes. File.exists is true whether the path
		// is a directory or a file.
		if (Util.isLinux() && new File ("/lib/systemd/system").exists()) {
			return true;
		}
		return false;
	}
	
	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0],(InstallAction)args[1]));
	}
}
