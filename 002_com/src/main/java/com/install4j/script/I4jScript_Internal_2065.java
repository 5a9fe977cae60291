/*
 * Install action that creates the folder named by the ThisAppDataFolderPathname variable,
 * including missing parent folders, when it does not exist yet.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_2065 extends Script {

  private static final long serialVersionUID = 1;

  
private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // A non-string variable throws ClassCastException here; the mkdirs result is ignored and
        // true is returned even if creation fails.
        File out = new File((String)context.getVariable("ThisAppDataFolderPathname"));
        if(!out.exists())
          out.mkdirs();
    return true;
  }

  @Override
  protected Object evaluate(Object[] vals) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext)vals[0], (InstallAction)vals[1]));
  }

}
