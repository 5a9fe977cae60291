/*
 * Condition script that yields true when the PATH environment variable does not yet contain the
 * user's Sencha Cmd directory. The boolean result is boxed before being returned to the runner.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_11
extends Script {

    private static final long serialVersionUID = 1;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
  // The search text ends with the separator, so an entry that is last in PATH is not matched; e.g.
  // home /home/u with ':' looks for /home/u/bin/Sencha/Cmd:.
  return !System.getenv("PATH").contains((String)context.getVariable("sys.userHome")+"/bin/Sencha/Cmd"+(String)context.getVariable("sys.pathlistSeparator"));
    }

    @Override
    protected Object evaluate(Object[] scriptArguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)(InstallerContext)scriptArguments[0], (InstallAction)(InstallAction)scriptArguments[1]));
    }
}
