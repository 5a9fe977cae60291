/*
 * Returns, wrapped as a String array, the command-line arguments that reflect how the current
 * installer runs: its mode (unattended, console or neither), the installation directory and the
 * language id.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.frontend.SplashProgressInterface;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.ArrayList;
import java.util.List;

public class I4jScript_Internal_68 extends Script {
	private static final long serialVersionUID = 1L;

	@Override
	protected Object evaluate(Object[] scriptline) throws Exception {
		Object res = eval((InstallerContext)scriptline[0], (InstallAction)scriptline[1]);
		return PrimitiveWrapper.wrap(res);
	}
	
	// Builds the command line arguments for running the installer in the current mode
	private Object eval(InstallerContext context, InstallAction action) throws Exception {
		List<String> list = new ArrayList<String>();
		String installDirPath = context.getInstallationDirectory().getPath();
		// Unattended mode adds "-q -wait 20". With a splash progress interface it also adds
		// "-splash Installing -alerts", so a run into "/opt/app" in language "en" gives [-q,
		// -wait, 20, -splash, Installing, -alerts, -dir, /opt/app, -Vsys.languageId=en].
		if (context.isUnattended()) {
			list.add("-q");
			list.add("-wait");
			list.add("20");
			if (context.getProgressInterface() instanceof SplashProgressInterface) {
				list.add("-splash");
				list.add("Installing");
				list.add("-alerts");
			}
		} else {
			// "-c" is added only when the run is not unattended, so the two mode flags never
			// appear together.
			if (context.isConsole()) {
				list.add("-c");
			}
		}
		list.add("-dir");
		list.add(installDirPath);
		// The directory and language arguments are added in every mode.
		list.add("-Vsys.languageId=" + context.getLanguageId());
		
        String[] args = new String[list.size()];
		return list.toArray(args);
	}
}
