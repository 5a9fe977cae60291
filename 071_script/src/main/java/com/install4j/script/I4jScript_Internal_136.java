/*
 * Shows the path held in the installer variable updaterDownloadFile through Util.showPath, with
 * evaluate casting three positional parameters and calling eval.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_136 extends Script {
   private static final long serialVersionUID = 1L;

   private void eval(InstallerContext context, FormComponent component, FormEnvironment environment) throws Exception {
      // The variable is cast to String, so a value of another type throws ClassCastException.
      Util.showPath((String)context.getVariable("updaterDownloadFile"));
   }

   protected Object evaluate(Object[] parameters) throws Exception {
      this.eval((InstallerContext)parameters[0], (FormComponent)parameters[1], (FormEnvironment)parameters[2]);
      return null;
   }
}
