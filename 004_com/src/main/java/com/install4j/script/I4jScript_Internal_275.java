/*
 * Condition that is true when nscsvc.sh exists inside the nsc subdirectory of the installation
 * directory, letting the guarded uninstall action act only on an installed console service script.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_275 extends Script {

  private static final long serialVersionUID = 1L;

  
{
}

  
  private boolean eval(UninstallerContext context, UninstallAction action) throws Exception {
	  // A missing nsc directory or script simply yields false from File.exists, with no exception.
	  return new File(new File(context.getInstallationDirectory(), "nsc"),
		      "nscsvc.sh").exists();
  }


	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((UninstallerContext) args[0], (UninstallAction) args[1]));
	}

  
}
