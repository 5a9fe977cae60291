/*
 * Condition script that yields true whenever the installer is not running on Windows. The boolean
 * from eval is boxed so the generic script runner can read it as an Object.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_10
extends Script {

    private static final long serialVersionUID = 1;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
  return !Util.isWindows();
    }

    @Override
    protected Object evaluate(Object[] scriptArguments) throws Exception {
        // Slot 0 must hold the installer context and slot 1 the install action, or the casts throw
        // ClassCastException.
        return PrimitiveWrapper.wrap(eval((InstallerContext)(InstallerContext)scriptArguments[0], (InstallAction)(InstallAction)scriptArguments[1]));
    }
}
