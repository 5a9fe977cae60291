/*
 * Supplies the value of the installer variable consoleAddress as the script result, with no
 * conversion or checks. evaluate passes it through PrimitiveWrapper.wrap in the same way the
 * boolean scripts do.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_200 extends Script {
 private Object eval(InstallerContext context, InstallAction action) throws Exception  {

 return context.getVariable("consoleAddress");
 }

 private static final long serialVersionUID = 1L;

 protected Object evaluate(Object[] args) throws Exception {
 return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
 }

}
