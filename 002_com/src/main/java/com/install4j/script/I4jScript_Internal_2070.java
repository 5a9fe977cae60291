/*
 * Condition script that is true while the XML file in the Config subfolder of the
 * ThisAppDataFolderPathname folder does not exist, and false once it does.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_2070 extends Script {

  private static final long serialVersionUID = 1;

  
private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // A null variable gives a relative path starting with null/Config, which usually does not
        // exist, so the result is then true.
        File helperFile = new File(context.getVariable("ThisAppDataFolderPathname") + "/Config/RIAHelper.xml");
    return (!helperFile.exists()) ? true : false;
  }

  @Override
  protected Object evaluate(Object[] vals) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext)vals[0], (InstallAction)vals[1]));
  }

}
