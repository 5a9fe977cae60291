/*
 * Condition script that is true when the sys.responseFile variable is not set.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_2062 extends Script {

  private static final long serialVersionUID = 1;

  
private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        Object responseFile = context.getVariable("sys.responseFile");
        // Only a null value counts as absent; any non-null object, even an empty string, makes the
        // result false.
        if (responseFile == null) {
            return true;
        }
    return false;
  }

  @Override
  protected Object evaluate(Object[] vals) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext)vals[0], (InstallAction)vals[1]));
  }

}
