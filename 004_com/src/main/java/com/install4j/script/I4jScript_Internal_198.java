/*
 * Screen condition whose result is the installer boolean variable pairEngine, so that flag alone
 * decides the outcome. evaluate casts args to the context and screen and wraps the result.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_198 extends Script {
 private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception  {

 return context.getBooleanVariable("pairEngine");
 }

 private static final long serialVersionUID = 1L;

 protected Object evaluate(Object[] args) throws Exception {
 return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallerScreen)args[1]));
 }

}
