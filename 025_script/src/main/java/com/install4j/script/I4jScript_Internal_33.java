/*
 * Builds a command-line argument array for a program run against the installation directory. It
 * picks quiet, console or default flags from how the current installer is running, and every path
 * ends with -dir and the directory.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.ProgressInterface;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.ArrayList;
import java.util.List;

public class I4jScript_Internal_33 extends Script {
	private static final long serialVersionUID = 1l;

	private Object eval(InstallerContext context, InstallAction action) throws Exception {
		List args = new ArrayList();
        String installationDirectory = context.getInstallationDirectory().getPath();
        // Unattended mode is checked before console mode. For example, an unattended run with a
        // progress dialog and alerts shown yields -q -wait 20 -alerts -splash Installing -dir
        // followed by the path.
        if (context.isUnattended()) {
        	args.add("-q");
        	args.add("-wait");
        	args.add("20");
        	ProgressInterface progressInterface = context.getProgressInterface();
        	if (progressInterface.isUnattendedProgressDialog()) {
        		if (progressInterface.isAlertsShown())
        			args.add("-alerts");
        		args.add("-splash");
        		args.add("Installing");
        	}
        } else if (context.isConsole()) {
        	args.add("-c");
        }
        args.add("-dir");
        args.add(installationDirectory);
        // The raw List is copied into a String array sized to its element count.
        return (String[]) args.toArray(new String[args.size()]);
	}

	protected Object evaluate(Object[] parameters) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext) parameters[0], (InstallAction) parameters[1]));
	}
}
