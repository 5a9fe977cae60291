/*
 * Adapts a script that passes the names "checkForUpdate" and "promptForTarget" to
 * I4jScript_Internal_0.unregister, then reports true through the Script base class's untyped
 * evaluate call.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_367 extends Script {
    private static final long serialVersionUID = 1L;

    //region IFRAME_script_willBeActive REPLACE_ME_//converted
    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
// keep these variables out of the response file
  I4jScript_Internal_0.unregister(context, "checkForUpdate", "promptForTarget");
  // The result is true whenever unregister returns normally; an exception from it propagates
  // instead.
  return true;
    }

    @Override
    protected Object evaluate(Object[] p) throws Exception {
        // p must hold the installer context at index 0 and the action at index 1, or the cast or
        // index fails.
        return PrimitiveWrapper.wrap(eval((InstallerContext)p[0], (InstallAction)p[1]));
    }
    //endregion
}
