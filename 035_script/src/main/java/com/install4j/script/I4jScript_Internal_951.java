package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.VZLaunchHelper;

import java.io.File;

@SuppressWarnings("all")
public class I4jScript_Internal_951 extends Script {
  private boolean eval(final InstallerContext context,
                       final InstallAction action) throws Exception {
    // Stays -1 when the OS is not macOS, when the version check fails, when the helper file is
    // absent, or when launching it throws.
    int reti = -1;
    if (Util.isMacOS()) {
      // Continues only when the version comparison returns zero or more.
      if (InstallUtil.compareOSXVersion(10, 6) >= 0) {
        try {
          // On mac, the VMDetector helper is stored in the resource directory
          File helperFile;
          String service = new String("VMDetector");

          helperFile = new File(context.getVariable("sys.resourceDir")
                                       .toString(), service);

          // The helper is only run if the file exists in the installer's resource directory;
          // otherwise reti keeps its default.
          if (helperFile != null && helperFile.exists()) {
            // Runs the helper with its own directory as the working directory; whatever this call
            // returns is logged and becomes vm.code.
            reti = VZLaunchHelper.runExecutable(context,
                                                service,
                                                helperFile,
                                                null,
                                                helperFile.getParentFile(),
                                                true,
                                                60,
                                                true);
            Util.logInfo(context, "Detected vmcode: " + reti);
          }

        } catch (Throwable e) {
          // Catching Throwable also covers errors such as a null sys.resourceDir, and it keeps
          // reti at -1.
          Util.logInfo(context, "Could not detect vmcode");
        }
      }
    }
    // Stored as a string, so callers compare text such as "-1" rather than an integer.
    context.setVariable("vm.code", String.valueOf(reti));
    return true;
  }

  protected Object evaluate(final Object[] args) throws Exception {
    return PrimitiveWrapper.wrap(eval(((InstallerContext) args[0]),
                                      ((InstallAction) args[1])));
  }

  private static final long serialVersionUID = 1L;
}
