/*
 * Reports whether the update installation was confirmed by reading the boolean installer variable
 * sys.confirmedUpdateInstallation; evaluate unpacks the argument array for eval and returns its
 * result as an object.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_71 extends Script {
   private static final long serialVersionUID = 1L;

   private boolean eval(InstallerContext context, InstallAction action) throws Exception {
      return context.getBooleanVariable("sys.confirmedUpdateInstallation");
   }

   protected Object evaluate(Object[] args) throws Exception {
      // Only args[0] and args[1] are used, cast to context and action in that order, and a wrong
      // type throws ClassCastException.
      return PrimitiveWrapper.wrap(this.eval((InstallerContext)args[0], (InstallAction)args[1]));
   }
}
