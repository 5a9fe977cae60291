/*
 * File filter for an action: a file is accepted when its bare name, not its full path, starts with
 * "lib", so "libfoo.so" passes and "mylib.so" does not.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_1081 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction thisObject,  java.io.File $currentFile, boolean $dropMode) throws Exception {
	 return $currentFile.getName().startsWith("lib");
  }

protected Object evaluate(Object[] arguments) throws Exception {
  // arguments[3] must hold a Boolean because it is unboxed here; the drop-mode flag is then
  // ignored by eval.
  return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0], (com.install4j.api.actions.InstallAction)arguments[1], (java.io.File)arguments[2], ((Boolean)arguments[3]).booleanValue()));
}}
