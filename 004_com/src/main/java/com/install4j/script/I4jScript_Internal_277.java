/*
 * Condition that is true when the lowercased distroName variable contains the
 * SUPPORTED_DISTRO_UBUNTU_NAME compiler value. This substring test is the same one the
 * service-setup script uses to choose its /etc/init.d branch.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_277 extends Script {

  private static final long serialVersionUID = 1L;

  
{
}

  
  private boolean eval(UninstallerContext context, UninstallAction action) throws Exception {
	  // Lowercasing only distroName means the match depends on the compiler value already being
	  // lowercase.
	  return ((String)context.getVariable("distroName")).toLowerCase().contains(context.getCompilerVariable("SUPPORTED_DISTRO_UBUNTU_NAME").toString());
  }


	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((UninstallerContext) args[0], (UninstallAction) args[1]));
	}

  
}
