/*
 * Boolean condition script that is true when the installer runs on Windows Vista or later,
 * returned wrapped as an object.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_11 extends Script {

    private static final long serialVersionUID = 1L;
    
    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        return com.install4j.api.Util.isAtLeastWindowsVista();
    }
    
    protected Object evaluate(Object[] arguments) throws Exception {
        // Expects the context first and the action second; any other order fails these casts with
        // a ClassCastException.
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
