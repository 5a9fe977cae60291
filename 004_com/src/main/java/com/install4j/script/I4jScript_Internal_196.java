/*
 * Removes the jre directory through InstallerUtils.deleteDirectory and then reports success.
 * evaluate passes the context and action from args and wraps the result.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerUtils;

public class I4jScript_Internal_196 extends Script {
 private boolean eval(InstallerContext context, InstallAction action) throws Exception  {
 // True is returned whenever deleteDirectory completes without throwing; an exception propagates
 // out of evaluate instead of producing false.
 InstallerUtils.deleteDirectory(context, "jre");
 return true;
 }

 private static final long serialVersionUID = 1L;

 protected Object evaluate(Object[] args) throws Exception {
 return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
 }

}
