/*
 * Computes a shared data path by joining the AllUsersProfile environment variable with the
 * ShortPublisherName and sys.shortName compiler variables, and evaluate wraps the resulting
 * string.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_2052 extends Script {

  private static final long serialVersionUID = 1;

  
private Object eval(InstallerContext context, InstallAction action) throws Exception {
    // Separators are forward slashes; if AllUsersProfile is unset the result starts with the
    // literal text null, for example null/Pub/App.
    return System.getenv("AllUsersProfile") 
    + "/" + context.getCompilerVariable("ShortPublisherName") 
    + "/" + context.getCompilerVariable("sys.shortName");
  }

  @Override
  protected Object evaluate(Object[] vals) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext)vals[0], (InstallAction)vals[1]));
  }

}
