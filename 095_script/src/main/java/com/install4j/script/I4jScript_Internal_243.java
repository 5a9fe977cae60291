/*
 * Builds a URL from installer variables: "ambiente.updateUrl", then "/mediaFiles/", then
 * "additionalFile".
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_243 extends Script {
  private static final long serialVersionUID = 1L;
  
  /**
   * An unset variable appears as the text "null" in the result, because String.valueOf and string
   * concatenation both render null that way.
   */
  private Object eval(InstallerContext context, InstallAction installAction) throws Exception {
    return String.valueOf((String)context.getVariable("ambiente.updateUrl")) + "/mediaFiles/" + (String)context.getVariable("additionalFile");
  }
  
  /**
   * The args array must hold the installer context first and the action second, or the casts throw
   * ClassCastException.
   */
  protected Object evaluate(Object[] args) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
  }
}
