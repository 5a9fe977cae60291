/*
 * True only when the installer runs on macOS and the compiler variable OSX_SPLIT reads as true.
 * The action argument is passed in but never used.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_1085 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction thisObject) throws Exception {
    	boolean isMac = com.install4j.api.Util.isMacOS(); 
    	// The platform is checked first, so the compiler variable is read only on macOS.
    	if (isMac) {
     	  if ( InstallUtil.getBooleanCompilerVariable(installerContext, "OSX_SPLIT")) {
		    return true;
    	  }
    	}
    	// Non-mac systems and a false OSX_SPLIT both reach this line.
    	return false;
    }

  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0], (com.install4j.api.actions.InstallAction)arguments[1]));
  }
}
