/*
 * Script that returns true on every call. Its evaluate takes two arguments, casting them to the
 * context and form environment before the constant result is wrapped.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_202 extends Script {

 private boolean eval(InstallerContext context, FormEnvironment formEnv) throws Exception  {
 return true;
 }

  

 private static final long serialVersionUID = 1L;

  

 protected Object evaluate(Object[] args) throws Exception {
 return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (FormEnvironment)args[1]));
 }

  }
