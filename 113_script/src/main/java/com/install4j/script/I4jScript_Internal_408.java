/*
 * Passes the installer variable updaterDownloadFile to Util.showPath and returns null.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_408 extends Script {
	   private static final long serialVersionUID = 1L;

	   private void eval(InstallerContext context, FormComponent component, FormEnvironment environment) throws Exception {
	      // The variable is cast to String, so a value of another type throws ClassCastException;
	      // component and environment go unused.
	      Util.showPath((String)context.getVariable("updaterDownloadFile"));
	   }

	   protected Object evaluate(Object[] objects) throws Exception {
	      // Reads only the first three array entries: context, component and environment.
	      this.eval((InstallerContext)objects[0], (FormComponent)objects[1], (FormEnvironment)objects[2]);
	      return null;
	   }
	}
