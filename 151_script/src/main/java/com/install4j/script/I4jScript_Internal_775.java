/*
 * Marks the installation's logs directory for deletion at JVM exit; evaluate casts its two
 * positional arguments and wraps the result.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_775 extends Script {
   private static final long serialVersionUID = 1L;

   private boolean eval(UninstallerContext context, UninstallAction action) throws Exception {
      (new File(context.getInstallationDirectory(), "logs")).deleteOnExit();
      // deleteOnExit only registers the path, so no deletion outcome is known here and true is
      // returned unconditionally.
      return true;
   }

   protected Object evaluate(Object[] args) throws Exception {
      return PrimitiveWrapper.wrap(this.eval((UninstallerContext)args[0], (UninstallAction)args[1]));
   }
}
