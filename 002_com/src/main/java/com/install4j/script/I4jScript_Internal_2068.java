/*
 * Condition script that is true only on Windows when a libs/win32 entry exists inside
 * sys.installationDir.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_2068 extends Script {

  private static final long serialVersionUID = 1;

  
private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		File out = new File((String)context.getVariable("sys.installationDir"), "libs/win32");
    // The && short-circuits, so the file system is checked only on Windows; a null installation
    // directory makes new File treat libs/win32 as relative to the working directory.
    return (Util.isWindows() && out.exists()) ? true : false;
  }

  @Override
  protected Object evaluate(Object[] vals) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext)vals[0], (InstallAction)vals[1]));
  }

}
