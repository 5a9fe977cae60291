/*
 * Appends _dir to the updaterDownloadFile variable, creates that directory and returns its path as
 * a string, wrapped by evaluate.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

/**
 * <p>Evaluates to the full path of a directory adjacent to the downloaded update file.</p>
 */
public class I4jScript_Internal_894 extends Script {

  private static final long serialVersionUID = 1L;

  private Object eval(InstallerContext context,InstallAction action)  throws Exception {
    // For example, /tmp/update.sh becomes /tmp/update.sh_dir.
    String dir = context.getVariable("updaterDownloadFile") + "_dir";
    // Missing parents are created too; the boolean result is not used, so the same path is
    // returned whether or not the directory now exists.
    new File(dir).mkdirs();
    return dir;
  }

  protected Object evaluate(Object[] params) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext) params[0],(InstallAction)(params[1])));
  }
}
