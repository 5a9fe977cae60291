/*
 * Install action script that, when the installer lacks full admin rights, points the installation
 * directory at a per-user folder ending in ShortPublisherName/sys.shortName; with full rights the
 * directory is left unchanged. evaluate casts vals[0] and vals[1] to the context and action and
 * wraps the boolean from eval.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_2051 extends Script {

  private static final long serialVersionUID = 1;

  
private boolean eval(InstallerContext context, InstallAction action) throws Exception {
	if(!com.install4j.api.Util.hasFullAdminRights()) {
		String installationDirectory = null;
		if(Util.isWindows()) {
			installationDirectory = System.getenv("LOCALAPPDATA");		
			// An unset or empty LOCALAPPDATA falls back to user.home, so the path never begins
			// with the text null or with a bare separator.
			if(installationDirectory == null || installationDirectory.isEmpty())
				installationDirectory = System.getProperty("user.home");
			installationDirectory += File.separator + context.getCompilerVariable("ShortPublisherName") 
					+ File.separator + context.getCompilerVariable("sys.shortName");
			context.setInstallationDirectory(new File(installationDirectory));
		}
		else {
			installationDirectory = System.getProperty("user.home");
			installationDirectory += File.separator + context.getCompilerVariable("ShortPublisherName") 
					+ File.separator + context.getCompilerVariable("sys.shortName");
			context.setInstallationDirectory(new File(installationDirectory));
		}
	}
    // Returns true on every path, so this action never reports failure.
    return true;
  }

  @Override
  protected Object evaluate(Object[] vals) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext)vals[0], (InstallAction)vals[1]));
  }

}
