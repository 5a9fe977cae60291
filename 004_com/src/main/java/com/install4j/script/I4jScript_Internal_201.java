/*
 * Makes the action depend on the operating system alone, through Util.isLinux, and reads no
 * installer variables. evaluate casts its args to the context and action and wraps the result.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_201 extends Script {
 /**
 * True on Linux.
 */
 private boolean eval(InstallerContext context, InstallAction action) throws Exception  {

 return Util.isLinux();
 }

  

 private static final long serialVersionUID = 1L;

  

 protected Object evaluate(Object[] args) throws Exception {
 return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
 }

  }
