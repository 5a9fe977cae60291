/*
 * Install action that ensures Config, Logs and SSL subfolders exist under the folder held in
 * ThisAppDataFolderPathname; mkdirs also creates that base folder when it is missing.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_2066 extends Script {

  private static final long serialVersionUID = 1;

  
private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // The variable is joined by string concatenation, so a null value yields relative paths
        // such as null/Config instead of an exception.
        File out = new File(context.getVariable("ThisAppDataFolderPathname") + "/Config");
        File out1 = new File(context.getVariable("ThisAppDataFolderPathname") + "/Logs");
        File out2 = new File(context.getVariable("ThisAppDataFolderPathname") + "/SSL");
        // Each folder is checked and created on its own, the mkdirs results are ignored, and the
        // script returns true even if a creation fails.
        if(!out.exists())
          out.mkdirs();
        if(!out1.exists())
          out1.mkdirs();
        if(!out2.exists())
          out2.mkdirs();
    return true;
  }

  @Override
  protected Object evaluate(Object[] vals) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext)vals[0], (InstallAction)vals[1]));
  }

}
