/*
 * Builds a string array of command-line options from the installer context's run mode and
 * installation directory, and returns it through evaluate, which casts the first two context
 * entries and passes the result through PrimitiveWrapper.wrap.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class I4jScript_Internal_95 extends Script {

  private static final long serialVersionUID = 1L;

  @SuppressWarnings("unchecked")
  private Object eval(com.install4j.api.context.InstallerContext installerContext, com.install4j.api.actions.InstallAction action) throws Exception {
    List<String> args = new ArrayList<String>();
    String destDir = installerContext.getInstallationDirectory().getPath();
    // Unattended mode is checked first, so a run that is also console still gets no -c.
    if (installerContext.isUnattended()) {
      args.add("-q");
      args.add("-wait");
      args.add("20");
      if (installerContext.getProgressInterface() instanceof com.install4j.runtime.installer.frontend.SplashProgressInterface) {
        args.add("-splash");
        args.add("Installing");
      }
    } else if (installerContext.isConsole()) {
      args.add("-c");
    }
    // Every mode ends with -dir and the installation path.
    args.add("-dir");
    args.add(destDir);
    return args.toArray(new String[args.size()]);
  }

  protected Object evaluate(Object[] context) throws Exception {
    // context[0] and context[1] must hold these types, or the casts throw ClassCastException.
    return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) context[0], (com.install4j.api.actions.InstallAction) context[1]));
  }

}
