/*
 * Runs as an install action that fills values from the installer context into two property files
 * in the installation's conf directory and reports success as a boolean. evaluate unpacks the
 * arguments, calls eval and wraps its result.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.mirth.connect.installer.InstallerUtil;

import java.io.File;

public class I4jScript_Internal_84 extends Script {
   private static final long serialVersionUID = 1L;

   // Fills installer variables into the logging and server property files under conf.
   private boolean eval(InstallerContext context, InstallAction action) throws Exception {
      // An exception from either replacement ends the work early, so a failure on the logging file
      // leaves the server file untouched and yields false.
      try {
         File confDir = new File(context.getInstallationDirectory(), "conf");
         File logPropertiesFile = new File(confDir, "log4j2.properties");
         File mirthPropertiesFile = new File(confDir, "mirth.properties");
         InstallerUtil.replaceProperties(logPropertiesFile, context);
         InstallerUtil.replaceProperties(mirthPropertiesFile, context);
         return true;
      } catch (Exception e) {
         // The stack trace and a dump of the installer variables are printed to help diagnose the
         // failure.
         Util.printAnnotatedStackTrace(e);
         Util.dumpVariables(context);
         return false;
      }
   }

   protected Object evaluate(Object[] args) throws Exception {
      // The caller must pass the context at index 0 and the action at index 1; the boolean result
      // is wrapped as an object.
      return PrimitiveWrapper.wrap(this.eval((InstallerContext)args[0], (InstallAction)args[1]));
   }
}
