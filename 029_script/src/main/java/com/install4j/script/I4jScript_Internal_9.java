/*
 * Condition script that returns true when the platform is anything other than Windows. The boolean
 * is boxed before it is handed back to the script runner.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_9
extends Script {

    private static final long serialVersionUID = 1;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
  return !Util.isWindows();
    }

    @Override
    protected Object evaluate(Object[] scriptArguments) throws Exception {
        // Both script arguments are cast to the install types before eval runs, and eval reads
        // neither of them.
        return PrimitiveWrapper.wrap(eval((InstallerContext)(InstallerContext)scriptArguments[0], (InstallAction)(InstallAction)scriptArguments[1]));
    }
}
