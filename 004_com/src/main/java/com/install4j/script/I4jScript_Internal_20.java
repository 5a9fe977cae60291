/*
 * Form component condition that returns context.isConsole(), so the result is true only when the
 * installer runs in console mode. evaluate casts args[0] to args[2] to the context, component and
 * form environment before the call.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_20 extends Script {
	 private boolean eval(InstallerContext context, FormComponent component, FormEnvironment formEnv) throws Exception  {
return context.isConsole();
	 }

	  

	 private static final long serialVersionUID = 1L;

	  

	 protected Object evaluate(Object[] args) throws Exception {
return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2]));
	 }

  }
