/*
 * Computes the fixed path /opt/ShortPublisherName/sys.shortName from two compiler variables, so
 * publisher Pub and short name App give /opt/Pub/App; evaluate unpacks the context and action and
 * wraps the string.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_2054 extends Script {

  private static final long serialVersionUID = 1;

  
private Object eval(InstallerContext context, InstallAction action) throws Exception {
    return "/opt"
    + "/" + context.getCompilerVariable("ShortPublisherName") 
    + "/" + context.getCompilerVariable("sys.shortName");
  }

  @Override
  protected Object evaluate(Object[] vals) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext)vals[0], (InstallAction)vals[1]));
  }

}
