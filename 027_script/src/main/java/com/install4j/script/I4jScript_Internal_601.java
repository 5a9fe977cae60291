/*
 * Negates the boolean installer variable isUpdate, so isUpdate false gives true and isUpdate true
 * gives false; evaluate casts the first two arguments and wraps the result.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_601 extends Script {

  private static final long serialVersionUID = 1L;
    

  private boolean eval(InstallerContext installerContext, InstallAction nextAction) throws Exception {
    //Nur für Installation
	  return (!installerContext.getBooleanVariable("isUpdate"));
  }

  protected Object evaluate(Object[] arguments) throws Exception {
  // The boolean from eval is boxed by PrimitiveWrapper.wrap because evaluate must return an
  // Object.
  return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallAction)arguments[1]));
  
  }

}
